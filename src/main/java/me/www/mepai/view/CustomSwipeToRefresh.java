/*
 * Lets a SwipeRefreshLayout give up horizontal drags to its children while still starting a
 * refresh on vertical pulls. Each move is compared against the x position saved on the down event,
 * and only moves that stay within the touch slop reach the parent's own interception logic.
 */
package me.www.mepai.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 解决横向滚动和下拉下来刷新的冲突
 */

public class CustomSwipeToRefresh extends SwipeRefreshLayout {
    private   int  mTouchSlop;  //xy轴滑动的最小距离
    private float  mPrevX;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs){
        super(context, attrs);
        // Platform distance in pixels a touch must travel before it counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下时的横坐标。
                mPrevX = MotionEvent.obtain(event).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX =  event.getX();
                float xDiff = Math.abs(eventX -mPrevX);
                //当手指横向拖动值大于mTouchSlop值时，不拦截，交给子控件横向滚动
                if (xDiff > mTouchSlop) {
                    return false;
                }
        }
        // Down events and small horizontal moves still go to SwipeRefreshLayout, which decides
        // whether a vertical pull starts a refresh.
        return super.onInterceptTouchEvent(event);
    }

}
