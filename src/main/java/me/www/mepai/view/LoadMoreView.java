/*
 * Pull-up footer for loading the next page, built from the same header layout as the refresh head
 * but with fixed labels. normal() shows the arrow with the pull prompt, progress() turns the arrow
 * and switches to the release prompt near the target, and loading() swaps the arrow for the
 * spinner with a loading label.
 */
package me.www.mepai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.view.FooterView;

import me.www.mepai.MPApplication;
import me.www.mepai.R;

/**
 * Function：上拉加载更多
 */
public class LoadMoreView extends FrameLayout implements FooterView {

    private ImageView arrow;
    private ProgressBar progressBar;
    private TextView tv;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_header, null);
        addView(convertView);
        tv = (TextView) convertView.findViewById(R.id.header_tv);
        // As in the header, the text colour comes from the application instance's context.
        tv.setTextColor(MPApplication.getInstance().getmContext().getResources().getColor(R.color.color_32798D));
        arrow = (ImageView) convertView.findViewById(R.id.header_arrow);
        progressBar = (ProgressBar) convertView.findViewById(R.id.header_progress);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void begin() {

    }

    @Override
    public void loading() {
        arrow.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        tv.setText("加载中...");
    }

    @Override
    public void finishing(float progress, float target) {

    }

    @Override
    public void normal() {
        arrow.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        tv.setText("上拉加载下一页");
    }

    @Override
    public void progress(float progress, float target) {
        // The rotation is the reverse of the header's: 180 while pulling and 0 from 90% of target,
        // e.g. progress 45 of target 50 (ratio 0.9) gives 0.
        if (progress / target >= 0.9f) {
            arrow.setRotation(0);
        } else {
            arrow.setRotation(180);
        }
        // The release prompt appears within 10 units of target, e.g. from 40 when the target is
        // 50.
        if (progress >= target - 10) {
            tv.setText("松开加载下一页");
        } else {
            tv.setText("上拉加载下一页");
        }
    }
}
