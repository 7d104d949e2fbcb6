/*
 * Combines a tag fold view and the honor and rank view from one layout, and feeds both from a
 * single work. configureWithData hands the Event to each child and then tells the honor view
 * whether it sits on a work-detail screen; hiddenTag hides only the tag part.
 */
package me.www.mepai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import me.www.mepai.R;
import me.www.mepai.entity.Event;

public class MPFeedRanZhiAndTagView extends RelativeLayout {
    private int mpBackgroundColor = Color.RED;
    private Event workData;

    private MPHonorAndRanZhiView ranZhiView;
    private MPTagFoldView tagFoldView;

    public MPFeedRanZhiAndTagView(Context context) {
        super(context);
        init(null, 0);
    }

    public MPFeedRanZhiAndTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MPFeedRanZhiAndTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.sample_m_p_feed_ran_zhi_and_tag_view, this);
        tagFoldView = (MPTagFoldView) findViewById(R.id.tag_fold_view);
        ranZhiView = (MPHonorAndRanZhiView) findViewById(R.id.mp_honor_ranzhi);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.MPFeedRanZhiAndTagView, defStyle, 0);
        mpBackgroundColor = a.getColor(
                0,
                mpBackgroundColor);
    }

    /**
     * The detail flag is applied after the data because isWorkDetai hides views that
     * configureWithData may have just made visible.
     */
    public void configureWithData(Event workData, boolean isWorksDetail) {
        this.workData = workData;
        tagFoldView.configureWithData(workData);
        ranZhiView.configureWithData(workData);
        ranZhiView.isWorkDetai(isWorksDetail);
    }

    public void hiddenTag() {
        tagFoldView.setVisibility(View.GONE);
    }
}
