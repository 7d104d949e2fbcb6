/*
 * Dialog button listener tied to a RegDomainActivity; each click passes this listener, the dialog
 * and the boxed button index to OmasStub.omasVoid under id 2016.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class RegDomainActivity$2 implements DialogInterface.OnClickListener
{
  final RegDomainActivity this$0;
  
  RegDomainActivity$2(RegDomainActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    OmasStub.omasVoid(2016, new Object[] { this, dialog, Integer.valueOf(which) });
  }
}
