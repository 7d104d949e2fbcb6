/*
 * Second runnable under the HomeReceiver$4 result listener; it also passes only itself, under its
 * own key.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class HomeActivity$HomeReceiver$4$2 implements Runnable {
    final HomeActivity$HomeReceiver$4 this$2;

    HomeActivity$HomeReceiver$4$2(HomeActivity$HomeReceiver$4 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(3016, new Object[]{this});
    }
}
