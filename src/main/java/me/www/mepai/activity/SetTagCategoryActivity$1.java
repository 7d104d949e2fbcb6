/*
 * Captures raw ClientReq in a Gson TypeToken subclass, for responses parsed without a type
 * argument.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class SetTagCategoryActivity$1 extends TypeToken<ClientReq> {
  final SetTagCategoryActivity this$0;
  
  SetTagCategoryActivity$1(SetTagCategoryActivity paramSetTagCategoryActivity) {
    this$0 = paramSetTagCategoryActivity;
  }
}
