/*
 * Builds an image button in code from two centered children: an ImageView holding the picture and
 * an ImageView holding a CircularProgressDrawable. Attributes read in the constructor feed
 * initView, which sizes both children. A handled click hides the picture and spins the progress
 * arc until stopLoadingAnimation or setBackgroundResource restores it. The
 * shouldDisplayLoadingAnimation flag blocks repeat clicks while the arc is shown.
 */
package me.www.mepai.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import me.www.mepai.R;

/**
 * @description : 带加载圆弧效果的图片按钮
 */
public class ProgressImageButton extends RelativeLayout
{
    private ImageView imageView;
    
    private ImageView loadingImageView;
    
    private CircularProgressDrawable loadingDrawable;
    
    private boolean shouldDisplayLoadingAnimation = false;
    
    private int progressColor;  // 圆弧的颜色

    private int imageResourceId;  // 中间的图片

    /**
     * Pixel size from pib_size, or -1 when absent; initView uses it to size both children.
     */
    private int imageSize;

    private float loadingStrokeWidth;
    
    public ProgressImageButton(@NonNull Context context)
    {
        this(context, null);
    }

    public ProgressImageButton(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ProgressImageButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        this(context, attrs, defStyleAttr, 0);
    }

    public ProgressImageButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Only attribute lookups happen here; initView runs afterwards because it reads all four
        // fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.progressImageViewButton,
                defStyleAttr, 0);

        if (typedArray != null)
        {
            try
            {
                progressColor = typedArray.getInt(R.styleable.progressImageViewButton_pib_loading_color, ContextCompat.getColor(context, R.color.color_33));

                loadingStrokeWidth = typedArray.getFloat(R.styleable.progressImageViewButton_pib_stroke, 2.5f)
                ;
                // -1 marks a missing image attribute, and initView branches on it.
                imageResourceId = typedArray.getResourceId(R.styleable.progressImageViewButton_pib_image, -1);
                
                imageSize = typedArray.getDimensionPixelSize(R.styleable.progressImageViewButton_pib_size, -1);
            }
            finally
            {
                typedArray.recycle();
            }
        }

        initView(context);
    }

    private void initView(Context context)
    {
        imageView = new ImageView(context);

        LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With an image resource the view wraps the drawable. Without one it takes imageSize, and
        // -1 there equals LayoutParams.MATCH_PARENT.
        if (imageResourceId != -1)
            imageView.setImageResource(imageResourceId);
        else
            imageLayoutParams.width = imageLayoutParams.height = imageSize;
        
        imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imageView.setLayoutParams(imageLayoutParams);
        
        // 把 imageview 添加到自定义布局中
        addView(imageView);
        
        loadingDrawable = new CircularProgressDrawable(context);
        loadingDrawable.setColorSchemeColors(progressColor);
        loadingDrawable.setStrokeWidth(loadingStrokeWidth);
        
        loadingImageView = new ImageView(context);
        LayoutParams loadingLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Spinner size priority is an explicit pib_size, then the image drawable's intrinsic
        // height, then 30 px. Example: no size and a 48 px tall image give a 48x48 spinner.
        if (imageSize != -1)
            loadingLayoutParams.height = loadingLayoutParams.width = imageSize;
        else if (imageResourceId != -1) {
            // The drawable exists because this branch needs imageResourceId != -1, which means
            // setImageResource ran above.
            loadingLayoutParams.height = imageView.getDrawable().getIntrinsicHeight();
            loadingLayoutParams.width = imageView.getDrawable().getIntrinsicHeight();
        }
        else {
            loadingLayoutParams.height = loadingLayoutParams.width = 30;  // 默认值
        }
        
        loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        loadingImageView.setLayoutParams(loadingLayoutParams);
        
        // The spinner starts hidden; startLoadingAnimation swaps the visibility of the two
        // children.
        loadingImageView.setVisibility(INVISIBLE);
        loadingImageView.setImageDrawable(loadingDrawable);
        addView(loadingImageView);
    }

    @Override
    public boolean performClick()
    {
        // 可点击，且不在动画播放的时机，才可以播放动画效果。
        if (isClickable() && isFocusable())
        {
            if (!shouldDisplayLoadingAnimation)
            {
                // True only when an OnClickListener ran, so the arc starts only when a listener
                // exists.
                boolean performClick = super.performClick();

                if (performClick)
                    startLoadingAnimation();

                return performClick;
            }
        }

        return false;
    }

    @Override
    public void setBackgroundResource(int backgroundResId)  // 因为 setbackground 是会跟着布局大小改变的，所以要重写
    {
        // Routes the resource to the centered picture instead of the layout background, so the
        // image keeps its own size; it also ends any loading state.
        imageView.setImageResource(backgroundResId);

        stopLoadingAnimation();
    }

    public void startLoadingAnimation()
    {
        shouldDisplayLoadingAnimation = true;
        loadingImageView.setVisibility(VISIBLE);
        // The picture is made INVISIBLE, not GONE, so both children keep their place in the
        // centered layout.
        imageView.setVisibility(INVISIBLE);
        loadingDrawable.start();
    }

    public void stopLoadingAnimation()
    {
        shouldDisplayLoadingAnimation = false;
        loadingImageView.setVisibility(INVISIBLE);
        imageView.setVisibility(VISIBLE);
        loadingDrawable.stop();
    }
}
