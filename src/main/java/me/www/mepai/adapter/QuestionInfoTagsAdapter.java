/*
 * Shows tags in a RecyclerView, one tag text per item, with recommended tags on a highlighted
 * background. Tapping a tag records an analytics event and opens SuperTagActivity. The tag id goes
 * in a bundle under "TAGID", and the bundle goes in the intent extra "data".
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
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.util.Tools;

public class QuestionInfoTagsAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept as given; getItemCount and each bind read it directly.
     */
    private List<Event.TagsBean> recommendTags;

    private Context mContext;

    public QuestionInfoTagsAdapter(List<Event.TagsBean> tags, Context context) {
        this.recommendTags = tags;
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recommend_works_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvTag.setText(recommendTags.get(position).text);

        // The listener is rebuilt on each bind and captures this position, so a tap reads the tag
        // at that index at tap time.
        viewHolder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext,"HomeTagWorkTag");
                Bundle bundle = new Bundle();
                bundle.putString("TAGID", recommendTags.get(position).id);
                Intent intent = new Intent(mContext, SuperTagActivity.class);
                // The receiver has to take the "data" bundle first and read "TAGID" from it.
                intent.putExtra("data", bundle);
                mContext.startActivity(intent);
            }
        });

        // A missing is_recommend or "0" gives the plain box, and any other value, such as "1",
        // gives the selected one. Both branches set a background, so a recycled item never keeps
        // the previous one.
        if (Tools.NotNull(recommendTags.get(position).is_recommend) && !recommendTags.get(position).is_recommend.equals("0")) {
            viewHolder.tvTag.setBackgroundResource(R.drawable.home_label_box_selected);
        } else {
            viewHolder.tvTag.setBackgroundResource(R.drawable.label_box_small);
        }


    }

    @Override
    public int getItemCount() {
        return recommendTags.size();
    }

    /**
     * Looks up the tag text and icon views once per created item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        ImageView ivRecommend;

        public ViewHolder(final View view) {
            super(view);
            tvTag = (TextView) view.findViewById(R.id.tv_item_tag);
            ivRecommend = (ImageView) view.findViewById(R.id.iv_recommend);
        }
    }


}
