/*
 * Reward listener; onReward boxes the amount to Double in slot 1 of a three-slot array, leaves
 * slot 2 null, and passes the array to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.util.DialogUtils;

class ScanImageActvity$3 implements DialogUtils.OnRewardListener {
    final ScanImageActvity this$0;

    ScanImageActvity$3(ScanImageActvity activity) {
        this$0 = activity;
    }

    @Override
    public void onReward(double amount) {
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = amount;
        OmasStub.omasVoid(1153, args);
    }
}
