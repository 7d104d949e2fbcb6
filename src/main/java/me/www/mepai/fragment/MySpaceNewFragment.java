/*
 * Drives the signed-in user's own profile screen. It sends requests through PostServer with itself
 * as the callback, and onSucceed dispatches each response by its request code. The profile
 * response is kept in bean and drawn by initInfo through the handler. Unread counts pass through
 * MessageCenterUnreadNum into the badges, and ads fill the banner. Clicks open other screens,
 * share dialogs, the daily check-in and a QR scanner whose result mepaiScanQRcode routes.
 * initFragmentView has to run first, because it injects the views and creates the badges and
 * pop-up that every later callback writes to.
 */
package me.www.mepai.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.kevin.loopview.AdLoopView;
import com.kevin.loopview.internal.LoopData;
import com.kevin.loopview.internal.a_2;
import com.kevin.loopview.internal.b_2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.rest.Response;
import com.zyyoona7.popup.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.www.mepai.BaseFragment;
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.activity.AuthenticationActivity;
import me.www.mepai.activity.AuthenticationIngActivity;
import me.www.mepai.activity.CaptureResultActivity;
import me.www.mepai.activity.CareActivity;
import me.www.mepai.activity.ClassCouponCodeActivity;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.ClassManagerActivity;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.FansActivity;
import me.www.mepai.activity.ForumDetailActivity;
import me.www.mepai.activity.InfoActivity;
import me.www.mepai.activity.InfoReadActivity;
import me.www.mepai.activity.MyCollectActivity;
import me.www.mepai.activity.MyCommentsActivity;
import me.www.mepai.activity.MyCouponListActivity;
import me.www.mepai.activity.MyElectronicTicketActivity;
import me.www.mepai.activity.MyManageTagActivity;
import me.www.mepai.activity.MyQuestionActivity;
import me.www.mepai.activity.MySubscribeTagActivity;
import me.www.mepai.activity.MyWorksActivity;
import me.www.mepai.activity.NotificationActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.PersonalLetterActivity;
import me.www.mepai.activity.RankingActivity;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.RegDomainActivity;
import me.www.mepai.activity.RemindMeActivity;
import me.www.mepai.activity.SettingActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.activity.TagClassifyActivity;
import me.www.mepai.activity.TickScanCaptureActivity;
import me.www.mepai.activity.WalletActivity;
import me.www.mepai.activity.WebActivity;
import me.www.mepai.activity.YearbookActivity;
import me.www.mepai.broadcasttest.MPLoginSuccessReceiver;
import me.www.mepai.chat.utils.LoginUtils;
import me.www.mepai.db.entity.BannerStatistics;
import me.www.mepai.db.entity.MessageCenterUnreadNum;
import me.www.mepai.entity.InfoAdsBean;
import me.www.mepai.entity.MPSystemConfigBean;
import me.www.mepai.entity.MsgBean;
import me.www.mepai.entity.SpaceBean;
import me.www.mepai.entity.User;
import me.www.mepai.entity.UserCheckBean;
import me.www.mepai.entity.WalletInfoBean;
import me.www.mepai.enums.UsernameRegTypeEnum;
import me.www.mepai.interfaces.ICheckDialogBtnClickListener;
import me.www.mepai.interfaces.IDialogBtnClickListener;
import me.www.mepai.interfaces.OnItemClickListener;
import me.www.mepai.interfaces.PermissionsCallback;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.task.ShareLongImageAsyncTask;
import me.www.mepai.util.BitmapUtils;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.Dip2px;
import me.www.mepai.util.SharedSaveUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;
import me.www.mepai.util.helper.SendBroadcaseHelper;
import me.www.mepai.view.MPHostModelIconView;
import me.www.mepai.view.infoview.MPShowInfoView;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * One instance is cached in spaceFragment and handed out by getInstance. The same object is the
 * click listener, the broadcast target and the network callback for every request it sends.
 */
public class MySpaceNewFragment extends BaseFragment {
    private static final String TAG = MySpaceNewFragment.class.getSimpleName();
    /**
     * Toast text shown whenever a scanned link on the app's own host has no usable id in its last
     * path segment.
     */
    private static String scan_error_msg = "仅支持图趣站内二维码跳转";
    /**
     * Returned by getInstance until onDestroyView sets it back to null, so the next getInstance
     * call builds a fresh fragment.
     */
    private static MySpaceNewFragment spaceFragment;
    @ViewInject(R.id.app_bar)
    AppBarLayout appBarLayout;
    @ViewInject(R.id.linearlayout_apply_sign)
    LinearLayout applySignLL;
    /**
     * Created in initView and bound to its target view there; updateMessageBadge is the only place
     * in this class that sets its number.
     */
    Badge atBadge;
    @ViewInject(R.id.textview_at_label)
    TextView atCountLabel;
    Badge commentBadge;
    @ViewInject(R.id.textview_comments_label)
    TextView commentCountLabel;
    @ViewInject(R.id.tv_left_horn_text)
    TextView domainMsgTextView;
    @ViewInject(R.id.tv_right_horn_show_text)
    TextView domainRegCondition;
    @ViewInject(R.id.tv_right_horn_reg_text)
    TextView domainRegTextView;
    @ViewInject(R.id.ll_right_horn_share)
    LinearLayout domainShareLinearLayout;
    @ViewInject(R.id.tv_right_horn_share_text)
    TextView domainShareTextView;
    Badge fansBadge;
    @ViewInject(R.id.my_fans_count)
    TextView fansCount;
    @ViewInject(R.id.my_fans)
    View fansCountLabel;
    @ViewInject(R.id.my_follow_count)
    TextView followCount;
    Badge imBadge;
    @ViewInject(R.id.textview_im_label)
    TextView imCountLabel;
    @ViewInject(R.id.textview_inform_label)
    TextView informCountLabel;
    @ViewInject(R.id.iv_icon_atme)
    ImageView ivIconAtMe;
    @ViewInject(R.id.iv_icon_comments)
    ImageView ivIconComments;
    @ViewInject(R.id.iv_icon_im)
    ImageView ivIconIm;
    @ViewInject(R.id.iv_icon_notice)
    ImageView ivIconNotice;
    @ViewInject(R.id.level_img)
    ImageView level_img;
    @ViewInject(R.id.linearlayout_rz)
    LinearLayout linearLayoutRZ;
    @ViewInject(R.id.ll_host_model)
    MPHostModelIconView llHostModel;
    @ViewInject(R.id.ll_my_reomment)
    LinearLayout llMyRecomment;
    @ViewInject(R.id.ll_my_top)
    LinearLayout llMyTop;
    /**
     * Fetched lazily in initView and set back to null in onDestroyView. Both receivers below are
     * registered on it and unregistered from it.
     */
    LocalBroadcastManager localBroadcastManager;
    MPLoginSuccessReceiver loginSuccessReceiver;
    @ViewInject(R.id.home_frag_rotate_vp)
    AdLoopView mAdLoopView;
    /**
     * Created once and kept across view rebuilds; initView registers it again each time it runs,
     * and onDestroyView unregisters it.
     */
    UpdateMyCenterMsgBadgeReceiver mUpdateBadgeReceiver;
    Badge msgBadge;
    @ViewInject(R.id.linear_layout_authentication)
    LinearLayout myAuthentication;
    @ViewInject(R.id.my_authentication_title)
    TextView myAuthenticationTitle;
    @ViewInject(R.id.my_exposure_count)
    TextView myExposureCount;
    @ViewInject(R.id.my_gender)
    ImageView myGender;
    @ViewInject(R.id.my_location)
    TextView myLocation;
    @ViewInject(R.id.my_mg_tag_count)
    TextView myManagerTagCount;
    @ViewInject(R.id.my_top_work_count)
    TextView myMonthMaxScore;
    @ViewInject(R.id.rl_ads)
    RelativeLayout rlAds;
    @ViewInject(R.id.rl_cover)
    RelativeLayout rlCover;
    @ViewInject(R.id.linearlayout_tick)
    RelativeLayout rlTick;
    @ViewInject(R.id.space_des)
    TextView space_des;
    @ViewInject(R.id.space_img)
    ImageView space_img;
    @ViewInject(R.id.space_name)
    TextView space_name;
    @ViewInject(R.id.swip_my_space)
    SwipeRefreshLayout swipRefresh;
    @ViewInject(R.id.my_tags_count)
    TextView tagsCount;
    @ViewInject(R.id.tv_balance)
    TextView tvBalance;
    @ViewInject(R.id.tv_days)
    TextView tvDays;
    @ViewInject(R.id.tv_lesson_num)
    TextView tvLessonNum;
    @ViewInject(R.id.my_recomment_count)
    TextView tvMyRecommentCount;
    @ViewInject(R.id.my_top)
    TextView tvMyTop;
    @ViewInject(R.id.tv_fragment_my_space_name)
    TextView tvNickName;
    @ViewInject(R.id.tv_no_days)
    ImageView tvNoDays;
    @ViewInject(R.id.tv_question_num)
    TextView tvQuestionNum;
    @ViewInject(R.id.tv_reading_num)
    TextView tvReadingNum;
    @ViewInject(R.id.tvmyreccount_title)
    TextView tvRecommentTitle;
    /**
     * These two are not injected. They live in the pop-up layout that initRecommendNumPopView
     * inflates, so initView must run before initInfo writes the recommend counts into them.
     */
    TextView tvRecommend1;
    TextView tvRecommend2;
    @ViewInject(R.id.tv_tick_num)
    TextView tvTickNum;
    @ViewInject(R.id.tv_work_num)
    TextView tvWorkNum;
    @ViewInject(R.id.upspace_tab)
    LinearLayout upspace_tab;
    @ViewInject(R.id.image_view_yearbook)
    ImageView yearbookImageView;
    /**
     * Last profile response whose code was 100001. It is set in onSucceed for request 102001 and
     * cleared on swipe refresh, and several click handlers return early while it or its data is
     * null.
     */
    ClientReq<SpaceBean> bean = null;
    private c_2 mCirclePop;
    private UserCheckBean mUserCheckBean;
    private String nickname;
    /**
     * Compared case-insensitively in the 103005 response. Only while it equals "fans" is the
     * stored follow_count unread number reset to zero.
     */
    private String unreadType = "fans";
    /**
     * The scanned text sent for web-login verification. The 100004 response reads it back and
     * forwards it to CaptureResultActivity.
     */
    private String webLogin_key;
    /**
     * Set from outside through updateUnread and read by getTotalUnreadNum. It stays 0 until the
     * first call.
     */
    private int msg_unread_count = 0;
    /**
     * Receives the boolean extra that ClassManagerActivity returns under request code 201.
     */
    private boolean mIscheck_class = false;
    /**
     * Gate for the check-in request. The tv_days click clears it before sending request 160041,
     * and every success, error and failure path sets it back. Taps made while the request is
     * pending therefore send nothing.
     */
    public boolean is_click = true;
    /**
     * A Handler built without a Looper argument binds to the looper of the thread that constructs
     * the fragment. initInfo, which touches views, runs in a later pass of that loop rather than
     * inside the network callback.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 102001 is the profile request code, and onSucceed sends this message only after
            // storing bean. initInfo can therefore read a freshly set profile.
            if (msg.what == 102001) {
                initInfo();
            }
        }
    };

    /**
     * Decides which of three domain controls is visible. Allow shows the register text and
     * NotAllow shows the condition text. Any other value, such as UsernameRegTypeAlready, shows
     * the share row with the trimmed user appended to the host text. For example, user " amy "
     * ends the shown text with "/amy". Callers that pass "" use Allow or NotAllow, so the empty
     * name is never shown.
     */
    private void changeDomainButtonStatus(UsernameRegTypeEnum usernameRegTypeEnum, String user) {
        if (usernameRegTypeEnum == UsernameRegTypeEnum.UsernameRegTypeAllow) {
            this.domainRegTextView.setVisibility(View.VISIBLE);
            this.domainRegCondition.setVisibility(View.GONE);
            this.domainShareLinearLayout.setVisibility(View.GONE);
            this.domainMsgTextView.setText("你已获得专属域名申请资格");
        } else if (usernameRegTypeEnum == UsernameRegTypeEnum.UsernameRegTypeNotAllow) {
            this.domainRegTextView.setVisibility(View.GONE);
            this.domainRegCondition.setVisibility(View.VISIBLE);
            this.domainShareLinearLayout.setVisibility(View.GONE);
            this.domainMsgTextView.setText("你尚未获得专属域名申请资格");
        } else {
            this.domainRegTextView.setVisibility(View.GONE);
            this.domainRegCondition.setVisibility(View.GONE);
            this.domainShareLinearLayout.setVisibility(View.VISIBLE);
            this.domainMsgTextView.setText("专属域名");
            this.domainShareTextView.setText("photoapp.example/" + user.trim());
        }
    }

