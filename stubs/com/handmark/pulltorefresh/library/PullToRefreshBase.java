// Stand-in for handmark Android-PullToRefresh's PullToRefreshBase (not served): wraps a refreshable
// view, pulling it down at its top or up at its end calls the refresh listeners.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean start() { return this == PULL_FROM_START || this == BOTH; }

        boolean end() { return this == PULL_FROM_END || this == BOTH; }
    }

    /** Listener: a() on pull-down, b() on pull-up. */
    public interface d {
        void a();

        void b();
    }

    /** Listener with the view: pull-down and pull-up. */
    public interface g_2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final ProgressBar header, footer;
    private Mode mode = Mode.PULL_FROM_START;
    private d listener;
    private g_2<T> listener2;
    private boolean refreshing;
    private float downY;
    private int pull; // 1 pulling down, -1 pulling up, 0 none

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        ProgressBar f = new ProgressBar(context);
        f.setVisibility(GONE);
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer = f;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Children given in XML go into a refreshable ScrollView. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (footer != null && refreshableView instanceof ScrollView) {
            ((ScrollView) refreshableView).addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(d listener) {
        this.listener = listener;
    }

    public final void setOnRefreshListener(g_2<T> listener) {
        this.listener2 = listener;
    }

    /** Shows the refreshing state (without calling the listener). */
    public final void c() {
        refreshing = true;
        header.setVisibility(VISIBLE);
    }

    public final void e() {
        onRefreshComplete();
    }

    public final void o() {
        onRefreshComplete();
    }

    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing && pull == 0) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                if (dy > 0 && mode.start() && !refreshableView.canScrollVertically(-1)) pull = 1;
                else if (dy < 0 && mode.end() && !refreshableView.canScrollVertically(1)) pull = -1;
            }
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pull == 0) return super.onTouchEvent(ev);
        float dy = (ev.getY() - downY) * pull;
        int threshold = getResources().getDisplayMetrics().heightPixels / 10;
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            (pull > 0 ? header : footer).setVisibility(dy > threshold ? VISIBLE : GONE);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            int p = pull;
            pull = 0;
            if (dy > threshold && ev.getAction() == MotionEvent.ACTION_UP) {
                refreshing = true;
                if (p > 0) {
                    if (listener2 != null) listener2.onPullDownToRefresh(this);
                    else if (listener != null) listener.a();
                } else {
                    if (listener2 != null) listener2.onPullUpToRefresh(this);
                    else if (listener != null) listener.b();
                }
            } else {
                onRefreshComplete();
            }
        }
        return true;
    }
}
