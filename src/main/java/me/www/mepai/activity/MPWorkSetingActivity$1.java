/*
 * Switch listener for the work settings activity that boxes the new checked state and forwards it,
 * the button and itself to OmasStub under key 2033.
 */
package me.www.mepai.activity;

import android.widget.CompoundButton;

import com.omes.scorpion.OmasStub;

class MPWorkSetingActivity$1 implements CompoundButton.OnCheckedChangeListener {
    final /* synthetic */ MPWorkSetingActivity activity;

    MPWorkSetingActivity$1(MPWorkSetingActivity mPWorkSetingActivity) {
        this.activity = mPWorkSetingActivity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OmasStub.omasVoid(2033, new Object[]{this, buttonView, new Boolean(isChecked)});
    }
}
