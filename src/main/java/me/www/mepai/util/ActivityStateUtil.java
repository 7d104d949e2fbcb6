/*
 * Sets an activity's action button and countdown text from the activity's review requirement, its
 * status and the user's review state, then wires the button to a sign-up request or an upload
 * flow. The reference time is shared through the "Time" preference: overloads given a time store
 * it there, and the main overload reads it back, falling back to the current milliseconds. On
 * click, the user must be logged in and have a mobile number; uploads then settle a category
 * (popup, server check or none) and hand off to startUpload. startUpload caches a WorkEventBean
 * and optional tag, then starts the upload through EventActivity or opens the image picker.
 */
package me.www.mepai.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.activity.EventActivity;
import me.www.mepai.activity.ImageSelectActivity;
import me.www.mepai.activity.LoginActivity;
import me.www.mepai.activity.UpdateUserMobileActivity;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.entity.WorkEventBean;
import me.www.mepai.enums.ActivityPublishTyepEnum;
import me.www.mepai.interfaces.IDialogBtnClickListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.view.activityview.Service.MPActivityCategorySelectService;
import me.www.mepai.view.activityview.bean.MPActivityCategoryErrorBean;
import me.www.mepai.view.activityview.bean.MPActivityPostWorkCountBean;
import me.www.mepai.view.activityview.customview.MPSelectCategoryPopView;

public class ActivityStateUtil {

    /**
     * Passes a null tag; a non-empty Time is stored before rendering.
     */
    public static void setActivityState(Context context, TextView tv_status, TextView tv_status_detail, ActivityBean bean, ActivityPublishTyepEnum type, String Time) {
        setActivityState(context, tv_status, tv_status_detail, bean, type, null, Time);
    }

    /**
     * Passes neither tag nor time, so the stored "Time" preference or the current clock is used.
     */
    public static void setActivityState(Context context, TextView tv_status, TextView tv_status_detail, ActivityBean bean, ActivityPublishTyepEnum type) {
        setActivityState(context, tv_status, tv_status_detail, bean, type, null, null);
    }

    /**
     * Stores Time only when non-empty, so an empty or null argument leaves an earlier stored value
     * in effect for this and later calls.
     */
    public static void setActivityState(Context context, TextView tv_status, TextView tv_status_detail, ActivityBean bean, ActivityPublishTyepEnum type, TagInfoBean.TagBean Tag, String Time) {
        if (Tools.NotNull(Time)) {
            SharedSaveUtils.getInstance(context).setString("Time", Time);
        }
        setActivityState(context, tv_status, tv_status_detail, bean, type, Tag);
    }

