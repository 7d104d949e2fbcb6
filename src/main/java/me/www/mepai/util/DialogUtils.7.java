package me.www.mepai.util;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.EventActivity;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.ImageSelectActivity;
import me.www.mepai.activity.LoginActivity;
import me.www.mepai.activity.UpdateUserMobileActivity;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.entity.WorkEventBean;
import me.www.mepai.interfaces.IDialogBtnClickListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;

/**
 * Static helpers that build popup dialogs. The recommended activity is kept in a static field
 * between the response and the tap.
 */
public class DialogUtils {
    /**
     * Static, so the single value is shared by every dialog this class opens. The publish click
     * handler reads it at tap time, so it sees whichever response was stored last.
     */
    private static ActivityBean activityBean;

    //显示上传页面Dialog
    public static void showPushTypeDialog(final Context context, final IDialogBtnClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_push, null, false);
        LinearLayout push_img = contentView.findViewById(R.id.ll_push_img);
        LinearLayout push_question = contentView.findViewById(R.id.ll_push_question);
        LinearLayout push_video = contentView.findViewById(R.id.ll_push_video);
        RelativeLayout push_vlog = contentView.findViewById(R.id.ll_push_vlog);
        RelativeLayout push_read = contentView.findViewById(R.id.ll_push_read);
        ImageView btn_close = (ImageView) contentView.findViewById(R.id.imageview_btn_close);
        ImageView iv_cover = contentView.findViewById(R.id.iv_cover);
        TextView tv_activity_name = contentView.findViewById(R.id.tv_activity_name);
        TextView tv_event_push = contentView.findViewById(R.id.tv_event_push);
        TextView all_event = contentView.findViewById(R.id.all_event);
        TextView item_act_end_time = (TextView) contentView.findViewById(R.id.item_act_end_time);
        RelativeLayout rl_event = contentView.findViewById(R.id.rl_event);
        LinearLayout mepai_web_login = contentView.findViewById(R.id.mepai_web_login);

