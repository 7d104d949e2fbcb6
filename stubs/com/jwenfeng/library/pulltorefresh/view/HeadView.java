// Stand-in for jwenfeng PullToRefreshLayout's HeadView (not served): a pull-down header's states.
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface HeadView {
    void begin();

    void progress(float progress, float target);

    void finishing(float progress, float target);

    void loading();

    void normal();

    View getView();
}
