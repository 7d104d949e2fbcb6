/*
 * Scroll listener tied to a WorkCommentsActivity list; both callbacks hand themselves and their
 * arguments to OmasStub under adjacent indices and return nothing.
 */
package me.www.mepai.activity;

import android.widget.AbsListView;

import com.omes.scorpion.OmasStub;

class WorkCommentsActivity$2 implements AbsListView.OnScrollListener {
    final WorkCommentsActivity this$0;

    WorkCommentsActivity$2(WorkCommentsActivity workcommentsactivity) {
        this$0 = workcommentsactivity;
    }

    /**
     * The ints follow AbsListView order: first visible item, visible item count, total item count.
     */
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
        OmasStub.omasVoid(808, new Object[]{this, abslistview, i, j, k});
    }

    public void onScrollStateChanged(AbsListView abslistview, int i) {
        OmasStub.omasVoid(809, new Object[]{this, abslistview, i});
    }
}
