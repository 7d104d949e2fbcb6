/*
 * Handles taps on a view for an EventPendingAwardActivity by passing this listener and the tapped
 * view to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class EventPendingAwardActivityClickListener implements View.OnClickListener {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivityClickListener(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2400, new Object[]{this, v});
    }
}
