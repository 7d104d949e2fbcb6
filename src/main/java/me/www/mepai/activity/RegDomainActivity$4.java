/*
 * Gson TypeToken subclass for the raw type ClientReq; the subclass lets Gson read that type from
 * its generic superclass.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class RegDomainActivity$4
  extends TypeToken<ClientReq>
{
  final RegDomainActivity this$0;
  
  RegDomainActivity$4(RegDomainActivity activity)
  {
    super();
    this$0 = activity;
  }
}
