package me.www.mepai.interfaces;

import me.www.mepai.entity.TagBean;

/**
 * A tag picked in the tag search list (TagAddAdapter).
 */
public interface OnRecyclerViewSearchTagClickListener {
    void onItemClick(TagBean bean);
}
