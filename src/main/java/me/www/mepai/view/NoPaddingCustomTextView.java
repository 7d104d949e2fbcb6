package me.www.mepai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView without the font's extra top and bottom padding, so large digits sit tight in their box.
 */
public class NoPaddingCustomTextView extends TextView {
    public NoPaddingCustomTextView(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }

    public NoPaddingCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
