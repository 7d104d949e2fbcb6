/*
 * Binds a tag's administrators into a RecyclerView. Each row shows a nickname, an avatar and an
 * identity badge, and tapping the avatar opens that user's space page. The resign button appears
 * only on the row whose nickname equals the logged-in user's. Its click records an analytics event
 * and calls quit on the hosting activity, so the context passed in must be a TagHostTeamActivity.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.TagHostTeamActivity;
import me.www.mepai.entity.TagMasterBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class TagHostManageAdapter extends RecyclerView.Adapter {
    private Context context;

    private List<TagMasterBean> data;
    /**
     * Overwritten on every bind, so it refers only to the row currently being bound.
     */
    private TagHostHolder tagHostHolder;


    public TagHostManageAdapter(Context context, List<TagMasterBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        tagHostHolder = (TagHostHolder) holder;
        // The current user is matched by nickname string, not by id. getUser_2 is dereferenced
        // directly, so binding needs a logged-in user.
        if (data.get(position).nickname.equals(MPApplication.getInstance().getUser_2().nickname)) {
            tagHostHolder.ivResignation.setVisibility(View.VISIBLE);
        } else {
            tagHostHolder.ivResignation.setVisibility(View.GONE);
        }
        tagHostHolder.ivResignation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Umeng event is sent before the cast. The cast throws ClassCastException if
                // the context is not a TagHostTeamActivity.
                MobclickAgent.onEvent(context, "TagAdminResign");
                ((TagHostTeamActivity) context).quit();
            }
        });
        // is_ident is turned into a string and then parsed, so it must print as an integer. Badge
        // types 1, 2 and 3 map to the golden, blue and black icons. Other types keep the current
        // image.
        if (Integer.parseInt(data.get(position).is_ident+"") > 0) {
            tagHostHolder.active_avatar_level.setVisibility(View.VISIBLE);
            if (Tools.NotNull(data.get(position).ident_type)) {
                if (data.get(position).ident_type == 1) {
                    tagHostHolder.active_avatar_level.setImageResource(R.mipmap.icon_golden);
                } else if (data.get(position).ident_type == 2) {
                    tagHostHolder.active_avatar_level.setImageResource(R.mipmap.icon_blue);
                } else if (data.get(position).ident_type == 3) {
                    tagHostHolder.active_avatar_level.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            tagHostHolder.active_avatar_level.setVisibility(View.GONE);
        }

        tagHostHolder.tvHostName.setText(data.get(position).nickname);
        // The avatar is requested without a null check. If the load fails, the error drawable
        // shows the default head.
        GlideApp.with(context).load("https://images.photo-cdn.example" + data.get(position).avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head)
                .error(R.mipmap.default_icon_head).into(tagHostHolder.avater);
        tagHostHolder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                // The uid comes from data when the click happens, at the position captured at bind
                // time.
                intent.putExtra("uid", data.get(position).id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row's layout params come from
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_host_manage, parent, false);
        TagHostHolder tagHost = new TagHostHolder(view);
        return tagHost;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the four views that each bind sets.
     */
    class TagHostHolder extends RecyclerView.ViewHolder {

        SelectableRoundedImageView avater;
        SelectableRoundedImageView active_avatar_level;
        TextView ivResignation;
        TextView tvHostName;

        public TagHostHolder(View itemView) {
            super(itemView);
            avater = (SelectableRoundedImageView) itemView.findViewById(R.id.active_avatar);
            active_avatar_level = (SelectableRoundedImageView) itemView.findViewById(R.id.active_avatar_level_img);
            ivResignation = itemView.findViewById(R.id.iv_btn_resignation);
            tvHostName = itemView.findViewById(R.id.tv_host_name_item);
        }
    }
}