        // Asynchronous. The views are filled only when the response arrives, which can be after
        // the popup is already shown by popConfig. onFailed and onFinish are empty, so a failed
        // request leaves the layout defaults in place.
        PostServer.getInstance(context).netPost(160029, new ClientRes(), "/v5/activity/recommend", new OnResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                ClientReq resData;
                try {
                    // The body is parsed twice. This first untyped pass reads only code and
                    // message. The typed pass runs only for code 100001.
                    resData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    // Only 100001 fills the dialog. 100002 also resets the stored login info, and
                    // any other code only shows the message.
                    if (resData.code.equals("100001")) {
                        ClientReq<ActivityBean> resData1 = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<ActivityBean>>() {
                        }.getType());
                        activityBean = resData1.data;
                        if (Tools.NotNull(activityBean) && Tools.NotNull(activityBean.cover)) {
                            // The URL is the fixed host, then cover, then "!720w.jpg". For
                            // example, cover "/a.jpg" ends in "/a.jpg!720w.jpg". The default
                            // picture covers both loading and failure.
                            GlideApp.with(context).load("https://images.photo-app.example" + activityBean.cover + "!720w.jpg").centerCrop().placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).into(iv_cover);
                        }
                        if (Tools.NotNull(activityBean) && Tools.NotNull(activityBean.subject))
                            tv_activity_name.setText(activityBean.subject);

                        // Attached only once a response has arrived, so tapping the cover earlier
                        // does nothing.
                        iv_cover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventDetailsNewActivity.startEventDetailsNewActivity(context, activityBean.id);
                                killPop();
                            }
                        });

                        // A null or "0" total shows the label without a count. For example, "12"
                        // gives "查看全部活动(12)".
                        if (Tools.NotNull(activityBean.total_count) && !activityBean.total_count.equals("0")) {
                            all_event.setText("查看全部活动(" + activityBean.total_count + ")");
                        } else {
                            all_event.setText("查看全部活动");
                        }

                        String need_check = activityBean.need_check;
                        String status = activityBean.status;
                        // Concatenating with "" turns check_status into a String for the switch. A
                        // null value becomes "null" and matches no case, so the button keeps its
                        // reset state.
                        String check_status = "" + activityBean.check_status;
                        String end_time = activityBean.end_time;
                        String register_end_time = activityBean.register_end_time;

                        // Left empty for statuses 3 to 5, so the countdown step is skipped and
                        // their fixed text stays.
                        String countDownString = "";
                        // Every path below starts from a visible, enabled button and only hides or
                        // disables it.
                        tv_event_push.setVisibility(View.VISIBLE);
                        item_act_end_time.setEnabled(true);
                        tv_event_push.setEnabled(true);

                        // Any need_check other than "1" takes the no-sign-up branch. A null
                        // need_check throws and is caught below.
                        if (need_check.equals("1")) {
                            //需要报名
                            switch (status) {
                                case "1":
                                    countDownString = "距离报名结束";
                                    switch (check_status) {
                                        case "-1":
                                            // The sign-up window is checked against the server
                                            // time in the response.
                                            if (DateUtils.checkOverTime(activityBean.register_time, activityBean.register_end_time, resData1.time)) {
                                                tv_event_push.setText("点击报名");
                                            } else {
                                                tv_event_push.setText("你错过了报名时间");

                                                tv_event_push.setEnabled(false);
                                            }

                                            break;
                                        case "0":
                                            tv_event_push.setText("审核中");
                                            tv_event_push.setEnabled(false);

                                            break;
                                        case "1":
                                            if (DateUtils.checkOverTime(activityBean.start_time, activityBean.end_time, resData1.time)) {
                                                tv_event_push.setText("上传作品");
                                            } else {
                                                tv_event_push.setText("审核通过，等待活动开始");
                                                tv_event_push.setEnabled(false);
                                                countDownString = "距离活动开始";
                                            }

                                            break;
                                        case "2":
                                            tv_event_push.setText("审核未通过");
                                            tv_event_push.setEnabled(false);

                                            break;
                                    }
                                    break;
                                case "2":
                                    countDownString = "距离投稿结束";
                                    // Holds the same text as check_status.
                                    String c = check_status + "";
                                    switch (c) {
                                        case "-1":
                                            tv_event_push.setText("你错过了报名时间");
                                            tv_event_push.setEnabled(false);

                                            break;
                                        case "0":
                                            tv_event_push.setText("审核中");
                                            tv_event_push.setEnabled(false);

                                            break;
                                        case "1":
                                            if (DateUtils.checkOverTime(activityBean.start_time, activityBean.end_time, resData1.time)) {
                                                tv_event_push.setText("上传作品");
                                            } else {
                                                tv_event_push.setText("审核通过，等待活动开始");
                                                tv_event_push.setEnabled(false);
                                                countDownString = "距离活动开始";
                                            }

                                            break;
                                        case "2":
                                            tv_event_push.setText("审核未通过");
                                            tv_event_push.setEnabled(false);

                                            break;
                                    }
                                    break;
                                case "3":
                                    tv_event_push.setVisibility(View.INVISIBLE);
                                    item_act_end_time.setText("活动正在评奖中");

                                    break;
                                case "4":
                                    tv_event_push.setVisibility(View.INVISIBLE);
                                    item_act_end_time.setText("活动已颁奖");

                                    break;
                                case "5":
                                    tv_event_push.setVisibility(View.INVISIBLE);
                                    item_act_end_time.setText("活动已结束");

                                    break;
                            }
                        } else {
                            //不需要报名
                            switch (status) {
                                // Without sign-up, only status "2" can show "上传作品". Other status
                                // values match no case and keep the reset state.
                                case "2":
                                    if (DateUtils.checkOverTime(activityBean.start_time, activityBean.end_time, resData1.time)) {
                                        countDownString = "距离投稿结束";
                                        tv_event_push.setText("上传作品");
                                    } else {
                                        tv_event_push.setVisibility(View.INVISIBLE);
                                        countDownString = "距离投稿结束";

                                    }

                                    break;
                                case "3":
                                    tv_event_push.setVisibility(View.INVISIBLE);
                                    item_act_end_time.setText("活动正在评奖中");

                                    break;
                                case "4":
                                    tv_event_push.setVisibility(View.INVISIBLE);
                                    item_act_end_time.setText("活动已颁奖");

                                    break;
                                case "5":
                                    tv_event_push.setVisibility(View.INVISIBLE);
                                    item_act_end_time.setText("活动已结束");

                                    break;
                            }
                        }

                        // The label "距离投稿结束" counts down to end_time. Every other non-empty label,
                        // including "距离活动开始", counts down to register_end_time. Both use the
                        // server time from the response rather than the device clock.
                        if (Tools.NotNull(countDownString)) {
                            if (countDownString.equals("距离投稿结束")) {
                                String countDown = DateUtils.dateDifference(resData1.time, end_time);
                                // When dateDifference yields nothing that Tools.NotNull accepts, a
                                // fixed ended label replaces the countdown.
                                if (Tools.NotNull(countDown)) {
                                    item_act_end_time.setText(countDownString + countDown);
                                } else item_act_end_time.setText("投稿已结束");
                            } else {
                                String countDown = DateUtils.dateDifference(resData1.time, register_end_time);
                                if (Tools.NotNull(countDown)) {
                                    item_act_end_time.setText(countDownString + countDown);
                                } else item_act_end_time.setText("报名已结束");
                            }

                        }
                    } else if (resData.code.equals("100002")) {
                        ToastUtil.showToast(context, resData.message);
                        Tools.resetLoginInfo(context);
                    } else {
                        ToastUtil.showToast(context, resData.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

        tv_event_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "ActivityDetailsPublish");
                // Order of checks: login, then mobile number, then the activity state. Each early
                // return skips killPop below, so the dialog stays open behind the screen that is
                // started.
                if (MPApplication.getInstance().getUser_2() == null) {
                    MPLoginUtils.getInstance().startLoginActivity(context, new Intent(context, LoginActivity.class));
                    return;
                } else {
                    if (!Tools.NotNull(MPApplication.getInstance().getUser_2().mobile)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "完善资料");
                        bundle.putBoolean("showNotice", true);
                        Intent intent = new Intent(context, UpdateUserMobileActivity.class);
                        intent.putExtra("data", bundle);
                        context.startActivity(intent);
                        return;
                    }

                    // Upload is offered when the activity needs sign-up and check_status is 1, or
                    // when it needs none and status is "2". The time windows used to label the
                    // button are not checked again here.
                    if ((Tools.NotNull(activityBean.check_status) && activityBean.check_status == 1 && activityBean.need_check.equals("1"))
                            || (activityBean.need_check.equals("0") && activityBean.status.equals("2"))) {
                        // This flag refuses to start a second upload while another is still marked
                        // in progress.
                        if (SharedSaveUtils.getInstance(context).getBoolean("app_push_image_ing", false)) {
                            ToastUtil.showToast(context, "还有作品正在上传，请稍候。若需取消，可到个人中心-设置-清除缓存");
                            return;
                        } else {
                            // Runs before both savePushCache calls below, so the draft is reset
                            // before the tag and event are written.
                            SharedSaveUtils.clearPostFeedStatus(context, false);

                            if (Tools.NotNull(activityBean.tag) && Tools.NotNull(activityBean.tag.id) && Tools.NotNull(activityBean.tag.text)) {
                                TagBean tagBean = new TagBean();
                                // tag.id must hold a decimal integer. Integer.valueOf throws
                                // otherwise, and nothing in this handler catches it.
                                tagBean.id = Integer.valueOf(activityBean.tag.id);
                                tagBean.text = activityBean.tag.text;
                                SharedSaveUtils.getInstance(context).savePushCache(tagBean);
                            }

                            WorkEventBean event = new WorkEventBean();
                            event.is_select = true;
                            event.subject = activityBean.subject;
                            event.id = activityBean.id;
                            event.cover = activityBean.cover;
                            if (Tools.NotNull(activityBean.category) && activityBean.category.size() > 0) {
                                // The first category becomes the default category of the pushed
                                // work.
                                event.category_id = activityBean.category.get(0).id;
                            }
                            event.start_time = activityBean.start_time;
                            event.end_time = activityBean.end_time;
                            WorkEventBean.TagBean tagBean1 = new WorkEventBean.TagBean();
                            tagBean1.id = activityBean.tag.id;
                            tagBean1.text = activityBean.tag.text;
                            event.tag = tagBean1;

                            // True only when has_category parses above zero and there are at least
                            // two categories. For example, has_category "1" with 2 categories
                            // gives true, but with 1 category gives false. Short-circuiting keeps
                            // Integer.valueOf from running on a null has_category.
                            event.has_category_size = Tools.NotNull(activityBean.has_category)
                                    && Integer.valueOf(activityBean.has_category) > 0
                                    && Tools.NotNull(activityBean.category)
                                    && activityBean.category.size() > 1;

                            SharedSaveUtils.getInstance(context).savePushCache(event);

                            Intent intent = new Intent(context, ImageSelectActivity.class);
                            intent.putExtra("single", false);
                            intent.putExtra("fromScan", false);
                            context.startActivity(intent);
                        }
                    } else if (("" + activityBean.check_status).equals("-1")) {
                        ClientRes clientRes = new ClientRes();
                        clientRes.id = activityBean.id;
                        PostServer.getInstance(context).netPost(108005, clientRes, "/v1/activity/sign", new OnResponseListener() {
                            @Override
                            public void onStart(int what) {

                            }

                            @Override
                            public void onSucceed(int what, Response response) {
                                try {
                                    ClientReq resData;
                                    resData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                    }.getType());
                                    if (resData.code.equals("100001")) {
                                        ToastUtil.showToast(context, resData.message);
                                    } else if (resData.code.equals("100002")) {
                                        ToastUtil.showToast(context, resData.message);
                                        Tools.resetLoginInfo(context);
                                    } else {
                                        ToastUtil.showToast(context, resData.message);
                                    }
                                } catch (Exception ignored) {

                                }
                            }

                            @Override
                            public void onFailed(int what, Response response) {

                            }

                            @Override
                            public void onFinish(int what) {

                            }
                        });
                    }
                }

                // Reached on every path that does not return above, including the sign-up request
                // and a state that matches no branch.
                killPop();
            }
        });

        all_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, EventActivity.class));
                killPop();
            }
        });

        push_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "PublishPic");
                // Callers tell the buttons apart by these indices: 0 image, 1 question, 2 video, 3
                // read, 5 web login, 6 vlog. This dialog never sends 4.
                if (listener != null) listener.onConfirm(0);
                killPop();
            }
        });
        push_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "PublishPost");
                if (listener != null) listener.onConfirm(1);
                killPop();
            }
        });
        push_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "Publish");
                if (listener != null) listener.onConfirm(2);
                killPop();
            }
        });
        push_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "Publish");
                if (listener != null) listener.onConfirm(3);
                killPop();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close is the only button that reports onCancel instead of onConfirm.
                if (listener != null) listener.onCancel();
                killPop();
            }
        });
        mepai_web_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onConfirm(5);
                killPop();
            }
        });

        push_vlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onConfirm(6);
                killPop();
            }
        });

        // All listeners are wired before the popup is shown. The network callback may still update
        // these views afterwards.
        popConfig(context, contentView, R.style.dialogWindowAnim, Gravity.FILL, true);
    }
}
