package me.www.mepai.util.helper;

import android.content.Context;

/**
 * A view holder told when its item is picked up for a drag and when it is let go.
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected(Context context);

    void onItemClear(Context context);
}