    /**
     * Requests the profile under code 102001. The answer arrives in onSucceed, which stores bean
     * and posts to the handler, so initInfo runs after it.
     */
    private void getData() {
        ClientRes clientRes = new ClientRes();
        PostServer.getInstance(getContext()).netGet(102001, clientRes, "/v5/profile", this);
    }

    /**
     * Lazy creation without locking. It returns the same object on every call until onDestroyView
     * clears spaceFragment.
     */
    public static MySpaceNewFragment getInstance() {
        if (spaceFragment == null) {
            spaceFragment = new MySpaceNewFragment();
        }
        return spaceFragment;
    }

    /**
     * Asks the server whether a domain may be registered. The 160079 response turns data 1 into
     * Allow and any other integer into NotAllow.
     */
    private void getUsernameData() {
        PostServer.getInstance(getContext()).netGet(160079, new ClientRes(), "/v6/profile/username/can", this);
    }

    /**
     * Draws bean.data into the header and count views. It also copies resume and mobile into the
     * application's user and saves that user. It reads bean directly, so it runs only after the
     * 102001 response has stored it.
     */
    private void initInfo() {
        SpaceBean spaceBean = this.bean.data;
        if (spaceBean != null) {
            // The application's user object is changed in place below (resume, mobile) and
            // persisted by saveLoginUserInfo further down.
            User user = MPApplication.getInstance().getUser_2();
            // A non-empty username means a domain is already registered, so the share state is
            // shown straight away. Otherwise the server is asked whether registration is allowed.
            if (!Tools.isEmpty(spaceBean.username)) {
                changeDomainButtonStatus(UsernameRegTypeEnum.UsernameRegTypeAlready, spaceBean.username);
            } else {
                getUsernameData();
            }
            this.space_name.setText(spaceBean.nickname);
            // The avatar URL is the fixed image host, then the avatar path, then a size suffix.
            // The same default head image serves as placeholder and error image.
            GlideApp.with(this).load("https://images.photoapp.example" + spaceBean.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(this.space_img);
            // Three outcomes. When is_ident is present and above 0, the authentication block and
            // level icon are shown. When it is 0 or less, or absent, the apply row is shown and
            // the level icon is made INVISIBLE, which keeps its layout space.
            if (Tools.NotNull(spaceBean.is_ident)) {
                if (Integer.valueOf(spaceBean.is_ident).intValue() > 0) {
                    this.linearLayoutRZ.setVisibility(View.GONE);
                    this.myAuthentication.setVisibility(View.VISIBLE);
                    if (!Tools.isEmpty(spaceBean.resume)) {
                        user.resume = spaceBean.resume;
                    } else {
                        user.resume = "";
                    }
                    // The title text comes from the application user's ident_title, not from the
                    // fresh profile. It is passed through Html.fromHtml, so markup in it is
                    // rendered.
                    String title = "官方认证：" + user.ident_title;
                    this.myAuthenticationTitle.setText(Html.fromHtml(title));
                    this.myAuthenticationTitle.setTextColor(Color.parseColor("#f8c950"));
                    if (!Tools.isEmpty(spaceBean.introduce)) {
                        this.space_des.setText("个人简介：" + spaceBean.introduce);
                    } else {
                        this.space_des.setText("个人简介：本人忙着拍照，没空介绍自己");
                    }
                    this.level_img.setVisibility(View.VISIBLE);
                    // ident_type 1, 2 and 3 each pick an icon. Any other value leaves whatever
                    // image the view already held.
                    if (Tools.NotNull(spaceBean.ident_type)) {
                        int ident_type = spaceBean.ident_type;
                        if (ident_type == 1) {
                            this.level_img.setImageResource(R.mipmap.icon_golden);
                        } else if (ident_type == 2) {
                            this.level_img.setImageResource(R.mipmap.icon_blue);
                        } else if (ident_type == 3) {
                            this.level_img.setImageResource(R.mipmap.icon_balck);
                        }
                    }
                } else {
                    this.linearLayoutRZ.setVisibility(View.VISIBLE);
                    this.myAuthentication.setVisibility(View.GONE);
                    if (!Tools.isEmpty(spaceBean.introduce)) {
                        this.space_des.setText("个人简介：" + spaceBean.introduce);
                    } else {
                        this.space_des.setText("个人简介：本人忙着拍照，没空介绍自己");
                    }
                    this.level_img.setVisibility(View.INVISIBLE);
                }
            } else {
                this.myAuthentication.setVisibility(View.GONE);
                this.linearLayoutRZ.setVisibility(View.VISIBLE);
                if (!Tools.isEmpty(spaceBean.introduce)) {
                    this.space_des.setText("个人简介：" + spaceBean.introduce);
                } else {
                    this.space_des.setText("个人简介：本人忙着拍照，没空介绍自己");
                }
                this.level_img.setVisibility(View.INVISIBLE);
            }
            this.llHostModel.showHostAndModelWithUser(spaceBean);
            // Each count row is hidden when Tools.NotNull rejects its field and shown with the
            // number as text otherwise. The "+ \"\"" turns the number into text.
            if (Tools.NotNull(spaceBean.rank_count)) {
                this.llMyTop.setVisibility(View.VISIBLE);
                this.tvMyTop.setText(spaceBean.rank_count + "");
            } else {
                this.llMyTop.setVisibility(View.GONE);
            }
            if (Tools.NotNull(spaceBean.recommend_count)) {
                this.llMyRecomment.setVisibility(View.VISIBLE);
                this.tvMyRecommentCount.setText(spaceBean.recommend_count + "");
            } else {
                this.llMyRecomment.setVisibility(View.GONE);
            }
            // These fill the recommend pop-up. Unlike the rows above, they fall back to showing 0
            // instead of hiding.
            if (Tools.NotNull(spaceBean.editor_recommend_count)) {
                this.tvRecommend1.setText("官方推荐 " + spaceBean.editor_recommend_count);
            } else {
                this.tvRecommend1.setText("官方推荐 " + "0");
            }
            if (Tools.NotNull(spaceBean.tags_recommend_count)) {
                this.tvRecommend2.setText("标签推荐 " + spaceBean.tags_recommend_count);
            } else {
                this.tvRecommend2.setText("标签推荐 " + "0");
            }
            // An empty mobile from the server keeps the number already held on the application
            // user, instead of wiping it before the save below.
            if (!Tools.isEmpty(spaceBean.mobile)) {
                user.mobile = spaceBean.mobile;
            }
            SharedSaveUtils.getInstance(getContext()).saveLoginUserInfo(getContext(), user);
            // gender -1 hides the icon and 1 selects the boy icon. Every other value, for example
            // 0 or 2, selects the girl icon.
            if (Integer.valueOf(spaceBean.gender).intValue() == -1) {
                this.myGender.setVisibility(View.GONE);
            } else {
                this.myGender.setVisibility(View.VISIBLE);
                if (Integer.valueOf(spaceBean.gender).intValue() == 1) {
                    this.myGender.setImageResource(R.mipmap.me_icon_boy);
                } else {
                    this.myGender.setImageResource(R.mipmap.me_icon_girl);
                }
            }
            // The nickname is kept in a field as well, so the app-bar listener can put it back
            // into tvNickName when the header collapses.
            String nickname = spaceBean.nickname;
            this.nickname = nickname;
            this.tvNickName.setText(nickname);
            // Location text: hidden when both names are empty. Otherwise the province comes first,
            // then "·" and the city only when the city differs. Province "A" with city "B" gives
            // "A·B", "A" with "A" gives "A", and a city alone gives just the city. The result then
            // goes through Util.replaceCityName.
            if (Tools.isEmpty(spaceBean.city_name) && Tools.isEmpty(spaceBean.province_name)) {
                this.myLocation.setVisibility(View.GONE);
            } else {
                this.myLocation.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder("");
                if (!Tools.isEmpty(spaceBean.province_name)) {
                    sb.append(spaceBean.province_name);
                }
                if (!Tools.isEmpty(sb.toString())) {
                    if (!Tools.isEmpty(spaceBean.city_name) && !sb.toString().equals(spaceBean.city_name)) {
                        sb.append("·");
                        sb.append(spaceBean.city_name);
                    }
                } else if (!Tools.isEmpty(spaceBean.city_name)) {
                    sb.append(spaceBean.city_name);
                }
                this.myLocation.setText(Util.replaceCityName(sb.toString(), "", null));
            }
            // Works, reading, question and lesson counts follow the same rule: the number view
            // itself is hidden when Tools.NotNull rejects the field.
            if (Tools.NotNull(spaceBean.works_count)) {
                this.tvWorkNum.setVisibility(View.VISIBLE);
                this.tvWorkNum.setText(spaceBean.works_count + "");
            } else {
                this.tvWorkNum.setVisibility(View.GONE);
            }
            if (Tools.NotNull(spaceBean.reading_count)) {
                this.tvReadingNum.setVisibility(View.VISIBLE);
                this.tvReadingNum.setText(spaceBean.reading_count + "");
            } else {
                this.tvReadingNum.setVisibility(View.GONE);
            }
            if (Tools.NotNull(spaceBean.question_answer_count)) {
                this.tvQuestionNum.setVisibility(View.VISIBLE);
                this.tvQuestionNum.setText(spaceBean.question_answer_count + "");
            } else {
                this.tvQuestionNum.setVisibility(View.GONE);
            }
            if (Tools.NotNull(spaceBean.lesson_count)) {
                this.tvLessonNum.setVisibility(View.VISIBLE);
                this.tvLessonNum.setText(spaceBean.lesson_count + "");
            } else {
                this.tvLessonNum.setVisibility(View.GONE);
            }
            // The tick row is made visible only once a profile has been drawn.
            this.rlTick.setVisibility(View.VISIBLE);
            // Negative counts are shown as 0, e.g. a follow_count of -3 shows "0". Concatenating
            // the empty string turns the number into text.
            this.followCount.setText((Integer.valueOf(spaceBean.follow_count).intValue() > 0 ? spaceBean.follow_count : 0) + "");
            this.fansCount.setText((Integer.valueOf(spaceBean.fans_count).intValue() > 0 ? spaceBean.fans_count : 0) + "");
            this.tagsCount.setText((Integer.valueOf(spaceBean.tags_followed_count).intValue() > 0 ? spaceBean.tags_followed_count : 0) + "");
            // The exposure total is handed to Tools.formatNum as a string, and that method decides
            // how it is shortened.
            this.myExposureCount.setText(Tools.formatNum(spaceBean.total_view_count + ""));
            this.myManagerTagCount.setText((Integer.valueOf(spaceBean.tags_master_count).intValue() > 0 ? spaceBean.tags_master_count : 0) + "");
            // The monthly score text comes wholly from SpaceBean.ranZhiString().
            this.myMonthMaxScore.setText(spaceBean.ranZhiString());
        }
    }

    /**
     * Wires the pull-to-refresh behaviour and the collapsing header. It needs the injected views,
     * so it runs after initView in initFragmentView.
     */
    private void initListener(View view) {
        // With scale true, the refresh spinner starts at -20 px and comes to rest at 100 px from
        // the top.
        this.swipRefresh.setProgressViewOffset(true, -20, 100);
        // An UNSPECIFIED spec: measure therefore reports each view's natural height even before the
        // first layout pass, and both heights are captured once for the listener below.
        final int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        this.upspace_tab.measure(unspecifiedSpec, unspecifiedSpec);
        final int tabHeight = this.upspace_tab.getMeasuredHeight();
        this.rlCover.measure(unspecifiedSpec, unspecifiedSpec);
        final int coverHeight = this.rlCover.getMeasuredHeight();
        // Pull-to-refresh is enabled only at offset 0, when the header is fully expanded, so a
        // downward drag in a collapsed header scrolls it instead of refreshing. Offsets are 0 or
        // negative. With tabHeight 150 and coverHeight 600 the threshold is -410, so offsets of
        // -410 and below show the nickname and higher ones hide it.
        this.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    MySpaceNewFragment.this.swipRefresh.setEnabled(true);
                } else {
                    MySpaceNewFragment.this.swipRefresh.setEnabled(false);
                }
                // Show the nickname in the toolbar once the header is mostly collapsed
                if (verticalOffset <= (tabHeight - coverHeight) + 40) {
                    MySpaceNewFragment.this.tvNickName.setVisibility(View.VISIBLE);
                    MySpaceNewFragment.this.tvNickName.setText(MySpaceNewFragment.this.nickname);
                    return;
                }
                MySpaceNewFragment.this.tvNickName.setVisibility(View.INVISIBLE);
            }
        });
        this.swipRefresh.setColorSchemeResources(R.color.color_01A0E9, R.color.color_4C98AD, R.color.color_A5CBD6, R.color.color_01A0E9);
        // bean is cleared first, so during the reload the share, yearbook and avatar clicks see no
        // profile. Profile, messages and wallet are then requested again through loadData,
        // followed by the ads.
        this.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MySpaceNewFragment.this.bean = null;
                MySpaceNewFragment.this.loadData();
                MySpaceNewFragment.this.infoADS();
            }
        });
    }

    /**
     * Inflates the recommend pop-up layout, keeps its two text views, and passes the view and the
     * RightTop2PopAnim style to the c_2 builder chain. The result is kept in mCirclePop, which
     * showRecommendPop and the ll_my_reomment click use.
     */
    private void initRecommendNumPopView() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_myspace, null, false);
        this.tvRecommend1 = (TextView) popView.findViewById(R.id.tv_recommend_pop_dialog1);
        this.tvRecommend2 = (TextView) popView.findViewById(R.id.tv_recommend_pop_dialog2);
        this.mCirclePop = c_2.I0().d0(popView).X(R.style.RightTop2PopAnim).l0(true).p();
    }

    /**
     * The manager and both receivers are created only when null. Registration, though, happens on
     * every call, and onDestroyView undoes it and drops the manager, so each view lifetime
     * registers exactly once. The login receiver reloads the profile. The badge receiver redraws
     * the badges from stored counts.
     */
    private void initView() {
        if (this.localBroadcastManager == null) {
            this.localBroadcastManager = LocalBroadcastManager.getInstance(MPApplication.getInstance().getmContext());
        }
        if (this.mUpdateBadgeReceiver == null) {
            this.mUpdateBadgeReceiver = new UpdateMyCenterMsgBadgeReceiver();
        }
        if (this.loginSuccessReceiver == null) {
            this.loginSuccessReceiver = new MPLoginSuccessReceiver(new MPLoginSuccessReceiver.MPLoginSuccessInterface() {
                public void loginSuccess() {
                    MySpaceNewFragment.this.getData();
                }
            });
        }
        this.localBroadcastManager.registerReceiver(this.loginSuccessReceiver, new IntentFilter("me.mepai.me.user.login.success.intent.action.receiver"));
        this.localBroadcastManager.registerReceiver(this.mUpdateBadgeReceiver, new IntentFilter("me.mepai.me.update.myprofile.msg.count.badge.intent.action.receiver"));
        initRecommendNumPopView();
        // The yearbook image is an animated GIF from a mipmap resource. It stays disabled until a
        // profile response reports statistics_open above 0.
        GlideApp.with(getActivity()).asGif().load(Integer.valueOf(R.mipmap.year)).into(this.yearbookImageView);
        // The fragment itself is set as listener, so taps on these two views also reach onClick
        // and are handled by their id cases.
        this.rlTick.setOnClickListener(this);
        this.llMyRecomment.setOnClickListener(this);
        this.fansBadge = new QBadgeView(getContext()).bindTarget(this.fansCountLabel);
        // Places the badge at the start edge, centred vertically.
        this.fansBadge.setBadgeGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // The second argument false makes the offset of 8 count as pixels rather than dp.
        this.fansBadge.setGravityOffset(8.0f, false);
        this.atBadge = new QBadgeView(getContext()).bindTarget(this.ivIconAtMe);
        // Places the badge in the top end corner of the icon.
        this.atBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        this.msgBadge = new QBadgeView(getContext()).bindTarget(this.ivIconNotice);
        this.msgBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        this.imBadge = new QBadgeView(getContext()).bindTarget(this.ivIconIm);
        this.imBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        this.commentBadge = new QBadgeView(getContext()).bindTarget(this.ivIconComments);
        this.commentBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        this.level_img.setVisibility(View.INVISIBLE);
        this.yearbookImageView.setEnabled(false);
        // Fills the badges from the locally stored counts straight away, before any network
        // response has arrived.
        updateMessageBadge();
    }

    /**
     * Matches on the parsed host only, lowercased with Locale.ROOT, so a path or query that merely
     * contains the suffix does not count. Text with no scheme, such as a bare login key, has a
     * null host and returns false. Only the host is lowercased, so the suffix must be given in
     * lower case.
     */
    private static boolean hostEndsWith(String url, String suffix) {
        String host = Uri.parse(url).getHost();
        return host != null && host.toLowerCase(Locale.ROOT).endsWith(suffix);
    }

    /**
     * Routes a scan result. Links whose host ends in the site suffix open the matching in-app
     * screen, picked by the first path fragment that matches, in the order below. Anything else is
     * sent to the server as a web-login key under request 100004.
     */
    private void mepaiScanQRcode(String scanResult) {
        if (hostEndsWith(scanResult, ".photoapp.example")) {
            String lastPathSegment = Uri.parse(scanResult).getLastPathSegment();
            new StringBuilder().append("scanUriLastPath=").append(lastPathSegment);
            // A last segment such as "123.html" becomes "123": the split on a literal dot keeps
            // the part before the first dot.
            if (Tools.NotNull(lastPathSegment) && lastPathSegment.contains(".html")) {
                String[] split = lastPathSegment.split("\\.");
                if (Tools.NotNull(split) && split.length > 0) {
                    lastPathSegment = split[0];
                }
            }
            // The part before the first dot is a user id. When it equals the signed-in user's sn,
            // ignoring case, a broadcast asks the home screen to switch to the TAG_MY tab instead
            // of opening that user's space as a stranger's. With no signed-in user, the other
            // space always opens.
            if (scanResult.contains("photoapp.example/photographyer")) {
                String[] split2 = lastPathSegment.split("\\.");
                if (Tools.isEmpty(split2[0])) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                } else if (MPApplication.getInstance().getUser_2() == null || !split2[0].equalsIgnoreCase(MPApplication.getInstance().getUser_2().sn)) {
                    SomeoneSpaceNewActivity.startSomeoneSpaceNewActivity(getContext(), "", "", split2[0]);
                } else {
                    Intent intent = new Intent("me.mepai.me.home.switch.tab.intent.action.receiver");
                    intent.putExtra("switch_select_tag", "TAG_MY");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
            } else if (scanResult.contains("photoapp.example/mobile/lesson")) {
                // The lesson, activity, question, answer and article routes need the whole last
                // segment to pass Tools.isNumber. The works, tags and reading routes test only the
                // text before the first dot.
                if (!Tools.isEmpty(lastPathSegment) && Tools.isNumber(lastPathSegment)) {
                    ClassDetailActivity.startClassDetail(getContext(), lastPathSegment);
                } else {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                }
            } else if (scanResult.contains("photoapp.example/works")) {
                String[] split3 = lastPathSegment.split("\\.");
                if (Tools.isEmpty(split3[0]) || !Tools.isNumber(split3[0])) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                } else {
                    OpusDetailsActivity.startOpusDetailActivity(getActivity(), split3[0]);
                }
            } else if (scanResult.contains("photoapp.example/activity")) {
                if (!Tools.isEmpty(lastPathSegment) && Tools.isNumber(lastPathSegment)) {
                    EventDetailsNewActivity.startEventDetailsNewActivity(getContext(), lastPathSegment);
                } else {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                }
            } else if (scanResult.contains("photoapp.example/tags")) {
                String[] split4 = lastPathSegment.split("\\.");
                if (Tools.isEmpty(split4[0]) || !Tools.isNumber(split4[0])) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                } else {
                    SuperTagActivity.startSuperTagActivity(getContext(), split4[0], "");
                }
            } else if (scanResult.contains("photoapp.example/question")) {
                if (!Tools.isEmpty(lastPathSegment) && Tools.isNumber(lastPathSegment)) {
                    ForumDetailActivity.startForumActivity(getContext(), lastPathSegment);
                } else {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                }
            } else if (scanResult.contains("photoapp.example/answer")) {
                if (!Tools.isEmpty(lastPathSegment) && Tools.isNumber(lastPathSegment)) {
                    AnswerDetailActivity.startAnswerDetail(getContext(), lastPathSegment);
                } else {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                }
            } else if (scanResult.contains("photoapp.example/reading")) {
                String[] split5 = lastPathSegment.split("\\.");
                if (Tools.isEmpty(split5[0]) || !Tools.isNumber(split5[0])) {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                } else {
                    ReadingDetailActivity.startReadingDetailActivity(getContext(), split5[0]);
                }
            } else if (scanResult.contains("photoapp.example/article")) {
                if (!Tools.isEmpty(lastPathSegment) && Tools.isNumber(lastPathSegment)) {
                    ReadingDetailActivity.startReadingDetailActivity(getContext(), lastPathSegment);
                } else {
                    ToastUtil.showToast(getContext(), scan_error_msg);
                }
            } else {
                // A link on the site host whose path matches none of the fragments above opens in
                // the in-app web view.
                WebActivity.startWebActivity(getContext(), "", scanResult, false);
            }
        } else {
            // Anything else is treated as a web login key and verified by the server
            ClientRes clientRes = new ClientRes();
            clientRes.key = scanResult;
            // Kept so the 100004 response can forward the same key to CaptureResultActivity.
            this.webLogin_key = scanResult;
            PostServer.getInstance(getContext()).netGet(100004, clientRes, "/v2/vqr", this);
        }
    }

    /**
     * The x offset is 20 dp in pixels minus half the anchor width. At density 2 with a 60 px wide
     * anchor that is 40 - 30 = 10. The y offset is (anchor y - 256) / 2 with integer division: y
     * 400 gives 72, and y 255 gives -1 / 2, which truncates to 0.
     */
    private void showRecommendPop(View view) {
        this.mCirclePop.F0(view, 2, 4, ((int) Dip2px.dip2px(getContext(), 20.0f)) - (view.getWidth() / 2), (((int) view.getY()) - 256) / 2);
    }

    /**
     * Reads the at, notice, fans and comment counts from the MessageCenterUnreadNum store. The im
     * badge uses msg_unread_count. It then broadcasts that im count under "imCount" so other
     * listeners can update their own badges.
     */
    private void updateMessageBadge() {
        int atCount = MessageCenterUnreadNum.findTotalAtMessageUnReadCount();
        new StringBuilder().append("atCount....").append(atCount);
        this.atBadge.setBadgeNumber(atCount);
        this.imBadge.setBadgeNumber(getTotalUnreadNum());
        this.msgBadge.setBadgeNumber(MessageCenterUnreadNum.findInformMessageUnReadCount());
        // The fans badge reads the "follow_count" type, which the 103005 response resets to zero
        // after updataMsgRead.
        this.fansBadge.setBadgeNumber(MessageCenterUnreadNum.findUnReadMessageCountByType("follow_count"));
        this.commentBadge.setBadgeNumber(MessageCenterUnreadNum.findTotalCommentMessageUnReadCount());
        Intent intent = new Intent("me.mepai.me.update.badge.intent.action.receiver");
        intent.putExtra("imCount", getTotalUnreadNum());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Skips the request when the fragment has no context, for example after it is detached. The
     * 103004 response stores the counts and redraws the badges.
     */
    public void getMessageData() {
        if (!(getContext() == null || getContext().getApplicationContext() == null)) {
            PostServer.getInstance(getActivity()).netGet(103004, new ClientRes(), "/v2/notification/message", this);
        }
    }

    /**
     * Requests the banner ads for position "2" under code 160026. Resetting unreadType here keeps
     * a later 103005 response clearing the fans count.
     */
    public void infoADS() {
        this.unreadType = "fans";
        ClientRes clientRes = new ClientRes();
        clientRes.position = "2";
        PostServer.getInstance(getActivity()).netGet(160026, clientRes, "/v5/ads", this);
    }

    /**
     * The order matters. inject fills the view fields, initView creates the receivers, badges and
     * pop-up views, and initListener measures injected views. Only then are the requests sent
     * whose responses write into all of these.
     */
    public void initFragmentView(View view) {
        ViewUtils.inject(this, view);
        initView();
        initListener(view);
        loadData();
        infoADS();
        getSystemConfig();
    }

    /**
     * Asks for the identity-application status under 118002. The response picks the screen to open
     * from the returned integer.
     */
    public void isApplay() {
        PostServer.getInstance(getActivity()).netGet(118002, new ClientRes(), "/v1/ident/isapply", this);
    }

    /**
     * Sends three independent requests. Their responses may arrive in any order, and each is told
     * apart by its request code in onSucceed.
     */
    public void loadData() {
        getData();
        getMessageData();
        initWallet();
    }

    /**
     * The request codes handled are 201 (ClassManagerActivity), 1012 (scanner) and 17178 (domain
     * registration). Any other result code goes to super.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK results are handled here, keyed by request code. Any other result code is
        // passed to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 201) {
                this.mIscheck_class = intent.getBooleanExtra("ClassManagerActivity", false);
            } else if (requestCode == TickScanCaptureActivity.REQUEST_CODE) {
                // A result without extras throws inside the try and is swallowed, so the scan is
                // then ignored without a message.
                try {
                    String scanResult = intent.getExtras().getString("result_string");
                    if (scanResult != null) {
                        mepaiScanQRcode(scanResult);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            } else if (requestCode == 17178) {
                String newDomain = intent.getStringExtra("reg_domain_req");
                if (Tools.isEmpty(newDomain)) {
                    getUsernameData();
                } else {
                    changeDomainButtonStatus(UsernameRegTypeEnum.UsernameRegTypeAlready, newDomain);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            if (Activity.RESULT_OK == resultCode && requestCode == TickScanCaptureActivity.REQUEST_CODE) {
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras == null) {
                        ToastUtil.showToast(getContext(), "扫码失败，请重新扫描");
                    } else if (extras.getInt("result_type") == 1) {
                        String scanResult = extras.getString("result_string");
                        this.webLogin_key = scanResult;
                        if (Tools.isEmpty(scanResult)) {
                            ToastUtil.showToast(getContext(), "扫码失败，请重新扫描");
                        } else {
                            mepaiScanQRcode(this.webLogin_key);
                        }
                    } else {
                        ToastUtil.showToast(getContext(), "扫码失败，请重新扫描");
                    }
                } else {
                    ToastUtil.showToast(getContext(), "扫码失败，请重新扫描");
                }
            }
        }
    }

    /**
     * ViewUtils.inject wires every listed id to onClick, which chooses the action by view id. Ids
     * without a case reach default and do nothing.
     */
    @OnClick({
            R.id.linearlayout_works,
            R.id.linearlayout_message, R.id.linearlayout_tick, R.id.linearlayout_my_follow,
            R.id.linearlayout_my_fans, R.id.linearlayout_my_tags, R.id.linearlayout_my_mg_tag,
            R.id.space_img, R.id.space_set_iv, R.id.space_name, R.id.linearlayout_qa, R.id.linearlayout_read,
            R.id.linearlayout_sc, R.id.linearlayout_notifi, R.id.image_view_edit, R.id.linearlayout_jy, R.id.linearlayout_gkk,
            R.id.btn_shared, R.id.linearlayout_at, R.id.linearlayout_comment,
            R.id.space_des, R.id.ll_my_reomment, R.id.mepai_web_login, R.id.linearlayout_apply_sign, R.id.tv_right_horn_show_text,
            R.id.tv_days, R.id.tv_no_days, R.id.image_view_yearbook, R.id.my_authentication_title, R.id.tv_right_horn_reg_text,
            R.id.ll_right_horn_share, R.id.linearlayout_wallet,
            R.id.textview_rz})
    public void onClick(View view) {
        String avatarPath;
        switch (view.getId()) {
            // Sharing needs a loaded profile, so taps before the first profile response, or right
            // after a swipe refresh, do nothing beyond the analytics event.
            case R.id.btn_shared:
                MobclickAgent.onEvent(getContext(), "Myshare");
                if (this.bean == null) {
                    return;
                }
                if (this.bean.data == null) {
                    return;
                }
                // The share dialog opens only from onPermissionGranted. A denied storage
                // permission shows the storage tip instead.
                storagePermissionTask(new PermissionsCallback() {
                    public void onPermissionGranted() {
                        DialogUtils.showPersonalCenter(MySpaceNewFragment.this.getActivity(), MySpaceNewFragment.this.bean.data, new OnItemClickListener() {
                            // position is the option index. useWebPage true shares a link card
                            // built from bean.data.shared, using the wx block for options 0 and 1
                            // and the other block for 2 to 4. useWebPage false shares the long
                            // image whose file path is longImagePath.
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id, boolean useWebPage, String longImagePath) {
                                switch (position) {
                                    case 0:
                                        if (useWebPage) {
                                            // Option 0 as a web page uses shareOrtherUMWxMin. It
                                            // also passes the user id, the page path template with
                                            // its %s placeholder, and the nickname.
                                            DialogUtils.shareOrtherUMWxMin(MySpaceNewFragment.this.getActivity(), MySpaceNewFragment.this.bean.data.shared.wx.title, MySpaceNewFragment.this.bean.data.shared.wx.description, MySpaceNewFragment.this.bean.data.shared.wx.url, MySpaceNewFragment.this.bean.data.avatar, MySpaceNewFragment.this.bean.data.getUserId(), "pages/otherUser/otherUser?userId=%s", MySpaceNewFragment.this.bean.data.nickname);
                                            return;
                                        }
                                        MobclickAgent.onEvent(MySpaceNewFragment.this.getActivity(), "Userpicshare");
                                        new ShareLongImageAsyncTask(MySpaceNewFragment.this.getActivity(), SHARE_MEDIA.WEIXIN, longImagePath).execute(new Void[0]);
                                        return;
                                    case 1:
                                        if (useWebPage) {
                                            DialogUtils.shareUM(MySpaceNewFragment.this.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, MySpaceNewFragment.this.bean.data.shared.wx.title, MySpaceNewFragment.this.bean.data.shared.wx.description, MySpaceNewFragment.this.bean.data.shared.wx.url, MySpaceNewFragment.this.bean.data.shared.wx.icon);
                                            return;
                                        }
                                        MobclickAgent.onEvent(MySpaceNewFragment.this.getActivity(), "Userpicshare");
                                        new ShareLongImageAsyncTask(MySpaceNewFragment.this.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, longImagePath).execute(new Void[0]);
                                        return;
                                    case 2:
                                        if (useWebPage) {
                                            DialogUtils.shareUM(MySpaceNewFragment.this.getActivity(), SHARE_MEDIA.QQ, MySpaceNewFragment.this.bean.data.shared.other.title, MySpaceNewFragment.this.bean.data.shared.other.description, MySpaceNewFragment.this.bean.data.shared.other.url, MySpaceNewFragment.this.bean.data.shared.other.icon);
                                            return;
                                        }
                                        MobclickAgent.onEvent(MySpaceNewFragment.this.getActivity(), "Userpicshare");
                                        new ShareLongImageAsyncTask(MySpaceNewFragment.this.getActivity(), SHARE_MEDIA.QQ, longImagePath).execute(new Void[0]);
                                        return;
                                    case 3:
                                        if (useWebPage) {
                                            DialogUtils.shareUM(MySpaceNewFragment.this.getActivity(), SHARE_MEDIA.QZONE, MySpaceNewFragment.this.bean.data.shared.other.title, MySpaceNewFragment.this.bean.data.shared.other.description, MySpaceNewFragment.this.bean.data.shared.other.url, MySpaceNewFragment.this.bean.data.shared.other.icon);
                                            return;
                                        }
                                        MobclickAgent.onEvent(MySpaceNewFragment.this.getActivity(), "Userpicshare");
                                        new ShareLongImageAsyncTask(MySpaceNewFragment.this.getActivity(), SHARE_MEDIA.QZONE, longImagePath).execute(new Void[0]);
                                        return;
                                    case 4:
                                        if (useWebPage) {
                                            DialogUtils.shareUM(MySpaceNewFragment.this.getActivity(), SHARE_MEDIA.SINA, MySpaceNewFragment.this.bean.data.shared.other.title, MySpaceNewFragment.this.bean.data.shared.other.description, MySpaceNewFragment.this.bean.data.shared.other.url, MySpaceNewFragment.this.bean.data.shared.other.icon);
                                            return;
                                        }
                                        MobclickAgent.onEvent(MySpaceNewFragment.this.getActivity(), "Userpicshare");
                                        new ShareLongImageAsyncTask(MySpaceNewFragment.this.getActivity(), SHARE_MEDIA.SINA, longImagePath).execute(new Void[0]);
                                        return;
                                    // Option 5 saves the long image file at longImagePath to the
                                    // device through BitmapUtils.saveImageToDisk.
                                    case 5:
                                        MobclickAgent.onEvent(MySpaceNewFragment.this.getActivity(), "Userpicsave");
                                        String tag = MySpaceNewFragment.TAG;
                                        new StringBuilder().append("srcFile: ").append(longImagePath);
                                        BitmapUtils.saveImageToDisk(MySpaceNewFragment.this.getContext(), longImagePath, true);
                                        return;
                                    case 6:
                                        // Option 6 copies a profile link. Without a username it
                                        // copies shared.other.url. With one it copies the site
                                        // host plus the username, then overwrites that clip when
                                        // icode is set. For username "amy" and icode "x1" the
                                        // final clip ends in "amy?icode=x1".
                                        ClipboardManager clipboardManager = (ClipboardManager) MySpaceNewFragment.this.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                        if (Tools.NotNull(MySpaceNewFragment.this.bean) && Tools.NotNull(MySpaceNewFragment.this.bean.data)) {
                                            if (Tools.isEmpty(MySpaceNewFragment.this.bean.data.username)) {
                                                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, MySpaceNewFragment.this.bean.data.shared.other.url));
                                            } else {
                                                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "https://photoapp.example/" + MySpaceNewFragment.this.bean.data.username));
                                                if (Tools.NotNull(MySpaceNewFragment.this.bean.data.icode)) {
                                                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "https://photoapp.example/" + MySpaceNewFragment.this.bean.data.username + "?icode=" + MySpaceNewFragment.this.bean.data.icode));
                                                }
                                            }
                                            if (clipboardManager.hasPrimaryClip()) {
                                                clipboardManager.getPrimaryClip().getItemAt(0).getText();
                                            }
                                            ToastUtil.showToast(MySpaceNewFragment.this.getContext(), "链接已复制");
                                            return;
                                        }
                                        return;
                                    default:
                                        return;
                                }
                            }
                        });
                    }

                    public void onPermissionsDenied() {
                        ToastUtil.showToast(MySpaceNewFragment.this.getContext(), MySpaceNewFragment.this.getString(R.string.tips_storage));
                    }
                });
                return;
            case R.id.space_set_iv:
                MobclickAgent.onEvent(getContext(), "MySet");
                SettingActivity.startSettingActivity(getActivity());
                return;
            case R.id.space_name:
                MobclickAgent.onEvent(getContext(), "MyEdit");
                openActivity(InfoActivity.class);
                return;
            // Both domain controls open RegDomainActivity with the application user's share URL.
            // Its result returns under 17178 to onActivityResult.
            case R.id.tv_right_horn_reg_text:
            case R.id.ll_right_horn_share:
                Intent intent = new Intent(getContext(), RegDomainActivity.class);
                intent.putExtra("reg_domain_req_share_url", MPApplication.getInstance().getUser_2().shared.other.url);
                startActivityForResult(intent, 17178);
                return;
            case R.id.tv_right_horn_show_text:
                // The domain dialog reports options 1 to 4. Option 1 checks identity status,
                // option 2 opens tag classification, option 3 broadcasts the publish-work action
                // and option 4 opens one reading detail. Cancel does nothing.
                DialogUtils.showDomainDialog(getActivity(), new IDialogBtnClickListener() {
                    @Override
                    public void onConfirm(int option) {
                        if (option == 1) {
                            MySpaceNewFragment.this.isApplay();
                        } else if (option == 2) {
                            TagClassifyActivity.startTagClassifyActivity(MySpaceNewFragment.this.getContext());
                        } else if (option == 3) {
                            Intent intent = new Intent("me.mepai.me.domain.publish.work.intent.action.receiver");
                            LocalBroadcastManager.getInstance(MySpaceNewFragment.this.getContext()).sendBroadcast(intent);
                        } else if (option == 4) {
                            ReadingDetailActivity.startReadingDetailActivity(MySpaceNewFragment.this.getContext(), "4165");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                return;
            case R.id.image_view_edit:
                openActivity(InfoActivity.class);
                return;
            case R.id.image_view_yearbook:
                // The yearbook link comes from the profile, so the tap is ignored until a profile
                // is loaded.
                if (this.bean == null || this.bean.data == null) {
                    return;
                }
                YearbookActivity.startYearbookActivity(getContext(), this.bean.data.statistics_link);
                return;
            case R.id.linearlayout_apply_sign:
                WebActivity.startWebActivity(getContext(), "", "https://m.photoapp.example/mp/sign?type=1", false, true);
                return;
            case R.id.linearlayout_at:
                MobclickAgent.onEvent(getContext(), "MyAt");
                openActivity(RemindMeActivity.class);
                return;
            case R.id.linearlayout_comment:
                MobclickAgent.onEvent(getContext(), "MyComment");
                openActivity(MyCommentsActivity.class);
                return;
            case R.id.linearlayout_gkk:
                MobclickAgent.onEvent(getContext(), "MyOpenClass");
                // Without a signed-in user, Tools.resetLoginInfo is called instead of opening the
                // coupon list.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(getContext());
                    return;
                } else {
                    openActivity(MyCouponListActivity.class);
                    return;
                }
            case R.id.linearlayout_jy:
                MobclickAgent.onEvent(getContext(), "MyClass");
                // Started for result 201, so the returned flag lands in mIscheck_class.
                startActivityForResult(new Intent(getContext(), ClassManagerActivity.class), 201);
                return;
            case R.id.linearlayout_message:
                MobclickAgent.onEvent(getContext(), "MyMessage");
                openActivity(PersonalLetterActivity.class);
                return;
            case R.id.linearlayout_my_fans:
                MobclickAgent.onEvent(getContext(), "MyFans");
                openActivity(FansActivity.class);
                // Opening the fans list also tells the server the fans notices are read. The
                // 103005 response then zeroes the fans badge.
                updataMsgRead();
                return;
            case R.id.linearlayout_my_follow:
                MobclickAgent.onEvent(getContext(), "MyFollow");
                openActivity(CareActivity.class);
                return;
            case R.id.linearlayout_my_mg_tag:
                MobclickAgent.onEvent(getContext(), "MyHostTags");
                MyManageTagActivity.startMyManageTagActivityForResul(getActivity(), 1);
                return;
            case R.id.linearlayout_my_tags:
                MobclickAgent.onEvent(getContext(), "MyTags");
                MySubscribeTagActivity.startMySubscribeTagActivityForResul(getActivity(), 0);
                return;
            case R.id.linearlayout_notifi:
                MobclickAgent.onEvent(getContext(), "MyAnnounce");
                openActivity(NotificationActivity.class);
                return;
            case R.id.linearlayout_qa:
                MobclickAgent.onEvent(getContext(), "MyPost");
                openActivity(MyQuestionActivity.class);
                return;
            case R.id.linearlayout_read:
                MobclickAgent.onEvent(getContext(), "MyArticle");
                openActivity(InfoReadActivity.class);
                return;
            case R.id.linearlayout_sc:
                MobclickAgent.onEvent(getContext(), "MyCollect");
                openActivity(MyCollectActivity.class);
                return;
            case R.id.linearlayout_tick:
                MobclickAgent.onEvent(getContext(), "MyTicks");
                Bundle bundle = new Bundle();
                // The ticket screen gets the profile only when bean is loaded. Otherwise it
                // receives an empty bundle.
                ClientReq<SpaceBean> clientReq = this.bean;
                if (clientReq != null) {
                    bundle.putSerializable(MyElectronicTicketActivity.USER_KEY, clientReq.data);
                }
                openActivity(MyElectronicTicketActivity.class, bundle);
                return;
            case R.id.linearlayout_wallet:
                openActivity(WalletActivity.class);
                return;
            case R.id.linearlayout_works:
                MobclickAgent.onEvent(getContext(), "MyWorks");
                openActivity(MyWorksActivity.class);
                return;
            case R.id.ll_my_reomment:
                if (!this.mCirclePop.P()) {
                    showRecommendPop(this.tvMyRecommentCount);
                    return;
                } else {
                    this.mCirclePop.y();
                    return;
                }
            case R.id.mepai_web_login:
                // The scanner's result comes back to onActivityResult under
                // TickScanCaptureActivity.REQUEST_CODE and is routed by mepaiScanQRcode.
                startActivityForResult(new Intent(getContext(), TickScanCaptureActivity.class), TickScanCaptureActivity.REQUEST_CODE);
                return;
            case R.id.my_authentication_title:
                MPShowInfoView.showMPInfoView(getContext(), this.myAuthenticationTitle.getText().toString(), true);
                return;
            case R.id.space_des:
                MPShowInfoView.showMPInfoView(getContext(), this.space_des.getText().toString(), false);
                return;
            case R.id.space_img:
                ClientReq<SpaceBean> spaceReq = this.bean;
                if (spaceReq != null) {
                    // With no profile loaded, an empty avatar path is passed to the
                    // enlarged-avatar dialog.
                    avatarPath = spaceReq.data.avatar;
                } else {
                    avatarPath = "";
                }
                DialogUtils.showLargedAvatarDialog(getContext(), avatarPath);
                return;
            case R.id.textview_rz:
                MobclickAgent.onEvent(getContext(), "MyApplyforV");
                isApplay();
                return;
            case R.id.tv_days:
            case R.id.tv_no_days:
                MobclickAgent.onEvent(getContext(), "Homedaka");
                // Check-in: with no signed-in user the login info is reset. Otherwise the request
                // goes out only while the "app_push_image_ing" preference is false and is_click is
                // true. is_click is cleared before sending, so a second tap while waiting is
                // ignored.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(getContext());
                    return;
                } else if (!SharedSaveUtils.getInstance(getActivity()).getBoolean("app_push_image_ing", false) && this.is_click) {
                    this.is_click = false;
                    PostServer.getInstance(getActivity()).netGet(160041, new ClientRes(), "/v5/check-in", this);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Unregisters both receivers and drops the manager, so the next initView fetches it again and
     * registers afresh. Clearing spaceFragment makes getInstance create a new fragment next time.
     */
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager localBroadcastManager = this.localBroadcastManager;
        if (!(localBroadcastManager == null || this.mUpdateBadgeReceiver == null)) {
            localBroadcastManager.unregisterReceiver(this.mUpdateBadgeReceiver);
        }
        LocalBroadcastManager localBroadcastManager2 = this.localBroadcastManager;
        if (!(localBroadcastManager2 == null || this.loginSuccessReceiver == null)) {
            localBroadcastManager2.unregisterReceiver(this.loginSuccessReceiver);
        }
        this.localBroadcastManager = null;
        spaceFragment = null;
    }

    /**
     * Every case first parses the body as a raw ClientReq to read code, then parses it again with
     * a typed TypeToken for the data. In most cases a thrown exception leaves the switch by break
     * and reaches the is_click reset after it. Cases 118002, 160005 and 160085 catch and return on
     * their own.
     */
    public void onSucceed(int what, Response response) {
        Exception e;
        super.onSucceed(what, response);
        switch (what) {
            case 100004:
                try {
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    // Code 100001 with data "1" opens CaptureResultActivity with the stored key.
                    // Any other data shows the server message. Code 100002 shows the message and
                    // resets the login info, and other codes only show it.
                    if (clientReq.code.equals("100001")) {
                        ClientReq loginReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<String>>() {
                        }.getType());
                        if (((String) loginReq.data).equals("1")) {
                            Intent intent = new Intent(getContext(), CaptureResultActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("weblogin_key", this.webLogin_key);
                            intent.putExtra("data", bundle);
                            startActivity(intent);
                            return;
                        }
                        ToastUtil.showToast(getContext(), loginReq.message);
                        return;
                    } else if (clientReq.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), clientReq.message);
                        Tools.resetLoginInfo(getContext());
                        return;
                    } else {
                        ToastUtil.showToast(getContext(), clientReq.message);
                        return;
                    }
                } catch (Exception e2) {
                    e = e2;
                    break;
                }
            case 102001:
                try {
                    new StringBuilder().append("onSucceed: ").append(response.get());
                    // The refresh spinner is stopped before any parsing, so it also stops when the
                    // body is unreadable or the code is not 100001.
                    this.swipRefresh.setRefreshing(false);
                    ClientReq clientReqProfile = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReqProfile.code.equals("100001")) {
                        Object jsonData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<SpaceBean>>() {
                        }.getType());
                        ClientReq<SpaceBean> spaceReq = (ClientReq) jsonData;
                        // bean is set before the handler message is sent, so initInfo reads this
                        // profile. The chat identity and the saved login user get the new nickname
                        // and avatar.
                        this.bean = spaceReq;
                        LoginUtils.setImUserInfo(spaceReq.data.nickname, this.bean.data.avatar);
                        SharedSaveUtils.getInstance(getContext()).saveLoginUserInfo(getContext(), this.bean.data);
                        this.handler.sendEmptyMessage(102001);
                        // The yearbook view is enabled only here, once bean holds a profile. The
                        // image_view_yearbook click does nothing while bean or its data is null.
                        if (this.bean.data.statistics_open > 0) {
                            this.yearbookImageView.setVisibility(View.VISIBLE);
                            this.yearbookImageView.setEnabled(true);
                        } else {
                            this.yearbookImageView.setVisibility(View.GONE);
                            this.yearbookImageView.setEnabled(false);
                        }
                        // The apply-sign row is hidden for signed photographers, as judged by
                        // isSignPhotographer, and shown for everyone else.
                        if (this.bean.data.isSignPhotographer()) {
                            this.applySignLL.setVisibility(View.GONE);
                        } else {
                            this.applySignLL.setVisibility(View.VISIBLE);
                        }
                        // After a good profile load, a broadcast about unread messages goes out
                        // through SendBroadcaseHelper.
                        SendBroadcaseHelper.sendUnreadMsgBroadcase(getContext());
                        return;
                    } else if (clientReqProfile.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), clientReqProfile.message);
                        Tools.resetLoginInfo(getContext());
                    }
                    return;
                } catch (Exception e3) {
                    e = e3;
                    break;
                }
            case 102006:
                try {
                    ClientReq clientReqResult = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    // The profile is reloaded and the server message shown whatever code came
                    // back.
                    getData();
                    ToastUtil.showToast(getContext(), clientReqResult.message);
                    return;
                } catch (Exception e12) {
                    e = e12;
                    break;
                }
            case 103004:
                try {
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        MsgBean msgBean = (MsgBean) ((ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<MsgBean>>() {
                        }.getType())).data;
                        // Each count is stored under its own type. When a new notice is present,
                        // its content and its create_time are stored with the notice count.
                        // create_time is parsed with the "yyyy-MM-dd HH:mm:ss" pattern.
                        MessageCenterUnreadNum.updateMessageUnreadNumByType("comment_count", Integer.valueOf(msgBean.comment_count).intValue());
                        MessageCenterUnreadNum.updateMessageUnreadNumByType("work_at_count", Integer.valueOf(msgBean.at_count).intValue());
                        MessageCenterUnreadNum.updateMessageUnreadNumByType("question_at_count", Integer.valueOf(msgBean.question_at_count).intValue());

                        if (Tools.NotNull(msgBean.new_notice)) {
                            MessageCenterUnreadNum.updateMessageUnreadNumByType("notice_count", Integer.valueOf(msgBean.notice_count).intValue(), msgBean.new_notice.content, DateUtils.stringToDate(msgBean.new_notice.create_time, "yyyy-MM-dd HH:mm:ss"));
                        } else {
                            MessageCenterUnreadNum.updateMessageUnreadNumByType("notice_count", Integer.valueOf(msgBean.notice_count).intValue());
                        }

                        // The badges are redrawn from the counts just stored, and then the im
                        // count is broadcast.
                        updateMessageBadge();
                        Intent intent = new Intent("me.mepai.me.update.badge.intent.action.receiver");
                        intent.putExtra("imCount", getTotalUnreadNum());
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    } else if (clientReq.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), clientReq.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        ToastUtil.showToast(getContext(), clientReq.message);
                    }
                    return;
                } catch (Exception e4) {
                    e = e4;
                    break;
                }
            case 103005:
                try {
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        // Only a 100001 reply clears anything, and only while unreadType is
                        // "fans". The badges are redrawn and a badge-update broadcast without an
                        // im count follows.
                        if (this.unreadType.equalsIgnoreCase("fans")) {
                            MessageCenterUnreadNum.updateMessageUnreadNumWithZeroByType("follow_count");
                        }
                        updateMessageBadge();
                        Intent intent2 = new Intent("me.mepai.me.update.badge.intent.action.receiver");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                    }
                    return;
                } catch (Exception e5) {
                    e = e5;
                    break;
                }
            case 118002:
                try {
                    new StringBuilder().append("onSucceed: ").append(response.get());
                    try {
                        ClientReq identReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<Integer>>() {
                        }.getType());
                        if (identReq.code.equals("100001")) {
                            // Status 0 opens AuthenticationIngActivity, 1 shows a toast and 3
                            // opens AuthenticationActivity. Any other value, for example 2, does
                            // nothing.
                            int identStatus = ((Integer) identReq.data).intValue();
                            if (identStatus == 0) {
                                openActivity(AuthenticationIngActivity.class, new Bundle());
                            } else if (identStatus == 1) {
                                ToastUtil.showToast(getContext(), "您已经认证过了");
                            } else if (identStatus == 3) {
                                openActivity(AuthenticationActivity.class, new Bundle());
                            }
                        } else if (identReq.code.equals("100002")) {
                            ToastUtil.showToast(getContext(), identReq.message);
                            Tools.resetLoginInfo(getContext());
                        } else {
                            ToastUtil.showToast(getContext(), identReq.message);
                        }
                        return;
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        return;
                    }
                } catch (Exception e7) {
                    e = e7;
                    break;
                }
            case 160005:
                try {
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        ClientReq walletReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<WalletInfoBean>>() {
                        }.getType());
                        if (Tools.NotNull(walletReq.data)) {
                            WalletInfoBean walletInfoBean = (WalletInfoBean) walletReq.data;
                            // The balance is balance_amount divided by Tools.NFCURRENCY_DIVISOR,
                            // formatted with the Tools.NFCURRENCY pattern. A reply with no data
                            // shows "￥0.00", and a parse failure shows "￥0".
                            this.tvBalance.setText("¥ " + String.format(Tools.NFCURRENCY, Float.valueOf(walletInfoBean.balance_amount / Tools.NFCURRENCY_DIVISOR)));
                        } else {
                            this.tvBalance.setText("￥0.00");
                        }
                    } else if (clientReq.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), clientReq.message);
                        Tools.resetLoginInfo(getContext());
                    } else {
                        ToastUtil.showToast(getContext(), clientReq.message);
                    }
                    return;
                } catch (Exception e8) {
                    e8.printStackTrace();
                    this.tvBalance.setText("￥0");
                    return;
                }
            case 160026:
                try {
                    if (((ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType())).code.equals("100001")) {
                        final ClientReq adsReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<InfoAdsBean>>>() {
                        }.getType());
                        // A non-empty ad list shows the banner and clears any items left from an
                        // earlier response before the new ones are added.
                        if (Tools.NotNull((List) adsReq.data)) {
                            this.mAdLoopView.setVisibility(View.VISIBLE);
                            this.rlAds.setVisibility(View.VISIBLE);
                            if (this.mAdLoopView.getLoopData() != null) {
                                this.mAdLoopView.getLoopData().a.clear();
                            }
                            if (Tools.NotNull((List) adsReq.data)) {
                                // The first ad's image is fetched as a bitmap only to size the
                                // banner. The banner content itself comes from the loop data built
                                // below.
                                GlideApp.with(getContext()).asBitmap().load(((InfoAdsBean) ((List) adsReq.data).get(0)).getImageUrlStr()).into(new SimpleTarget<Bitmap>() {
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        // Scale the banner height to the screen width, keeping the image's aspect ratio
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();
                                        ViewGroup.LayoutParams layoutParams = MySpaceNewFragment.this.mAdLoopView.getLayoutParams();
                                        // For a 750 x 300 image on a 1080 px wide screen, the
                                        // height is 300 × (1080 / 750) = 432 px, truncated to an
                                        // int.
                                        layoutParams.height = (int) ((((double) height) * (((double) Tools.getWidthPixels(MySpaceNewFragment.this.getContext())) / ((double) width))));
                                        MySpaceNewFragment.this.mAdLoopView.setLayoutParams(layoutParams);
                                    }
                                });
                                LoopData loopData = new LoopData();
                                ArrayList arrayList = new ArrayList();
                                // Each ad becomes one item, with its id and type turned into
                                // strings by concatenation with an empty string, in the same order
                                // as the response list.
                                for (InfoAdsBean infoAdsBean : (List<InfoAdsBean>) adsReq.data) {
                                    arrayList.add(new LoopData.ItemData("" + infoAdsBean.id, infoAdsBean.getImageUrlStr(), infoAdsBean.data, "", "" + infoAdsBean.type));
                                }
                                loopData.a = arrayList;
                                if (Tools.NotNull((List) arrayList)) {
                                    this.mAdLoopView.b(loopData);
                                    this.mAdLoopView.a();
                                }
                            }
                            this.mAdLoopView.setOnLoopListener(new b_2.b_3() {
                                public void onLoopToEnd(int position) {
                                }

                                public void onLoopToStart(int position) {
                                }

                                public void onLoopSelected(int position) {
                                    LoopData.ItemData itemData = MySpaceNewFragment.this.mAdLoopView.getLoopData().a.get(position);
                                    // Every time a banner item is selected, its show count is
                                    // raised by 1 in BannerStatistics.
                                    BannerStatistics.saveOrUpdateBannerStatisticsWithShowCount(Long.valueOf(itemData.a), Integer.valueOf(itemData.e), itemData.c, 1);
                                }
                            });
                            this.mAdLoopView.setOnClickListener(new a_2.b_2() {
                                public void onItemClick(PagerAdapter pagerAdapter, View view, int position, int pagerPosition) {
                                    MySpaceNewFragment.this.mAdLoopView.d();
                                    MobclickAgent.onEvent(MySpaceNewFragment.this.getContext(), "Myad");
                                    LoopData.ItemData itemData = MySpaceNewFragment.this.mAdLoopView.getLoopData().a.get(position);
                                    // The same index position is used in the loop data and in
                                    // adsReq.data. They line up because the loop data was
                                    // built from this same list in the same order. A later ads
                                    // response replaces both the list and this listener together.
                                    InfoAdsBean infoAdsBean = (InfoAdsBean) ((List) adsReq.data).get(position);
                                    // The click count for the tapped item is raised by 1 before
                                    // the screen is opened.
                                    BannerStatistics.saveOrUpdateBannerStatisticsWithClickCount(Long.valueOf(itemData.a), Integer.valueOf(itemData.e), itemData.c, 1);
                                    Bundle bundle = new Bundle();
                                    int type = infoAdsBean.type;
                                    // Routing by ad type. 1 opens work detail and 3 opens event
                                    // detail, both with data under "eventId". 2 opens a URL and 7
                                    // a forum post. 8 opens an answer under "answer_id" and 9 to
                                    // 11 open ranking tabs. 12 opens a tag, 13 the coupon code
                                    // screen, 14 a user's space, 15 a reading and 16 a class. 4 to
                                    // 6 do nothing, and any other type shows the default dialog.
                                    switch (type) {
                                        case 1: {
                                            bundle.putString("eventId", infoAdsBean.data);
                                            Intent intent = new Intent(MySpaceNewFragment.this.getContext(), OpusDetailsActivity.class);
                                            intent.putExtra("data", bundle);
                                            MySpaceNewFragment.this.getContext().startActivity(intent);
                                            break;
                                        }
                                        case 2: {
                                            // Type 2 takes its URL from the tapped item. An empty
                                            // URL does nothing. A host ending in the mobile site
                                            // opens in the in-app web view, and any other link is
                                            // handed to the system with ACTION_VIEW.
                                            if (Tools.isEmpty(itemData.c)) {
                                                return;
                                            }
                                            if (MySpaceNewFragment.hostEndsWith(itemData.c, "m.photoapp.example")) {
                                                WebActivity.startWebActivity(MySpaceNewFragment.this.getContext(), "", itemData.c, false);
                                                break;
                                            }
                                            MySpaceNewFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(itemData.c)));
                                            break;
                                        }
                                        case 3: {
                                            bundle.putString("eventId", infoAdsBean.data);
                                            Intent intent = new Intent(MySpaceNewFragment.this.getContext(), EventDetailsNewActivity.class);
                                            intent.putExtra("data", bundle);
                                            MySpaceNewFragment.this.getContext().startActivity(intent);
                                            break;
                                        }
                                        case 4:
                                        case 5:
                                        case 6:
                                            break;
                                        case 7:
                                            ForumDetailActivity.startForumActivity(MySpaceNewFragment.this.getContext(), infoAdsBean.data);
                                            break;
                                        case 8: {
                                            bundle.putString("answer_id", infoAdsBean.data);
                                            Intent intent = new Intent(MySpaceNewFragment.this.getContext(), AnswerDetailActivity.class);
                                            intent.putExtra("data", bundle);
                                            MySpaceNewFragment.this.getContext().startActivity(intent);
                                            break;
                                        }
                                        case 9:
                                        case 10:
                                        case 11: {
                                            // Ranking tabs start at ad type 9
                                            type -= 9;
                                            // Ad type 10 gives tab index 1, and type 11 gives
                                            // index 2.
                                            bundle.putInt("index", type);
                                            Intent intent = new Intent(MySpaceNewFragment.this.getContext(), RankingActivity.class);
                                            intent.putExtra("data", bundle);
                                            MySpaceNewFragment.this.getContext().startActivity(intent);
                                            break;
                                        }
                                        case 12: {
                                            // Data "5,Sky" opens the tag with TAGID "5" and
                                            // labelName "Sky". Data without a comma opens nothing.
                                            String[] split = infoAdsBean.data.split(",");
                                            if (split.length > 1) {
                                                Bundle tagBundle = new Bundle();
                                                tagBundle.putString("TAGID", split[0]);
                                                tagBundle.putString("labelName", split[1]);
                                                Intent intent = new Intent(MySpaceNewFragment.this.getContext(), SuperTagActivity.class);
                                                intent.putExtra("data", tagBundle);
                                                MySpaceNewFragment.this.getContext().startActivity(intent);
                                            }
                                            break;
                                        }
                                        case 13:
                                            MySpaceNewFragment.this.getContext().startActivity(new Intent(MySpaceNewFragment.this.getContext(), ClassCouponCodeActivity.class));
                                            break;
                                        case 14:
                                            if (!Tools.isEmpty(infoAdsBean.data)) {
                                                Intent intent = new Intent(MySpaceNewFragment.this.getContext(), SomeoneSpaceNewActivity.class);
                                                intent.putExtra("uid", infoAdsBean.data);
                                                MySpaceNewFragment.this.getContext().startActivity(intent);
                                            }
                                            break;
                                        case 15:
                                            if (!Tools.isEmpty(infoAdsBean.data)) {
                                                Intent intent = new Intent(MySpaceNewFragment.this.getContext(), ReadingDetailActivity.class);
                                                intent.putExtra("ID", "" + infoAdsBean.data);
                                                MySpaceNewFragment.this.getContext().startActivity(intent);
                                            }
                                            break;
                                        case 16:
                                            if (!Tools.isEmpty(infoAdsBean.data)) {
                                                ClassDetailActivity.startClassDetail(MySpaceNewFragment.this.getContext(), "" + infoAdsBean.data);
                                            }
                                            break;
                                        default:
                                            DialogUtils.defultTypeDialog(MySpaceNewFragment.this.getContext());
                                            break;
                                    }
                                }
                            });
                            return;
                        }
                        // Both an empty ad list and a non-100001 code hide the banner and its
                        // container.
                        this.mAdLoopView.setVisibility(View.GONE);
                        this.rlAds.setVisibility(View.GONE);
                        return;
                    }
                    this.mAdLoopView.setVisibility(View.GONE);
                    this.rlAds.setVisibility(View.GONE);
                    return;
                } catch (Exception e9) {
                    e = e9;
                    break;
                }
            case 160041:
                try {
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    if (clientReq.code.equals("100001")) {
                        ClientReq checkInReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<UserCheckBean>>() {
                        }.getType());
                        if (Tools.NotNull(checkInReq.data)) {
                            // The raw check-in reply is kept in the "USER_CEHCK_IN" preference.
                            // serSettingCheck then updates the check-in button.
                            SharedSaveUtils.getInstance(getActivity()).setString("USER_CEHCK_IN", response.get().toString());
                            this.mUserCheckBean = (UserCheckBean) checkInReq.data;
                            serSettingCheck(this.mUserCheckBean);
                            // is_checkin above 0 shows the days dialog with share options.
                            // Otherwise the no-days dialog is shown. Both receive the reply's time
                            // field.
                            if (Tools.NotNull(Integer.valueOf(((UserCheckBean) checkInReq.data).is_checkin)) && ((UserCheckBean) checkInReq.data).is_checkin > 0) {
                                DialogUtils.showHomeDays(getActivity(), new ICheckDialogBtnClickListener() {
                                    @Override
                                    public void onConfirm(int option, String imagePath) {
                                        // Dialog option codes: 1 saves the image at path imagePath.
                                        // Codes 2 to 6 share it to WeChat, WeChat Moments, QQ,
                                        // QZone and Sina. Other codes are ignored.
                                        if (option == 1) {
                                            MobclickAgent.onEvent(MySpaceNewFragment.this.getContext(), "Dakaconserve");
                                            BitmapUtils.saveImageToDiskNoDeleteInFile(MySpaceNewFragment.this.getContext(), imagePath, true);
                                        } else if (option == 2) {
                                            MobclickAgent.onEvent(MySpaceNewFragment.this.getContext(), "Dakashare");
                                            new ShareLongImageAsyncTask(MySpaceNewFragment.this.getContext(), SHARE_MEDIA.WEIXIN, imagePath).execute(new Void[0]);
                                        } else if (option == 3) {
                                            MobclickAgent.onEvent(MySpaceNewFragment.this.getContext(), "Dakashare");
                                            new ShareLongImageAsyncTask(MySpaceNewFragment.this.getContext(), SHARE_MEDIA.WEIXIN_CIRCLE, imagePath).execute(new Void[0]);
                                        } else if (option == 4) {
                                            MobclickAgent.onEvent(MySpaceNewFragment.this.getContext(), "Dakashare");
                                            new ShareLongImageAsyncTask(MySpaceNewFragment.this.getContext(), SHARE_MEDIA.QQ, imagePath).execute(new Void[0]);
                                        } else if (option == 5) {
                                            MobclickAgent.onEvent(MySpaceNewFragment.this.getContext(), "Dakashare");
                                            new ShareLongImageAsyncTask(MySpaceNewFragment.this.getContext(), SHARE_MEDIA.QZONE, imagePath).execute(new Void[0]);
                                        } else if (option == 6) {
                                            MobclickAgent.onEvent(MySpaceNewFragment.this.getContext(), "Dakashare");
                                            new ShareLongImageAsyncTask(MySpaceNewFragment.this.getContext(), SHARE_MEDIA.SINA, imagePath).execute(new Void[0]);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }, (UserCheckBean) checkInReq.data, checkInReq.time);
                                this.is_click = true;
                                return;
                            }
                            DialogUtils.showHomeNoDays(getActivity(), (UserCheckBean) checkInReq.data, checkInReq.time);
                            this.is_click = true;
                        }
                    } else if (clientReq.code.equals("100002")) {
                        Tools.resetLoginInfo(getContext());
                        this.is_click = true;
                    }
                    this.is_click = true;
                    return;
                } catch (Exception e10) {
                    e = e10;
                    break;
                }
            case 160079:
                try {
                    // Only code 100001 changes the domain controls. 100002 shows the message and
                    // resets the login info, and other codes are ignored.
                    ClientReq usernameReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<Integer>>() {
                    }.getType());
                    if (usernameReq.code.equals("100001")) {
                        if (((Integer) usernameReq.data).equals(1)) {
                            changeDomainButtonStatus(UsernameRegTypeEnum.UsernameRegTypeAllow, "");
                        } else {
                            changeDomainButtonStatus(UsernameRegTypeEnum.UsernameRegTypeNotAllow, "");
                        }
                    } else if (usernameReq.code.equals("100002")) {
                        ToastUtil.showToast(getContext(), usernameReq.message);
                        Tools.resetLoginInfo(getContext());
                    }
                    return;
                } catch (Exception e11) {
                    e = e11;
                    break;
                }
            case 160085:
                try {
                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                    }.getType());
                    // The domain work count is stored under "APP_DOMAIN_WORK_COUNT". It is removed
                    // when the data is missing or the code is not 100001. It is kept unchanged
                    // when the data exists but the count field is rejected by Tools.NotNull.
                    if (clientReq.code.equals("100001")) {
                        ClientReq configReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<MPSystemConfigBean>>() {
                        }.getType());
                        if (Tools.NotNull(configReq.data)) {
                            MPSystemConfigBean mPSystemConfigBean = (MPSystemConfigBean) configReq.data;
                            if (Tools.NotNull(mPSystemConfigBean.domain_works_count)) {
                                SharedSaveUtils.getInstance(getContext()).setString("APP_DOMAIN_WORK_COUNT", mPSystemConfigBean.domain_works_count);
                            }
                        } else {
                            SharedSaveUtils.getInstance(getContext()).delete("APP_DOMAIN_WORK_COUNT");
                        }
                    } else {
                        SharedSaveUtils.getInstance(getContext()).delete("APP_DOMAIN_WORK_COUNT");
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                return;
        }
        // A failed response re-enables the check-in button
        this.is_click = true;
    }

    /**
     * A null bean or is_checkin 0 shows the no-days image. Any other is_checkin shows the day
     * count on the sign background; checkin_count 7 shows "7".
     */
    public void serSettingCheck(UserCheckBean userCheckBean) {
        if (userCheckBean == null || userCheckBean.is_checkin == 0) {
            this.tvNoDays.setVisibility(View.VISIBLE);
            this.tvDays.setVisibility(View.GONE);
            return;
        }
        this.tvNoDays.setVisibility(View.GONE);
        this.tvDays.setVisibility(View.VISIBLE);
        this.tvDays.setBackgroundResource(R.mipmap.icon_sign);
        this.tvDays.setText(userCheckBean.checkin_count + "");
    }

    /**
     * Marks the fans notifications as read with a POST under 103005. unreadType is set to "fans"
     * so the response zeroes follow_count.
     */
    public void updataMsgRead() {
        this.unreadType = "fans";
        ClientRes clientRes = new ClientRes();
        clientRes.type = "fans";
        PostServer.getInstance(getActivity()).netPost(103005, clientRes, "/v2/notification/is-read", this);
    }

    /**
     * Registered in initView for the profile badge action. Each broadcast makes the badges redraw
     * from stored counts.
     */
    class UpdateMyCenterMsgBadgeReceiver extends BroadcastReceiver {
        UpdateMyCenterMsgBadgeReceiver() {
        }

        public void onReceive(Context context, Intent intent) {
            MySpaceNewFragment.this.updateMessageBadge();
        }
    }

    /**
     * The 160085 response stores or removes the domain work count in shared preferences.
     */
    private void getSystemConfig() {
        PostServer.getInstance(getActivity()).netGet(160085, new ClientRes(), "/v1/system/config", this);
    }

    /**
     * The 160005 response writes the formatted balance into tvBalance.
     */
    private void initWallet() {
        PostServer.getInstance(getContext()).netGet(160005, new ClientRes(), "/v6/wallet", this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_space_new;
    }

    /**
     * Returns the count last passed to updateUnread, or 0 if it has never been called.
     */
    public int getTotalUnreadNum() {
        return this.msg_unread_count;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Of all the request codes, only the check-in failure needs handling here, to let the button
     * be tapped again.
     */
    public void onFailed(int i, Response response) {
        super.onFailed(i, response);
        if (i == 160041) {
            this.is_click = true;
        }
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Stops the pull-to-refresh spinner. The 102001 response does the same on its own.
     */
    public void refreshComplete() {
        this.swipRefresh.setRefreshing(false);
    }

    /**
     * Only stores the number. The im badge shows it at the next updateMessageBadge call.
     */
    public void updateUnread(int i) {
        this.msg_unread_count = i;
    }
}
