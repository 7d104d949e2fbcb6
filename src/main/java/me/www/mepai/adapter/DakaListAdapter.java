/*
 * Lays out users with avatar, verification badge and nickname, each row forced to one fixed width,
 * and opens a user's space when the avatar is tapped. The width is computed once in the
 * constructor from Tools.getWidthPixels and applied to every row's root layout during
 * onBindViewHolder. The most recently bound holder is kept in a field that each bind overwrites.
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
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.TagUsersBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class DakaListAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<TagUsersBean.DakaBean> data;

    /**
     * Reassigned on every bind, so it refers to the last bound row; the click listener reads data
     * by position, not this field.
     */
    private HostListHolder hostListHolder;

    private int w;
    private final int itemWidth;

    public DakaListAdapter(Context context, List<TagUsersBean.DakaBean> data) {
        this.context = context;
        this.data = data;
        w = Tools.getWidthPixels(context);

        // One fifth of the width after subtracting 20, with integer division: a width of 1080
        // gives (1080 - 20) / 5 = 212.
        itemWidth = (w - 20) / 5;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daka_list, parent, false);
        return new HostListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        hostListHolder = (HostListHolder) holder;

        // Writing the width into the existing params and setting them back gives every row
        // itemWidth whatever the layout file declares.
        ViewGroup.LayoutParams clp = hostListHolder.llHostList.getLayoutParams();
        clp.width = itemWidth;

        hostListHolder.llHostList.setLayoutParams(clp);

        // Concatenating with an empty string and parsing compares is_ident as an integer whatever
        // its declared type; any positive value shows the badge, and ident_type 1, 2 or 3 selects
        // the gold, blue or black icon.
        if (Integer.parseInt(""+data.get(position).is_ident)>0) {
            hostListHolder.active_avatar_level.setVisibility(View.VISIBLE);
            if (Tools.NotNull(data.get(position).ident_type)) {
                if (data.get(position).ident_type == 1) {
                    hostListHolder.active_avatar_level.setImageResource(R.mipmap.icon_golden);
                } else if (data.get(position).ident_type == 2) {
                    hostListHolder.active_avatar_level.setImageResource(R.mipmap.icon_blue);
                } else if (data.get(position).ident_type == 3) {
                    hostListHolder.active_avatar_level.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            hostListHolder.active_avatar_level.setVisibility(View.GONE);
        }
        // The nickname is written only when Tools.NotNull accepts it.
        if  (Tools.NotNull(data.get(position).nickname)) {
            hostListHolder.tvNickname.setText(data.get(position).nickname);
        }
        // Loads the avatar from the host prefix, avatar path and fixed suffix, falling back to
        // default_icon_head if the load fails.
        GlideApp.with(context).load("https://images.app.example" + data.get(position).avatar + "!170x170.jpg").error(R.mipmap.default_icon_head).into(hostListHolder.avater);
        // The tap logs an analytics event and opens SomeoneSpaceNewActivity with the user id as
        // the uid extra.
        hostListHolder.avater.setOnClickListener(new View.OnClickListener() {//点击
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"TagMemberNBListUser");
                Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", data.get(position).id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class HostListHolder extends RecyclerView.ViewHolder {
        RelativeLayout llHostList;

        SelectableRoundedImageView avater;
        SelectableRoundedImageView active_avatar_level;
        TextView tvNickname;

        public HostListHolder(View itemView) {
            super(itemView);
            llHostList = (RelativeLayout) itemView.findViewById(R.id.ll_host_list);

            avater = (SelectableRoundedImageView) itemView.findViewById(R.id.active_avatar);
            active_avatar_level = (SelectableRoundedImageView) itemView.findViewById(R.id.active_avatar_level_img);
            tvNickname = (TextView) itemView.findViewById(R.id.tv_nickname);

        }
    }
}
