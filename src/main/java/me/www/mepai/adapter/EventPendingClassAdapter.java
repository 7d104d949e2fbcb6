/*
 * Shows award categories as selectable items with a name and a total. The item at the stored
 * selected index is drawn in the filled style and the rest in the outlined style. A tap stores
 * that index and calls the host activity to refresh and load that category's works by id. It then
 * rebinds every row so the highlight moves.
 */
package me.www.mepai.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.EventPendingAwardActivity;
import me.www.mepai.entity.EventPreprizedCaterotyBean;
import me.www.mepai.util.Tools;

public class EventPendingClassAdapter extends RecyclerView.Adapter<EventPendingClassAdapter.RecyclerHolder> {
    private EventPendingAwardActivity mContext;
    private List<EventPreprizedCaterotyBean> categoryList=new ArrayList<>();
    /**
     * An index, not an id, and it starts at 0, so the first category shows as selected before any
     * tap. If the list changes, it marks whatever item is now at that index.
     */
    private int select_position=0;

    public EventPendingClassAdapter(EventPendingAwardActivity mContext, List<EventPreprizedCaterotyBean> categoryList) {
        this.mContext = mContext;
        this.categoryList = categoryList;
    }


    @Override
    public void onBindViewHolder(RecyclerHolder holder, final int position) {
        // Each branch sets the background and both text colors, because recycled holders would
        // otherwise keep the other style.
        if (position==select_position){
            holder.rlItem.setBackgroundResource(R.drawable.bg_background_yellow_17);
            holder.tvTitle.setTextColor(Color.parseColor("#ffffff"));

            holder.tvNum.setTextColor(Color.parseColor("#f8c950"));
            holder.tvNum.setBackgroundResource(R.drawable.bg_orage_fff);
        }else {
            holder.rlItem.setBackgroundResource(R.drawable.bg_background_yellow_17_strok_1);
            holder.tvTitle.setTextColor(Color.parseColor("#f8c950"));

            holder.tvNum.setTextColor(Color.parseColor("#ffffff"));
            holder.tvNum.setBackgroundResource(R.drawable.bg_orage_33yellow);
        }

        // The title is set only when Tools.NotNull accepts the name.
        if (Tools.NotNull(categoryList.get(position).name)){
            holder.tvTitle.setText(categoryList.get(position).name);
        }

        // A missing total shows "0" instead of an empty count.
        if (Tools.NotNull(categoryList.get(position).total)){
            holder.tvNum.setText(categoryList.get(position).total);
        }else {
            holder.tvNum.setText("0");
        }
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is updated first, then getCategoryRefresh and then
                // getCategoryWorks run on the activity. notifyDataSetChanged comes last, so both
                // the old and the new selected rows are redrawn.
                select_position=position;
                mContext.getCategoryRefresh();
                mContext.getCategoryWorks(categoryList.get(position).id);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The host activity serves as the inflation context.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_event_pending_class, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor replaces the empty default and must be non-null.
        return categoryList.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlItem;
        public TextView tvTitle;
        public TextView tvNum;
        private RecyclerHolder(View view) {
            super(view);
            rlItem = (RelativeLayout) view.findViewById(R.id.rl_item);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvNum = (TextView) view.findViewById(R.id.tv_num);

        }
    }
}
