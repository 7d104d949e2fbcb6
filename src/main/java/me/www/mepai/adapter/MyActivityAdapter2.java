/*
 * Binds ListView cards for activities. Each card shows a host label, counts, subject, cover and
 * join/end-time state. The label and the card itself are clickable: the label opens the tag page
 * and the card opens the event details. No Context is stored; each call uses the parent's context.
 * Views are recycled through a tagged ViewHolder filled by xUtils injection.
 */
package me.www.mepai.adapter;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.enums.ActivityPublishTyepEnum;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ActivityStateUtil;
import me.www.mepai.util.Tools;

public class MyActivityAdapter2 extends BaseAdapter {
    List<ActivityBean> list;

    public MyActivityAdapter2(List<ActivityBean> list) {
        this.list = list;
    }

    class ViewHolder {
        @ViewInject(R.id.item_my_activity_panel)
        RelativeLayout itemPanelLayout;
        @ViewInject(R.id.item_act_img)
        ImageView img;
        @ViewInject(R.id.item_act_num_img)
        TextView num_img;
        @ViewInject(R.id.item_act_num_persion)
        TextView num_persion;
        @ViewInject(R.id.item_act_type)
        TextView type;
        @ViewInject(R.id.item_act_join)
        TextView join;
        @ViewInject(R.id.item_act_end_time)
        TextView end_time;
        @ViewInject(R.id.tv_1)
        TextView tv_1;

        @ViewInject(R.id.ll_tag_container)
        LinearLayout llTagContainer;
        @ViewInject(R.id.ll_reading_list_item)
        CardView mCardView;

        int width, height;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    public void setTime(String time) {

    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they do not identify an activity once the list changes.
        return position;
    }

    @Override
    public View getView(final int position,  View convertView, final ViewGroup parent) {
        ViewHolder holder;
        try {
            if (convertView == null) {
                holder = new ViewHolder();
                // The parent's context is used for inflation, clicks, images and state, so the
                // adapter needs no context of its own.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_activity, parent, false);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ActivityBean info = list.get(position);
            // A recycled row may have been hidden by the last branch below, so the label is made
            // visible before it is chosen again.
            holder.tv_1.setVisibility(View.VISIBLE);
            //标签
            if (Tools.NotNull(info.tag) && Tools.NotNull(info.tag.text)) {
                // A tag with text takes priority. For tag text "T" the label reads "T主办" in the
                // theme colours.
                holder.tv_1.setVisibility(View.VISIBLE);
                holder.tv_1.setText(info.tag.text + "主办");
                holder.tv_1.setTextColor(Color.parseColor("#fff8c950"));
                holder.tv_1.setBackgroundResource(R.drawable.activity_bg_theme);
            } else if (Tools.NotNull(info.organize) && Tools.NotNull(info.organize.name)) {
                // With no tag text, the organizer's name is used instead, in dark grey on the
                // plain background.
                holder.tv_1.setText(info.organize.name + "主办");
                holder.tv_1.setTextColor(Color.parseColor("#ff333333"));
                holder.tv_1.setBackgroundResource(R.drawable.bg_no_tag);
            } else {
                // With neither a tag text nor an organizer name, the label is removed from the
                // layout.
                holder.tv_1.setVisibility(View.GONE);
            }
            // A new listener replaces the old one on each bind, so it always refers to this row's
            // info. The click is logged as the "ActivityTag" analytics event whether or not a page
            // opens.
            holder.tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(parent.getContext(),"ActivityTag");
                    // 仅显示主办方名称时没有标签可打开
                    if (Tools.NotNull(info.tag)) {
                        SuperTagActivity.startSuperTagActivity(parent.getContext(), info.tag.id, info.tag.text);
                    }
                }
            });
            holder.num_img.setText(info.pic_count);
            holder.num_persion.setText(info.join_count);
            holder.type.setText(info.subject);
            // Tapping anywhere on the card opens the event details for this activity's id.
            holder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventDetailsNewActivity.startEventDetailsNewActivity(parent.getContext(), info.id);
                }
            });
            // The join and end-time views are filled by the shared state helper, the same way as
            // in MyActivityAdapter.
            ActivityStateUtil.setActivityState(parent.getContext(), holder.join, holder.end_time, info, ActivityPublishTyepEnum.ActivityPublishTyepEnumList);
            // The cover is requested with the "!1080w.jpg" suffix and has no placeholder or error
            // image.
            GlideApp.with(parent.getContext())
                    .load("https://images.photo-app.example" + info.cover + "!1080w.jpg")
                    .into(holder.img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
