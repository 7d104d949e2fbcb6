package me.www.mepai.interfaces;

import android.view.View;

/**
 * Click and long click on a RecyclerView item, told by its position.
 */
public interface OnRecyclerViewClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
