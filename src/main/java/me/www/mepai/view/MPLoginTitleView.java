/*
 * A title bar view that only inflates its layout into itself, whichever constructor is used; it
 * holds no state and has no behaviour of its own.
 */
package me.www.mepai.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import me.www.mepai.R;

public class MPLoginTitleView extends RelativeLayout {
    public MPLoginTitleView(Context context) {
        super(context);
        init(context);
    }

    public MPLoginTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MPLoginTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so creating the view from XML or from code gives the same
     * child views.
     */
    private void init(Context context)
    {
        inflate(context, R.layout.mp_login_title_view_layout, this);
    }

}
