/*
 * Click listener that keeps its MPSignPhotographerCertActivity and hands each click, with itself
 * and the clicked view, to OmasStub under key 3514.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class MPSignPhotographerCertActivity$1 implements View.OnClickListener {
    final /* synthetic */ MPSignPhotographerCertActivity activity;

    MPSignPhotographerCertActivity$1(MPSignPhotographerCertActivity mPSignPhotographerCertActivity) {
        this.activity = mPSignPhotographerCertActivity;
    }

    public void onClick(View v) {
        OmasStub.omasVoid(3514, new Object[]{this, v});
    }
}
