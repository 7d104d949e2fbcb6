/*
 * A compact tag chip for a work that shows the first tag's name and, when there are several tags,
 * the total count and a more icon. configureWithData stores the Event and updates the views. Taps
 * on the name or container open the first tag's page through SuperTagActivity. Taps on the more
 * icon pass the stored Event to MPTagListView.showTagList. All three constructors inflate the same
 * layout through init.
 */
package me.www.mepai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

public class MPTagFoldView extends RelativeLayout {


    private TextView tvName;
    private TextView tvCount;
    private ImageView ivMore;
    private RelativeLayout rlContainer;
    private Event workData;

    public MPTagFoldView(Context context) {
        super(context);
        init(null, 0);
    }

    public MPTagFoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MPTagFoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Uses the first tag's id and text, which are both empty strings when no data has been
     * configured.
     */
    private void tagDetailPage() {
        SuperTagActivity.startSuperTagActivity(getContext(), getTagId(), getTagText());
    }

    /**
     * Prefers the first tag's tag_id and falls back to its id. Returns an empty string when there
     * is no data, the tag list is empty, or neither field is set.
     */
    private String getTagId() {
        if (Tools.NotNull(this.workData) && Tools.NotNull(this.workData.tags)) {
            if (this.workData.tags.size() > 0) {
                Event.TagsBean tagsBean = this.workData.tags.get(0);
                if (Tools.NotNull(tagsBean.tag_id)) {
                    return tagsBean.tag_id;
                } else if (Tools.NotNull(tagsBean.id)) {
                    return tagsBean.id;
                }
            }
        }
        return "";
    }

    /**
     * Returns the first tag's text, or an empty string when there is no data, no tags or no text.
     */
    private String getTagText() {
        if (Tools.NotNull(this.workData) && Tools.NotNull(this.workData.tags)) {
            if (this.workData.tags.size() > 0) {
                Event.TagsBean tagsBean = this.workData.tags.get(0);
                if (Tools.NotNull(tagsBean.text)) {
                    return tagsBean.text;
                }
            }
        }
        return "";
    }

    /**
     * Inflates the layout into this view, finds the children, starts with the count and more icon
     * hidden, and wires the three tap targets.
     */
    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.sample_m_p_tag_fold_view, this);
        tvName = (TextView) findViewById(R.id.tv_tag_name);
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container);
        tvCount = (TextView) findViewById(R.id.tv_count);
        ivMore = (ImageView) findViewById(R.id.iv_tag_more);
        showMoreIv(false);

        tvName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tagDetailPage();
            }
        });
        rlContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tagDetailPage();
            }
        });
        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tagMorePage();
            }
        });

    }

    /**
     * The count and the more icon always change visibility together.
     */
    private void showMoreIv(boolean show) {
        if (show) {
            ivMore.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }
    }


    /**
     * A null Event only clears the stored data and leaves the view's visibility unchanged. An
     * Event with an empty or missing tag list hides the whole view.
     */
    public void configureWithData(Event data) {

        this.workData = data;
        if (Tools.NotNull(data)) {
            if (Tools.NotNull(data.tags) && data.tags.size() > 0) {
                setVisibility(View.VISIBLE);
                int tagCount = data.tags.size();
                Event.TagsBean tag1 = data.tags.get(0);
                if (Tools.NotNull(tag1.text)) {
                    tvName.setText(tag1.text);
                } else {
                    tvName.setText("");
                }
                showMoreIv(tagCount > 1);
                if (tagCount > 1) {
                    String tagCountText = "" + tagCount;
                    tvCount.setText(tagCountText);
                    // The left margin pulls the count left by half its measured text width plus 16
                    // px. A measured width of 20 gives a margin of -26.
                    float width = Util.getTextViewContentWidth(tvCount, tagCountText);
                    {
                        LayoutParams lp = (LayoutParams) tvCount.getLayoutParams();
                        lp.leftMargin = -(int) (width / 2.0 + 16.0);
                        tvCount.setLayoutParams(lp);
                    }

                }

            } else {
                setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes the whole stored Event, including a null one, to the tag list popup.
     */
    private void tagMorePage() {
        MPTagListView.showTagList(getContext(), workData);
    }
}
