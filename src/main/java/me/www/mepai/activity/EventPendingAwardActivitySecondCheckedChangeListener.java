/*
 * Another checked-state listener on an EventPendingAwardActivity, with the same signature as its
 * siblings but its own OmasStub key, so which listener is attached decides the effect.
 */
package me.www.mepai.activity;

import android.widget.CompoundButton;

import com.omes.scorpion.OmasStub;

class EventPendingAwardActivitySecondCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivitySecondCheckedChangeListener(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OmasStub.omasVoid(3177, new Object[]{this, buttonView, isChecked});
    }
}
