/*
 * Shows a user's courses as cards with cover, title, recommend mark, optional play count and
 * duration, and an online or offline panel, and opens the course detail on tap. The adapter is
 * built with its hosting fragment, and onBindViewHolder checks whether that fragment is a
 * ClassManagerStudyFragment or a ClassManagerTeachingFragment. Both types show the online panel
 * only for detail.status 3. Only the study type refuses to open a course whose status is not 3,
 * showing a toast instead. The showPalyCount flag, fixed at construction, controls whether the
 * play count panel is visible.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.entity.CLassManagerBean;
import me.www.mepai.fragment.ClassManagerStudyFragment;
import me.www.mepai.fragment.ClassManagerTeachingFragment;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

public class ClassManagerAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<CLassManagerBean> mData;
    /**
     * Only its runtime type is used; it selects the panel and click behaviour in onBindViewHolder.
     */
    private Fragment fragment;

    private boolean showPalyCount;

    public ClassManagerAdapter(Fragment fragment, Context context, List<CLassManagerBean> mData, boolean showPlayCount) {
        this.mContext = context;
        this.mData = mData;
        this.fragment = fragment;
        this.showPalyCount = showPlayCount;
    }

    /**
     * Defaults showPalyCount to false, so the play count panel is made invisible but keeps its
     * space.
     */
    public ClassManagerAdapter(Fragment fragment, Context context, List<CLassManagerBean> mData) {
        this.mContext = context;
        this.mData = mData;
        this.fragment = fragment;

        this.showPalyCount = false;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_lesson_item, parent, false);
        return new ClassManagerAdapter.StudyAcademyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudyAcademyViewHolder studyHolder = (StudyAcademyViewHolder) holder;
        final CLassManagerBean cLassManagerBean = mData.get(position);

        // Any positive is_recommend shows the recommend marker; zero or below hides it.
        if (cLassManagerBean.is_recommend > 0) {
            studyHolder.ivRecommend.setVisibility(View.VISIBLE);
        } else {
            studyHolder.ivRecommend.setVisibility(View.GONE);
        }

        studyHolder.title.setText(cLassManagerBean.detail.subject);

        if (showPalyCount) {
            studyHolder.llShowPlayCountPanel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the panel's space, so the card layout does not
            // shift between the two modes.
            studyHolder.llShowPlayCountPanel.setVisibility(View.INVISIBLE);
        }

        // Concatenating with an empty string turns the count into text; passing a bare int to
        // setText would be read as a string resource id.
        studyHolder.tvPlayback.setText(""+cLassManagerBean.detail.view_count);
        // The duration panel shows only when length is non-empty and parses to a positive integer:
        // "90" is passed to Util.durationFormatToString and shown, while "" or "0" hides the
        // panel.
        if (!Tools.isEmpty(cLassManagerBean.detail.length) && Integer.valueOf(cLassManagerBean.detail.length)>0) {
            String lengths = cLassManagerBean.detail.length;
            String s = Util.durationFormatToString(lengths);
            studyHolder.llLessonTimePanel.setVisibility(View.VISIBLE);
            studyHolder.tvTime.setText(s);
        } else {
            studyHolder.llLessonTimePanel.setVisibility(View.GONE);
        }

        // Uses tag_zhanwei as both placeholder and error image; an exception from starting the
        // load is swallowed so binding continues.
        try {
            GlideApp.with(mContext).load("https://images.app.example" + cLassManagerBean.detail.cover + "!720w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(studyHolder.ivCover);
        } catch (Exception e) {
        }

        // Both fragment types apply the same rule: status 3 shows the online panel and any other
        // status the offline one; other fragment types leave both panels untouched.
        if (fragment instanceof ClassManagerStudyFragment) {
            if (cLassManagerBean.detail.status == 3) {
                studyHolder.rlOnline.setVisibility(View.VISIBLE);
                studyHolder.rlUnonline.setVisibility(View.GONE);
            } else {
                studyHolder.rlOnline.setVisibility(View.GONE);
                studyHolder.rlUnonline.setVisibility(View.VISIBLE);
            }
        } else if (fragment instanceof ClassManagerTeachingFragment) {
            if (cLassManagerBean.detail.status == 3) {
                studyHolder.rlOnline.setVisibility(View.VISIBLE);
                studyHolder.rlUnonline.setVisibility(View.GONE);
            } else {
                studyHolder.rlOnline.setVisibility(View.GONE);
                studyHolder.rlUnonline.setVisibility(View.VISIBLE);
            }
        }

        studyHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the study list only status 3 opens the detail and other statuses show a toast
                // saying the course was taken down; the teaching list always opens it; other
                // fragment types do nothing.
                if (fragment instanceof ClassManagerStudyFragment) {
                    if (cLassManagerBean.detail.status == 3) {
                        ClassDetailActivity.startClassDetail(mContext,""+cLassManagerBean.detail.id);
                    } else {
                        ToastUtil.showToast(mContext, "该课程已下架");
                    }
                } else if (fragment instanceof ClassManagerTeachingFragment) {
                    ClassDetailActivity.startClassDetail(mContext,""+cLassManagerBean.detail.id);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the card's views, looked up once when the row is inflated.
     */
    class StudyAcademyViewHolder extends RecyclerView.ViewHolder{

        LinearLayout mCardView;
        ImageView ivRecommend;
        TextView title;
        TextView tvPrice;
        SelectableRoundedImageView ivCover;
        TextView tvPlayback;
        TextView tvTime;

        RelativeLayout rlOnline;
        RelativeLayout rlUnonline;

        LinearLayout llLessonTimePanel;

        LinearLayout llShowPlayCountPanel;

        public StudyAcademyViewHolder(View itemView) {
            super(itemView);
            mCardView = (LinearLayout) itemView.findViewById(R.id.card_view);
            ivRecommend = itemView.findViewById(R.id.iv_me_works_recommend);
            title = itemView.findViewById(R.id.tv_title);
            ivCover = itemView.findViewById(R.id.item_works_img);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvPlayback = itemView.findViewById(R.id.tv_playback);
            tvTime = itemView.findViewById(R.id.tv_time);
            rlOnline = itemView.findViewById(R.id.rl_lesson_online);
            rlUnonline = itemView.findViewById(R.id.rl_lesson_unonline);

            llLessonTimePanel = itemView.findViewById(R.id.ll_lesson_time_panel);
            llShowPlayCountPanel = itemView.findViewById(R.id.ll_show_play_count);
        }
    }
}
