/*
 * A RelativeLayout that measures itself and its children as a square whose side is the width it is
 * given.
 */
package me.www.mepai.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec size for AT_MOST and EXACTLY, but 0
        // for UNSPECIFIED, so an unconstrained width gives a 0×0 square.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(width, height);
        int measuredWidth = getMeasuredWidth();
        getMeasuredHeight();
        //宽高都使用测得的宽度，保持正方形
        int measureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY);
        super.onMeasure(measureSpec, measureSpec);

    }
}
