/*
 * Draws a BitmapDrawable clipped to a circle centered in the view, filling it through a scaled
 * BitmapShader. onMeasure caches width, height and radius, and onDraw reads them. When there is no
 * drawable, or it is not a BitmapDrawable, normal ImageView drawing is used.
 */
package me.www.mepai.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CircleImageView extends AppCompatImageView
{
    private Paint paint;

    private Matrix matrix;

    private float width;

    private float height;

    private float radius;

    public CircleImageView(Context context)
    {
        this(context, null);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // One antialiased Paint and one Matrix are reused across draws; only the shader is
        // replaced each frame.
        paint = new Paint();
        paint.setAntiAlias(true);
        matrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        Drawable drawable = getDrawable();

        if (drawable == null)
        {
            super.onDraw(canvas);
            return;
        }

        if (drawable instanceof BitmapDrawable)
        {
            // A new shader is built on every draw, so a changed bitmap or view size is picked up
            // without any caching.
            paint.setShader(initBitmapShader((BitmapDrawable) drawable));
            canvas.drawCircle(width / 2, height / 2, radius, paint);
        }
         else {
            super.onDraw(canvas);
        }
    }

    private BitmapShader initBitmapShader(BitmapDrawable drawable)
    {
        Bitmap bitmap = drawable.getBitmap();

        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        float scale;

        // The larger of the two ratios makes the bitmap cover the whole view. Example: a 200x100
        // view and a 400x400 bitmap give max(0.5, 0.25) = 0.5, scaling the bitmap to 200x200 from
        // the top-left origin.
        scale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight());

        matrix.setScale(scale, scale);

        bitmapShader.setLocalMatrix(matrix);

        return bitmapShader;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // The radius is half the shorter side, so the circle fits inside a non-square view.
        radius = Math.min(width, height) / 2;
    }
}
