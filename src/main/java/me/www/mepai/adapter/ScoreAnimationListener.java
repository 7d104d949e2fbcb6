/*
 * Once the score button's exit animation ends, marks the work as scored and swaps the button for a
 * label. The label shows "我的评分:" followed by the chosen number and ".00", e.g. 8 shows
 * "我的评分:8.00". The row is reached through the select listener and its click listener.
 */
package me.www.mepai.adapter;

import android.view.View;
import android.view.animation.Animation;

class ScoreAnimationListener implements Animation.AnimationListener {
    private final ScoreSelectListener selectListener;
    private final int number;

    ScoreAnimationListener(ScoreSelectListener selectListener, int number) {
        this.selectListener = selectListener;
        this.number = number;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        selectListener.event.is_score = 1;
        selectListener.clickListener.viewHolder.mCWorkScoreBtnIV.setVisibility(View.GONE);
        selectListener.clickListener.viewHolder.mCWorkIsscore.setVisibility(View.VISIBLE);
        selectListener.clickListener.viewHolder.mCWorkIsscore.setText("我的评分:" + number + ".00");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
