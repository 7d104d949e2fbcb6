// Stand-in for jwenfeng PullToRefreshLayout's FooterView (not served): a pull-up footer's states.
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface FooterView {
    void begin();

    void progress(float progress, float target);

    void finishing(float progress, float target);

    void loading();

    void normal();

    View getView();
}
