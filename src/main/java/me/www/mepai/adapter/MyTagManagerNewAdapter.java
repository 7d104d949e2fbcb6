/*
 * Binds tags the user manages into RecyclerView rows. Each row shows the cover, name and usage
 * count, plus a horizontal strip of round master avatars that is rebuilt on every bind. The cover
 * is first requested from the fixed host path, then requested again from bean.getTagCover() into
 * the same view. Glide replaces the first request with the second, and the first stands only if
 * getTagCover throws. Tapping a row logs two analytics events and opens SuperTagActivity with the
 * tag id.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.MyManagerTagBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class MyTagManagerNewAdapter extends RecyclerView.Adapter {
    private List<MyManagerTagBean> data;
    private Context context;
    public MyTagManagerNewAdapter(final Context context, List<MyManagerTagBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final MyManagerTagBean bean = data.get(position);
        GlideApp.with(context).load("https://images.photoapp.example" + bean.cover + "!720w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(holder.tagCover);
        holder.tvTagName.setText("#" + bean.text);
        holder.tvTagNum.setText(bean.total_used_count + "条内容");
        try {
            // An exception from getTagCover is swallowed here, leaving the earlier host-based load
            // in place.
            GlideApp.with(context).load(bean.getTagCover()).placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(holder.tagCover);
        } catch (Exception e) {

        }
        // Recycled holders still hold the previous row's avatars, so the strip is cleared first or
        // avatars would pile up.
        holder.llMaster.removeAllViews();
        // A null masters list skips the strip; an empty list adds nothing.
        if (Tools.NotNull(bean.masters)) {
            // Each avatar is a 23dp square converted to pixels for this screen's density.
            int with = Tools.dp2px(context, 23);
            for (int i = 0; i < bean.masters.size(); i++) {
                SelectableRoundedImageView image = new SelectableRoundedImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOval(true);
                // Margins are raw pixels: the first avatar gets 15 on the right, the last 15 on
                // the left, and middle ones get both. With 3 avatars the gaps are 15+15 = 30 each.
                // A single avatar takes only the first branch.
                if (i == 0) {
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(with, with);
                    layoutParams1.setMargins(0, 0, 15, 0);
                    image.setLayoutParams(layoutParams1);
                } else if (i == bean.masters.size() - 1) {
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(with, with);
                    layoutParams1.setMargins(15, 0, 0, 0);
                    image.setLayoutParams(layoutParams1);
                } else {
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(with, with);
                    layoutParams1.setMargins(15, 0, 15, 0);
                    image.setLayoutParams(layoutParams1);
                }
                // The default head icon shows while an avatar loads and stays if the load fails.
                GlideApp.with(context).load(bean.masters.get(i).getAvatarStr()).placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(image);
                holder.llMaster.addView(image);
            }
        }
        holder.llMyTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap records both the general tag-detail event and the hosted-tag event.
                MobclickAgent.onEvent(context, "MyTagstoDetails");
                MobclickAgent.onEvent(context, "MyHostTagsDetails");
                Bundle bundle = new Bundle();
                bundle.putString("TAGID", bean.id);
                Intent intent = new Intent(context, SuperTagActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_manage_tag, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView tagCover;
        TextView tvTagName, tvTagNum;
        LinearLayout llMyTag, llMaster;

        /**
         * Holds the cover, texts, the clickable row and the avatar container of
         * item_my_manage_tag.
         */
        public ViewHolder(View view) {
            super(view);
            tagCover = (SelectableRoundedImageView) view.findViewById(R.id.iv_mymanagetag_cover);
            tvTagName = (TextView) view.findViewById(R.id.tv_tag_name);
            tvTagNum = (TextView) view.findViewById(R.id.tv_tag_num);
            llMyTag = (LinearLayout) view.findViewById(R.id.ll_my_tag);
            llMaster = (LinearLayout) view.findViewById(R.id.ll_master_avatar);
        }
    }
}
