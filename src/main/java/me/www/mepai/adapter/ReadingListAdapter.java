/*
 * Backs a ListView of reading articles. Each row shows the author in tvType, the title and a
 * center-cropped cover image. A tap records an "ArticleDetails" analytics event and opens
 * ReadingDetailActivity with the article id as a string extra "ID". Holder fields are filled by
 * xUtils ViewUtils from their @ViewInject ids.
 */
package me.www.mepai.adapter;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.entity.ReadingListBean;
import me.www.mepai.net.glide.GlideApp;

public class ReadingListAdapter extends BaseAdapter {
    ArrayList<ReadingListBean.DataBean> list;

    /**
     * The list is kept by reference, so count and items always reflect its current contents.
     */
    public ReadingListAdapter(ArrayList<ReadingListBean.DataBean> list) {
        this.list = list;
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
    public View getView(int position, View convertView, final ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reading, parent,
                    false);
            // ViewUtils.inject fills each @ViewInject field of the holder from the inflated view
            // before the holder is tagged.
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final ReadingListBean.DataBean dataBean = list.get(position);
        holder.tvType.setText(dataBean.author);
        holder.tvTitle.setText(dataBean.title);
        // The cover URL is the fixed image host prefix, the cover path and a "!720w.jpg" suffix,
        // with a placeholder image shown on error.
        GlideApp.with(parent.getContext()).load("https://images.photo-share.example" + dataBean
                .cover + "!720w.jpg").error(R.mipmap
                .tag_zhanwei).centerCrop().into(holder.ivPoster);

        // The listener is set again on every call so a recycled row opens the article it currently
        // shows.
        holder.llListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(parent.getContext(), "ArticleDetails");
                Intent intent = new Intent(parent.getContext(), ReadingDetailActivity.class);
                // Concatenating with "" makes the extra a String, whatever type id has.
                intent.putExtra("ID", "" + dataBean.id);
                parent.getContext().startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        @ViewInject(R.id.iv_reading_item_poster)
        ImageView ivPoster;
        @ViewInject(R.id.tv_reading_item_title)
        TextView tvTitle;
        @ViewInject(R.id.tv_reading_item_type)
        TextView tvType;
        @ViewInject(R.id.ll_reading_list_item)
        CardView llListItem;
    }
}
