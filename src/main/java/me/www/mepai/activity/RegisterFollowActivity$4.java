/*
 * Gson TypeToken that keeps the full nested type, so Gson can fill the list with
 * RegisterRecommendBean objects instead of generic maps.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.RegisterRecommendBean;
import me.www.mepai.net.ClientReq;

class RegisterFollowActivity$4
  extends TypeToken<ClientReq<List<RegisterRecommendBean>>>
{
  final RegisterFollowActivity this$0;
  
  RegisterFollowActivity$4(RegisterFollowActivity activity)
  {
    super();
    this$0 = activity;
  }
}
