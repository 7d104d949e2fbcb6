/*
 * Scroll-change listener for a view tree; onScrollChanged has no arguments, so only this listener,
 * which holds its RankingActivity, goes to OmasStub.
 */
package me.www.mepai.activity;

import android.view.ViewTreeObserver;

import com.omes.scorpion.OmasStub;

class RankingActivity$4 implements ViewTreeObserver.OnScrollChangedListener {
    final RankingActivity rankingActivity;
    
    RankingActivity$4(RankingActivity rankingActivity) {
        this.rankingActivity = rankingActivity;
    }
    
    public void onScrollChanged() {
        OmasStub.omasVoid(3608, new Object[]{this});
    }
}
