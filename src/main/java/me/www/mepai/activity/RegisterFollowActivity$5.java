/*
 * A second Gson TypeToken for the raw ClientReq type, also tied to a RegisterFollowActivity
 * instance.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class RegisterFollowActivity$5
  extends TypeToken<ClientReq>
{
  final RegisterFollowActivity this$0;
  
  RegisterFollowActivity$5(RegisterFollowActivity activity)
  {
    super();
    this$0 = activity;
  }
}
