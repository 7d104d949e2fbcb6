/*
 * Two-tab switch between a ranzhi ranking and a qianli ranking. A tap restyles both tabs through
 * segChangeIndex and then reports the index to changeInterface if one is set. Calling
 * segChangeIndex directly only restyles and reports nothing. The view starts with index 0
 * selected.
 */
package me.www.mepai.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.www.mepai.R;

public class MPRankSegmentView extends RelativeLayout {

    private TextView tvRanZhi;                  // 燃值
    private TextView tvQianLi;                  // 潜力
    /**
     * Optional; while it is null, taps still restyle the tabs but report nothing.
     */
    public MPSegmentIndexChangeInterface changeInterface;     // 回调

    public MPRankSegmentView(Context context) {
        super(context);
        init(null, 0);
    }


    public MPRankSegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MPRankSegmentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        RelativeLayout.inflate(getContext(), R.layout.sample_m_p_rank_segment_view, this);
        this.tvRanZhi = findViewById(R.id.tv_ranzhi_rank);
        this.tvQianLi = findViewById(R.id.tv_qianli_rank);
        tvRanZhi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                segChangeIndex(0);
                if(changeInterface != null) changeInterface.mpSegmentChangeIndex(0);
            }
        });

        tvQianLi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view)
            {
                segChangeIndex(1);
                if(changeInterface != null) changeInterface.mpSegmentChangeIndex(1);
            }
        });

        // Sets the initial look; no callback can run here, because changeInterface cannot have
        // been assigned while the constructor is still running.
        segChangeIndex(0);
    }

    /**
     * Any index other than 0 selects the second tab, so 1, 2 or -1 all highlight tvQianLi. The
     * selected tab gets white bold text on the filled background, and the other gets yellow normal
     * text on the plain background.
     */
    public void segChangeIndex(int index)
    {
        if (index == 0)// 燃值
        {
            tvRanZhi.setTextColor(Color.WHITE);
            tvRanZhi.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            Drawable  drawable = getContext().getDrawable(R.drawable.mp_segment_corner_bg);
            tvRanZhi.setBackground(drawable);

            tvQianLi.setTextColor(Color.parseColor("#f8c950"));
            tvQianLi.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            drawable = getContext().getDrawable(R.drawable.mp_segment_corner_normal);
            tvQianLi.setBackground(drawable);
        }
        else
        {
            tvQianLi.setTextColor(Color.WHITE);
            tvQianLi.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            Drawable  drawable = getContext().getDrawable(R.drawable.mp_segment_corner_bg);
            tvQianLi.setBackground(drawable);

            tvRanZhi.setTextColor(Color.parseColor("#f8c950"));
            tvRanZhi.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            drawable = getContext().getDrawable(R.drawable.mp_segment_corner_normal);
            tvRanZhi.setBackground(drawable);
        }
    }

    /**
     * Receives 0 for the ranzhi tab and 1 for the qianli tab, and is called only after a tap.
     */
    public interface MPSegmentIndexChangeInterface
    {
        void mpSegmentChangeIndex(int index);
    }
}
