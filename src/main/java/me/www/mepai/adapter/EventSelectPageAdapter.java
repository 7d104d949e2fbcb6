/*
 * Renders a row of page-range buttons of 50 entries each and forwards a tapped page to the hosting
 * activity. pageSelect marks the highlighted button. setSelect changes it and redraws, while a tap
 * only records the index and calls the activity's seletPageItem.
 */
package me.www.mepai.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.www.mepai.R;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.ForumDetailActivity;

public class EventSelectPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int pageNum = 0;
    private int pageSelect = 0;
    private LayoutInflater mInflater;
    private Activity context;
    /**
     * Total number of entries; it caps the upper bound of the last range label.
     */
    private int pageCount;

    public EventSelectPageAdapter(Activity context, int pageNum,int pageCount) {
        mInflater = LayoutInflater.from(context);
        this.pageNum = pageNum;
        this.context = context;
        this.pageCount = pageCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_page_select, parent,
                false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPageSelect;
        boolean is_select = false;

        public ViewHolder(View view) {
            super(view);
            tvPageSelect = (TextView) view.findViewById(R.id.tv_page_select_item);
        }
    }

    public void setSelect(int position) {
        pageSelect = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (position == pageSelect) {
            viewHolder.tvPageSelect.setBackgroundResource(R.drawable.page_button_single);
        } else {
            viewHolder.tvPageSelect.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The label for position p runs from p*50+1 to (p+1)*50, capped at pageCount. With
        // pageCount 120, position 2 gives count 150, which exceeds 120, so the label reads
        // 101-120; position 0 reads 1-50.
        int count = (position + 1) * 50;
        if (count <= pageCount) {
            viewHolder.tvPageSelect.setText((position * 50 + 1) + "-" + (position + 1) * 50);
        } else {
            viewHolder.tvPageSelect.setText((position * 50 + 1) + "-" + pageCount);
        }

        viewHolder.tvPageSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No redraw happens here, so the highlight moves only when setSelect or another
                // rebind runs. A host that is neither of the two activity types gets no callback.
                pageSelect = position;
                if (context instanceof EventDetailsNewActivity) {
                    ((EventDetailsNewActivity) context).seletPageItem(position);
                } else if (context instanceof ForumDetailActivity) {
                    ((ForumDetailActivity) context).seletPageItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count is the constructor's pageNum and is not derived from pageCount.
        return pageNum;
    }
}
