/*
 * Gson TypeToken subclass; its generic superclass records the raw ClientReq type for
 * deserialization.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class RankingActivity$6 extends TypeToken<ClientReq> {
    final RankingActivity rankingActivity;
    
    RankingActivity$6(RankingActivity rankingActivity) {
        this.rankingActivity = rankingActivity;
    }
}
