/*
 * Subclasses Gson's TypeToken to capture ClientReq<List<TagCategoryBean>>, so the list element
 * type survives erasure during parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.TagCategoryBean;
import me.www.mepai.net.ClientReq;

class SetTagCategoryActivity$2 extends TypeToken<ClientReq<List<TagCategoryBean>>> {
  final SetTagCategoryActivity this$0;
  
  SetTagCategoryActivity$2(SetTagCategoryActivity paramSetTagCategoryActivity) {
    this$0 = paramSetTagCategoryActivity;
  }
}
