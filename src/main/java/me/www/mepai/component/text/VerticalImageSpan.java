/*
 * An ImageSpan that centers its drawable vertically on the middle of the paint's text, both in the
 * line metrics reported by getSize and in draw.
 */
package me.www.mepai.component.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan
{
    public VerticalImageSpan(Drawable drawable)
    {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt)
    {  // fontMetricsInt 可以指定边界
        Drawable drawable = getDrawable();

        Rect bound = drawable.getBounds();

        if (fontMetricsInt != null)
        {

            Paint.FontMetricsInt reference = paint.getFontMetricsInt();

            // Midpoint between ascent and descent, relative to the baseline. Example: ascent -20
            // and descent 5 give -20 + 25/2 = -8, so a 16 px tall drawable spans -16 to 0.
            int centerY = reference.ascent + (reference.descent - reference.ascent /*ascent 是负数*/) / 2;
            int top = centerY - (bound.bottom - bound.top) / 2;

            fontMetricsInt.ascent = fontMetricsInt.top = top;  // 默认四个值是一样的，所以这里赋值也要一样。
            fontMetricsInt.descent = fontMetricsInt.bottom = centerY + (bound.bottom - bound.top) / 2;
        }

        // The reported width is bounds.right, so the drawable's bounds must be set and start at
        // left 0.
        return bound.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint)
    {   // 原先的绘制起点在左下角。
        Drawable drawable = getDrawable();

        // save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save();

        // draw 的 y 默认是文字的基线
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();  // 得到文本的默认边界
        int descent = fontMetricsInt.descent;
        // fontMetricsInt.ascent 是负数

        // 使图片在文字的上下范围内垂直居中
        int translateY = descent - (descent - fontMetricsInt.ascent) / 2  -
                       (drawable.getBounds().bottom - drawable.getBounds().top) / 2;

        canvas.translate(x, y + translateY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
