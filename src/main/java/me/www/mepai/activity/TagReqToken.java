/*
 * Gson type token for ClientReq<TagBean>. Subclassing keeps the generic argument available at
 * runtime despite erasure, and the token keeps the activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.TagBean;
import me.www.mepai.net.ClientReq;

 class TagReqToken extends TypeToken<ClientReq<TagBean>> {
        final AddCustomTagActivity activity;


        TagReqToken(AddCustomTagActivity activity0){
              activity = activity0;
            }

    }
