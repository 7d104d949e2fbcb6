/*
 * Click listener for TickScanCaptureActivity. onClick passes itself and the clicked view to
 * OmasStub, and TickScanCaptureActivity$2$1 keeps a reference back to it.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class TickScanCaptureActivity$2 implements View.OnClickListener {
    final TickScanCaptureActivity this$0;

    TickScanCaptureActivity$2(TickScanCaptureActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1032, new Object[]{this, v});
    }
}
