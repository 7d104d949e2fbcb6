package me.www.mepai.util;

import me.www.mepai.view.LabelSpacesItemDecoration;

/**
 * The same space around every item of a RecyclerView grid: the name the tag and event lists use for
 * view.LabelSpacesItemDecoration.
 */
public class SpacesItemDecoration extends LabelSpacesItemDecoration {

    public SpacesItemDecoration(int space) {
        super(space);
    }
}
