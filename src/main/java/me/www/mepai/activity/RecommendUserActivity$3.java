/*
 * Gson TypeToken subclass; its generic superclass keeps ClientReq<MeFanBean>, so the MeFanBean
 * payload type survives erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.MeFanBean;
import me.www.mepai.net.ClientReq;

class RecommendUserActivity$3 extends TypeToken<ClientReq<MeFanBean>> {
    final RecommendUserActivity recommendUserActivity;
    
    RecommendUserActivity$3(RecommendUserActivity recommendUserActivity) {
        this.recommendUserActivity = recommendUserActivity;
    }
}
