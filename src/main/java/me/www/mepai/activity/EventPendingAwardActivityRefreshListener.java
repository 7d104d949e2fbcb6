/*
 * Answers the swipe-down gesture of a SwipeRefreshLayout on an EventPendingAwardActivity;
 * onRefresh takes no arguments, so only this listener goes to OmasStub.
 */
package me.www.mepai.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.omes.scorpion.OmasStub;

class EventPendingAwardActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivityRefreshListener(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }

    @Override
    public void onRefresh() {
        OmasStub.omasVoid(3142, new Object[]{this});
    }
}
