/*
 * A second raw ClientReq TypeToken, identical in shape to SetTagCategoryActivity$1 but a separate
 * class.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class SetTagCategoryActivity$3 extends TypeToken<ClientReq> {
  final SetTagCategoryActivity this$0;
  
  SetTagCategoryActivity$3(SetTagCategoryActivity paramSetTagCategoryActivity) {
    this$0 = paramSetTagCategoryActivity;
  }
}
