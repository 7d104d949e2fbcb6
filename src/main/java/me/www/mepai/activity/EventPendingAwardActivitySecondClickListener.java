/*
 * A second tap handler for an EventPendingAwardActivity. It sends the tapped view to OmasStub
 * under a key of its own, separate from the first click listener.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class EventPendingAwardActivitySecondClickListener implements View.OnClickListener {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivitySecondClickListener(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3013, new Object[]{this, v});
    }
}
