/*
 * XListView refresh and load-more listener holding a RecommendUserActivity; each hook passes only
 * this listener to OmasStub.omasVoid, with a different integer for refresh and load-more.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.xlistview.XListView;

class RecommendUserActivity$1 implements XListView.IXListViewListener {
    final RecommendUserActivity recommendUserActivity;

    RecommendUserActivity$1(RecommendUserActivity activity) {
        this.recommendUserActivity = activity;
    }

    public void onRefresh() {
        OmasStub.omasVoid(886, new Object[]{this});
    }

    public void onLoadMore() {
        OmasStub.omasVoid(885, new Object[]{this});
    }
}
