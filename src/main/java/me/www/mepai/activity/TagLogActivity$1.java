/*
 * Pull-to-refresh listener for TagLogActivity: refresh and loadMore each pass this listener to
 * OmasStub under their own index.
 */
package me.www.mepai.activity;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.omes.scorpion.OmasStub;

//上拉刷新下拉加载
class TagLogActivity$1 implements BaseRefreshListener {
    /**
     * Holds the activity passed in at construction, which the forwarded calls can reach.
     */
    final TagLogActivity this$0;

    TagLogActivity$1(TagLogActivity activity) {
        this$0 = activity;
    }

    @Override
    public void refresh() {
        OmasStub.omasVoid(3641, new Object[]{this});
    }

    @Override
    public void loadMore() {
        OmasStub.omasVoid(3640, new Object[]{this});
    }
}
