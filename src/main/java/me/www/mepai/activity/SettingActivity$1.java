/*
 * Dialog button listener for SettingActivity: cancel forwards only the listener, while confirm
 * also forwards its int argument, both through OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

class SettingActivity$1 implements IDialogBtnClickListener {
  /**
   * The enclosing activity passed in at construction.
   */
  final SettingActivity this$0;
  
  SettingActivity$1(SettingActivity paramSettingActivity) {
    this$0 = paramSettingActivity;
  }
  
  @Override
  public void onCancel() {
    OmasStub.omasVoid(2708, new Object[]{this});
  }
  
  @Override
  public void onConfirm(int paramInt) {
    OmasStub.omasVoid(2709, new Object[]{this, paramInt});
  }
}
