/*
 * Score selection listener tied to the score button's click listener; onSelectScoreNumber boxes
 * the chosen score to Integer and passes it, with this listener, to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.util.DialogUtils;

class ScanImageActvity$PreviewAdapter$15$1 implements DialogUtils.OnSelectScoreNumberListener {
    final ScanImageActvity$PreviewAdapter$15 this$2;

    ScanImageActvity$PreviewAdapter$15$1(ScanImageActvity$PreviewAdapter$15 listener) {
        this$2 = listener;
    }

    @Override
    public void onSelectScoreNumber(int score) {
        OmasStub.omasVoid(665, new Object[]{this, score});
    }
}
