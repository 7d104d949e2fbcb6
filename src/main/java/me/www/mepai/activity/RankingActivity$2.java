/*
 * Click listener bound to a RankingActivity; onClick passes itself and the clicked view to
 * OmasStub.omasVoid and returns nothing.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class RankingActivity$2 implements View.OnClickListener {
    final RankingActivity rankingActivity;
    
    RankingActivity$2(RankingActivity rankingActivity) {
        this.rankingActivity = rankingActivity;
    }
    
    public void onClick(View v) {
        OmasStub.omasVoid(2198, new Object[]{this, v});
    }
}
