/*
 * Focus listener: onFocusChange passes this listener, the view and the hasFocus flag, boxed to
 * Boolean, to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$12 implements View.OnFocusChangeListener {
    final ScanImageActvity this$0;

    ScanImageActvity$12(ScanImageActvity activity) {
        this$0 = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        OmasStub.omasVoid(3351, new Object[]{this, v, hasFocus});
    }
}
