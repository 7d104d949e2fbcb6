/*
 * Binds lesson search results as cards in a two-column RecyclerView grid. Each card is half the
 * screen width minus 20px wide, with margins mirrored between the left and right columns, and
 * tapping a card opens ClassDetailActivity for that lesson's id. A lesson whose type fails
 * Tools.NotNull is bound as a blank card, with its image request cleared and no click action.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.entity.ClassBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class SearchClassAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ClassBean.LessonBean> mLessonBeanList;

    public SearchClassAdapter(Context mContext, List<ClassBean.LessonBean> mLessonBeanList) {
        this.mContext = mContext;
        this.mLessonBeanList = mLessonBeanList;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A position past the end of the list leaves the holder unchanged.
        if (position < mLessonBeanList.size()) {
            final ClassBean.LessonBean item = mLessonBeanList.get(position);
            // Rows whose type is null are shown blank, with no cover, title or click action.
            if (Tools.NotNull(item.type)) {
                StudyAcademyViewHolder viewHolder = (StudyAcademyViewHolder) holder;
                // Half the screen width minus 20px; for example, a 1080px screen gives 520px per
                // card.
                int dp15 = Tools.getWidthPixels(mContext) / 2 - 20;
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) viewHolder.rlItem.getLayoutParams();
                mlp.width = dp15;
                //设置margin
                if (position % 2 != 0 && position != 0) {
                    // Odd positions are the right column and get a small left margin and a large
                    // right one; even positions are the reverse. Example: position 3 gets 5 and
                    // 15, position 2 gets 15 and 5.
                    mlp.setMargins(5, 19, 15, 0);
                } else {
                    mlp.setMargins(15, 19, 5, 0);
                }
                viewHolder.rlItem.setLayoutParams(mlp);
                try {
                    // An exception while starting the image load is caught and ignored, so the
                    // card keeps whatever image it had.
                    GlideApp.with(mContext).load("https://images.photos.example" + item.cover + "!344w.jpg").centerCrop()
                            .placeholder(R.mipmap.tag_zhanwei)
                            .error(R.mipmap.tag_zhanwei)
                            .into(viewHolder.ivCover);
                } catch (Exception e) {

                }
                viewHolder.title.setText(item.subject);
                viewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClassDetailActivity.startClassDetail(mContext, item.id);
                    }
                });
            } else {
                StudyAcademyViewHolder viewHolder = (StudyAcademyViewHolder) holder;
                // Clearing the Glide target first stops an earlier load for this reused view from
                // replacing the placeholder later.
                GlideApp.with(mContext).clear(viewHolder.ivCover);
                viewHolder.ivCover.setImageResource(R.mipmap.tag_zhanwei);
                viewHolder.title.setText("");
                // Removing the listener stops a reused card from opening the lesson it showed
                // before.
                viewHolder.mCardView.setOnClickListener(null);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_class_, viewGroup, false);
        return new StudyAcademyViewHolder(layout);
    }


    @Override
    public int getItemCount() {
        return mLessonBeanList.size();
    }

    class StudyAcademyViewHolder extends RecyclerView.ViewHolder {
        CardView mCardView;
        TextView title;
        ImageView ivCover;
        RelativeLayout rlItem;

        public StudyAcademyViewHolder(View itemView) {
            super(itemView);
            mCardView = (CardView) itemView.findViewById(R.id.card_view);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);

        }
    }

}