    /**
     * Main renderer: chooses a label and enabled state for tv_status, fills tv_status_detail, and
     * uses showStr to pick which countdown to show; the click listener it installs captures bean,
     * type and Tag for the later click.
     */
    public static void setActivityState(Context context, TextView tv_status, TextView tv_status_detail, ActivityBean bean, ActivityPublishTyepEnum type, TagInfoBean.TagBean Tag) {
        String showStr = "";
        /*获取当前的时间*/
        String Time = SharedSaveUtils.getInstance(context).getString("Time", "");
        // With nothing stored, the current epoch milliseconds, turned into a String, become the
        // reference time.
        if (!Tools.NotNull(Time)) {
            Date date = new Date();
            Time = date.getTime() + "";
        }

        // need_check and status are compared with equals directly, so both must be non-null.
        String need_check = bean.need_check;
        String status = bean.status;
        // Concatenation makes check_status a String so it can be compared with "0", "1", "2" and
        // "-1"; a null would become "null" and match no case.
        String check_status = bean.check_status + "";
        String end_time = bean.end_time;
        String register_end_time = bean.register_end_time;
        // Each call first restores visible and enabled, because the branches below only ever hide
        // or disable, so a state from an earlier call on the same views would otherwise persist.
        tv_status.setVisibility(View.VISIBLE);
        tv_status_detail.setEnabled(true);
        tv_status.setEnabled(true);
        //如果需要审核
        if (need_check.equals("1")) {
            // The label lets inner cases leave the outer switch at once, skipping the showStr
            // assignment that follows the inner switch.
            statusSwitch:
            switch (status) {
                //筹办中
                case "1":
                    switch ("" + check_status) {
                        //未审核
                        case "0":
                            tv_status.setText("审核中");
                            tv_status.setEnabled(false);
                            break;
                        //审核通过
                        case "1":
                            //进入投稿和活动过程中的区别
                            if (DateUtils.checkOverTime(bean.start_time, bean.end_time, Time)) {
                                tv_status.setText("上传作品");
                            } else {
                                tv_status.setText("审核通过，等待活动开始");
                                tv_status.setEnabled(false);
                                showStr = "距离活动开始";
                                // Leaving statusSwitch here keeps showStr as the start countdown;
                                // a plain break would reach the line that overwrites it with the
                                // sign-up-end prefix.
                                break statusSwitch;
                            }
                            break;
                        //审核未通过
                        case "2":
                            tv_status.setText("审核未通过");
                            tv_status.setEnabled(false);
                            break;
                        //未报名
                        case "-1":
                            //进入报名和错过报名时间的区别
                            if (DateUtils.checkOverTime(bean.register_time, bean.register_end_time, Time)) {
                                tv_status.setText("点击报名");
                            } else {
                                tv_status.setText("你错过了报名时间");
                                tv_status.setEnabled(false);
                            }
                            break;
                    }
                    // Reached by every inner case except the waiting one, so the detail counts
                    // down to register_end_time; e.g. status "1" with check_status "0" still shows
                    // a sign-up countdown.
                    showStr = "距离报名结束";
                    break;
                //征稿中
                case "2":
                    switch ("" + check_status) {
                        //未审核
                        case "0":
                            tv_status.setText("审核中");
                            tv_status.setEnabled(false);
                            break;
                        //审核通过
                        case "1":
                            tv_status.setText("上传作品");
                            if (DateUtils.checkOverTime(bean.start_time, bean.end_time, Time)) {
                                tv_status.setText("上传作品");
                            } else {
                                tv_status.setText("审核通过，等待活动开始");
                                tv_status.setEnabled(false);
                                showStr = "距离活动开始";
                                break statusSwitch;
                            }
                            break;
                        //审核未通过
                        case "2":
                            tv_status.setText("审核未通过");
                            tv_status.setEnabled(false);
                            break;
                        //未报名
                        case "-1":
                            // With status "2", a user who never signed up gets a disabled label
                            // without any time check.
                            tv_status.setText("你错过了报名时间");
                            tv_status.setEnabled(false);
                            break;
                    }
                    showStr = "距离投稿结束";
                    break;
                //评奖中
                case "3":
                    // For statuses "3", "4" and "5" the button is hidden and showStr stays empty,
                    // so no countdown overwrites the fixed detail text.
                    tv_status.setVisibility(View.INVISIBLE);
                    tv_status_detail.setText("活动正在评奖中");
                    break;
                //已颁奖
                case "4":
                    tv_status.setVisibility(View.INVISIBLE);
                    tv_status_detail.setText("活动已颁奖");
                    break;
                //已结束
                case "5":
                    tv_status.setVisibility(View.INVISIBLE);
                    tv_status_detail.setText("活动已结束");
                    break;
            }
        } else {
            // Without review only status "2" gets a button; any status not listed leaves tv_status
            // visible with whatever text it held and sets no countdown.
            switch (status) {
                //征稿中
                case "2":
                    if (DateUtils.checkOverTime(bean.start_time, bean.end_time, Time)) {
                        tv_status.setText("上传作品");
                    } else {
                        // Outside the start_time to end_time window the button is hidden, but the
                        // submission countdown is still set below.
                        tv_status.setVisibility(View.INVISIBLE);
                    }
                    showStr = "距离投稿结束";
                    break;
                //评奖中
                case "3":
                    tv_status.setVisibility(View.INVISIBLE);
                    tv_status_detail.setText("活动正在评奖中");
                    break;
                //已颁奖
                case "4":
                    tv_status.setVisibility(View.INVISIBLE);
                    tv_status_detail.setText("活动已颁奖");
                    break;
                //已结束
                case "5":
                    tv_status.setVisibility(View.INVISIBLE);
                    tv_status_detail.setText("活动已结束");
                    break;
            }
        }
        // Only the "距离投稿结束" prefix counts to end_time. "距离报名结束" counts to register_end_time
        // and "距离活动开始" to start_time. An empty difference is shown as ended.
        if (Tools.NotNull(showStr)) {
            if (showStr.equals("距离投稿结束")) {
                String showDate = DateUtils.dateDifference(Time, end_time);
                if (Tools.NotNull(showDate)) {
                    tv_status_detail.setText(showStr + showDate);
                } else {
                    tv_status_detail.setText("投稿已结束");
                }
            } else {
                String showDate = DateUtils.dateDifference(Time, showStr.equals("距离活动开始") ? bean.start_time : register_end_time);
                if (Tools.NotNull(showDate)) {
                    tv_status_detail.setText(showStr + showDate);
                } else {
                    tv_status_detail.setText("报名已结束");
                }
            }

        }
        // Captures status for the listener; check_status and need_check are read from the
        // enclosing method directly.
        String finalCheck_status = status;
        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holds at most one category before startUpload: the popup callback adds the
                // user's pick, the single-category path adds the only entry.
                List<ActivityInfoBean.CategoryBean> select = new ArrayList<>();
                // Analytics events are logged only for the list and detail entry points; the
                // default type logs nothing.
                if (type != ActivityPublishTyepEnum.ActivityPublishTyepEnumDefault) {
                    switch (type) {
                        case ActivityPublishTyepEnumDefault:

                            break;
                        case ActivityPublishTyepEnumList: {
                            //列表页面 埋点
                            MobclickAgent.onEvent(tv_status.getContext(), "ActivityPublish");
                        }
                        break;
                        case ActivityPublishTyepEnumDetail: {
                            //详情页面 埋点
                            MobclickAgent.onEvent(tv_status.getContext(), "ActivityDetailsPublish");
                        }
                        break;
                    }
                }

                // Checks run in order: logged in, then mobile number present, then the upload or
                // sign-up branch; failing the first two opens login or the profile screen instead.
                if (MPApplication.getInstance().getUser_2() != null) {
                    if (Tools.NotNull(MPApplication.getInstance().getUser_2().mobile)) {
                        // && binds tighter than ||, so this reads (check_status "1" and need_check
                        // "1") or (need_check "0" and status "2"); e.g. need_check "0" with status
                        // "3" falls to the sign-up check below, which also needs check_status
                        // "-1".
                        if (Tools.NotNull(check_status) && check_status.equals("1") && need_check.equals("1") || need_check.equals("0") && finalCheck_status.equals("2")) {
                            // The app_push_image_ing flag blocks a second upload while one is
                            // still in progress; the toast tells the user how to clear it.
                            boolean app_push_image_ing = SharedSaveUtils.getInstance(tv_status.getContext()).getBoolean("app_push_image_ing", false);
                            if (app_push_image_ing) {
                                ToastUtil.showToast(tv_status.getContext(), "还有作品正在上传，请稍候。若需取消，可到个人中心-设置-清除缓存");
                                return;
                            }
                            //清除发布状态
                            SharedSaveUtils.clearPostFeedStatus(context, false);
                            // With more than one category the user picks in a popup; only a
                            // non-null pick is added to select and starts the upload, so a null
                            // pick does nothing.
                            if (Tools.NotNull(bean.category) && bean.category.size() > 1) {
                               MPSelectCategoryPopView.showSelectCategoryPopView(null, bean, context, new MPSelectCategoryPopView.MPSelectCategoryInterface() {
                                    @Override
                                    public void selectCategory(ActivityInfoBean activityInfoBean, ActivityBean activityBean, ActivityInfoBean.CategoryBean categoryBean) {
                                        if (Tools.NotNull(categoryBean)) {
                                            select.add(categoryBean);
                                            startUpload(context, bean, type, Tag, select, tv_status);
                                        }
                                    }
                                });
                            } else {
                                //最多只有一个分类
                                // 存储被选中的分类
                                ActivityInfoBean.CategoryBean selectCategroyBean = null;
                                // With exactly one category, that entry is both the selection and
                                // the input for a server check before uploading.
                                if (Tools.NotNull(bean.category) && bean.category.size() > 0) {
                                    select.add(bean.category.get(0));
                                    selectCategroyBean = bean.category.get(0);
                                }
                                if (Tools.NotNull(selectCategroyBean)) {
                                    // The service reports through this callback: a non-empty
                                    // message is shown and stops the upload, while an empty or
                                    // null message lets startUpload run.
                                    MPActivityCategorySelectService selectService = new MPActivityCategorySelectService(context, new MPActivityCategorySelectService.MPActivityCategorySelectInterface() {
                                        @Override
                                        public void selectCategoryError(String msg) {

                                            if (Tools.NotNull(msg)) {
                                                ToastUtil.showToast(context, msg);
                                            } else {
                                                startUpload(context, bean, type, Tag, select, tv_status);
                                            }
                                        }

                                        @Override
                                        public void getActivityCategoryPostWorkCount(List<MPActivityPostWorkCountBean> listItems) {
                                            // Post-work counts from the service are kept on the
                                            // bean itself.
                                            bean.listItems = listItems;
                                        }

                                        @Override
                                        public void showPopCategoryError(List<MPActivityCategoryErrorBean> listItems) {

                                        }

                                    });
                                    selectService.acBean = bean;
                                    selectService.selectCategory = selectCategroyBean;
                                    // acBean and selectCategory are set before the request starts;
                                    // the request is keyed by the activity id.
                                    selectService.getActivityPostWorkCount(bean.id);
                                } else {
                                    //当前category 没有值 直接进入上传流程
                                    startUpload(context, bean, type, Tag, select, tv_status);
                                }
                            }
                        } else if (check_status.equals("-1")) {
                            //只有当未报名时才允许点击提交报名
                            ClientRes req = new ClientRes();
                            req.id = bean.id;
                            // Posts the activity id to the sign endpoint with request code 108005;
                            // failure and finish callbacks are empty, so a network error shows
                            // nothing.
                            PostServer.getInstance(context).netPost(108005, req, "/v1/activity/sign", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    try {

                                        // A parse error or a null code is swallowed by the catch,
                                        // leaving the button unchanged.
                                        ClientReq res = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                        }.getType());
                                        // On "100001" the button switches to the pending-review
                                        // label and is disabled so it can't be pressed again;
                                        // "100002" resets login info; any other code only shows
                                        // the message.
                                        if (res.code.equals("100001")) {
                                            ToastUtil.showToast(context, res.message);
                                            tv_status.setText("审核中");
                                            tv_status.setEnabled(false);
                                        } else if (res.code.equals("100002")) {
                                            ToastUtil.showToast(context, res.message);
                                            //清理该用户的状态
                                            Tools.resetLoginInfo(context);
                                        } else {
                                            ToastUtil.showToast(context, res.message);
                                        }
                                    } catch (Exception e) {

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
                    } else {
                        //如果手机号为空的话 跳转完善资料
                        Bundle bundle = new Bundle();
                        // The profile screen receives its title and a notice flag inside a Bundle
                        // under the "data" extra.
                        bundle.putString("title", "完善资料");
                        bundle.putBoolean("showNotice", true);
                        Intent intent = new Intent(tv_status.getContext(), UpdateUserMobileActivity.class);
                        intent.putExtra("data", bundle);
                        tv_status.getContext().startActivity(intent);
                    }
                } else {
                    //跳转到登录界面
                    MPLoginUtils.getInstance().startLoginActivity(tv_status.getContext(), new Intent(tv_status.getContext(), LoginActivity.class));
                }
            }
        });
    }


    /**
     * Same key as the "Time" preference literal above; inside the methods it is shadowed by the
     * parameter and local named Time.
     */
    public static final String Time = "Time";
    /**
     * Builds the WorkEventBean for the chosen activity, caches it and any tag through
     * SharedSaveUtils, then either routes by the category's works_type_restrict or opens the
     * multi-image picker. The first entry of select, if any, is stored on the bean as the popup
     * selection and decides which route is taken.
     */
    public static void startUpload(Context context, ActivityBean bean, ActivityPublishTyepEnum type, TagInfoBean.TagBean Tag, List<ActivityInfoBean.CategoryBean> select, TextView tv_status) {
        ActivityInfoBean.CategoryBean selectCategroyBean = null;
        if (Tools.NotNull(select) && select.size() > 0) {
            selectCategroyBean = select.get(0);
        }

        WorkEventBean workEventBean = new WorkEventBean();
        // && binds tighter than ||: a tag is stored when bean.tag has id and text, or when the Tag
        // argument does; a non-null Tag is used in preference to bean.tag.
        if (Tools.NotNull(bean.tag) && Tools.NotNull(bean.tag.id)
                && Tools.NotNull(bean.tag.text) || Tag != null && Tools.NotNull(Tag.id) && Tools.NotNull(Tag.text)) {
            //存储tag标签
            TagBean pushTag = new TagBean();
            if (Tag == null) {
                WorkEventBean.TagBean tagBean = new WorkEventBean.TagBean();
                tagBean.id = bean.tag.id;
                tagBean.text = bean.tag.text;
                workEventBean.tag = tagBean;
                // id must parse as an integer, since Integer.valueOf throws NumberFormatException
                // otherwise; sort, uid and the two counts default to 0 when empty.
                pushTag.id = Integer.valueOf(tagBean.id);
                pushTag.sort = Tools.NotNull(bean.tag.sort) ? Integer.valueOf(bean.tag.sort) : 0;
                pushTag.text = bean.tag.text;
                pushTag.uid = Tools.NotNull(bean.tag.uid) ? Integer.valueOf(bean.tag.uid) : 0;
                pushTag.user_used_count = Tools.NotNull(bean.tag.user_used_count) ? Integer.valueOf(bean.tag.user_used_count) : 0;
                pushTag.works_used_count = Tools.NotNull(bean.tag.works_used_count) ? Integer.valueOf(bean.tag.works_used_count) : 0;
            } else {
                //带有Tag参数时 使用传入的Tag
                WorkEventBean.TagBean tagBean = new WorkEventBean.TagBean();
                tagBean.id = Tag.id;
                tagBean.text = Tag.text;

                pushTag.id = Integer.valueOf(tagBean.id);
                pushTag.sort = Tools.NotNull(Tag.sort) ? Integer.valueOf(Tag.sort) : 0;
                pushTag.text = Tag.text;
                pushTag.uid = Tools.NotNull(Tag.uid) ? Integer.valueOf(Tag.uid) : 0;
                pushTag.user_used_count = Tools.NotNull(Tag.user_used_count) ? Integer.valueOf(Tag.user_used_count) : 0;
                pushTag.works_used_count = Tools.NotNull(Tag.works_used_count) ? Integer.valueOf(Tag.works_used_count) : 0;
                workEventBean.tag = tagBean;
            }
            // Caches the TagBean copy; the WorkEventBean holding the other tag copy is cached
            // separately below.
            SharedSaveUtils.getInstance(context).savePushCache(pushTag);
        }
        workEventBean.is_select = true;
        workEventBean.subject = bean.subject;
        workEventBean.id = bean.id;

        //传入封面图
        workEventBean.cover = bean.cover;

        try {
            // A null category list throws on size(), which the catch absorbs, leaving category_id
            // and category_name unset; with exactly one category it is used even when select is
            // empty.
            if (bean.category.size() == 1) {
                //如果活动只有一个分类 直接使用该分类
                workEventBean.category_id = bean.category.get(0).id;
                workEventBean.category_name = bean.category.get(0).name;
            } else {
                if (Tools.NotNull(select) && select.size() > 0) {
                    //使用选中的分类
                    ActivityInfoBean.CategoryBean bean1 = select.get(0);
                    workEventBean.category_id = bean1.id;
                    workEventBean.category_name = bean1.name;
                    workEventBean.is_select = true;
                }
            }
        } catch (Exception e) {

        }


        workEventBean.start_time = bean.start_time;
        workEventBean.end_time = bean.end_time;
        // True only when has_category parses to more than 0 and there are at least two categories;
        // e.g. has_category "1" with one category gives false.
        workEventBean.has_category_size = Tools.NotNull(bean.has_category)
                && Integer.valueOf(bean.has_category) > 0 && Tools.NotNull(bean.category)
                && bean.category.size() > 1;
        workEventBean.popSelectCategoryBean = selectCategroyBean;
        // Cached before the upload or the picker is started.
        SharedSaveUtils.getInstance(context).savePushCache(workEventBean);
        if (Tools.NotNull(selectCategroyBean)) {
            //判断能否上传作品
            if (Tools.NotNull(selectCategroyBean.works_type_restrict)) {
                // 0 asks the user in a dialog (position 0 uploads with false, any other position
                // with true), 1 always passes false, 2 passes true; a null or any other value
                // starts nothing.
                switch (selectCategroyBean.works_type_restrict) {
                    case 0:
                        // Relies on the static EventActivity.eventActivity instance being set, as
                        // do the two direct calls below.
                        DialogUtils.showEventPushTypeDialog(EventActivity.eventActivity, new IDialogBtnClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm(int pos) {
                                if (pos == 0) {
                                    EventActivity.eventActivity.uploadWork(false, workEventBean);
                                } else {
                                    EventActivity.eventActivity.uploadWork(true, workEventBean);
                                }
                            }
                        });

                        break;
                    case 1:
                        EventActivity.eventActivity.uploadWork(false, workEventBean);
                        break;
                    case 2:
                        EventActivity.eventActivity.uploadWork(true, workEventBean);
                        break;
                }
            }
        } else {
            //跳转到选择图片的页面
            Intent intent = new Intent(tv_status.getContext(), ImageSelectActivity.class);
            intent.putExtra("single", false); //传false是多张上传

            intent.putExtra("fromScan", false);
            tv_status.getContext().startActivity(intent);
        }
    }
}
