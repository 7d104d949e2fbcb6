package me.www.mepai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that is as tall as it is wide.
 */
public class SquareMatchWidthImageView extends ImageView {
    public SquareMatchWidthImageView(Context context) {
        super(context);
    }

    public SquareMatchWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
