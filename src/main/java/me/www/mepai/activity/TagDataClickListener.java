/*
 * Click listener fixed to one TagDataActivity; onClick passes itself and the clicked View to
 * OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class TagDataClickListener implements View.OnClickListener {
    final TagDataActivity activity;

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2230, new Object[]{this, v});
    }

    TagDataClickListener(TagDataActivity activity) {
        this.activity = activity;
    }
}
