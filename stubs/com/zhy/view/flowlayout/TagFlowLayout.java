// Stand-in for hongyang's TagFlowLayout (com.zhy flowlayout-lib, not served): builds one tag per TagAdapter
// item, toggles their selection on click (up to the max select count, -1 = no limit) and calls the listeners.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    /** Called when a tap would select more tags than the max select count. */
    public interface OnLimitQuantityListener {
        void onLimitQuantity(int limit);
    }

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    private OnLimitQuantityListener onLimitQuantityListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnLimitQuantityListener(OnLimitQuantityListener listener) {
        onLimitQuantityListener = listener;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            if (tag.getLayoutParams() != null) tagView.setLayoutParams(tag.getLayoutParams());
            tagView.addView(tag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tagView);
            tag.setClickable(false);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(tagView, position);
                    if (onTagClickListener != null) onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void toggle(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            selected.remove(position);
            adapter.unSelected(position, tagView.getTagView());
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            TagView oldView = (TagView) getChildAt(old);
            oldView.setChecked(false);
            adapter.unSelected(old, oldView.getTagView());
            selected.clear();
            tagView.setChecked(true);
            selected.add(position);
            adapter.onSelected(position, tagView.getTagView());
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            if (onLimitQuantityListener != null) onLimitQuantityListener.onLimitQuantity(maxSelectCount);
            return;
        } else {
            tagView.setChecked(true);
            selected.add(position);
            adapter.onSelected(position, tagView.getTagView());
        }
        if (onSelectListener != null) onSelectListener.onSelected(getSelectedList());
    }
}
