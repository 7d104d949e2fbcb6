/*
 * Reward listener capturing the activity and a work id at construction; onReward passes itself,
 * the boxed amount and a trailing null to OmasStub entry 2398.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.util.DialogUtils;

class ActivityNewWorkActivity$4 implements DialogUtils.OnRewardListener {
    final ActivityNewWorkActivity this$0;
    /**
     * Final, so the captured work id stays fixed for this listener's lifetime.
     */
    final String val$workId;

    ActivityNewWorkActivity$4(ActivityNewWorkActivity activity, String workId) {
        this.this$0 = activity;
        this.val$workId = workId;
    }

    @Override
    public void onReward(double money) {
        OmasStub.omasVoid(2398, new Object[]{this, money, null});
    }
}
