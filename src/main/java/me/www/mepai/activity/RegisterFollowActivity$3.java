/*
 * Gson TypeToken subclass for the raw ClientReq type, tied to a RegisterFollowActivity instance.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class RegisterFollowActivity$3
  extends TypeToken<ClientReq>
{
  final RegisterFollowActivity this$0;
  
  RegisterFollowActivity$3(RegisterFollowActivity activity)
  {
    super();
    this$0 = activity;
  }
}
