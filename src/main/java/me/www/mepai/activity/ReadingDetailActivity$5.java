/*
 * Pull-to-refresh and load-more listener for XListView. Both callbacks forward only this to
 * OmasStub under separate keys.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.xlistview.XListView;

class ReadingDetailActivity$5 implements XListView.IXListViewListener {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$5(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void onRefresh() {
        OmasStub.omasVoid(2573, new Object[]{this});
    }

    public void onLoadMore() {
        OmasStub.omasVoid(2572, new Object[]{this});
    }
}
