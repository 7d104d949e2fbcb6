/*
 * Click listener for SetTagCategoryActivity that hands itself and the clicked view to
 * OmasStub.omasVoid under id 2126.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class SetTagCategoryActivity$4 implements View.OnClickListener {
  /**
   * The enclosing activity passed in at construction.
   */
  final SetTagCategoryActivity this$0;
  
  SetTagCategoryActivity$4(SetTagCategoryActivity paramSetTagCategoryActivity) {
    this$0 = paramSetTagCategoryActivity;
  }
  
  @Override
  public void onClick(View paramView) {
    OmasStub.omasVoid(2126, new Object[]{this, paramView});
  }
}
