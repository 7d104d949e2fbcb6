/*
 * Permission result callback that keeps its enclosing dialog listener and the list position
 * captured when it was built. Both the grant and the denial path pass only this object to
 * OmasStub.omasVoid, under ids 3014 and 3015.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.PermissionsCallback;

class RegDomainActivity$3$1
  implements PermissionsCallback
{
  final RegDomainActivity$3 this$1;
  final int val$position;
  
  RegDomainActivity$3$1(RegDomainActivity$3 listener, int position)
  {
    this$1 = listener;
    val$position = position;
  }
  
  @Override
  public void onPermissionGranted()
  {
    OmasStub.omasVoid(3014, new Object[] { this });
  }
  
  @Override
  public void onPermissionsDenied()
  {
    OmasStub.omasVoid(3015, new Object[] { this });
  }
}
