package me.www.mepai.activity;

import android.support.v7.widget.RecyclerView;

import com.omes.scorpion.OmasStub;

/**
 * RecyclerView scroll listener holding a QuestionsActivity. Both callbacks box their arguments
 * with this and call OmasStub.omasVoid.
 */
class QuestionsActivity$2 extends RecyclerView.OnScrollListener {
    final /* synthetic */ QuestionsActivity this$0;

    QuestionsActivity$2(QuestionsActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dx and dy are scroll deltas in pixels; a positive dy means the list scrolled toward
        // later items.
        OmasStub.omasVoid(1911, new Object[]{this, recyclerView, dx, dy});
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        OmasStub.omasVoid(1910, new Object[]{this, recyclerView, newState});
    }
}
