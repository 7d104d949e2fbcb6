// Stand-in for jwenfeng PullToRefreshLayout (not served): wraps its content child; pulling it down at its
// top calls refresh(), pulling it up at its end calls loadMore() (when load-more is on).
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PullToRefreshLayout extends FrameLayout {

    private BaseRefreshListener listener;
    private boolean canLoadMore = true, busy;
    private ProgressBar header, footer;
    private float downY;
    private int pull; // 1 pulling down, -1 pulling up, 0 none

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        busy = false;
        if (header != null) header.setVisibility(GONE);
    }

    public void finishLoadMore() {
        busy = false;
        if (footer != null) footer.setVisibility(GONE);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header && getChildAt(i) != footer) return getChildAt(i);
        }
        return null;
    }

    private ProgressBar indicator(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
        return bar;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !busy && pull == 0 && content != null) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                if (dy > 0 && !content.canScrollVertically(-1)) pull = 1;
                else if (dy < 0 && canLoadMore && !content.canScrollVertically(1)) pull = -1;
            }
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // a content that takes no touches leaves the whole gesture here
        if (pull == 0 && !onInterceptTouchEvent(ev)) return ev.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
        if (header == null) {
            header = indicator(Gravity.TOP);
            footer = indicator(Gravity.BOTTOM);
        }
        float dy = (ev.getY() - downY) * pull;
        int threshold = getResources().getDisplayMetrics().heightPixels / 10;
        ProgressBar bar = pull > 0 ? header : footer;
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            bar.setVisibility(dy > threshold ? VISIBLE : GONE);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            int p = pull;
            pull = 0;
            if (dy > threshold && ev.getAction() == MotionEvent.ACTION_UP && listener != null) {
                busy = true;
                if (p > 0) listener.refresh();
                else listener.loadMore();
            } else {
                bar.setVisibility(GONE);
            }
        }
        return true;
    }
}
