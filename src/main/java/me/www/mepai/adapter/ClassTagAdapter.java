/*
 * Shows event tags as text chips and opens SuperTagActivity for the tapped tag, passing its tag_id
 * and text. The public tags list is read at the bound position on every bind and every tap.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.util.Tools;

public class ClassTagAdapter extends RecyclerView.Adapter {
    private Context mContext;
    public List<Event.TagsBean> tags;

    public ClassTagAdapter(Context context, List<Event.TagsBean> tags) {
        this.mContext = context;
        this.tags = tags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_tag, parent, false);
        return new CLassRecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CLassRecommendHolder studyHolder = (CLassRecommendHolder) holder;

        // The text is written only when Tools.NotNull accepts it.
        if (Tools.NotNull(tags.get(position).text)) {
            studyHolder.tvTitle.setText(tags.get(position).text);
        }

        // Only the text view is clickable; the tap logs an analytics event before navigating with
        // the tag's id and text.
        studyHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "WorkFeedTag");
                SuperTagActivity.startSuperTagActivity(mContext,tags.get(position).tag_id,tags.get(position).text);
            }
        });


    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Holds the single tag text view from item_class_tag.
     */
    class CLassRecommendHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public CLassRecommendHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_class_tag_name);
        }
    }
}
