/*
 * Implements the MPRankSegmentView index-change callback for a RankingActivity, handing itself and
 * the new segment position to OmasStub.omasVoid under a fixed integer.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.MPRankSegmentView;

class RankingActivity$1 implements MPRankSegmentView.MPSegmentIndexChangeInterface {
    final RankingActivity rankingActivity;

    RankingActivity$1(RankingActivity activity) {
        this.rankingActivity = activity;
    }

    public void mpSegmentChangeIndex(int position) {
        OmasStub.omasVoid(2403, new Object[]{this, position});
    }
}
