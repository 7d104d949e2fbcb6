/*
 * Backs a RecyclerView of followed users: one avatar tile per user, then one trailing "more" tile
 * that opens the recommended-user screen. getItemCount adds one slot and getItemViewType marks the
 * position equal to the list size as that slot, so the two must stay in step. User tiles load the
 * avatar through Glide from a fixed host plus the user's path. They show an identity badge for
 * identified users and open the user's space on tap. Each tap also logs a MobclickAgent event.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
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
import me.www.mepai.activity.RecommendUserActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.HomeWorkFollowBean;
import me.www.mepai.fragment.HomeWorkFollowFragment;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class HomeWorkFollowHeaderAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HomeWorkFollowBean.UsersBean> item;
    /**
     * View type for user tiles; TYPE_ADD marks the single trailing "more" tile.
     */
    private final int TYPE_NORMAL = 0;
    private final int TYPE_ADD = 1;
    /**
     * Overwritten on every bind, so it only ever points at the last user holder bound.
     */
    private ActiveHolder activeHolder;
    private AddHolder mAddHolder;
    private HomeWorkFollowFragment mHomeWorkFollowFragment;

    public HomeWorkFollowHeaderAdapter(Context context, HomeWorkFollowFragment homeWorkFollowFragment, List<HomeWorkFollowBean.UsersBean> dataBean) {
        this.context = context;
        this.item = dataBean;
        this.mHomeWorkFollowFragment = homeWorkFollowFragment;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL inflates the "more" tile layout.
        if (viewType == TYPE_NORMAL) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_work_follow_header, parent, false);
            return new ActiveHolder(rootView);
        } else {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_work_follow_add, parent, false);
            return new AddHolder(rootView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ActiveHolder) {
            activeHolder = (ActiveHolder) holder;
            activeHolder.tvNickname.setText(item.get(position).nickname);
            // The URL is the host plus the relative avatar path plus a size suffix, e.g.
            // "/u/a.png" becomes host + "/u/a.png!170x170.jpg".
            GlideApp.with(context).load("https://images.photo-host.example" + item.get(position).avatar + "!170x170.jpg")
                    .placeholder(R.mipmap.default_icon_head)
                    .error(R.mipmap.default_icon_head)
                    .into(activeHolder.hcUserAvatar);
            // The badge shows only when is_ident is present and not "0"; null or "0" hides it with
            // INVISIBLE, which keeps its layout space.
            if (Tools.NotNull(item.get(position).is_ident)) {
                if (!item.get(position).is_ident.equals("0")) {
                    activeHolder.hcUserAvatarlevel.setVisibility(View.VISIBLE);
                    // ident_type picks the badge: 1 golden, 2 blue, 3 black. Any other value
                    // leaves the image the recycled view already held.
                    if (Tools.NotNull(Integer.valueOf(item.get(position).ident_type))) {
                        if (item.get(position).ident_type == 1) {
                            activeHolder.hcUserAvatarlevel.setImageResource(R.mipmap.icon_golden);
                        } else if (item.get(position).ident_type == 2) {
                            activeHolder.hcUserAvatarlevel.setImageResource(R.mipmap.icon_blue);
                        } else if (item.get(position).ident_type == 3) {
                            activeHolder.hcUserAvatarlevel.setImageResource(R.mipmap.icon_balck);
                        }
                    }
                } else {
                    activeHolder.hcUserAvatarlevel.setVisibility(View.INVISIBLE);
                }
            } else {
                activeHolder.hcUserAvatarlevel.setVisibility(View.INVISIBLE);
            }

            // A new listener is set on each bind and captures this position, so the "uid" extra is
            // the id of the user bound here.
            activeHolder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点首页跳转个人空间
                    MobclickAgent.onEvent(context, "HomeFollowRecommend");
                    Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", item.get(position).id);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof AddHolder) {
            mAddHolder = (AddHolder) holder;
            // The whole "more" container is the click target, not an avatar.
            mAddHolder.hcUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点更多跳转关注推荐
                    MobclickAgent.onEvent(context, "HomeFollowmoreRecommend");
                    context.startActivity(new Intent(context, RecommendUserActivity.class));

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One slot more than the users for the "more" tile, so an empty list still shows that
        // tile.
        return item.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 users, positions 0 to 2 are user tiles and position 3 is the "more" tile.
        if (position == item.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Looks up the tile's views once, so binds only set data.
     */
    public static class ActiveHolder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView hcUserAvatar, hcUserAvatarlevel;
        TextView tvNickname;
        RelativeLayout rlItem;

        public ActiveHolder(View itemView) {
            super(itemView);
            hcUserAvatar = itemView.findViewById(R.id.hc_user_avatar);
            hcUserAvatarlevel = itemView.findViewById(R.id.hc_work_avatar_level_img);
            tvNickname = itemView.findViewById(R.id.tv_item_follow_nickname);
            rlItem = itemView.findViewById(R.id.rl_item);
        }
    }

    /**
     * Its one view is the "more" tile's container, found by the same id the user tile uses for its
     * avatar.
     */
    public static class AddHolder extends RecyclerView.ViewHolder {
        RelativeLayout hcUserAvatar;

        public AddHolder(View itemView) {
            super(itemView);
            hcUserAvatar = itemView.findViewById(R.id.hc_user_avatar);
        }
    }

}
