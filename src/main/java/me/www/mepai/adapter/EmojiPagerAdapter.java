package me.www.mepai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import me.www.mepai.base.BasePagerAdapter;
import me.www.mepai.base.PagerItem;

/**
 * Pager over the emoji pages of the comment screens: each page shows its PagerItem's view.
 */
public class EmojiPagerAdapter extends BasePagerAdapter<PagerItem> {

    public EmojiPagerAdapter(Context context, List<PagerItem> items) {
        super(context, items);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = items.get(position).getView();
        container.addView(view);
        return view;
    }
}
