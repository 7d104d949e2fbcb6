/*
 * Shows rank entries as work cards, one layout and one holder class for every row.
 * onBindViewHolder skips null entries and hands the rest to bindGroupItem. That method fills in
 * the date title, nickname, rank number, cover image, video badge, verification badge, avatar and
 * score view. A date section header appears for the entry ranked "1", or when show_date_title is
 * set: at position 0 it is the top title bar, and elsewhere it is the inline date text. Tapping
 * the cover opens OpusDetailsActivity with the work id, or with the entry id when there is no work
 * id.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.www.mepai.R;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.RankBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPRanZhiScoreView;
import me.www.mepai.view.MyImagesView;

/**
 * Rank作品展示
 */

public class RankRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final int NORMAL_ITEM = 0;
    private static final int GROUP_ITEM = 1;

    /**
     * Period values for the dataType constructor argument, which defaults to DATATYPE_DAY.
     */
    public static final int DATATYPE_DAY = 1;     //日
    public static final int DATATYPE_WEEK = 2;    //周
    public static final int DATATYPE_MONTH = 3;   //月

    public static final String[] TITLE_COLOR = {"#f7d89c", "#9cc7f7", "#adc9d1"};
    private LayoutInflater mLayoutInflater;
    private Context context;
    private List<RankBean> data;
    private int h = 900;
    private int dataType = DATATYPE_DAY;  // rank日，日周月类型


    public RankRVAdapter(Context context, List<RankBean> data, int dataType) {
        this.context = context;
        this.data = data;
        this.dataType = dataType;
        mLayoutInflater = LayoutInflater.from(context);

    }

    private Random random = new Random();

    /**
     * Binds one rank entry to the holder. Listeners and visibilities are reset on every call, so
     * the effects of an earlier bind on a recycled holder are mostly overwritten.
     */
    void bindGroupItem(final RankBean rb, GroupItemHolder holder, final int position) {
        holder.dateTitleTV.setVisibility(View.VISIBLE);
        // Element 2 of the array from DateUtils.getMonthByDateString is shown, and the next line
        // also writes it into rb.time, so binding changes the bean.
        holder.dateTitleTV.setText(DateUtils.getMonthByDateString(rb.rank_time)[2]);
        rb.time = DateUtils.getMonthByDateString(rb.rank_time)[2];
        holder.tvNickName.setText(rb.user.nickname);

        // Image view input is a one-element list wrapping the cover, with width and height turned
        // into strings by appending "".
        List<Event.DetailsBean> details = new ArrayList<>();
        Event.DetailsBean bean = new Event.DetailsBean();
        bean.src = rb.cover;
        bean.h = rb.h + "";
        bean.w = rb.w + "";

        bean.works_id = rb.works_id;
        details.add(bean);
        if (Tools.NotNull(details)) {
            holder.ivPic.setImagesUrl(details);
        }

        // When sort is null this whole block is skipped, so dateTitleTV stays visible from the top
        // of the method and rlTitle keeps whatever this holder last had.
        if (Tools.NotNull(rb.sort)) {

            holder.tvRank.setText("NO. " + rb.sort);
            // Example: sort "1" at position 0 shows rlTitle with the date and hides the inline
            // date; sort "1" at position 5 shows the inline date and hides rlTitle; sort "3"
            // without show_date_title hides both.
            if (rb.sort.equals("1") || rb.show_date_title) {
                //显示section
                if (position == 0) {
                    holder.dateTitleTV.setVisibility(View.GONE);
                    holder.rlTitle.setVisibility(View.VISIBLE);
                    holder.tvTitleTime.setText(DateUtils.getMonthByDateString(rb.rank_time)[2]);
                } else {
                    holder.dateTitleTV.setVisibility(View.VISIBLE);
                    holder.rlTitle.setVisibility(View.GONE);
                }
            } else {
                //不显示
                holder.dateTitleTV.setVisibility(View.GONE);
                holder.rlTitle.setVisibility(View.GONE);
            }

        }

        //视频标识
        if (Tools.NotNull(rb.source_type) && rb.source_type.equals("1")) {
            holder.ivVideoPlay.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideoPlay.setVisibility(View.GONE);
        }


        //认证用户
        if (rb.user.is_ident > 0) {
            holder.avaterlevel.setVisibility(View.VISIBLE);
            if (Tools.NotNull(rb.user.ident_type)) {
                if (rb.user.ident_type == 1) {
                    holder.avaterlevel.setImageResource(R.mipmap.icon_golden);
                } else if (rb.user.ident_type == 2) {
                    holder.avaterlevel.setImageResource(R.mipmap.icon_blue);
                } else if (rb.user.ident_type == 3) {
                    holder.avaterlevel.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            // INVISIBLE keeps the badge's layout space, unlike GONE.
            holder.avaterlevel.setVisibility(View.INVISIBLE);
        }
        if (Tools.NotNull(rb.user.avatar)) {
            // The avatar path sits between a fixed image host prefix and a "!170x170.jpg" size
            // suffix, with the default head icon as both placeholder and error image.
            String headUrl = "https://images.photo-share.example" + rb.user.avatar +
                    "!170x170.jpg";
            GlideApp.with(context).load(headUrl).placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(holder.avater);

        }

        // 燃值
        if (Tools.NotNull(rb.flame)) {
            // The score view gets the whole bean, and its image height is set to 25 each time it
            // is shown.
            holder.scoreView.setRanZhiText(rb);
            holder.scoreView.setVisibility(View.VISIBLE);
            holder.scoreView.updateImageViewHeight(25);
        } else {
            holder.scoreView.setVisibility(View.GONE);
        }


        // The listener is replaced on every bind and captures this rb, so a recycled holder opens
        // the entry it currently shows.
        holder.ivPic.setOnChengItemIndex(new MyImagesView.OnChengItemIndex() {
            @Override
            public void onChengItem(int position) {
                Bundle bundle = new Bundle();
                String id = rb.works_id;
                if (!Tools.NotNull(id)) {
                    id = rb.id;
                }
                bundle.putString("eventId", id);
                Intent intent = new Intent(context, OpusDetailsActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        RankBean rb = data.get(position);

        if (rb == null) return;

        // The cast holds because onCreateViewHolder only ever creates GroupItemHolder.
        bindGroupItem(rb, (GroupItemHolder) holder, position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is passed.
        View view = mLayoutInflater.inflate(R.layout.item_lable_works, parent, false);
        return new GroupItemHolder(view);
    }



    public class GroupItemHolder extends RecyclerView.ViewHolder {


        ImageView ivVideoPlay;//封面播放按钮

        TextView tvTitleTime;//标题时间
        TextView tvRank;//排名

        MyImagesView ivPic;//作品

        TextView tvNickName;//昵称


        TextView dateTitleTV;


        SelectableRoundedImageView avater;
        SelectableRoundedImageView avaterlevel;


        CardView mCardView;


        //标题栏
        RelativeLayout rlTitle;
        MPRanZhiScoreView scoreView;


        /**
         * Records a "RankDetails" analytics event before opening the detail screen with the given
         * work id.
         */
        public void onClick(String wId) {
            MobclickAgent.onEvent(context, "RankDetails");
            Bundle bundle = new Bundle();
            bundle.putString("eventId", wId);
            Intent intent = new Intent(context, OpusDetailsActivity.class);
            intent.putExtra("data", bundle);
            context.startActivity(intent);

        }


        /**
         * Looks up the views only; content and listeners are set in bindGroupItem.
         */
        public GroupItemHolder(View itemView) {
            super(itemView);


            ivVideoPlay = (ImageView) itemView.findViewById(R.id.iv_video_log);
            scoreView = (MPRanZhiScoreView) itemView.findViewById(R.id.mp_ranzhi_score);
            dateTitleTV = (TextView) itemView.findViewById(R.id.base_title_group_item_time);
            ivPic = (MyImagesView) itemView.findViewById(R.id.siv_item_lable_works_pic);
            tvNickName = (TextView) itemView.findViewById(R.id.tv_item_label_works_nick_name);

            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            tvTitleTime = (TextView) itemView.findViewById(R.id.tv_1);
            avater = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_item_user_avater);
            avaterlevel = (SelectableRoundedImageView) itemView.findViewById(R.id.hc_work_avatar_level_img);
            rlTitle = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            mCardView = (CardView) itemView.findViewById(R.id.crad_item_cover);



        }
    }


}
