/*
 * Gson type token for ClientReq<EditTagRecommendBean>. Subclassing keeps the generic argument
 * available at runtime despite erasure, and the token keeps the activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.EditTagRecommendBean;
import me.www.mepai.net.ClientReq;

 class EditTagRecommendReqToken extends TypeToken<ClientReq<EditTagRecommendBean>> {
         final AddCustomTagActivity activity;


         EditTagRecommendReqToken(AddCustomTagActivity activity0){
                activity = activity0;
            }

    }
