package me.www.mepai.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-down refresh header and a load-more footer. Pulling the top of the list down
 * past the header's height and letting go calls IXListViewListener.onRefresh; pulling the end of the
 * list up, or tapping the footer, calls onLoadMore. The screen ends each with stopRefresh and
 * stopLoadMore. The footer shows only while setPullLoadEnable(true).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Scroll listener that is also told while the header or footer is being pulled.
     */
    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }

    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener listViewListener;
    private OnScrollListener scrollListener;
    private float lastY = -1;
    private int totalItemCount;

    private LinearLayout headerView, footerView;
    private TextView headerHint, footerHint;
    private int headerContentHeight, pullLoadDelta;

    private boolean enablePullRefresh = true, pullRefreshing;
    private boolean enablePullLoad, pullLoading;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        super.setOnScrollListener(this);
        float density = context.getResources().getDisplayMetrics().density;
        headerContentHeight = (int) (60 * density);
        pullLoadDelta = (int) (50 * density);

        // A list measures its rows' height 0 as "wrap", so the height that hides the header is set on
        // the hint inside it.
        headerView = new LinearLayout(context);
        headerHint = new TextView(context);
        headerHint.setGravity(Gravity.CENTER);
        headerHint.setText("下拉刷新");
        headerView.addView(headerHint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerView, null, false);

        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerHint = new TextView(context);
        footerHint.setGravity(Gravity.CENTER);
        footerHint.setMinHeight((int) (40 * density));
        footerHint.setText("查看更多");
        footerHint.setVisibility(GONE);
        footerView.addView(footerHint);
        footerHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footerView, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        if (!enable) setHeaderHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        footerHint.setVisibility(enable ? VISIBLE : GONE);
        if (!enable) pullLoading = false;
    }

    /**
     * Sets whether a refresh is running; false puts the header away.
     */
    public void setisRefresh(boolean refreshing) {
        pullRefreshing = refreshing;
        resetHeaderHeight();
    }

    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
            headerHint.setText("下拉刷新");
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footerHint.setText("查看更多");
        }
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    private int getHeaderHeight() {
        return headerHint.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerHint.getLayoutParams();
        lp.height = Math.max(0, height);
        headerHint.setLayoutParams(lp);
    }

    private void resetHeaderHeight() {
        setHeaderHeight(pullRefreshing ? headerContentHeight : 0);
    }

    private void startLoadMore() {
        if (!enablePullLoad || pullLoading) return;
        pullLoading = true;
        footerHint.setText("正在加载...");
        if (listViewListener != null) listViewListener.onLoadMore();
    }

    private void invokeOnScrolling() {
        if (scrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) scrollListener).onXScrolling(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (getFirstVisiblePosition() == 0 && enablePullRefresh && !pullRefreshing
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
                    headerHint.setText(getHeaderHeight() > headerContentHeight ? "松开刷新数据" : "下拉刷新");
                    setSelection(0);
                    invokeOnScrolling();
                } else if (getLastVisiblePosition() == totalItemCount - 1 && enablePullLoad && !pullLoading
                        && (footerView.getPaddingBottom() > 0 || deltaY < 0)) {
                    int bottom = Math.max(0, footerView.getPaddingBottom() - (int) (deltaY / OFFSET_RADIO));
                    footerView.setPadding(0, 0, 0, bottom);
                    footerHint.setText(bottom > pullLoadDelta ? "松开载入更多" : "查看更多");
                    invokeOnScrolling();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && enablePullRefresh && !pullRefreshing
                        && getHeaderHeight() > headerContentHeight) {
                    pullRefreshing = true;
                    headerHint.setText("正在加载...");
                    if (listViewListener != null) listViewListener.onRefresh();
                }
                resetHeaderHeight();
                if (footerView.getPaddingBottom() > pullLoadDelta) startLoadMore();
                footerView.setPadding(0, 0, 0, 0);
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) scrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
