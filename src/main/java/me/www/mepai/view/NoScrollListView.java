package me.www.mepai.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same list as MyListView (all rows shown, no scrolling of its own), under the name the city
 * page's layout uses.
 */
public class NoScrollListView extends MyListView {
    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
