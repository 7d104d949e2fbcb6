package me.www.mepai.base;

import android.view.View;

/**
 * One page of a pager (e.g. an emoji page): gives the view that the pager shows for it.
 */
public interface PagerItem {
    View getView();
}
