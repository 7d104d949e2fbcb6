/*
 * Displays a tag's activity log in a RecyclerView. Every entry shows the acting user's nickname
 * and a relative time, and its body depends on the entry's type string. Types 1 and 2 show the
 * affected work's cover and its owner's nickname, and type 4 shows the edited introduction. Any
 * other type sets only the nickname and time, leaving the rest of a recycled row as it was last
 * bound.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.TaglogBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;

public class TagLogAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<TaglogBean> data;
    /**
     * Holds the possibly shortened remarks while one type 4 row is being bound.
     */
    private String mRemarks;

    public TagLogAdapter(Context mContext, List<TaglogBean> data) {
        this.mContext = mContext;
        this.data = data;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        TaglogBean taglogBean = data.get(position);
        holder1.nickname.setText(taglogBean.user.nickname);
        // DateUtils formats create_time as text relative to now.
        String date = DateUtils.formatRelativeDate(taglogBean.create_time);
        holder1.time.setText(date);
        // Each case sets the visibility of every view that changes, so a recycled row does not
        // keep another type's layout. Cases 1 and 2 differ only in the action text, and both need
        // user, touser and work to be present.
        switch (taglogBean.type) {
            case "1": {//添加到精选
                holder1.llWork.setVisibility(View.VISIBLE);
                holder1.tvWrok.setVisibility(View.VISIBLE);
                holder1.tvWrok.setText(taglogBean.touser.nickname);
                holder1.date.setVisibility(View.GONE);
                holder1.action.setText("加精了");
                // The cover uses a 344w size suffix. A failed load shows the tag placeholder
                // image.
                GlideApp.with(mContext).load("https://images.photo-cdn.example" + taglogBean.work.cover + "!344w.jpg")
                        .error(R.mipmap.tag_zhanwei).into(holder1.ivCover);
            }
            break;
            case "2": {//取消加精
                holder1.llWork.setVisibility(View.VISIBLE);
                holder1.tvWrok.setVisibility(View.VISIBLE);
                holder1.action.setText("取消加精了");
                holder1.date.setVisibility(View.GONE);
                holder1.tvWrok.setText(taglogBean.touser.nickname);
                GlideApp.with(mContext).load("https://images.photo-cdn.example" + taglogBean.work.cover + "!344w.jpg")
                        .error(R.mipmap.tag_zhanwei).into(holder1.ivCover);
            }
            break;
            case "4": {//编辑简介事件
                holder1.action.setText("编辑简介为");
                holder1.llWork.setVisibility(View.GONE);
                holder1.tvWrok.setVisibility(View.GONE);
                holder1.date.setVisibility(View.VISIBLE);
                // Introduction edits put a fixed icon in the cover view instead of a work image.
                holder1.ivCover.setImageResource(R.mipmap.icon_news_gl);
                // remarks must not be null. Text longer than 50 characters is cut to its first 50
                // followed by "......". For example, 60 characters show characters 0 to 49 plus
                // the dots, while exactly 50 are shown whole.
                if (taglogBean.remarks.length() > 50) {
                    mRemarks = taglogBean.remarks.substring(0, 50);
                    holder1.date.setText(mRemarks + "......");
                } else {
                    mRemarks = taglogBean.remarks;
                    holder1.date.setText(mRemarks);
                }
            }
            break;
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_log, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Caches one log row's views. The date view holds the introduction text for type 4.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nickname;
        TextView action;
        TextView date;
        TextView time;
        ImageView ivCover;
        LinearLayout llWork;
        TextView tvWrok;

        public ViewHolder(View itemView) {
            super(itemView);
            nickname = (TextView) itemView.findViewById(R.id.tag_log_nickname);
            action = (TextView) itemView.findViewById(R.id.tag_log_action);
            date = (TextView) itemView.findViewById(R.id.tag_log_data);
            time = (TextView) itemView.findViewById(R.id.tag_log_time);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_tag_log);
            llWork = (LinearLayout) itemView.findViewById(R.id.ll_work);
            tvWrok = (TextView) itemView.findViewById(R.id.tag_work_nickname);
        }
    }
}
