/*
 * Shows reading projects as RecyclerView rows, each with a title, an optional description and two
 * selection panels, one of which is shown depending on the row's is_select flag. Tapping a panel
 * changes is_select on the ReadingProjectbean itself and rebinds every row, but rows with
 * is_edit_select set cannot be deselected. Tapping the title or the intro area opens a bottom
 * dialog whose WebView loads that row's content_url. The caller reads the selection back through
 * getProjectList, which returns the same list the rows change.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.ReadingProjectbean;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class ReadingProjectAdapter extends RecyclerView.Adapter {
    /**
     * A new instance is assigned each time showApplyHost opens a dialog, and the close button
     * reads this field when clicked, so it closes the dialog opened last.
     */
    private DialogUtils mDialogUtils;
    private Context context;
    /**
     * The caller's list; selection flags are written straight into its elements, so the caller
     * sees them without any copy being made.
     */
    private List<ReadingProjectbean> item;
    /**
     * Set to the holder bound last; the click listeners below look rows up by the captured
     * position, not through this field.
     */
    private ActiveHolder activeHolder;

    public ReadingProjectAdapter(Context context, List<ReadingProjectbean> item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only ActiveHolder instances.
        activeHolder = (ActiveHolder) holder;
        // Exactly one panel is visible: rLselect when the project is selected, rlSelectNormal
        // otherwise.
        if (item.get(position).is_select) {
            activeHolder.rLselect.setVisibility(View.VISIBLE);
            activeHolder.rlSelectNormal.setVisibility(View.GONE);
        } else {
            activeHolder.rLselect.setVisibility(View.GONE);
            activeHolder.rlSelectNormal.setVisibility(View.VISIBLE);
        }
        // The title is written only when Tools.NotNull passes; otherwise the TextView is left as
        // it is.
        if (Tools.NotNull(item.get(position).title)) {
            activeHolder.tvTtitle.setText(item.get(position).title);
        }
        // Each listener captures the position of this bind, and notifyDataSetChanged rebinds every
        // row, so the captured positions are refreshed after each change.
        activeHolder.rlSelectNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row with is_edit_select set ignores a tap on the unselected panel, so its
                // state cannot change from here.
                if (!item.get(position).is_edit_select) {
                    item.get(position).is_select = true;
                    notifyDataSetChanged();
                }

            }
        });
        activeHolder.rlIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApplyHost(item.get(position).content_url);
            }
        });
        activeHolder.rLselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!item.get(position).is_edit_select) {
                    item.get(position).is_select = false;
                    notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(context, "已参与的计划不能取消");
                }
            }
        });
        activeHolder.tvTtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApplyHost(item.get(position).content_url);
            }
        });
        // An empty description hides the view with GONE, so the row takes up no space for it.
        if (Tools.NotNull(item.get(position).description)) {
            activeHolder.tvDes.setVisibility(View.VISIBLE);
            activeHolder.tvDes.setText(item.get(position).description);
        } else {
            activeHolder.tvDes.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reading_project, viewGroup, false);
        return new ActiveHolder(layout);
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    public static class ActiveHolder extends RecyclerView.ViewHolder {
        TextView tvTtitle;
        RelativeLayout rlSelectNormal;
        RelativeLayout rLselect;
        TextView tvDes;
        RelativeLayout rlIntro;

        public ActiveHolder(View itemView) {
            super(itemView);
            tvTtitle = (TextView) itemView.findViewById(R.id.tv_title);
            rlSelectNormal = (RelativeLayout) itemView.findViewById(R.id.rl_select_nomarl);
            rLselect = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            tvDes = (TextView) itemView.findViewById(R.id.tv_project_des);
            rlIntro = (RelativeLayout) itemView.findViewById(R.id.rl_view_intro);
        }
    }

    //打开链接
    private void showApplyHost(String content_url) {
        // Reuses the event details dialog layout: its scroll section is hidden and its WebView is
        // shown instead, the WebView is set up and pointed at content_url, and then the view is
        // shown as a full-width popup at the bottom with a window animation.
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.event_details_dialog, null, false);
        ImageView ivClose = (ImageView) dialogView.findViewById(R.id.finish);
        TextView tvProtocol = (TextView) dialogView.findViewById(R.id.apply_protocal);
        ScrollView sc_apply = (ScrollView) dialogView.findViewById(R.id.sc_apply);
        WebView web = (WebView) dialogView.findViewById(R.id.web);
        sc_apply.setVisibility(View.GONE);
        web.setVisibility(View.VISIBLE);
        WebSettings webSettings = web.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDefaultTextEncodingName("utf-8");
        //下面三句代码主要解决手机页面显示不全的问题
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //默认
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小


        // Loading the URL here and returning true keeps link clicks inside this WebView, so they
        // do not open another app.
        web.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        web.loadUrl(content_url);

        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDialogUtils is assigned below before the popup is shown, so it is set by the
                // time this can run.
                mDialogUtils.killPop();
            }
        });
        // This overwrites the field with the dialog just built, which is the one the close
        // listener above will close.
        mDialogUtils = new DialogUtils();
        mDialogUtils.popFullWidthConfig(context, dialogView, R.style.dialogWindowAnim, Gravity.BOTTOM, true);
    }

    /**
     * Returns the adapter's own list, with is_select as changed by taps, not a copy.
     */
    public List<ReadingProjectbean> getProjectList() {
        return item;
    }
}
