/*
 * Binds a list of ActivityBean rows into ListView cards built from the item_new_act layout.
 * getView reuses the convertView through a ViewHolder whose fields are filled by xUtils injection.
 * It then sets the sponsor label, counts, subject, cover image and join/end-time state from the
 * bean at that position. The list given to the constructor is kept by reference and read on every
 * getView, getItem, getCount and getItemId call.
 */
package me.www.mepai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.enums.ActivityPublishTyepEnum;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ActivityStateUtil;
import me.www.mepai.util.Tools;

public class PastActivityAdapter extends BaseAdapter {
    private Context context;
    List<ActivityBean> list;

    public PastActivityAdapter(Context context, List<ActivityBean> list) {
        this.context = context;
        this.list = list;
    }

    class ViewHolder {
        @ViewInject(R.id.item_act_img)
        ImageView img;
        @ViewInject(R.id.item_act_type)
        TextView type;
        @ViewInject(R.id.item_act_num_persion)
        TextView num_persion;
        @ViewInject(R.id.item_act_num_img)
        TextView num_img;
        @ViewInject(R.id.item_act_join)
        TextView join;
        @ViewInject(R.id.item_act_end_time)
        TextView end_time;
        @ViewInject(R.id.tv_sponsor)
        TextView sponsor;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View arg1, ViewGroup arg2) {
        try {
            ViewHolder holder = null;
            // A null convertView means there is nothing to recycle. The layout is inflated without
            // attaching it, because the list attaches it itself, and the holder is injected and
            // stored in the tag. Otherwise the holder stored earlier is reused.
            if (arg1 == null) {
                holder = new ViewHolder();
                arg1 = LayoutInflater.from(context).inflate(R.layout.item_new_act, arg2, false);
                ViewUtils.inject(holder, arg1);
                arg1.setTag(holder);
            } else {
                holder = (ViewHolder) arg1.getTag();
            }

            ActivityBean activityBean = list.get(position);

            //显示右上方标签
            holder.sponsor.setVisibility(View.VISIBLE);
            // The label was just made visible because a recycled view may still be GONE from an
            // earlier row. A custom tag text takes precedence over the organizer name, and each
            // gets "主办" appended with its own text color and background. With neither present, the
            // label is hidden.
            if (Tools.NotNull(activityBean.tag) && Tools.NotNull(activityBean.tag.text)) {
                //显示自定义tag标签
                holder.sponsor.setText(activityBean.tag.text + "主办");
                holder.sponsor.setTextColor(Color.parseColor("#fff8c950"));
                holder.sponsor.setBackgroundResource(R.drawable.activity_bg_theme);

            } else {
                //显示主办方标签
                if (Tools.NotNull(activityBean.organize) && Tools.NotNull(activityBean.organize.name)) {
                    holder.sponsor.setText(activityBean.organize.name + "主办");
                    holder.sponsor.setTextColor(Color.parseColor("#ff333333"));
                    holder.sponsor.setBackgroundResource(R.drawable.bg_no_tag);
                } else {
                    holder.sponsor.setVisibility(View.GONE);
                }
            }

            //人数&图片数
            holder.num_img.setText(activityBean.pic_count);
            holder.num_persion.setText(activityBean.join_count);
            //活动类型
            holder.type.setText(activityBean.subject);
            //封面
            GlideApp.with(context)
                    .load("https://images.photos.example" + activityBean.cover + "!1080w.jpg")
                    .into(holder.img);
            //判断活动结束没有
            ActivityStateUtil.setActivityState(context, holder.join, holder.end_time, list.get(position), ActivityPublishTyepEnum.ActivityPublishTyepEnumDefault);
        } catch (Exception e) {
            // An exception while binding is only printed. The view is still returned, with the
            // fields set before the failure and the rest left as they were.
            e.printStackTrace();
        }

        return arg1;
    }

    @Override
    public ActivityBean getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int arg0) {
        // The row id is the bean's id passed through Integer.valueOf, so getItemId depends on that
        // id holding a number.
        return Integer.valueOf(list.get(arg0).id);
    }

}
