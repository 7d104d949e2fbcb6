/*
 * Checked-change listener that passes each toggle, with the button and its new checked state, to
 * OmasStub as 1859. CompoundButton calls it only when the state really changes, including changes
 * made through setChecked.
 */
package me.www.mepai.activity;

import android.widget.CompoundButton;

import com.omes.scorpion.OmasStub;

class MPPrivateSettingActivityRecommendListener implements CompoundButton.OnCheckedChangeListener {
    private final MPPrivateSettingActivity activity;

    MPPrivateSettingActivityRecommendListener(MPPrivateSettingActivity mpPrivateSettingActivity) {
        this.activity = mpPrivateSettingActivity;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OmasStub.omasVoid(1859, new Object[]{this, buttonView, isChecked});
    }
}
