/*
 * Click listener that passes each click, with itself and the clicked view, to OmasStub.omasVoid
 * under the constant 214.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class CloseClickListener implements View.OnClickListener {
    private final MPShowAllImageActivity activity;

    CloseClickListener(MPShowAllImageActivity mpShowAllImageActivity) {
        this.activity = mpShowAllImageActivity;
    }

    @Override public void onClick(View v) {
        OmasStub.omasVoid(214, new Object[]{this, v});
    }
}
