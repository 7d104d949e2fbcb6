/*
 * Fetches the report reasons from the server and shows them in a full-screen popup hosting
 * MPReportReasonItemView. getReportReason issues the GET behind a progress dialog and, on success,
 * hands the list to showReportReason. showReportReason wraps the values in a new instance and
 * opens the popup. The popup is tracked in the static ppw, which every instance shares, so only
 * the most recently shown one can be closed through closeReport.
 */
package me.www.mepai.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class MPReportResonView {
    private List<String> reasons;
    private String type;
    private String targetId;
    /**
     * Static so the close callback can reach the popup. It is cleared on close, which makes a
     * second close do nothing.
     */
    private static PopupWindow ppw;

    public static void getReportReason(final String type, final String targetId) {
        final Context context = MPApplication.getInstance().getAppTopActivity();
        final ProgressDialog mPDialog = ProgressDialog.show(context, "", "加载中...", false, true);
        Tools.showCustomProgressDialogColor(context, mPDialog);
        // Request id 160097 is sent with an empty request body. type and targetId are not sent
        // here; they are only carried through to the form.
        PostServer.getInstance(context).netGet(160097, new ClientRes(), "/v1/system/report/text", new OnResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                try {
                    mPDialog.dismiss();
                    ClientReq<List<String>> res = (ClientReq<List<String>>) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<String>>>() {
                    }.getType());
                    String code = res.code;
                    // Code "100001" opens the form with res.data as the reasons. Code "100002"
                    // shows the server message and resets the stored login. Anything else shows
                    // the failure toast, and a parse error is printed with nothing shown.
                    if (code.equals("100001")) {
                        showReportReason(type, targetId, res.data);
                    } else if (code.equals("100002")) {
                        ToastUtil.showToast(context, res.message);
                        Tools.resetLoginInfo(context);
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
    }

    /**
     * Public entry point that skips the fetch when the caller already has the reasons.
     */
    public static void showReportReason(String type, String targetId, List<String> reasons) {
        MPReportResonView resonView = new MPReportResonView();
        resonView.reasons = reasons;
        resonView.targetId = targetId;
        resonView.type = type;
        resonView.showReportView();
    }

    private void showReportView() {
        // The form is inflated with the context from getmContext, while the popup is anchored to
        // the top activity's decor view.
        final MPReportReasonItemView itemView = new MPReportReasonItemView(MPApplication.getInstance().getmContext());
        itemView.itemSubmitInterface = new MPReportReasonItemView.MPReportItemSubmitInterface() {
            @Override
            public void closeReport() {
                if (Tools.NotNull(ppw)) {
                    ppw.dismiss();
                    ppw = null;
                }
            }
        };
        // The popup is full-screen and focusable so the text box can take input. showReasonItem
        // runs after the popup is shown and fills the grid.
        ppw = new PopupWindow(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ppw.setFocusable(true);
        ppw.setOutsideTouchable(true);
        ppw.showAtLocation(MPApplication.getInstance().getAppTopActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        itemView.showReasonItem(type, targetId, reasons);
    }
}
