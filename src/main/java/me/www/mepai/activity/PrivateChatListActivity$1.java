/*
 * Pull-to-refresh and load-more listener for an XListView, holding its outer
 * PrivateChatListActivity; both callbacks pass only the listener to OmasStub.omasVoid under
 * separate indexes.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.xlistview.XListView;

class PrivateChatListActivity$1 implements XListView.IXListViewListener {
    final PrivateChatListActivity this$0;

    PrivateChatListActivity$1(PrivateChatListActivity activity) { this$0 = activity; }

    @Override
    public void onRefresh() { OmasStub.omasVoid(914,new Object[]{this}); }

    @Override
    public void onLoadMore() { OmasStub.omasVoid(913,new Object[]{this}); }
}
