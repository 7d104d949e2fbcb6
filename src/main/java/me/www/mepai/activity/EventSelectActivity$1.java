/*
 * Pull-to-refresh listener tied to an EventSelectActivity that sends loadMore and refresh each to
 * its own OmasStub index, with itself as the only argument.
 */
package me.www.mepai.activity;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.omes.scorpion.OmasStub;

// Method bodies are dispatched through OmasStub by numeric method index.
class EventSelectActivity$1 implements BaseRefreshListener {
    /**
     * Final and set only by the constructor, so the listener stays tied to one activity.
     */
    final EventSelectActivity this$0;

    EventSelectActivity$1(EventSelectActivity activity) {
        this$0 = activity;
    }

    @Override
    public void loadMore() {
        OmasStub.omasVoid(2582, new Object[]{this});
    }

    @Override
    public void refresh() {
        OmasStub.omasVoid(2583, new Object[]{this});
    }

}
