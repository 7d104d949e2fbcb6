/*
 * Binds the hot forum posts into coloured cards. Each row shows the post title, the author's
 * avatar with an optional verification badge, a discussion count and the nickname. Tapping a card
 * records a Umeng event and opens ForumDetailActivity for that post's id. onCreateViewHolder
 * inflates item_home_find_posts, and ActiveHolder looks up the row's views once. onBindViewHolder
 * then fills those views from hot.get(position) each time RecyclerView shows a row.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.entity.HomeFIndBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class HomeFIndPostAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds the row bound most recently; each onBindViewHolder call overwrites it, so it is only
     * meaningful inside that call.
     */
    private ActiveHolder activeHolder;

    private List<HomeFIndBean.QuestionBean.HotBean> hot;

    public HomeFIndPostAdapter(Context context, List<HomeFIndBean.QuestionBean.HotBean> hot) {
        this.context = context;
        this.hot = hot;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        activeHolder = (ActiveHolder) holder;

        // Only positions 0 to 4 get a background. For position 5 and beyond no call is made, so a
        // recycled row keeps the background it last had.
        if (position == 0) {
            activeHolder.rl.setBackgroundResource(R.mipmap.bg_green);
        } else if (position == 1) {
            activeHolder.rl.setBackgroundResource(R.mipmap.bg_orange);
        } else if (position == 2) {
            activeHolder.rl.setBackgroundResource(R.mipmap.bg_black);
        } else if (position == 3) {
            activeHolder.rl.setBackgroundResource(R.mipmap.bg_pink);
        } else if (position == 4) {
            activeHolder.rl.setBackgroundResource(R.mipmap.bg_yellow);
        }

        // The else branch clears the text so a recycled row does not show the previous post's
        // title.
        if (Tools.NotNull(hot.get(position).title)){
            activeHolder.tvContent.setText(hot.get(position).title+"");
        }else {
            activeHolder.tvContent.setText("");
        }

        // Any exception here is swallowed, for example when the post has no user and reading
        // user.avatar fails; the avatar view is then left as it was.
        try {
            // The URL is the image host, then the avatar path from the server, then the fixed
            // !170x170.jpg suffix.
            GlideApp.with(context)
                    .load("https://images.photo-cdn.example" + hot.get(position).user.avatar + "!170x170.jpg")
                    .centerCrop()
                    .into(activeHolder.avater);
        } catch (Exception e) {
        }

        // The badge shows only for a present user whose is_ident is set and not "0". An ident_type
        // of 1, 2 or 3 picks the golden, blue or black icon; any other value leaves the icon
        // unchanged.
        if (Tools.NotNull(hot.get(position).user) && Tools.NotNull(hot.get(position).user.is_ident) && !hot.get(position).user.is_ident.equals("0")) {
            activeHolder.avaterLevel.setVisibility(View.VISIBLE);
            if (Tools.NotNull(hot.get(position).user.ident_type)) {
                if (hot.get(position).user.ident_type == 1) {
                    activeHolder.avaterLevel.setImageResource(R.mipmap.icon_golden);
                } else if (hot.get(position).user.ident_type == 2) {
                    activeHolder.avaterLevel.setImageResource(R.mipmap.icon_blue);
                }else if (hot.get(position).user.ident_type == 3) {
                    activeHolder.avaterLevel.setImageResource(R.mipmap.icon_balck);
                }
            }
        }else {
            activeHolder.avaterLevel.setVisibility(View.INVISIBLE);
        }

        // A null or "0" answer_count hides the view with GONE so it takes no space. Otherwise a
        // count of e.g. "12" is shown followed by the suffix.
        if (Tools.NotNull(hot.get(position).answer_count) && !hot.get(position).answer_count.equals("0")) {
            activeHolder.tvContentCount.setVisibility(View.VISIBLE);
            activeHolder.tvContentCount.setText(hot.get(position).answer_count+"次讨论");
        } else {
            activeHolder.tvContentCount.setVisibility(View.GONE);
        }

        if (Tools.NotNull(hot.get(position).user) && Tools.NotNull(hot.get(position).user.nickname)){
            activeHolder.tvNickName.setText(hot.get(position).user.nickname);
        }else {
            activeHolder.tvNickName.setText("");
        }

        // The listener looks up hot at click time using the position captured at bind time.
        activeHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计友盟
                MobclickAgent.onEvent(context, "DiscoverHotPost");
                ForumDetailActivity.startForumActivity(context, hot.get(position).id);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_find_posts, parent, false);
        ActiveHolder mainHolder = new ActiveHolder(view);
        return mainHolder;
    }

    @Override
    public int getItemCount() {
        return hot.size();
    }

    public static class ActiveHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        CardView rlItem;
        RelativeLayout rl;
        TextView tvContent;
        TextView tvContentCount;
        SelectableRoundedImageView avater;
        TextView tvNickName;
        SelectableRoundedImageView avaterLevel;

        public ActiveHolder(View view) {
            super(view);
            avater = view.findViewById(R.id.avater);
            avaterLevel = view.findViewById(R.id.avater_level_img);
            rlItem = view.findViewById(R.id.home_choiceness_item_work);
            rl = view.findViewById(R.id.rl_item);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvContentCount = view.findViewById(R.id.tv_comment_count);
            tvNickName = view.findViewById(R.id.tv_nickname);
        }
    }
}
