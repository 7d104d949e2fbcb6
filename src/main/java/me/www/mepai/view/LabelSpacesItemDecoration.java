/*
 * Gives every RecyclerView item the same offset on all four sides, so neighbouring items end up
 * twice that space apart.
 */
package me.www.mepai.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LabelSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public LabelSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
