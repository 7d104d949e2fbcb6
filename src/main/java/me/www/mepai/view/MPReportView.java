/*
 * Shows the action popup for reporting a piece of content or blocking its author, and holds static
 * helpers that block, unblock and query a user's block state. showReportView copies its arguments
 * into a new instance. That instance's jubao and lahei handlers close the popup and then either
 * open the reason flow in MPReportResonView or change the block state. Logged-in users go through
 * the server, while logged-out users are blocked or unblocked in SharedSaveUtils. Every successful
 * change sends the same local broadcast, carrying uid and isBlock extras, for any registered
 * receiver.
 */
package me.www.mepai.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.MPApplication;
import me.www.mepai.interfaces.MPReportUserIsBlockInterface;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

//举报、拉黑
public class MPReportView {
    private String typeStr;
    private String targetId;
    /**
     * Static, so only the latest popup can be dismissed; dismiss nulls it.
     */
    private static PopupWindow ppw;
    private String userId;
    private String userName;
    private Context context;
    /**
     * The current block state passed in by the caller. It decides whether lahei unblocks or
     * blocks, and which texts the popup shows.
     */
    private boolean isBlock;

    /**
     * The flag is the user's current state. false asks for confirmation before blocking, and true
     * unblocks at once with no dialog. The negative button sends nothing.
     */
    public static void blockOrCancelBlock(final String uId, final boolean block) {
        if (!block) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MPApplication.getInstance().getAppTopActivity());
            builder.setTitle("确定要拉黑吗？");
            builder.setMessage("拉黑后将会：" + "\n\n" + "解除双方关注关系\n你不会再看见TA发布的内容\n\n");
            builder.setPositiveButton("确定拉黑", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    doBlockOrCancelBlock(uId, block);
                }
            });
            builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        } else {
            doBlockOrCancelBlock(uId, block);
        }
    }

    private static void doBlockOrCancelBlock(final String uId, final boolean block) {
        // A uid that Tools.NotNull rejects sends nothing and shows no feedback.
        if (Tools.NotNull(uId)) {
            final ProgressDialog mPDialog = ProgressDialog.show(MPApplication.getInstance().getAppTopActivity(), "", "加载中...", false, true);
            Tools.showCustomProgressDialogColor(MPApplication.getInstance(), mPDialog);
            final ClientRes res = new ClientRes();
            res.uid = uId;
            // Status "2" is sent when the user is currently blocked, which unblocks them. Status
            // "1" is sent when they are not, which blocks them. The success branch below tests
            // res.status rather than the flag.
            if (block) {
                res.status = "2";
            } else {
                res.status = "1";
            }
            PostServer.getInstance(MPApplication.getInstance()).netPost(160096, res, "/system/user/block", new OnResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response response) {
                    try {
                        mPDialog.dismiss();
                        ClientReq req = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                        }.getType());
                        String code = req.code;
                        // On code "100001", status "1" toasts block success and broadcasts isBlock
                        // true, while status "2" toasts removal from the blacklist and broadcasts
                        // false. Other codes toast failure, and parse errors are only printed.
                        if (code.equals("100001")) {
                            if (res.status.equals("1")) {
                                ToastUtil.showToast(MPApplication.getInstance(), "拉黑成功");
                                Intent intent = new Intent("me.mepai.me.user.block.intent.action.receiver");
                                intent.putExtra("uid", res.uid);
                                intent.putExtra("isBlock", true);
                                LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext()).sendBroadcast(intent);
                            } else {
                                ToastUtil.showToast(MPApplication.getInstance(), "已从黑名单移除");
                                Intent intent = new Intent("me.mepai.me.user.block.intent.action.receiver");
                                intent.putExtra("uid", res.uid);
                                intent.putExtra("isBlock", false);
                                LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext()).sendBroadcast(intent);
                            }
                        } else {
                            ToastUtil.showToast(MPApplication.getInstance(), "操作失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, Response response) {
                    mPDialog.dismiss();
                    ToastUtil.showToast(MPApplication.getInstance(), "操作失败");
                }

                @Override
                public void onFinish(int what) {

                }
            });
        }
    }

    /**
     * Logged-out callers get the answer synchronously from local storage with no dialog, and
     * userCallback must be non-null there because it is not checked. Logged-in callers query the
     * server, and the callback fires only on code "100001". Any other code, a parse error or a
     * network failure leaves the callback uncalled.
     */
    public static void getUserIsBlock(final Context context, final String userId, final MPReportUserIsBlockInterface userCallback) {
        if (MPApplication.getInstance().getUser_2() == null) {
            boolean block = SharedSaveUtils.getInstance(context).isLocalBlockUser(userId);
            userCallback.userIsBlock(userId, block);
            return;
        } else {
            final ProgressDialog mPDialog = ProgressDialog.show(context, "", "加载中...", false, true);
            Tools.showCustomProgressDialogColor(context, mPDialog);
            ClientRes res = new ClientRes();
            res.uid = userId;
            PostServer.getInstance(context).netGet(160095, res, "/system/user/is-block", new OnResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response response) {
                    try {
                        mPDialog.dismiss();
                        ClientReq res = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                        }.getType());
                        String code = res.code;
                        if (code.equals("100001")) {
                            if (Tools.NotNull(userCallback)) {
                                // Both "1" and "1.0" count as blocked; any other value means not
                                // blocked.
                                if (res.data.equals("1") || res.data.equals("1.0")) {
                                    userCallback.userIsBlock(userId, true);
                                } else {
                                    userCallback.userIsBlock(userId, false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, Response response) {
                    mPDialog.dismiss();
                }

                @Override
                public void onFinish(int what) {

                }
            });
        }
    }

    /**
     * Closes this popup before fetching reasons, so the reason form opens in its place.
     */
    private void jubao() {
        dismiss();
        MPReportResonView.getReportReason(typeStr, targetId);
    }

    /**
     * Logged-out users are unblocked or blocked locally, with the same toast and broadcast that
     * the server path produces. Logged-in users go through blockOrCancelBlock, whose confirmation
     * dialog opens on the top activity.
     */
    private void lahei() {
        if (isBlock) {
            if (userIsLogined()) {
                blockOrCancelBlock(userId, true);
            } else {
                SharedSaveUtils.getInstance(context).localUnBlockUser(userId);
                ToastUtil.showToast(MPApplication.getInstance(), "已从黑名单移除");
                Intent intent = new Intent("me.mepai.me.user.block.intent.action.receiver");
                intent.putExtra("uid", userId);
                intent.putExtra("isBlock", false);
                LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext()).sendBroadcast(intent);
            }
        } else {
            if (userIsLogined()) {
                blockOrCancelBlock(userId, false);
            } else {
                SharedSaveUtils.getInstance(context).localBlockUser(userId);
                ToastUtil.showToast(MPApplication.getInstance(), "拉黑成功");
                Intent intent = new Intent("me.mepai.me.user.block.intent.action.receiver");
                intent.putExtra("uid", userId);
                intent.putExtra("isBlock", true);
                LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext()).sendBroadcast(intent);
            }

        }
        // Runs on every path, so the action popup closes even while the block confirmation or
        // request is still pending.
        dismiss();
    }

    private void dismiss() {
        if (Tools.NotNull(ppw)) {
            ppw.dismiss();
            ppw = null;
        }
    }

    /**
     * Builds a fresh instance for each call; only the static popup reference outlives it.
     */
    public static void showReportView(Context context, String type, String userId, String userName, String targetId, boolean isBlock) {
        MPReportView reportView = new MPReportView();
        reportView.targetId = targetId;
        reportView.typeStr = type;
        reportView.context = context;
        reportView.userId = userId;
        reportView.userName = userName;
        reportView.isBlock = isBlock;
        reportView.showReportView();
    }

    private void showReportView() {
        MPReportItemView itemView = new MPReportItemView(context, new MPReportItemInterface() {
            @Override
            public void reportItemClose() {
                dismiss();
            }

            @Override
            public void reportItemJuBao() {
                jubao();
            }

            @Override
            public void reportItemLaHei() {
                lahei();
            }

        });
        itemView.isBlock = isBlock;
        // Besides the reportItemLaHei callback, the block row's own click listener is set here to
        // call lahei as well.
        itemView.tvLahei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lahei();
            }
        });
        // Order matters here: the username title is set first and the blocked-state texts then
        // override it. A blocked user whose name was passed in still shows the removal title.
        if (Tools.NotNull(userName)) {
            itemView.laheiTitle.setText("拉黑用户「" + userName + "」");
        }
        if (isBlock) {
            itemView.laheiTitle.setText("将TA从黑名单移除");
            itemView.laheiDesc.setText("恢复展示该用户内容");
        }
        ppw = new PopupWindow(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ppw.setFocusable(true);
        ppw.setOutsideTouchable(true);
        ppw.showAtLocation(MPApplication.getInstance().getAppTopActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Logged in means getUser_2 is non-null, which is the same test getUserIsBlock uses.
     */
    public static boolean userIsLogined() {
        boolean b = (MPApplication.getInstance().getUser_2() != null);
        return b;
    }
}
