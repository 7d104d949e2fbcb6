/*
 * Binds a list of activity entries to cards showing a cover, subject, organizer or theme tag, and
 * a status or countdown line. onCreateViewHolder inflates a card and ActiveHolder looks up its
 * views once. onBindViewHolder sets margins by position, fills the card, and makes a tap open the
 * event details for that entry. The datetime string given at construction is the reference time
 * for every countdown, which DateUtils.dateDifference measures to the entry's deadline.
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

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.entity.HomeFIndBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;

public class HomeFIndActivitysAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HomeFIndBean.ActivityBean> activitys;
    /**
     * Overwritten on every bind, so it only ever holds the most recently bound holder.
     */
    private ActiveHolder activeHolder;
    /**
     * Fixed for the adapter's life and passed as the first argument of every dateDifference call.
     */
    private String datetime;

    public HomeFIndActivitysAdapter(Context context, List<HomeFIndBean.ActivityBean> activitys, String datetime) {
        this.context = context;
        this.activitys = activitys;
        this.datetime = datetime;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        activeHolder = (ActiveHolder) holder;

        ViewGroup.MarginLayoutParams mLayoutParams;
        // The first card gets a 30 left and 20 right margin, and the others 0 left and 30 right,
        // with 30 top and 26 bottom for all. The card's layout params must be MarginLayoutParams
        // for this cast.
        if (position == 0) {
            mLayoutParams = (ViewGroup.MarginLayoutParams) activeHolder.rlItem.getLayoutParams();
            mLayoutParams.bottomMargin = 26;
            mLayoutParams.leftMargin = 30;
            mLayoutParams.topMargin = 30;
            mLayoutParams.rightMargin = 20;
            activeHolder.rlItem.setLayoutParams(mLayoutParams);
        } else {
            mLayoutParams = (ViewGroup.MarginLayoutParams) activeHolder.rlItem.getLayoutParams();
            mLayoutParams.bottomMargin = 26;
            mLayoutParams.leftMargin = 0;
            mLayoutParams.topMargin = 30;
            mLayoutParams.rightMargin = 30;
            activeHolder.rlItem.setLayoutParams(mLayoutParams);
        }

        //封面
        if (Tools.NotNull(activitys.get(position).cover)) {
            GlideApp.with(context).load("https://images.photo-site.example" + activitys.get(position).cover + "!720w.jpg").into(activeHolder.ivCover);
        }

        //标题
        if (Tools.NotNull(activitys.get(position).subject)) {
            activeHolder.tvTitle.setText(activitys.get(position).subject);
        }

        //主办方
        if (Tools.NotNull(activitys.get(position).type)) {
            // Type "0" shows the organizer name with a "主办" suffix in dark grey on white with no
            // padding. Other types show the tag text on the theme background with 25 left and 10
            // right padding. A missing name or tag text makes it INVISIBLE, which keeps its space,
            // while a missing type makes it GONE.
            activeHolder.tvTag.setVisibility(View.VISIBLE);
            if (activitys.get(position).type.equals("0")) {
                if (Tools.NotNull(activitys.get(position).organize) && Tools.NotNull(activitys.get(position).organize.name)) {
                    activeHolder.tvTag.setText(activitys.get(position).organize.name + "主办");
                    activeHolder.tvTag.setTextColor(Color.parseColor("#444444"));
                    activeHolder.tvTag.setBackgroundColor(Color.WHITE);
                    activeHolder.tvTag.setPadding(0, 0, 0, 0);
                } else {
                    activeHolder.tvTag.setVisibility(View.INVISIBLE);
                }
            } else {
                if (Tools.NotNull(activitys.get(position).tag) && Tools.NotNull(activitys.get(position).tag.text)) {
                    activeHolder.tvTag.setText(activitys.get(position).tag.text + "主办");
                    activeHolder.tvTag.setTextColor(Color.parseColor("#fff8c950"));
                    activeHolder.tvTag.setPadding(25, 0, 10, 0);
                    activeHolder.tvTag.setBackgroundResource(R.drawable.activity_bg_theme);
                } else {
                    activeHolder.tvTag.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            activeHolder.tvTag.setVisibility(View.GONE);
        }

        activeHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the event details with the id of the entry at the position captured when
                // this card was bound.
                EventDetailsNewActivity.startEventDetailsNewActivity(context, activitys.get(position).id);
            }
        });

        HomeFIndBean.ActivityBean mA = activitys.get(position);
        String mtext = "";
        // Cleared first so a recycled card never keeps the previous entry's status text when no
        // case sets it.
        activeHolder.tvTime.setText("");
        if (mA.need_check.equals("1")) {
            String status = mA.status;

            // Status 1 and 2 only pick a countdown label, which is filled in below; 3 to 5 set
            // fixed text. Status 1 gets a countdown only when need_check is "1". Otherwise status
            // 1 and unknown statuses set no text, so the time is left empty.
            switch (status) {
                case "1":
                    mtext = "距离报名结束";
                    break;
                case "2":
                    mtext = "距离投稿结束";
                    break;
                case "3":
                    activeHolder.tvTime.setText("活动正在评奖中");
                    break;
                case "4":
                    activeHolder.tvTime.setText("活动已颁奖");
                    break;
                case "5":
                    activeHolder.tvTime.setText("活动已结束");
                    break;
            }

        } else {
            String status = mA.status;
            switch (status) {
                case "2":
                    mtext = "距离投稿结束";
                    break;
                case "3":
                    activeHolder.tvTime.setText("活动正在评奖中");
                    break;
                case "4":
                    activeHolder.tvTime.setText("活动已颁奖");
                    break;
                case "5":
                    activeHolder.tvTime.setText("活动已结束");
                    break;
            }

        }

        // A non-empty label means a countdown. The submission label measures from datetime to
        // end_time, and the registration label to register_end_time. An empty difference is taken
        // to mean the deadline has passed, so the closed text for that phase is shown instead.
        if (Tools.NotNull(mtext)) {
            String ssstring;
            if (mtext.equals("距离投稿结束")) {
                ssstring = DateUtils.dateDifference(datetime, activitys.get(position).end_time);
                if (Tools.NotNull(ssstring)) {
                    activeHolder.tvTime.setText(mtext + ssstring);
                } else {
                    activeHolder.tvTime.setText("投稿已结束");
                }
            } else {
                ssstring = DateUtils.dateDifference(datetime, activitys.get(position).register_end_time);
                if (Tools.NotNull(ssstring)) {
                    activeHolder.tvTime.setText(mtext + ssstring);
                } else {
                    activeHolder.tvTime.setText("报名已结束");
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each card is inflated from item_home_find_activitys without attaching, so the
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_find_activitys, parent, false);

        return new ActiveHolder(view);
    }

    @Override
    public int getItemCount() {
        return activitys.size();
    }


    public static class ActiveHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvTag;
        TextView tvTime;
        CardView rlItem;

        /**
         * Views are found once per holder; rlItem is the card whose margins and click listener are
         * set on each bind.
         */
        public ActiveHolder(View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            rlItem = (CardView) itemView.findViewById(R.id.home_choiceness_item_work);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            tvTime = (TextView) itemView.findViewById(R.id.item_act_end_time);
        }
    }
}
