/*
 * A vertical LinearLayout that takes part in nested scrolling both as a parent and as a child, and
 * uses its scrollY as its own scroll position, kept from going below 0. Scrolls from an inner
 * child first reach onNestedPreScroll, which forwards them unchanged to the outer parent. They
 * then reach onNestedScroll, where this view consumes what it can and passes the rest outward;
 * flings are only forwarded. Its own drags go through onTouchEvent, which offers each move to the
 * outer parent first, applies what is left to scrollY and reports the outcome outward. All outward
 * dispatch runs through childHelper, so it has effect only after init enables nested scrolling.
 */
package me.www.mepai.layout;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 类描述：同时作为嵌套滑动父view和子view的LinearLayout
 */
public class NestedLineLayout extends LinearLayout implements NestedScrollingChild,
        NestedScrollingParent {
    private NestedScrollingChildHelper childHelper;//嵌套滑动子view的辅助类
    private NestedScrollingParentHelper parentHelper;//嵌套滑动父view的辅助类

    private int mLastTouchX;
    private int mLastTouchY;
    /**
     * Gesture-long record of window offsets, reset on ACTION_DOWN and passed to each
     * dispatchNestedScroll as its output offset array.
     */
    private final int[] mNestedOffsets = new int[2];

    /**
     * Scratch arrays reused by every move: dispatchNestedPreScroll writes the outer parent's
     * consumption and window shift into them.
     */
    private final int[] mScrollOffset = new int[2];
    private final int[] mScrollConsumed = new int[2];

    public NestedLineLayout(Context context) {
        super(context);
        init();
    }

    public NestedLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        childHelper = new NestedScrollingChildHelper(this);
        parentHelper = new NestedScrollingParentHelper(this);
        // Without this, the child helper's start and dispatch calls do nothing, so no scroll would
        // ever reach the outer parent.
        setNestedScrollingEnabled(true);//必须调用此方法
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed) {
        //1.内层滑动后回调，处理内层未消费的滑动距离 2.滑动结束，且子view未处理处理的剩余的惯性值回调
        int oldY = getScrollY();
        // The lower bound keeps scrollY from going below 0. For example, scrollY 30 with
        // dyUnconsumed -50 scrolls by -30 to 0, so myConsumed is -30 and -20 goes outward. A
        // positive dy is applied in full because there is no upper bound here.
        scrollBy(0, Math.max(dyUnconsumed, -oldY));//滑动剩余距离或滑动惯性处理
        int myConsumed = getScrollY() - oldY;
        int myUnconsumed = dyUnconsumed - myConsumed;//自己未消耗的部分继续向外层分发
        dispatchNestedScroll(0, myConsumed, 0, myUnconsumed, null);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
        // Accepting an inner scroll also opens one with the outer parent, so the later dispatch
        // calls have a parent to reach; onStopNestedScroll closes it again.
        startNestedScroll(SCROLL_AXIS_VERTICAL);//分发/标识 开始滑动
    }

    @Override
    public void onStopNestedScroll(View target) {
        parentHelper.onStopNestedScroll(target);
        stopNestedScroll();//传导停止滑动
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        int action = e.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            // Done only on DOWN, so offsets accumulate across the MOVE events of a single gesture.
            mNestedOffsets[0] = mNestedOffsets[1] = 0;
        }

        switch (action){
            case MotionEvent.ACTION_DOWN:

                // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 12.6 becomes 13.
                mLastTouchX = (int) (e.getX() + 0.5f);
                mLastTouchY = (int) (e.getY() + 0.5f);

                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;

            case MotionEvent.ACTION_UP:
                stopNestedScroll();
                break;

            case MotionEvent.ACTION_MOVE:
                int x = (int) e.getX();
                int y = (int) e.getY();
                // The delta is positive when the finger moves up: last y 200 and current y 180
                // give dy 20, which scrolls the content up.
                int dx = mLastTouchX - x;
                int dy = mLastTouchY - y;

                // The outer parent may take part of the move first, and only the remainder is
                // applied here. For example, if it consumes 15 of dy 20, dy becomes 5.
                if (dispatchNestedPreScroll(dx, dy, mScrollConsumed, mScrollOffset)) {
                    dx -= mScrollConsumed[0];
                    dy -= mScrollConsumed[1];
                    mNestedOffsets[0] += mScrollOffset[0];
                    mNestedOffsets[1] += mScrollOffset[1];
                }

                // Worked case with scrollY 10: dy -4 gives 6 > 0, so the view scrolls to 6. dy -15
                // gives -5, so the else branch returns the view to 0.
                if (getScrollY() +dy > 0) {
                    //只上滑
                    scrollTo(0, getScrollY() +dy);
                    // Reports all of dy as consumed on y and passes dx outward as unconsumed on x.
                    dispatchNestedScroll(0, dy, dx, 0, mNestedOffsets);

                } else {
                    //下滑：先回到原点，再将剩余的值分发出去
                    if (getScrollY() > 0) {
                        scrollBy(0, -getScrollY());//即回到原点
                        dispatchNestedScroll(0, getScrollY(), dx, dy - getScrollY(), mNestedOffsets);
                    }

                    // Keeps scrollY at 0 whether or not the branch above ran.
                    scrollTo(0, 0);
                }

                // Subtracting the outer parent's window shift keeps the next delta relative to
                // where the view now sits, so a parent moving this view is not read as finger
                // movement.
                mLastTouchX = x - mScrollOffset[0];
                mLastTouchY = y - mScrollOffset[1];
                break;
        }

        // Claiming every event, DOWN included, makes the rest of the gesture's events arrive here.
        return true;

    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // This view never flings itself; the return value is whether the outer parent consumed the
        // fling.
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The inner child's consumed array is handed straight outward, so only the outer parent's
        // consumption is written into it; this view takes nothing before the inner child scrolls.
        dispatchNestedPreScroll(dx, dy, consumed, null);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Any axes that include vertical are accepted, even when horizontal is set too.
        boolean isVertical = (axes & SCROLL_AXIS_VERTICAL) != 0;
        return isVertical;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public int getNestedScrollAxes() {
        // Reports the axes that parentHelper recorded in onNestedScrollAccepted.
        return parentHelper.getNestedScrollAxes();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
