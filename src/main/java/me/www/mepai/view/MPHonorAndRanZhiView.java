/*
 * Shows badge icons and rank counters for one work: an activity award, a recommend badge, an
 * earnings badge, flame and hope rank counters and a score view. init hides all of them.
 * configureWithData shows each one only when its Event field passes its check, and isWorkDetai
 * then hides a group depending on the screen. Tapping the recommend badge opens a reading detail
 * page, and tapping the earnings badge opens the earnings list for the work.
 */
package me.www.mepai.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.User;
import me.www.mepai.util.MPEarningList;
import me.www.mepai.util.Tools;

public class MPHonorAndRanZhiView extends LinearLayout {
    private Event workData;
    private TextView tvQianLiCount, tvRanZhiCount;
    private RelativeLayout rlQianli, rlRanZhi;

    public MPHonorAndRanZhiView(Context context) {
        super(context);
        init(null, 0);
    }

    public MPHonorAndRanZhiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MPHonorAndRanZhiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Everything starts hidden, so a view that never receives data, or receives a null Event,
     * shows no badges.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        getContext().obtainStyledAttributes(
                attrs, R.styleable.MPHonorAndRanZhiView, defStyle, 0);

        inflate(getContext(), R.layout.sample_m_p_honor_and_ran_zhi_view, this);

        ivRecommend = (ImageView) findViewById(R.id.mp_honor_recommend);
        ivYouMi = (ImageView) findViewById(R.id.mp_honor_youmi);
        ranZhiScoreView = (MPRanZhiScoreView) findViewById(R.id.mp_ranzhi_score);
        rlQianli = (RelativeLayout) findViewById(R.id.rlQianli);
        rlRanZhi = (RelativeLayout) findViewById(R.id.rlRanZhi);
        tvQianLiCount = (TextView) findViewById(R.id.tv_qianli_rank_count);
        tvRanZhiCount = (TextView) findViewById(R.id.tv_ranzhi_rank_count);
        ivAcAward = (ImageView) findViewById(R.id.mp_work_ac_award);

        ivAcAward.setVisibility(GONE);

        rlRanZhi.setVisibility(GONE);
        rlQianli.setVisibility(GONE);
        ivRecommend.setVisibility(GONE);
        ivYouMi.setVisibility(GONE);
        ranZhiScoreView.setVisibility(GONE);
    }

    private ImageView ivRecommend, ivYouMi;

    private MPRanZhiScoreView ranZhiScoreView;

    private ImageView ivAcAward;

    public void configureWithData(Event work) {
        workData = work;
        // A null work changes nothing, so the views keep whatever an earlier call set.
        if (Tools.NotNull(work)) {
            ranZhiScoreView.setRanZhiText(work);
            // The count arrives as a string and is parsed; "2" shows the award icon while "0"
            // hides it.
            if (Tools.NotNull(work.activity_awards) && Integer.parseInt(work.activity_awards) > 0) {
                ivAcAward.setVisibility(VISIBLE);
            } else {
                ivAcAward.setVisibility(GONE);
            }
            // Any value other than "0" counts as recommended, so "1" and "2" both show the badge.
            if (Tools.NotNull(work.is_recommend) && !work.is_recommend.equals("0")) {
                ivRecommend.setVisibility(VISIBLE);
                ivRecommend.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ReadingDetailActivity.class);
                        // Every work opens the detail page with this same fixed ID rather than one
                        // taken from the work.
                        intent.putExtra("ID", "52246");
                        MPHonorAndRanZhiView.this.getContext().startActivity(intent);

                    }
                });
            } else {
                ivRecommend.setVisibility(GONE);
            }
            if (Tools.NotNull(work.is_youmi)) {
                int iisYoumi = Integer.parseInt(work.is_youmi);
                // Values of 1 or more show the earnings badge; 0 or negative hides it.
                if (iisYoumi >= 1) {
                    ivYouMi.setVisibility(VISIBLE);
                    ivYouMi.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The viewer counts as the owner when the logged-in user's id,
                                // turned into a string, equals work.uid; with no user, isSelf
                                // stays false. The flag is passed on to the earnings list.
                                User user = MPApplication.getInstance().getUser_2();
                                boolean isSelf = false;
                                if (Tools.NotNull(user)) {
                                    if (("" + user.id).equals(work.uid)) {
                                        isSelf = true;
                                    }
                                }
                                MPEarningList.showMpEarnList(getContext(), work.id, isSelf);
                            } catch (Exception e) {
                                e.getLocalizedMessage();
                            }
                        }
                    });
                } else {
                    ivYouMi.setVisibility(GONE);
                }
            } else {
                ivYouMi.setVisibility(GONE);
            }

            if (Tools.NotNull(work.flame_rank)) {
                // flame and hope each drive their own counter and are shown only when positive,
                // e.g. flame "3" shows rlRanZhi with text 3; a missing flame_rank hides both.
                if (Tools.NotNull(work.flame_rank.flame) && Integer.parseInt(work.flame_rank.flame) > 0) {
                    rlRanZhi.setVisibility(VISIBLE);
                    tvRanZhiCount.setText(work.flame_rank.flame);
                } else {
                    rlRanZhi.setVisibility(GONE);
                }

                if (Tools.NotNull(work.flame_rank.hope) && Integer.parseInt(work.flame_rank.hope) > 0) {
                    rlQianli.setVisibility(VISIBLE);
                    tvQianLiCount.setText(work.flame_rank.hope);
                } else {
                    rlQianli.setVisibility(GONE);
                }
            } else {
                rlRanZhi.setVisibility(GONE);
                rlQianli.setVisibility(GONE);
            }
        }
    }

    /**
     * On a detail screen the score view is hidden and its isShowValue cleared; elsewhere the rank
     * counters and award icon are hidden, overriding configureWithData, so this must run after it.
     */
    public void isWorkDetai(boolean isDetail) {
        if (isDetail) {
            ranZhiScoreView.setVisibility(GONE);
            ranZhiScoreView.isShowValue = false;
        } else {
            rlRanZhi.setVisibility(GONE);
            rlQianli.setVisibility(GONE);
            ivAcAward.setVisibility(GONE);
        }
    }
}
