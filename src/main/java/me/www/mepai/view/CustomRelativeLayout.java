package me.www.mepai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Use this class to detect keyboard visibility.
 */
public class CustomRelativeLayout extends RelativeLayout {

	public interface OnKeyboardChangeListener {
        void onKeyboardChanged(int newSize, int oldSize);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private OnKeyboardChangeListener keyboardListener;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {		
		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * Reports every size change, including the first, where oldh is 0. The listener must decide
	 * from the two heights whether the keyboard opened or closed.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// should be measuring different layout sizes,
		// 1. view at top without keyboard showing
		// 2. view at top with keyboard showing
		// if height is larger then without keyboard show
		// if height is smaller then with keyboard show

		if(keyboardListener != null){			
			keyboardListener.onKeyboardChanged(h, oldh);
		}				
	}

	/**
	 * Holds a single listener: setting another replaces it, and null stops the callbacks.
	 */
	public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener){
		keyboardListener = listener;
	}

}
