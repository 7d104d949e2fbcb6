// Stand-in for the wrapping adapter of com.kevin wraprecyclerview (not served; obfuscated name kept): shows
// the wrapped adapter's items between added header and footer views.
package com.kevin.wraprecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class b_2<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // view types below this belong to header (HEADER + i) and footer (FOOTER + i) views
    private static final int HEADER = Integer.MIN_VALUE, FOOTER = Integer.MIN_VALUE / 2;
    private final T adapter;
    private final List<View> headers = new ArrayList<>(), footers = new ArrayList<>();

    public b_2(T adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headers.size() + adapter.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER + position;
        position -= headers.size();
        if (position < adapter.getItemCount()) return adapter.getItemViewType(position);
        return FOOTER + position - adapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER && viewType < HEADER + headers.size()) return new RecyclerView.ViewHolder(headers.get(viewType - HEADER)) { };
        if (viewType >= FOOTER && viewType < FOOTER + footers.size()) return new RecyclerView.ViewHolder(footers.get(viewType - FOOTER)) { };
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        position -= headers.size();
        if (position >= 0 && position < adapter.getItemCount()) adapter.onBindViewHolder(holder, position);
    }
}
