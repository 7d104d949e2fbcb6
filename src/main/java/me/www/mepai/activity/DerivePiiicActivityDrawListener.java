/*
 * A view-tree draw listener tied to a DerivePiiicActivity. Each onDraw pass forwards only this
 * listener to OmasStub under a fixed id.
 */
package me.www.mepai.activity;

import android.view.ViewTreeObserver;

import com.omes.scorpion.OmasStub;

class DerivePiiicActivityDrawListener implements ViewTreeObserver.OnDrawListener {

    final DerivePiiicActivity this$0;

    DerivePiiicActivityDrawListener(DerivePiiicActivity derivepiiicactivity) {
        this$0 = derivepiiicactivity;
    }

    @Override
    public void onDraw() {
        OmasStub.omasVoid(2476, new Object[]{this});
    }
}
