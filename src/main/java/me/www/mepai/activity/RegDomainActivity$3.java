/*
 * Button listener for a check dialog, tied to a RegDomainActivity. Cancel passes only itself to
 * OmasStub.omasVoid (id 1125), while confirm also passes the boxed position and the chosen string
 * (id 1126).
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.ICheckDialogBtnClickListener;

class RegDomainActivity$3
  implements ICheckDialogBtnClickListener
{
  final RegDomainActivity this$0;
  
  RegDomainActivity$3(RegDomainActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onCancel()
  {
    OmasStub.omasVoid(1125, new Object[] { this });
  }
  
  @Override
  public void onConfirm(int position, String value)
  {
    OmasStub.omasVoid(1126, new Object[] { this, Integer.valueOf(position), value });
  }
}
