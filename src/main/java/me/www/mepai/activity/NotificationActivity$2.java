/*
 * Scroll listener tied to a NotificationActivity through this$0; onScroll runs repeatedly while
 * the list moves and onScrollStateChanged runs on each state change, and both pass themselves and
 * every argument unchanged to OmasStub.omasVoid under separate keys.
 */
package me.www.mepai.activity;

import android.widget.AbsListView;

import com.omes.scorpion.OmasStub;

class NotificationActivity$2 implements AbsListView.OnScrollListener {
    final NotificationActivity this$0;

    NotificationActivity$2(NotificationActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        OmasStub.omasVoid(1090, new Object[]{this, view, firstVisibleItem, visibleItemCount, totalItemCount});
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        OmasStub.omasVoid(1091, new Object[]{this, view, scrollState});
    }
}
