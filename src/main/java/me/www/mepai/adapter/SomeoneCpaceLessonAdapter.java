/*
 * Backs a list of a user's lessons by binding each UserLessonBean to a recycled
 * item_mine_lesson_item row. getView reuses the holder kept in the row's tag and fills the title,
 * view count, duration panel, cover and online or offline panels from the bean's detail. A fresh
 * click listener is set on each bind; it opens the class detail only for status 3 and shows a
 * toast for any other status.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.entity.UserLessonBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

public class SomeoneCpaceLessonAdapter extends BaseAdapter{
    /**
     * The caller's list is stored by reference, so the count and rows follow whatever that list
     * holds.
     */
    private List<UserLessonBean> list;
    private Context context;
    public SomeoneCpaceLessonAdapter(Context context,List<UserLessonBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        View view;
        // A row is inflated and its holder injected only when there is no recycled view to reuse.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_mine_lesson_item, parent, false);
            ViewUtils.inject(mViewHolder,view);
            view.setTag(mViewHolder);
        } else {
            view = convertView;
            mViewHolder = (ViewHolder) view.getTag();
        }
        final UserLessonBean cLassManagerBean = list.get(position);

        // is_recommend is numeric here; any positive value shows the recommend marker.
        if(cLassManagerBean.is_recommend>0){
            mViewHolder.ivRecommend.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.ivRecommend.setVisibility(View.GONE);
        }

        mViewHolder.title.setText(cLassManagerBean.detail.subject);
        mViewHolder.tvPlayback.setText(""+cLassManagerBean.detail.view_count);
        // The length is formatted by Util.durationFormatToString. If the result is empty, the
        // whole time panel is hidden rather than showing an empty label.
        String time = Util.durationFormatToString(cLassManagerBean.detail.length);
        if(Tools.isEmpty(time)){
            mViewHolder.llLessonTimePanel.setVisibility(View.GONE);
        }else{
            mViewHolder.llLessonTimePanel.setVisibility(View.VISIBLE);
            mViewHolder.tvTime.setText(time);
        }
        try {
            // The cover URL is the image host prefix plus detail.cover plus a fixed suffix.
            // Exceptions are swallowed so the row still binds, with the placeholder image used
            // while loading or on error.
            GlideApp.with(context).load("https://images.photo-app.example" + cLassManagerBean.detail.cover + "!720w.jpg")
                    .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(mViewHolder.ivCover);
        } catch (Exception e) {
        }
        // Status 3 decides both which panel shows here and, in the listener below, whether a tap
        // opens the lesson.
        if (cLassManagerBean.detail.status==3){ //在线
            mViewHolder.rlOnline.setVisibility(View.VISIBLE);
            mViewHolder.rlUnonline.setVisibility(View.GONE);
        }else {
            mViewHolder.rlOnline.setVisibility(View.GONE);
            mViewHolder.rlUnonline.setVisibility(View.VISIBLE);
        }
        // The listener captures this bean, so each rebind replaces the previous listener with one
        // for the current item.
        mViewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cLassManagerBean.detail.status==3){ //在线
                    // The lesson id is passed as a string built by concatenation.
                    ClassDetailActivity.startClassDetail(context, cLassManagerBean.detail.id + "");
                }else{
                    ToastUtil.showToast(context,"该课程已下架");
                }
            }
        });
        return view;
    }

    class ViewHolder {
        @ViewInject(R.id.card_view)
        LinearLayout mCardView;
        @ViewInject(R.id.item_works_img)
        SelectableRoundedImageView ivCover;

        @ViewInject(R.id.tv_title)
        TextView title;
        @ViewInject(R.id.tv_price)
        TextView tvPrice;
        @ViewInject(R.id.tv_playback)
        TextView tvPlayback;

        @ViewInject(R.id.rl_lesson_online)
        RelativeLayout rlOnline;
        @ViewInject(R.id.rl_lesson_unonline)
        RelativeLayout rlUnonline;
        @ViewInject(R.id.iv_me_works_recommend)
        ImageView ivRecommend;
        @ViewInject(R.id.ll_lesson_time_panel)
        LinearLayout llLessonTimePanel;
        @ViewInject(R.id.tv_time)
        TextView tvTime;
    }

}
