/*
 * Builds the full-screen report form: a two-column grid of reason chips, an optional text box and
 * a submit button. showReasonItem must be called after construction, because it installs the
 * adapter and stores the content type and target id that submit sends. Tapping a chip records it
 * in the adapter and enables submit. Submit reads the chosen reason and the text, posts them to
 * the report endpoint and asks itemSubmitInterface to close the form. The background and the close
 * icon only call that same closeReport.
 */
package me.www.mepai.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class MPReportReasonItemView extends RelativeLayout {
    private RecyclerView rc_reason;
    private List<String> reasons;
    private RelativeLayout rl_bg;
    private ImageView iv_close;
    private TextView tv_submit;
    private EditText et_comment;
    /**
     * Set by the owner before the view is shown. Every click handler checks it for null and does
     * nothing if it is missing, so without it submit sends no request and the form cannot close
     * itself.
     */
    public MPReportItemSubmitInterface itemSubmitInterface;
    /**
     * Filled by showReasonItem. type is sent twice, as both report_content_type and type.
     */
    private String type;
    private String targetId;

    public MPReportReasonItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(final Context context) {
        RelativeLayout.inflate(context, R.layout.item_mp_report_reason, this);
        rc_reason = (RecyclerView) findViewById(R.id.rc_reason);
        et_comment = (EditText) findViewById(R.id.et_comment);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        iv_close = (ImageView) findViewById(R.id.mp_jubao_close);
        rl_bg = (RelativeLayout) findViewById(R.id.rl_bg);
        // Submit stays disabled until a reason chip is tapped, so at submit time getSelectedReason
        // no longer returns its initial empty string.
        tv_submit.setEnabled(false);
        tv_submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (Tools.NotNull(itemSubmitInterface)) {
                    // A ProgressDialog needs an activity window, so the top activity is fetched
                    // here instead of using the view's own context.
                    final Context context = MPApplication.getInstance().getAppTopActivity();
                    ClientRes res = new ClientRes();
                    String content = et_comment.getText().toString();
                    if (Tools.NotNull(content)) {
                        // Text over 200 characters is refused with a toast and returns before any
                        // request or close, so the form stays open. For example, 201 characters
                        // stops here, while exactly 200 is sent.
                        if (content.length() > 200) {
                            ToastUtil.showToast(context, "请输入少于200字的内容");
                            return;
                        } else {
                            res.content = content;
                        }
                    } else {
                        res.content = "";
                    }
                    // The cast holds because showReasonItem is the only place an adapter is set.
                    // The reason sent is the text of the last tapped chip.
                    MPReportReasonItemViewAdapter adapter = (MPReportReasonItemViewAdapter) rc_reason.getAdapter();
                    res.reason = adapter.getSelectedReason();
                    res.report_content_type = type;
                    res.report_content_id = targetId;
                    res.type = type;
                    // This cancelable progress dialog covers the post, and both onSucceed and
                    // onFailed dismiss it.
                    final ProgressDialog mPDialog = ProgressDialog.show(context, "", "加载中...", false, true);
                    Tools.showCustomProgressDialogColor(context, mPDialog);
                    PostServer.getInstance(context).netPost(160098, res, "/v1/system/report", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            // Only response code "100001" gives the report-success toast. Any
                            // other code shows the generic failure toast, and a parse error is
                            // only printed.
                            try {
                                mPDialog.dismiss();
                                ClientReq res = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                String code = res.code;
                                if (code.equals("100001")) {
                                    ToastUtil.showToast(context, "举报成功");
                                } else {
                                    ToastUtil.showToast(MPApplication.getInstance().getmContext(), "操作失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailed(int what, Response response) {
                            mPDialog.dismiss();
                            ToastUtil.showToast(MPApplication.getInstance().getmContext(), "操作失败");
                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                    // This runs right after the request is queued, not inside the callbacks. The
                    // form therefore closes at once, and the result arrives later as a toast over
                    // whatever is on screen.
                    itemSubmitInterface.closeReport();
                }
            }
        });
        // Tapping the background or the close icon discards the form without sending anything.
        rl_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Tools.NotNull(itemSubmitInterface)) {
                    itemSubmitInterface.closeReport();
                }
            }
        });
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Tools.NotNull(itemSubmitInterface)) {
                    itemSubmitInterface.closeReport();
                }
            }
        });
    }

    /**
     * Must run once after construction. It stores the values submit sends and installs a new
     * adapter, which also resets any earlier selection. Reasons are laid out in two vertical
     * staggered columns.
     */
    public void showReasonItem(String type, String targetId, List<String> reasons) {
        this.type = type;
        this.targetId = targetId;
        this.reasons = reasons;
        MPReportReasonItemViewAdapter adapter = new MPReportReasonItemViewAdapter(reasons, getContext());
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rc_reason.setLayoutManager(manager);
        rc_reason.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps a single selection: selectIndex is -1 until a chip is tapped, and selectText holds
     * that chip's string.
     */
    class MPReportReasonItemViewAdapter extends RecyclerView.Adapter {
        private List<String> reasons;
        private Context context;
        private int selectIndex = -1;
        public String selectText = "";

        public MPReportReasonItemViewAdapter(List<String> reasons, Context context) {
            this.reasons = reasons;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            ReasonHolder tagHolder = (ReasonHolder) holder;
            tagHolder.tv_title.setText(reasons.get(i));
            // Every bind repaints the chip, so a recycled view drops the highlight of its previous
            // position. The selected chip gets white text on yellow, and the rest get gray on
            // light gray.
            if (i == selectIndex) {
                tagHolder.tv_title.setTextColor(Color.parseColor("#ffffffff"));
                tagHolder.tv_title.setBackgroundColor(Color.parseColor("#fff8c950"));
            } else {
                tagHolder.tv_title.setTextColor(Color.parseColor("#ff717171"));
                tagHolder.tv_title.setBackgroundColor(Color.parseColor("#ffeaeaea"));
            }
            // The listener captures this bind's position. A tap records it, rebinds every row so
            // only the new chip is highlighted, and enables the outer submit button.
            tagHolder.tv_title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectIndex = i;
                    selectText = reasons.get(i);
                    MPReportReasonItemViewAdapter.this.notifyDataSetChanged();
                    tv_submit.setEnabled(true);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_mp_reason_rc_item,
                    parent, false);
            ReasonHolder tagHolder = new ReasonHolder(layout);
            return tagHolder;
        }

        @Override
        public int getItemCount() {
            return reasons.size();
        }

        /**
         * Returns the chosen reason text, or an empty string before any tap.
         */
        public String getSelectedReason() {
            return selectText;
        }
    }

    /**
     * Holds the single title text view of one reason chip.
     */
    class ReasonHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public ReasonHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Implemented by the popup owner; closeReport is how the form asks to be removed.
     */
    interface MPReportItemSubmitInterface {
        public void closeReport();
    }
}
