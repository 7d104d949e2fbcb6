/*
 * Gson TypeToken subclass that captures raw ClientReq and keeps the given activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

 class ResultReqToken extends TypeToken<ClientReq> {
        final AddCustomTagActivity activity;


        ResultReqToken(AddCustomTagActivity activity0){
              activity = activity0;
            }

    }
