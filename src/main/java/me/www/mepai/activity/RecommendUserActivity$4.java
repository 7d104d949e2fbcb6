/*
 * Gson TypeToken subclass whose generic superclass records the raw ClientReq type, with no payload
 * type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class RecommendUserActivity$4 extends TypeToken<ClientReq> {
    final RecommendUserActivity recommendUserActivity;
    
    RecommendUserActivity$4(RecommendUserActivity recommendUserActivity) {
        this.recommendUserActivity = recommendUserActivity;
    }
}
