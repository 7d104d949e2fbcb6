/*
 * Gson TypeToken subclass; its generic superclass keeps ClientReq<RankListBean>, so Gson sees the
 * RankListBean payload type despite erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.RankListBean;
import me.www.mepai.net.ClientReq;

class RankingActivity$7 extends TypeToken<ClientReq<RankListBean>> {
    final RankingActivity rankingActivity;

    RankingActivity$7(RankingActivity activity) {
        this.rankingActivity = activity;
    }
}
