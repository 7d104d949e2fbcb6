package me.www.mepai.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ViewPager for zoomable photos. Multi-touch zooming can hand the pager pointer indexes it no longer
 * knows; those events are dropped instead of crashing. With a PullCloseInterface set, a downward
 * drag of a fifth of the pager's height, while the current page's ScrollView (if any) is at its top,
 * asks the screen to close.
 */
public class PhotoViewPager extends ViewPager {
    public interface PullCloseInterface {
        ScrollView getCurrentScrollView(int position);

        void shouldClosePage();
    }

    private PullCloseInterface pullCloseInterface;
    private float downX, downY;

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullCloseInterface(PullCloseInterface pullCloseInterface) {
        this.pullCloseInterface = pullCloseInterface;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (pullCloseInterface != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float dy = ev.getY() - downY;
                ScrollView scrollView = pullCloseInterface.getCurrentScrollView(getCurrentItem());
                if (dy > getHeight() / 5f && dy > Math.abs(ev.getX() - downX)
                        && (scrollView == null || scrollView.getScrollY() == 0)) {
                    pullCloseInterface.shouldClosePage();
                    return true;
                }
            }
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
