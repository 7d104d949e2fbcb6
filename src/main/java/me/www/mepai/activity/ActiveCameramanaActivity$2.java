/*
 * Swipe-refresh listener holding an ActiveCameramanaActivity; onRefresh passes only this listener
 * to OmasStub entry 313, so the activity is reachable there only through this$0.
 */
package me.www.mepai.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.omes.scorpion.OmasStub;

class ActiveCameramanaActivity$2 implements SwipeRefreshLayout.OnRefreshListener {
    final ActiveCameramanaActivity this$0;

    ActiveCameramanaActivity$2(ActiveCameramanaActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onRefresh() {
        OmasStub.omasVoid(313, new Object[]{this});
    }
}
