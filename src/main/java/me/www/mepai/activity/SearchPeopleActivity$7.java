/*
 * Subclasses Gson's TypeToken to capture ClientReq<List<IDoUser>>, keeping both nested type
 * arguments available at runtime when a list response is parsed.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.IDoUser;
import me.www.mepai.net.ClientReq;

class SearchPeopleActivity$7 extends TypeToken<ClientReq<List<IDoUser>>> {
  final SearchPeopleActivity this$0;
  
  SearchPeopleActivity$7(SearchPeopleActivity paramSearchPeopleActivity) {
    this$0 = paramSearchPeopleActivity;
  }
}
