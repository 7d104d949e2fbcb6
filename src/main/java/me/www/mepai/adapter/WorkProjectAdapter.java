/*
 * Shows a list of ReadingProjectbean plans in a RecyclerView, each row with a title, an intro
 * image and a switch. Binding copies each plan's is_select flag into its switch, forcing it on
 * when is_edit_select is set, and attaches a listener that writes user toggles back into the same
 * list, which getProjectList hands out. Tapping the title or the intro image opens a bottom,
 * full-width pop-up whose WebView is passed the plan's content_url through DialogUtils.
 * onBindViewHolder stores the holder in the shared activeHolder field, and swListener reads that
 * field, so the holder must be stored before swListener runs.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.ReadingProjectbean;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class WorkProjectAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ReadingProjectbean>  item;
    private DialogUtils mDialogUtils;
    /**
     * Holder of the most recent onBindViewHolder call; swListener and its listener act on whatever
     * holder this points to when they run.
     */
    private ActiveHolder activeHolder;

    public WorkProjectAdapter(Context context, List<ReadingProjectbean> item) {
        this.context = context;
        this.item = item;
    }

    //////活动弹出层
    private void showApplyHost(String url) {

        // Inflated with a null parent, so the layout params come from DialogUtils when it places
        // the view in the pop-up.
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.common_pop_up_dialog, null, false);
        ImageView finishView = view.findViewById(R.id.finish);
        WebView webView = view.findViewById(R.id.web);
        webView.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置编码
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        finishView.setVisibility(View.VISIBLE);
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogUtils.killPop();
            }
        });
        // Assigned before the pop-up shows, so the close button's listener, which runs only on a
        // later tap, finds it set; each call replaces it, so the close button acts on the instance
        // from the latest call.
        mDialogUtils = new DialogUtils();
        // The url is not loaded here; it is handed with the configured WebView to
        // popFullWidthConfig.
        mDialogUtils.popFullWidthConfig(context, view, R.style.dialogWindowAnim, Gravity.BOTTOM, true, url,webView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        activeHolder = ((ActiveHolder) holder);
        ////这里一定要先把设置监听器置为空，不然selected赋值会出现问题
        activeHolder.sw.setOnCheckedChangeListener(null);
        // is_edit_select overrides is_select for display only; is_select itself is not changed
        // here.
        activeHolder.sw.setChecked(item.get(position).is_select);
        //正在编辑作品计划
        if (item.get(position).is_edit_select) {
            activeHolder.sw.setChecked(true);
        }
        if(Tools.NotNull(item.get(position).title))
        {
            activeHolder.tvTtitle.setText(item.get(position).title);
        }

        // Attached after the setChecked calls above, so those programmatic changes never reach the
        // listener.
        swListener(position);

          activeHolder.tvTtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showApplyHost(item.get(position).content_url);
            }
        });

        activeHolder.rlIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showApplyHost(item.get(position).content_url);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_work_project, parent, false);

        return new ActiveHolder(view);
    }

    //////开关监听
    private void swListener(final int position)
    {
        activeHolder.sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The switch is forced back on with its listener detached, so the revert does not
                // re-enter this method. The listener is then reattached. is_select is left as it
                // is, so the refused tap changes no data.
                if (item.get(position).is_edit_select) {
                    ToastUtil.showToast(context, "已参与的计划不能取消");
                    activeHolder.sw.setOnCheckedChangeListener(null);
                    activeHolder.sw.setChecked(true);
                    swListener(position);
                }
                else
                {
                    item.get(position).is_select  =b;
                }
                // Rebinds every row, so each switch is reset from its plan's flags and gets a
                // fresh listener.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return item.size();
    }

    /**
     * Returns the adapter's own list, whose is_select values reflect the user's switch changes.
     */
    public List<ReadingProjectbean> getProjectList() {
        return  item;
    }

    public static class ActiveHolder extends RecyclerView.ViewHolder {
        TextView tvTtitle;
        ImageView rlIntro;
        Switch sw;

        public ActiveHolder(View view) {
            super(view);
            tvTtitle  = view.findViewById(R.id.tv_title);
            rlIntro = view.findViewById(R.id.rl_view_intro);
            sw = view.findViewById(R.id.sw_check);

        }
    }
}
