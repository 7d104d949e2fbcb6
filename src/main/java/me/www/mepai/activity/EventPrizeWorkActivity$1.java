/*
 * Reward-dialog callback that keeps the activity and a work id given at construction, and hands
 * the chosen reward amount to OmasStub index 2193.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.util.DialogUtils;

// Method bodies are dispatched through OmasStub by numeric method index.
class EventPrizeWorkActivity$1 implements DialogUtils.OnRewardListener {
    final EventPrizeWorkActivity this$0;
    final String val$workId;

    EventPrizeWorkActivity$1(EventPrizeWorkActivity activity, String workId) {
        this$0 = activity;
        val$workId = workId;
    }

    @Override
    public void onReward(double amount) {
        Object[] args = new Object[3];
        args[0] = this;
        // The double amount is autoboxed to Double in slot 1, after this listener in slot 0.
        args[1] = amount;
        OmasStub.omasVoid(2193, args);
    }
}
