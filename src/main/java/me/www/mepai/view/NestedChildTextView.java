package me.www.mepai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView that passes vertical drags on to its nested-scrolling parent (e.g. the empty-list text of
 * the work detail tabs, so dragging it still scrolls the page).
 */
public class NestedChildTextView extends TextView {
    private float lastY;
    private final int[] consumed = new int[2];

    public NestedChildTextView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedChildTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                if (!dispatchNestedPreScroll(0, dy, consumed, null)) {
                    dispatchNestedScroll(0, 0, 0, dy, null);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
        }
        super.onTouchEvent(event);
        return true;
    }
}
