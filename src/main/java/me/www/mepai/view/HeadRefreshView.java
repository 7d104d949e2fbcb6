/*
 * Pull-to-refresh header that inflates a layout holding an arrow, a progress bar and a text label,
 * and switches between them as the pull library calls its state methods. normal() shows the arrow
 * with the load text. progress() flips the arrow and swaps the text as the drag nears the target
 * distance. loading() hides the arrow behind the spinner. The four label strings are set only by
 * the five-argument constructor; the two-argument and three-argument constructors leave them null.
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

import com.jwenfeng.library.pulltorefresh.view.HeadView;

import me.www.mepai.MPApplication;
import me.www.mepai.R;

/**
 * Function：下拉刷新头部
 */
public class HeadRefreshView extends FrameLayout implements HeadView {

    private ImageView arrow;
    private ProgressBar progressBar;
    private TextView tv;
    private String refresh;
    private String refreshing;
    private String progress;
    private String load;

    /**
     * The chained this(context, null) runs init() first, so the views exist before the labels are
     * stored; no label is shown until a state method runs.
     */
    public HeadRefreshView(Context context, String refresh, String refreshing, String progress, String load) {
        this(context, null);
        this.refresh = refresh;
        this.refreshing = refreshing;
        this.progress = progress;
        this.load = load;
    }

    public HeadRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_header, null);
        addView(convertView);
        tv = (TextView) convertView.findViewById(R.id.header_tv);
        // The colour is read through the application instance's context, not the context passed
        // in.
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
        tv.setText(progress);
    }

    @Override
    public void finishing(float progress, float target) {

    }

    @Override
    public void normal() {
        arrow.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        tv.setText(load);
    }

    @Override
    public void progress(float progress, float target) {
        // The arrow flips at 90% of target while the text flips at 10 units short of it; with
        // target 100 both happen at 90, but with target 200 the arrow turns at 180 and the text at
        // 190.
        if (progress / target >= 0.9f) {
            arrow.setRotation(180);
        } else {
            arrow.setRotation(0);
        }
        if (progress >= target - 10) {
            tv.setText(refresh);
        } else {
            tv.setText(refreshing);
        }
    }
}
