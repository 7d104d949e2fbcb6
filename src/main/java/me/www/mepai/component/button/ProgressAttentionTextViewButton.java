/*
 * Wraps a text label and a circular progress spinner in one layout and swaps between them.
 * Attributes from the progress_attention_text_view_button styleable set up both views at
 * construction, and onMeasure sizes the spinner to fit the measured height. A handled click hides
 * the text and starts the spinner. The shouldDisplayLoadingAnimation flag is the shared state:
 * every text, color, drawable or background setter clears it and shows the label again, as do
 * setEnabled and setVisibility, and while it is set further clicks are refused. All visibility
 * switching goes through shouldShowAnimation.
 */
package me.www.mepai.component.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CircularProgressDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.www.mepai.R;

/**
 * @description: “关注” 按钮底部的点击时关注圆弧进度效果
 */
public class ProgressAttentionTextViewButton extends RelativeLayout
{
    private TextView textView;
    
    /**
     * Spinner edge length in pixels from patb_loading_size, or -1 when the attribute is absent;
     * read in onMeasure.
     */
    private int loadingDrawableSize;
    
    /**
     * Measured height cached on each measure pass and used as the upper bound for the spinner
     * size.
     */
    private int viewHeight;
    
    /**
     * Set by a handled click or startLoadingAnimation and cleared by any setter or stop call;
     * performClick refuses clicks while it is set.
     */
    private boolean shouldDisplayLoadingAnimation =  false;
    
    private CircularProgressDrawable loadingDrawable;
    
    private ImageView loadingImageView;
    
    public ProgressAttentionTextViewButton(Context context)
    {
        this(context, null);
    }

