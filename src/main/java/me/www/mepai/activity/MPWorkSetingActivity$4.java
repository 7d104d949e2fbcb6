/*
 * Second checked-change listener for the same activity, identical in shape to the first but
 * forwarding under key 1383, so OmasStub can handle it separately.
 */
package me.www.mepai.activity;

import android.widget.CompoundButton;

import com.omes.scorpion.OmasStub;

class MPWorkSetingActivity$4 implements CompoundButton.OnCheckedChangeListener {
    final /* synthetic */ MPWorkSetingActivity activity;

    MPWorkSetingActivity$4(MPWorkSetingActivity mPWorkSetingActivity) {
        this.activity = mPWorkSetingActivity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OmasStub.omasVoid(1383, new Object[]{this, buttonView, new Boolean(isChecked)});
    }
}
