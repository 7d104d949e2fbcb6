/*
 * Receives callbacks from EventPendingAdapter after recommending a work, or cancelling a
 * recommendation, succeeds; each callback carries that work's id. Each outcome passes this
 * listener and the id to OmasStub under a separate key.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.adapter.EventPendingAdapter;

class EventPendingAwardActivityPendingResultListener implements EventPendingAdapter.EventPendingResultInterface {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivityPendingResultListener(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }

    @Override
    public void successRecommend(String workID) {
        OmasStub.omasVoid(2287, new Object[]{this, workID});
    }

    @Override
    public void successCancelRecommend(String workID) {
        OmasStub.omasVoid(2286, new Object[]{this, workID});
    }
}
