/*
 * Lists up to five hot forum posts as plain rows with a title and a relative time, and opens
 * ForumDetailActivity for the post's id on tap. It reads the same HotBean list type as
 * HomeFIndPostAdapter. It inflates item_home_find_post_item, which holds only a name, a time and a
 * clickable container.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.entity.HomeFIndBean;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;

public class HomeFIndPostItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private ActiveHolder activeHolder;

    private List<HomeFIndBean.QuestionBean.HotBean> hot;

    public HomeFIndPostItemAdapter(Context context, List<HomeFIndBean.QuestionBean.HotBean> hot) {
        this.context = context;
        this.hot = hot;

    }

    @Override
    public int getItemCount() {
        // Caps the count at five: a list of 8 gives 5, and a list of 3 gives 3. A null hot list
        // throws here.
        if (hot.size() > 5) {
            return hot.size() > 5 ? 5 : hot.size();
        } else {
            return hot.size();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        activeHolder = (ActiveHolder) holder;

        // There is no else branch, so when the title fails the check a recycled row keeps its old
        // title.
        if (Tools.NotNull(hot.get(position).title)) {
            activeHolder.tvName.setText(hot.get(position).title);
        }

        // last_reply_time wins over create_time, so a post with replies shows the time of its last
        // reply. If neither is set, the time view is left untouched.
        if (Tools.NotNull(hot.get(position).last_reply_time)) {
            activeHolder.tvTime.setText(DateUtils.formatRelativeDate(hot.get(position).last_reply_time));
        } else if (Tools.NotNull(hot.get(position).create_time)) {
            activeHolder.tvTime.setText(DateUtils.formatRelativeDate(hot.get(position).create_time));
        }

        // The position is captured at bind time; a tap opens the post at that index of hot, read
        // when the click happens.
        activeHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForumDetailActivity.startForumActivity(context, hot.get(position).id);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_find_post_item, parent, false);
        ActiveHolder mainHolder = new ActiveHolder(view);
        return mainHolder;
    }

    public static class ActiveHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        RelativeLayout rlItem;

        public ActiveHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            rlItem = view.findViewById(R.id.rl_item);
        }
    }
}
