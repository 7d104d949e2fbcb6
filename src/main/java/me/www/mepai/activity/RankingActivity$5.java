/*
 * A second click listener for RankingActivity, apart from RankingActivity$2; onClick passes itself
 * and the view to OmasStub under a different integer.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class RankingActivity$5 implements View.OnClickListener {
    final RankingActivity rankingActivity;
    
    RankingActivity$5(RankingActivity rankingActivity) {
        this.rankingActivity = rankingActivity;
    }
    
    public void onClick(View v) {
        OmasStub.omasVoid(441, new Object[]{this, v});
    }
}
