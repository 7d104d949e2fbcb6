/*
 * Binds a list of ActivityBean entries into item_my_act cards for a RecyclerView.
 * onCreateViewHolder inflates a card, and TagActivityHolder looks up its child views once.
 * onBindViewHolder fills those views from the bean at the bound position. Tapping a card logs an
 * analytics event and opens the event detail screen for that entry's id. The list is stored by
 * reference, so getItemCount and clicks read whatever it holds at that moment.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.enums.ActivityPublishTyepEnum;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ActivityStateUtil;
import me.www.mepai.util.Tools;

public class TagActivityRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Kept as the caller's own list, not copied, so any change to it must be followed by a
     * RecyclerView notify call before the adapter sees it.
     */
    List<ActivityBean> list;
    private Context context;

    public TagActivityRecyclerAdapter(List<ActivityBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TagActivityHolder viewholder = (TagActivityHolder) holder;

        ActivityBean bean = list.get(position);
        viewholder.num_img.setText(bean.pic_count);
        viewholder.num_persion.setText(bean.join_count);

        viewholder.type.setText(bean.subject);

        // The join button and end-time text are set by ActivityStateUtil, which is passed the list
        // variant of the publish-type enum.
        ActivityStateUtil.setActivityState(context, viewholder.join, viewholder.end_time, bean, ActivityPublishTyepEnum.ActivityPublishTyepEnumList);
        // Visibility is reset first because a recycled holder may have been hidden by the else
        // branch for an earlier item.
        viewholder.tvTag.setVisibility(View.VISIBLE);
        if (Tools.NotNull(bean.tag) && Tools.NotNull(bean.tag.text)) {
            // Two leading spaces go before the tag text and the host suffix goes after it.
            viewholder.tvTag.setText("  " + bean.tag.text + "主办");
            viewholder.tvTag.setTextColor(Color.parseColor("#fff8c950"));
            viewholder.tvTag.setBackgroundResource(R.drawable.activity_bg_theme);
        } else {
            viewholder.tvTag.setVisibility(View.GONE);
        }

        // The cover path is joined to the image host, and a fixed size suffix is appended.
        GlideApp.with(context).load("https://images.photo-site.example" + bean.cover + "!1080w.jpg")
                .into(viewholder.img);

        // A new listener is set on every bind, replacing the one left on this recycled card by the
        // item it showed before.
        viewholder.rlACT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "TagActivityDetails");
                EventDetailsNewActivity.startEventDetailsNewActivity(context, list.get(position).id);

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_act, parent, false);
        return new TagActivityHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the card's child views so each bind avoids repeated findViewById lookups.
     */
    class TagActivityHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView type;
        TextView end_time;
        TextView num_img;
        TextView num_persion;
        TextView join;
        TextView tvTag;
        CardView rlACT;
        int width;
        int height;

        public TagActivityHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_act_img);
            type = (TextView) itemView.findViewById(R.id.item_act_type);
            end_time = (TextView) itemView.findViewById(R.id.item_act_end_time);
            num_img = (TextView) itemView.findViewById(R.id.item_act_num_img);
            num_persion = (TextView) itemView.findViewById(R.id.item_act_num_persion);
            join = (TextView) itemView.findViewById(R.id.item_act_join);
            tvTag = (TextView) itemView.findViewById(R.id.tv_1);
            rlACT = (CardView) itemView.findViewById(R.id.ll_reading_list_item);
        }
    }


}
