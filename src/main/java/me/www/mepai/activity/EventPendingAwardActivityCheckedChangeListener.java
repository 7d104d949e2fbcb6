/*
 * Listens for a CompoundButton, such as a Switch, changing state on an EventPendingAwardActivity.
 * Each change passes this listener, the button and its new checked value to OmasStub.
 */
package me.www.mepai.activity;

import android.widget.CompoundButton;

import com.omes.scorpion.OmasStub;

class EventPendingAwardActivityCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivityCheckedChangeListener(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OmasStub.omasVoid(3871, new Object[]{this, buttonView, isChecked});
    }
}
