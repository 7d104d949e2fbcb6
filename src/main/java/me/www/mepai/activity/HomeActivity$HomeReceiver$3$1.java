/*
 * Runnable that carries a progress snapshot, a result string plus maximum and current values, and
 * passes only itself to OmasStub, which reads those fields.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class HomeActivity$HomeReceiver$3$1 implements Runnable {
    final HomeActivity$HomeReceiver$3 this$2;
    final long val$currentMax;
    final long val$currentProgress;
    final String val$result;

    /**
     * The arguments come in the order result, max, then progress. Both longs share one type, so
     * swapping them at a call site would still compile but would store the values in each other's
     * fields.
     */
    HomeActivity$HomeReceiver$3$1(HomeActivity$HomeReceiver$3 this$2, String str, long j, long j2) {
        this.this$2 = this$2;
        this.val$result = str;
        this.val$currentMax = j;
        this.val$currentProgress = j2;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(2955, new Object[]{this});
    }
}
