/*
 * Fills ListView rows that summarize activities: picture count, participant count, subject, cover
 * image and join/end-time state. A row view is inflated once and then reused through a tagged
 * ViewHolder whose fields xUtils fills from the @ViewInject ids.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.enums.ActivityPublishTyepEnum;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ActivityStateUtil;

public class MyActivityAdapter extends BaseAdapter {
    List<ActivityBean> list;
    private Context context;

    public MyActivityAdapter(Context context, List<ActivityBean> list) {
        this.context = context;
        this.list = list;
    }

    class ViewHolder {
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
        @ViewInject(R.id.rl_my_act)
        RelativeLayout rlACT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        try {
            // New rows are inflated and injected once, and the holder is stored as the tag.
            // Recycled rows get their holder back from the tag, so every row from this adapter
            // carries one.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_my_act, parent, false);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            ActivityBean bean = list.get(position);
            holder.num_img.setText(bean.pic_count);
            holder.num_persion.setText(bean.join_count);
            holder.type.setText(bean.subject);


            // The cover URL is the image host, then bean.cover, then the "!720w.jpg" suffix. The
            // same placeholder image shows while loading and on error.
            GlideApp.with(context)
                    .load("https://images.photo-app.example" + bean.cover + "!720w.jpg")
                    .placeholder(R.mipmap.tag_zhanwei)
                    .error(R.mipmap.tag_zhanwei)
                    .into(holder.img);

            // ActivityStateUtil fills the join and end-time views from the bean's state, using the
            // list publish type.
            ActivityStateUtil.setActivityState(context, holder.join, holder.end_time, list.get(position), ActivityPublishTyepEnum.ActivityPublishTyepEnumList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If binding threw, the view is still returned, possibly with only some fields set.
        return convertView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ActivityBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id string is parsed as an integer. A non-numeric id throws NumberFormatException.
        return Integer.valueOf(list.get(position).id);
    }

}
