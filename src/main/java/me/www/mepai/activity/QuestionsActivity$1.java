/*
 * Swipe-to-refresh listener holding a QuestionsActivity. onRefresh has no arguments, so it passes
 * only the listener itself to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.omes.scorpion.OmasStub;

class QuestionsActivity$1 implements SwipeRefreshLayout.OnRefreshListener {
    final /* synthetic */ QuestionsActivity this$0;

    QuestionsActivity$1(QuestionsActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onRefresh() {
        OmasStub.omasVoid(3815, new Object[]{this});
    }
}
