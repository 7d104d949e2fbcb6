/*
 * Renders a strip of tag chips from a TagsBean list and gives recommended tags a highlighted
 * background. Tapping a chip opens SuperTagActivity with the tag's id and text. It then logs
 * analytics events chosen by whether a fragment was passed in and by which activity the context
 * is. The two constructors differ only in supplying that fragment.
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
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.fragment.HomeWorkFragment;
import me.www.mepai.util.Tools;

public class HomeRecommendWorkTag extends RecyclerView.Adapter {
    private List<Event.TagsBean> recommendTags;
    /**
     * Stays null with the two-argument constructor, so the feed event below is logged only when
     * the three-argument constructor was used.
     */
    private HomeWorkFragment homeWorkRecommendFragment;
    private Context mContext;

    public HomeRecommendWorkTag(List<Event.TagsBean> recommendTags, Context mContext) {
        this.recommendTags = recommendTags;
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tvTag.setText(recommendTags.get(position).text);
        // A tag counts as recommended when is_recommend is set and is not "0". Both branches set
        // the background, so a recycled chip never keeps the old style.
        if (Tools.NotNull(recommendTags.get(position).is_recommend) && !recommendTags.get(position).is_recommend.equals("0")) {
            holder1.tvTag.setBackgroundResource(R.drawable.home_label_box_selected);
        } else
            holder1.tvTag.setBackgroundResource(R.drawable.label_box_small);
        holder1.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // tag_id is preferred, and the plain id is used only when tag_id is null.
                if (Tools.NotNull(recommendTags.get(position).tag_id)) {
                    SuperTagActivity.startSuperTagActivity(mContext, recommendTags.get(position).tag_id, recommendTags.get(position).text);
                } else {
                    SuperTagActivity.startSuperTagActivity(mContext, recommendTags.get(position).id, recommendTags.get(position).text);
                }
                // These checks are independent, so more than one event can be logged for a single
                // tap.
                if (homeWorkRecommendFragment != null) {
                    MobclickAgent.onEvent(mContext, "FeedtoArticleDetails");
                }
                // The instanceof checks need mContext to be the activity itself rather than an
                // application or wrapped context, or these events are skipped.
                if (mContext instanceof OpusDetailsActivity) {
                    MobclickAgent.onEvent(mContext, "WorkTagDetails");
                }
                if (mContext instanceof ReadingDetailActivity) {
                    MobclickAgent.onEvent(mContext, "ArticletoTag");
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recommend_works_tag, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        public ViewHolder(View view) {
            super(view);
            tvTag = view.findViewById(R.id.tv_item_tag);
        }
    }

    /**
     * Three-argument constructor that also records the hosting fragment, which turns on the feed
     * analytics event.
     */
    public HomeRecommendWorkTag(List<Event.TagsBean> recommendTags, HomeWorkFragment homeWorkRecommendFragment, Context mContext) {
        this.recommendTags = recommendTags;
        this.homeWorkRecommendFragment = homeWorkRecommendFragment;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // recommendTags must not be null. Every tag becomes one chip, with no cap.
        return recommendTags.size();
    }

}
