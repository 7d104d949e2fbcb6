/*
 * Reward-dialog listener tied to one activity and one work id; onReward boxes the chosen amount
 * and passes it, plus a trailing null slot, to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.util.DialogUtils;

class HomeActivity$10 implements DialogUtils.OnRewardListener {
    final HomeActivity homeActivity;
    final String workId;

    HomeActivity$10(HomeActivity homeActivity, String str) {
        this.homeActivity = homeActivity;
        this.workId = str;
    }

    @Override
    public void onReward(double amount) {
        OmasStub.omasVoid(427, new Object[]{this, Double.valueOf(amount), null});
    }
}
