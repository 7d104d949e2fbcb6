/*
 * Builds the interest selection list, where each row shows a topic name, a horizontal RecyclerView
 * of its tags driven by a new IntereSelectItemAdapter, and an "all follow" button. On each bind, a
 * row's is_click is recomputed as true only when every tag is selected, and the button colors
 * follow it. Tapping the button flips the row flag, copies it to all of its tags, passes the whole
 * list to InterestSelectActivity.updateData and rebinds every row. Tag adapters write into the
 * same data list, so their toggles show up in the row state on the next bind.
 */
package me.www.mepai.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.InterestSelectActivity;
import me.www.mepai.entity.InterestSelectBean;
import me.www.mepai.util.Tools;

/**
 * 兴趣选择的adapter
 *
 */
public class IntereSelectAdapter extends RecyclerView.Adapter {


    /**
     * Holds only the tag adapter created by the most recent bind; each row's own adapter stays
     * attached to its RecyclerView.
     */
    private IntereSelectItemAdapter mIntereSelectItemAdapter;
    private List<InterestSelectBean> data;
    private InterestSelectActivity mInterestSelectActivity;
    private LayoutInflater mInflater;

    public IntereSelectAdapter(List<InterestSelectBean> data,
                               InterestSelectActivity interestSelectActivity) {
        this.data = data;
        mInterestSelectActivity = interestSelectActivity;
        mInflater = LayoutInflater.from(interestSelectActivity);
    }

    @Override
    public int getItemCount() {
        // With null or empty data, one row is still reported, giving a single placeholder row.
        if (Tools.NotNull(data) && data.size() >= 1) {
            return data.size();
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Null or empty data skips binding; the single placeholder row is then left as inflated.
        if (!Tools.NotNull(data)) {
            return;
        }

        if (Tools.NotNull(data.get(position).name)) {
            viewHolder.tvTagTitle.setText(data.get(position).name);
        }
        //兴趣选择中每行可横向滚动的标签选项
        if (Tools.NotNull(data.get(position).tags)) {
            // count is the number of unselected tags, so the row counts as selected only when it
            // is zero. For example, three tags with one unselected give count 1 and is_click
            // false, while an empty tag list gives true.
            int count = 0;
            for (int i = 0; i < data.get(position).tags.size(); i++) {
                if (!data.get(position).tags.get(i).is_click) {
                    count++;
                }
            }
            if (count != 0) {
                data.get(position).is_click = false;
            } else {
                data.get(position).is_click = true;
            }
            viewHolder.rcTags.setVisibility(View.VISIBLE);
            //设置LinearLayoutManager为水平
            viewHolder.rcTags.setLayoutManager(new LinearLayoutManager(mInterestSelectActivity, LinearLayoutManager.HORIZONTAL, false));
            // A fresh adapter is made on every bind and given this row's tags, the whole data list
            // and the row position, so its clicks write into the same beans this adapter reads.
            mIntereSelectItemAdapter = new IntereSelectItemAdapter(mInterestSelectActivity, data.get(position).tags, data, position);
            viewHolder.rcTags.setAdapter(mIntereSelectItemAdapter);
        } else {
            viewHolder.rcTags.setVisibility(View.GONE);
        }


        // Both branches show the same label; only the grey or yellow colors tell the selected
        // state apart.
        if (data.get(position).is_click) {
            viewHolder.tvFollow.setText("全部关注");
            viewHolder.tvFollow.setBackgroundColor(Color.parseColor("#EEEEEE"));
            viewHolder.tvFollow.setTextColor(Color.parseColor("#ff999999"));
        } else {
            viewHolder.tvFollow.setText("全部关注");
            viewHolder.tvFollow.setBackgroundColor(Color.parseColor("#F8C950"));
            viewHolder.tvFollow.setTextColor(Color.parseColor("#ff333333"));
        }
        //全部关注点击事件
        viewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind. notifyDataSetChanged then rebinds all
                // rows, which recomputes is_click from the tags just set and so agrees with this
                // toggle.
                data.get(position).is_click = !data.get(position).is_click;
                if (Tools.NotNull(data.get(position).tags)) {
                    for (int i = 0; i < data.get(position).tags.size(); i++) {
                        data.get(position).tags.get(i).is_click = data.get(position).is_click;
                    }
                }
                mInterestSelectActivity.updateData(data);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interest_select, parent, false));
    }

    /**
     * Forwards a row index and tag index pair to the activity.
     */
    public void setSelectState(int firstPostion, int secondPostion) {
        mInterestSelectActivity.setInterestSelect(firstPostion, secondPostion);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTagTitle;//兴趣选择话题名称
        TextView tvFollow;//全部关注
        RecyclerView rcTags;//横向标签

        public ViewHolder(View view) {
            super(view);
            tvTagTitle = (TextView) view.findViewById(R.id.tv_tag_title);
            tvFollow = (TextView) view.findViewById(R.id.tv_item_follow);
            rcTags = (RecyclerView) view.findViewById(R.id.rc_tags);
        }
    }

}
