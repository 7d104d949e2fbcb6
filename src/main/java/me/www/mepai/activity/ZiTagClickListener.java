/*
 * Click listener bound to a ZiTagActivity that passes itself and the clicked view to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ZiTagClickListener implements View.OnClickListener {
    final ZiTagActivity ziTagActivity;

    ZiTagClickListener(ZiTagActivity ziTagActivity) {
        this.ziTagActivity = ziTagActivity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2130, new Object[]{this, v});
    }
}
