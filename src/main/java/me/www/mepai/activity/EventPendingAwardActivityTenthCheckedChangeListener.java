/*
 * Checked-state listener for an EventPendingAwardActivity. It passes itself, the button and the
 * new state to OmasStub, and is told apart from the other two listeners only by its key.
 */
package me.www.mepai.activity;

import android.widget.CompoundButton;

import com.omes.scorpion.OmasStub;

class EventPendingAwardActivityTenthCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivityTenthCheckedChangeListener(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OmasStub.omasVoid(2404, new Object[]{this, buttonView, isChecked});
    }
}