    public ProgressAttentionTextViewButton(Context context, AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    public ProgressAttentionTextViewButton(Context context, AttributeSet attributeSet, int defaultStyle)
    {
        super(context, attributeSet, defaultStyle);
    
        // Attributes are read before the layout is inflated, and the TypedArray is recycled in the
        // finally block even if inflation or a lookup throws.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
            R.styleable.progress_attention_text_view_button, defaultStyle, 0);

        if (typedArray != null)
        {
            try
            {
                // text
                String text = typedArray.getString(R.styleable.progress_attention_text_view_button_patb_text);
        
                // Colors are read with getInt, so the attribute must hold a literal color value;
                // the fallbacks come from color resources.
                int textColor = typedArray.getInt(R.styleable.progress_attention_text_view_button_patb_text_color, ContextCompat.getColor(context, R.color.white));
        
                int textBackgroundResourceId = typedArray.getResourceId(R.styleable.progress_attention_text_view_button_patb_text_background, R.drawable.bg_home_recommend_follow);
        
                // The fallback of 12 is already in pixels, because it is applied below with
                // COMPLEX_UNIT_PX.
                int textSize = typedArray.getDimensionPixelSize(R.styleable.progress_attention_text_view_button_patb_text_size, 12);
        
                Drawable textDrawable = typedArray.getDrawable(R.styleable.progress_attention_text_view_button_patb_text_drawable);
        
                // loading_animation
                int loadingColor = typedArray.getInt(R.styleable.progress_attention_text_view_button_patb_loading_color, ContextCompat.getColor(context, R.color.color_33));
        
                float loadingStrokeSize = typedArray.getFloat(R.styleable.progress_attention_text_view_button_patb_loading_stroke, 2.5f);
        
                loadingDrawableSize = typedArray.getDimensionPixelSize(R.styleable.progress_attention_text_view_button_patb_loading_size, -1);
    
                // Inflates the child layout into this view; both findViewById lookups below depend
                // on the ids in that layout.
                RelativeLayout.inflate(context, R.layout.progress_attention_button_layout, this);
    
                // textView
                textView = (TextView)findViewById(R.id.text_view_button);
    
                // loading_animation
                loadingImageView = (ImageView)findViewById(R.id.image_view_loading);
                // The spinner drawable is created once and reused; start and stop only toggle its
                // animation.
                loadingDrawable = new CircularProgressDrawable(context);
    
                loadingDrawable.setColorSchemeColors(loadingColor);
                loadingDrawable.setStrokeWidth(loadingStrokeSize);
                loadingImageView.setImageDrawable(loadingDrawable);
    
                // attribute
                if (TextUtils.isEmpty(text) )
                    textView.setText("");
                else
                    textView.setText(text);
    
                textView.setTextColor(textColor);
    
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    
                // Reuses this layout's own gravity for the text inside the label.
                int gravity = getGravity();  // 获取到属性的值
                textView.setGravity(gravity);
    
                // Only a left compound drawable is supported; passing nulls clears any drawable
                // the inflated layout may have set.
                if (textDrawable != null)
                {
                    textView.setCompoundDrawablesWithIntrinsicBounds(textDrawable, null, null, null);
                }
                else
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    
                textView.setBackgroundResource(textBackgroundResourceId);
            }
            finally
            {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The cached height is refreshed on every measure, so the spinner size follows the current
        // height.
        viewHeight = getMeasuredHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadingImageView.getLayoutParams();

        // A missing size (-1) or one taller than the view falls back to the view height. Example:
        // height 60 with size 80 gives a 60x60 spinner, while size 40 stays 40x40.
        if (loadingDrawableSize == -1 || loadingDrawableSize > viewHeight)
            layoutParams.width = layoutParams.height = viewHeight;
        else {
            layoutParams.width = layoutParams.height = loadingDrawableSize;
        }

        loadingImageView.setLayoutParams(layoutParams);
    }

    @Override
    public boolean performClick()
    {
        // 在处于非控制状态的时候，才响应点击
        if (!shouldDisplayLoadingAnimation)
        {
            // View.performClick returns true only when a click listener ran, so the spinner starts
            // only on buttons that have a listener attached.
            boolean performClicked = super.performClick();

            if (performClicked)
                startLoadingAnimation();

            return performClicked;
        }

        // A click during loading is swallowed and reported as unhandled.
        return false;
    }

    public void setEnabled(boolean enabled)
    {
        // Changing the enabled state ends loading first, then mirrors the state onto the label so
        // its own drawables can reflect it.
        stopLoadingAnimation();

        textView.setEnabled(enabled);

        super.setEnabled(enabled);
    }

    public void setVisibility(int visibility)
    {
        // 关闭动画
        stopLoadingAnimation();

        super.setVisibility(visibility);
    }

    public void setTextColor(int color)
    {
        // Each setter below clears the loading flag before touching the label and then shows the
        // label, so updating the button also ends the spinner.
        shouldDisplayLoadingAnimation = false;

        textView.setTextColor(color);

        shouldShowAnimation(shouldDisplayLoadingAnimation);
    }

    public void setText(String text)
    {
        shouldDisplayLoadingAnimation = false;

        // Null or empty text is ignored and the previous label stays.
        if (!TextUtils.isEmpty(text))
            textView.setText(text);

        shouldShowAnimation(shouldDisplayLoadingAnimation);
    }

    public void setTextDrawableLeftResource(int resId)
    {
        shouldDisplayLoadingAnimation = false;

        // Resources.getDrawable with a null theme; an invalid id throws here, after the flag is
        // cleared but before the views switch back.
        Drawable textDrawable = ProgressAttentionTextViewButton.this.getResources().getDrawable(resId, null);

        // The relative variant places the drawable at the start edge, which is the left side in
        // left-to-right layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(textDrawable, null, null, null);

        shouldShowAnimation(shouldDisplayLoadingAnimation);
    }

    public void setTextBackgroundResource(int resId)
    {
        shouldDisplayLoadingAnimation = false;

        textView.setBackgroundResource(resId);

        shouldShowAnimation(shouldDisplayLoadingAnimation);
    }

    public void setTextAndDrawableLeftResource(String text, int resId)
    {
        shouldDisplayLoadingAnimation = false;

        if (!TextUtils.isEmpty(text))
            textView.setText(text);

        Drawable textDrawable = ProgressAttentionTextViewButton.this.getResources().getDrawable(resId, null);

        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(textDrawable, null, null, null);

        shouldShowAnimation(shouldDisplayLoadingAnimation);
    }

    /**
     * Updates text, color and background together with a single switch back to the label.
     */
    public void setTextAndColorAndBackgroundResourceIdAnd(String text, int color, int resId)
    {
        shouldDisplayLoadingAnimation = false;

        if (!TextUtils.isEmpty(text))
            textView.setText(text);

        textView.setTextColor(color);

        textView.setBackgroundResource(resId);

        shouldShowAnimation(shouldDisplayLoadingAnimation);
    }

    /**
     * Public so a caller can show loading without a click; once it runs, clicks are refused until
     * the flag is cleared.
     */
    public void startLoadingAnimation()
    {
        shouldDisplayLoadingAnimation = true;

        shouldShowAnimation(true);
    }

    public void stopLoadingAnimation()
    {
        shouldDisplayLoadingAnimation  = false;

        shouldShowAnimation(false);
    }

    /**
     * The label is made INVISIBLE rather than GONE so it keeps its space and the layout keeps its
     * size while the spinner shows.
     */
    private void shouldShowAnimation(boolean shouldShowAnimation)
    {
        if (shouldShowAnimation)
        {
            textView.setVisibility(INVISIBLE);
            loadingImageView.setVisibility(VISIBLE);
            loadingDrawable.start();
        }
        else
        {
            textView.setVisibility(VISIBLE);
            loadingImageView.setVisibility(INVISIBLE);
            loadingDrawable.stop();
        }
    }
}
