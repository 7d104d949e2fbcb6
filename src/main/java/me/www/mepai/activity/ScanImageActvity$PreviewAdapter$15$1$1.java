/*
 * Animation listener tied to the score selection listener. Android calls onAnimationStart once,
 * onAnimationRepeat once for each repeat cycle and onAnimationEnd at the end; each passes this
 * listener and the animation to OmasStub.omasVoid under its own index.
 */
package me.www.mepai.activity;

import android.view.animation.Animation;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$PreviewAdapter$15$1$1 implements Animation.AnimationListener {
    final ScanImageActvity$PreviewAdapter$15$1 this$3;

    ScanImageActvity$PreviewAdapter$15$1$1(ScanImageActvity$PreviewAdapter$15$1 listener) {
        this$3 = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        OmasStub.omasVoid(3471, new Object[]{this, animation});
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        OmasStub.omasVoid(3472, new Object[]{this, animation});
    }

    @Override
    public void onAnimationStart(Animation animation) {
        OmasStub.omasVoid(3473, new Object[]{this, animation});
    }
}
