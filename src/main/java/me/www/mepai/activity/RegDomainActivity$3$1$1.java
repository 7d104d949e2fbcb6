/*
 * Runnable that holds its enclosing permission callback; run passes only itself to
 * OmasStub.omasVoid under id 1751.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class RegDomainActivity$3$1$1
  implements Runnable
{
  final RegDomainActivity$3$1 this$2;
  
  RegDomainActivity$3$1$1(RegDomainActivity$3$1 callback)
  {
    this$2 = callback;
  }
  
  @Override
  public void run()
  {
    OmasStub.omasVoid(1751, new Object[] { this });
  }
}
