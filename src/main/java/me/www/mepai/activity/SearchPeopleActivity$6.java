/*
 * Subclasses Gson's TypeToken so that ClientReq<MyIDolBean> keeps its type argument at runtime,
 * which a plain Class object would lose to erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.MyIDolBean;
import me.www.mepai.net.ClientReq;

class SearchPeopleActivity$6 extends TypeToken<ClientReq<MyIDolBean>> {
  final SearchPeopleActivity this$0;
  
  SearchPeopleActivity$6(SearchPeopleActivity paramSearchPeopleActivity) {
    this$0 = paramSearchPeopleActivity;
  }
}
