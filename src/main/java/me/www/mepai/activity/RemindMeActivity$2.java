/*
 * Gson TypeToken subclass for the raw ClientReq type, tied to a RemindMeActivity instance.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class RemindMeActivity$2
  extends TypeToken<ClientReq>
{
  final RemindMeActivity this$0;
  
  RemindMeActivity$2(RemindMeActivity activity)
  {
    super();
    this$0 = activity;
  }
}
