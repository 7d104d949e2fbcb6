// Stand-in for jwenfeng PullToRefreshLayout's BaseRefreshListener (not served): refresh on pull-down, loadMore on pull-up.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
