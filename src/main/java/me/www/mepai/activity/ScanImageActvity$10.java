/*
 * Click listener created with the activity; onClick passes this listener and the clicked view to
 * OmasStub.omasVoid and returns nothing.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$10 implements View.OnClickListener {
    final ScanImageActvity this$0;

    ScanImageActvity$10(ScanImageActvity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3328, new Object[]{this, v});
    }
}
