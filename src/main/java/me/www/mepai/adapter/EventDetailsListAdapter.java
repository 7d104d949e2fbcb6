/*
 * Drives a list of entries (works) inside an event detail screen and turns taps on each row into
 * server requests: reward payment, pushing a work onto the pending-award list, scoring, liking,
 * following and sharing. getView inflates or reuses a row through ViewHOlder, calls bindOnClick to
 * attach fresh listeners for that position, then fills the views from the Event at that index.
 * Response callbacks change fields of the shared data list in place and either restyle the row's
 * views directly or call notifyDataSetChanged so getView redraws from the changed data. The
 * constructor registers two local broadcast receivers that patch show_score and in_favorites by
 * work id, and they stay registered until unRegisterWorkScoreSetting runs, which finalize also
 * calls. setCheckData changes the master/finished flags, and they take effect on the next redraw.
 */
package me.www.mepai.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.LinkedHashMap;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.ScanImageActvity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.WorkCommentsActivity;
import me.www.mepai.broadcasttest.MPWorkScoreSettingReceiver;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.MPScoreResult;
import me.www.mepai.entity.PayInfoBean;
import me.www.mepai.entity.User;
import me.www.mepai.enums.AppletPathTypeEnum;
import me.www.mepai.fragment.HomeWorkFragment;
import me.www.mepai.interfaces.MPWorkFavCallBack;
import me.www.mepai.interfaces.MPWorkFavListener;
import me.www.mepai.interfaces.MPWorkSettingListener;
import me.www.mepai.interfaces.OnItemClickListener;
import me.www.mepai.interfaces.PermissionsCallback;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.task.ShareLongImageAsyncTask;
import me.www.mepai.util.BitmapUtils;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.FileSizeUtil;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;
import me.www.mepai.util.WXPayUtil;
import me.www.mepai.view.MPFeedRanZhiAndTagView;
import me.www.mepai.view.MPHostModelIconView;
import me.www.mepai.view.MyImagesView;

/**
 * Adapter over a list the caller passes in and keeps. Listeners read data.get(position) at tap
 * time, not at bind time, so a tap acts on whatever the list holds at that index when it happens.
 */
public class EventDetailsListAdapter extends BaseAdapter {

    /**
     * Must be an Activity: the share button casts it to EventDetailsNewActivity, and the follow
     * callback only refreshes screen data when it is one.
     */
    private Activity context;
    private List<Event> data;
    private static final String TAG = "HomeListAdapter";
    private DialogUtils mDialogUtils;
    /**
     * One flag for the whole adapter, not one per row. While a like request is pending it is
     * false, and every row's like button is ignored until onFailed, onFinish or the 3-second
     * offline timer sets it back to true.
     */
    private boolean is_click = true;
    /**
     * Snapshot of the logged-in user taken in the constructor. The self-reward, self-score and
     * self-like checks compare against this snapshot, while the login checks read the current user
     * again.
     */
    private User user;
    /**
     * Adapter-wide override for the follow button: when it equals 1, getView hides the button on
     * every row whatever the row's own is_followed says. Starting at -1 leaves the decision to
     * each row.
     */
    private int is_followed = -1;
    /**
     * Overwritten with the comments of whichever row getView bound last.
     */
    private List<Event.EventCommentBean> workComments;
    /**
     * Sent with the pending-award request together with event_id. It can be replaced later through
     * setCheckData.
     */
    private String category_id;
    /**
     * Together with event_finished, this decides whether the pending-award button shows. It has to
     * be true and the event has to be finished.
     */
    private boolean is_master;
    private boolean event_finished;
    private String event_id;

    /**
     * Created lazily in registerWorkScoreSettingBroadCoast. It reacts to score-visibility changes
     * made elsewhere in the app.
     */
    MPWorkScoreSettingReceiver settingReceiver;
    private LocalBroadcastManager broadcastManager;
    /**
     * Holds the last positive score picked in the score dialog.
     */
    float currentScore;

    /**
     * Created lazily next to settingReceiver. It mirrors favorite changes made on other screens
     * into this list.
     */
    MPWorkFavCallBack favCallBack;
    private String publisher_uid;

    /**
     * Reads the current user once and registers both broadcast receivers right away. Each adapter
     * instance therefore holds those registrations until unRegisterWorkScoreSetting is called.
     */
    public EventDetailsListAdapter(Activity context, List<Event> data, boolean is_master, String category_id, String publisher_uid, boolean event_finished, String event_id) {
        this.context = context;
        this.data = data;
        this.is_master = is_master;
        this.category_id = category_id;
        this.event_finished = event_finished;
        this.publisher_uid = publisher_uid;
        this.event_id = event_id;
        user = MPApplication.getInstance().getUser_2();
        registerWorkScoreSettingBroadCoast();
    }

    /**
     * Runs on every getView, so a recycled row gets new listener objects bound to its new
     * position. Each listener captures the holder and position and reads the Event from data only
     * when tapped.
     */
    private void bindOnClick(final ViewHOlder hOlder, View view, final int position){
        //打赏
        hOlder.ivHomeReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"WorkFeedReward");
                // Reads the current login state again. With no user logged in, the flow goes to
                // resetLoginInfo instead of opening the dialog.
                User user = MPApplication.getInstance().getUser_2();
                if (user == null) {
                    Tools.resetLoginInfo(context);
                }  else {
                    // The self check turns the snapshot user's id into a string and compares it
                    // with the row owner's id string. A match stops the flow with a "cannot reward
                    // yourself" toast.
                    if (EventDetailsListAdapter.this.user != null && String.valueOf(EventDetailsListAdapter.this.user.id).equals(data.get(position).user.id)) { //自己给自己打赏
                        ToastUtil.showToast(context, "不能给自己打赏");
                        return;
                    }
                    DialogUtils.showHomeReward(context, data.get(position).user, new DialogUtils.OnRewardListener() {
                        @Override
                        public void onReward(double money) {
                            // Amounts below 1.0 or above 200 only show a toast. For example, 0.5
                            // and 200.5 are rejected, while 1 and 200 go on to the payment
                            // request.
                            if(money < 1.0){
                                ToastUtil.showToast(context,"1元起步吧");
                            }else if (money > 200) {
                                ToastUtil.showToast(context, "打赏金额不能超过200");
                            } else {
                                ClientRes clientRes = new ClientRes();
                                // The work id comes from the first detail entry, not from the
                                // event id, so this path needs details to hold at least one
                                // element.
                                clientRes.works_id = data.get(position).details.get(0).id;
                                clientRes.device_platform = "Android";
                                clientRes.amount = String.valueOf(money);
                                // The request goes through netGet, unlike the other actions in
                                // this class, which use netPost.
                                PostServer.getInstance(context).netGet(112030, clientRes, "/v1/system/pay-charge-wx", new OnResponseListener() {
                                    @Override
                                    public void onStart(int what) {

                                    }

                                    @Override
                                    public void onSucceed(int what, Response response) {
                                        try {
                                            // Parses the response twice. The untyped pass only
                                            // reads code, and only when that code is 100001 does
                                            // the second pass parse data as PayInfoBean and hand
                                            // it to WXPayUtil. Any other code apart from 100002
                                            // does nothing, and a parse exception ends the
                                            // callback quietly.
                                            ClientReq result = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                                            if (result.code.equals("100001")) {
                                                ClientReq<PayInfoBean> data = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<PayInfoBean>>() {}.getType());
                                                WXPayUtil.payWithInfo(context, data.data);
                                            } else  if (result.code.equals("100002")) {
                                                ToastUtil.showToast(context, result.message);
                                                Tools.resetLoginInfo(context);
                                            }
                                        }catch (Exception e){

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
                    });
                }
            }
        });
        // Pushes a work onto the pending-award list. It acts only when hit is "0"; once the work
        // has been pushed (hit "1") the tap does nothing.
        hOlder.btnBeixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Event event = data.get(position);
                //hit 0未推为待定   1 已推为待定
                if (event.hit.equals("0")) {
                    // The dialog returns the award name, the hit value and a comment, and these go
                    // to the server as they are.
                    DialogUtils.showEventDialog(context, "", "", "", new DialogUtils.OnSelectEventListener() {
                        @Override
                        public void onSelectEvent(String awards_name, String hit, String comment) {
                            MobclickAgent.onEvent(context,"ActivityDetailsMark");
                            ClientRes clientRes = new ClientRes();
                            // The request joins the adapter-level event and category ids with the
                            // row's own id.
                            clientRes.activity_id = event_id;
                            clientRes.category_id = category_id;
                            clientRes.works_id = event.id;
                            clientRes.hit = hit;
                            clientRes.comment = comment;
                            clientRes.awards_name = awards_name;
                            PostServer.getInstance(context).netPost(160058, clientRes, "/v5/activity/preprized/add", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    try {
                                        ClientReq result = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                                        if (result.code.equals("100001")) {
                                            // On success the button is restyled in place and hit
                                            // is set to "1" without notifyDataSetChanged. getView
                                            // reads hit and gives the same look on a later redraw,
                                            // and the guard above blocks a second submission.
                                            data.get(position).hit = "1";
                                            hOlder.btnBeixuan.setBackgroundResource(R.drawable.bg_event_detai_beixuan);
                                            hOlder.btnBeixuan.setTextColor(Color.parseColor("#ff333333"));
                                            hOlder.btnBeixuan.setText("已推为待定");
                                            ToastUtil.showToast(context,"已推为待定");
                                        }  else  if (result.code.equals("100002")) {
                                            ToastUtil.showToast(context, result.message);
                                            Tools.resetLoginInfo(context);
                                        }else{
                                            ToastUtil.showToast(context,result.message);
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
                        }
                    });
                }
            }
        });

        //用户
        hOlder.ivHeaderImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShowComment always returns true, so these guarded branches always run.
                if (isShowComment()) {
                    MobclickAgent.onEvent(context,"WorkFeedUser");
                    Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", data.get(position).user.id);
                    context.startActivity(intent);
                }
            }
        });
        // The nickname repeats the avatar action and opens the profile with the row owner's id.
        hOlder.tvNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowComment()) {
                    MobclickAgent.onEvent(context,"WorkFeedUser");
                    Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", data.get(position).user.id);
                    context.startActivity(intent);
                }
            }
        });

        //作品
        hOlder.llTotalContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowComment()) {
                    MobclickAgent.onEvent(context,"ActivityDetailsWork");
                    // Passes request code 44001, the whole Event and its position, so the result
                    // can be matched to this row.
                    OpusDetailsActivity.startOpusDetailActivityForResult(context, 44001, data.get(position), position);
                }
            }
        });
        //打分
        hOlder.btnScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged before the login check, so taps by logged-out users are counted too.
                MobclickAgent.onEvent(context,"WorkFeedScore");
                if (isShowComment()) {
                    User user = MPApplication.getInstance().getUser_2();
                    if (user == null) {
                        Tools.resetLoginInfo(context);
                    } else {
                        // Same self check as the reward flow: scoring your own work stops with a
                        // toast.
                        if (EventDetailsListAdapter.this.user != null && String.valueOf(EventDetailsListAdapter.this.user.id).equals(data.get(position).user.id)) { //自己给自己的作品评分
                            ToastUtil.showToast(context, "不能给自己评分");
                            return;
                        }
                        DialogUtils.showHomeScore(context, new DialogUtils.OnSelectScoreNumberListener() {
                            @Override
                            public void onSelectScoreNumber(final int number) {

                                // A pick of 0 or less is ignored. A positive pick starts the exit
                                // animation and the request at the same time.
                                if(number>0){
                                    currentScore = number;
                                    final Animation animation = AnimationUtils.loadAnimation(context, R.anim.score_out);
                                    hOlder.btnScore.startAnimation(animation);
                                    //动画完成后的变化
                                    animation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }
                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            data.get(position).is_score = 1;
                                            hOlder.btnScore.setVisibility(View.GONE);
                                        }
                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }
                                    });

                                    ClientRes clientRes = new ClientRes();
                                    // Uses the row's own id here, while the reward flow uses
                                    // details[0].id.
                                    clientRes.works_id = data.get(position).id;
                                    clientRes.score = String.valueOf(number);
                                    PostServer.getInstance(context).netPost(105004, clientRes, "/v2/works/grade", new OnResponseListener() {
                                        @Override
                                        public void onStart(int what) {

                                        }

                                        @Override
                                        public void onSucceed(int what, Response response) {
                                            try {
                                                ClientReq jsonData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                                                if (jsonData.code.equals("100001")) {
                                                    ClientReq<MPScoreResult> result = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<MPScoreResult>>() {}.getType());
                                                    ToastUtil.showToast(context,"评分成功");
                                                    // score_count is parsed and increased, so "4"
                                                    // becomes "5". total_score and flame come from the
                                                    // server result and my_scored keeps the chosen
                                                    // number. updateScore then redraws only this
                                                    // holder's score views.
                                                    data.get(position).score_count = (Integer.valueOf(data.get(position).score_count) + 1) + "";
                                                    data.get(position).total_score = result.data.score;
                                                    data.get(position).flame = result.data.flame;
                                                    data.get(position).my_scored = number+"";
                                                    //评分刷新
                                                    updateScore(data.get(position),hOlder.btnScore,hOlder.mCWorkIsscore);
                                                } else if (jsonData.code.equals("100002")) {
                                                    ToastUtil.showToast(context, jsonData.message);
                                                    Tools.resetLoginInfo(context);
                                                }else{
                                                    ToastUtil.showToast(context, jsonData.message);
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
                                }
                            }
                        });
                    }

                }
            }
        });
        //点赞
        hOlder.btnWorkHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"WorkFeedPraise");
                User user = MPApplication.getInstance().getUser_2();
                // With no user logged in, is_click is set back to true and the button's loading
                // animation stops, so the button is not left in a busy state.
                if (user == null) {
                    Tools.resetLoginInfo(context);
                    is_click = true;
                    hOlder.btnWorkHook.stopLoadingAnimation();
                } else {
                    // Liking your own work shows a toast and resets the same state as the
                    // logged-out branch before returning.
                    if (EventDetailsListAdapter.this.user != null && String.valueOf(EventDetailsListAdapter.this.user.id).equals(data.get(position).user.id)) { //用户自己的作品自己点赞
                        ToastUtil.showToast(context, "不能给自己点赞");
                        is_click = true;
                        hOlder.btnWorkHook.stopLoadingAnimation();
                        return;
                    }
                    // Blocks a second tap while a request is pending. The flag is cleared only by
                    // the paths below.
                    if (is_click) {
                        is_click = false;
                        // Offline, the flag stays false for 3000 ms, so for three seconds like
                        // taps on every row do nothing.
                        if(!Util.isNetworkConnected(context)){
                            hOlder.btnWorkHook.stopLoadingAnimation();
                            ToastUtil.showToast(context,"未检查到手机网络！");
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    is_click = true;
                                }
                            }, 3000);

                        }else{
                            ClientRes clientRes = new ClientRes();
                            clientRes.works_id = data.get(position).id;
                            // The same endpoint serves both like and unlike. Which way it goes is
                            // decided from the local is_up when the success response arrives.
                            PostServer.getInstance(context).netPost(120000, clientRes, "/v1/works/up", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    hOlder.btnWorkHook.stopLoadingAnimation();
                                    try {
                                        ClientReq result = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                                        if (result.code.equals("100001")) {
                                            // Flips the local state. With is_up 0 and up_count
                                            // "12", the result is is_up 1 and "13"; otherwise
                                            // is_up becomes 0 and the count drops by one. The
                                            // icons set here are replaced by getView's like icons
                                            // once notifyDataSetChanged redraws the row.
                                            if (data.get(position).is_up == 0) {
                                                data.get(position).is_up = 1;
                                                hOlder.btnWorkHook.setBackgroundResource(R.mipmap.btn_home_praise_hook);
                                                data.get(position).up_count = (Integer.parseInt(data.get(position).up_count) + 1) + "";
                                                hOlder.mCommentUpTV.setText(data.get(position).up_count);
                                                ToastUtil.showToast(context,"点赞成功");
                                            } else {
                                                data.get(position).is_up = 0;
                                                hOlder.btnWorkHook.setBackgroundResource(R.mipmap.btn_home_praise_nomarl);
                                                data.get(position).up_count = (Integer.parseInt(data.get(position).up_count) - 1) + "";
                                                hOlder.mCommentUpTV.setText(data.get(position).up_count);
                                            }
                                            notifyDataSetChanged();
                                        } else if (result.code.equals("100002")) {
                                            ToastUtil.showToast(context, result.message);
                                            Tools.resetLoginInfo(context);
                                        } else {
                                            ToastUtil.showToast(context, result.message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // A transport failure stops the animation and frees the gate.
                                // onFinish frees it again after either outcome.
                                @Override
                                public void onFailed(int what, Response response) {
                                    is_click = true;
                                    hOlder.btnWorkHook.stopLoadingAnimation();
                                }

                                @Override
                                public void onFinish(int what) {
                                    is_click = true;
                                }
                            });
                        }

                    }
                }
            }
        });
        //评论
        hOlder.btnComment.setOnClickListener(new View.OnClickListener() {
            // Opens the comment screen with request code 1, the first detail's works_id and the
            // row position. This path needs details to be non-empty.
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"WorkFeedComment");
                if (isShowComment()) {
                    WorkCommentsActivity.startWorkCommentsActivityForResult(context, 1, data.get(position).details.get(0).works_id, position);
                }
            }
        });

        //评论
        hOlder.mCommentDescTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isShowComment()){
                    MobclickAgent.onEvent(context,"WorkFeedComment");
                    WorkCommentsActivity.startWorkCommentsActivityForResult((Activity) context, 1, data.get(position).details.get(0).works_id);
                }
            }
        });

        //大图
        hOlder.ivPics.setOnChengItemIndex(new MyImagesView.OnChengItemIndex() {
            @Override
            public void onChengItem(int index) {
                if (isShowComment()) {
                    MobclickAgent.onEvent(context,"WorkFeedPic");
                    ScanImageActvity.startScanImageActivityForResult(context, 44001, data.get(position), position, index);
                }
            }
        });
        //关注
        hOlder.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"WorkFeedFollow");
                if (isShowComment()) {
                    User user = MPApplication.getInstance().getUser_2();
                    if (user == null) {
                        // With no user logged in, the loading animation stops before the login
                        // reset.
                        hOlder.btnFollow.stopLoadingAnimation();
                        Tools.resetLoginInfo(context);
                    } else {
                        ClientRes clientRes = new ClientRes();
                        // Follows by the row's uid field, not by user.id as the self checks use.
                        clientRes.uid = (data.get(position).uid);
                        PostServer.getInstance(context).netPost(102010, clientRes, "/v1/profile/focus", new OnResponseListener() {
                            @Override
                            public void onStart(int what) {}

                            @Override
                            public void onSucceed(int what, Response response) {
                                hOlder.btnFollow.stopLoadingAnimation();
                                try {
                                    ClientReq result = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                                    if (result.code.equals("100001")) {
                                        // On success, and only when the host is
                                        // EventDetailsNewActivity, the activity's work data and
                                        // the home feed singleton reload. Then is_followed is set
                                        // to "1" and the redraw hides the follow button through
                                        // the check in getView.
                                        if(context instanceof EventDetailsNewActivity){
                                            ((EventDetailsNewActivity) context).getWorkData();
                                            HomeWorkFragment.getInstance().initHomeData();
                                        }
                                        data.get(position).is_followed = "1";
                                        ToastUtil.showToast(context,"关注成功");
                                        notifyDataSetChanged();
                                    }else if (result.code.equals("100002")) {
                                        ToastUtil.showToast(context,result.message);
                                        Tools.resetLoginInfo(context);
                                    }else {
                                        ToastUtil.showToast(context,result.message);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(int what, Response response) {
                                hOlder.btnFollow.stopLoadingAnimation();
                            }

                            @Override
                            public void onFinish(int what) {
                            }
                        });
                    }
                }
            }
        });

        // A tap on the row itself does the same as a tap on the container: it opens the work
        // details with request code 44001.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowComment()) {
                    MobclickAgent.onEvent(context,"ActivityDetailsWork");
                    OpusDetailsActivity.startOpusDetailActivityForResult(context, 44001, data.get(position), position);
                }
            }
        });

        // Returning false leaves the touch to the normal click handling. Because isShowComment is
        // true, res is always false, so no touch is consumed; if it returned false, every touch on
        // the row would be swallowed and the clicks would never fire.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean res = false;
                if (isShowComment()) {
                    res = false;
                } else {
                    res = true;
                }
                return res;
            }
        });
        hOlder.btnWorkShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"WorkFeedLongpic");
                // Casts without checking, so the share button needs the host to be
                // EventDetailsNewActivity. The dialog opens only after storage permission is
                // granted.
                EventDetailsNewActivity activity = (EventDetailsNewActivity) context;
                activity.storagePermissionTask(new PermissionsCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // names and imgRes give the dialog's entries in order. position1 indexes
                        // them, so case 0 to 6 must match the array order. success chooses a link
                        // share, while false shares the long image at path.
                        DialogUtils.showWorkShareDialog(context, data.get(position), names, imgRes, new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id, boolean success, String path) {
                                switch (position1) {
                                    case 0:
                                        if (success) {
                                            //微信
                                            if (data.get(position).source_type.equals("1")) { //视频
                                                DialogUtils.shareUMWxMin(context, data.get(position).user.nickname, data.get(position).shared.wx.description,
                                                        data.get(position).shared.wx.url, data.get(position).shared.wx.icon, data.get(position).id, "pages/work/workDetails?id=%s", AppletPathTypeEnum.AppletPathTypeEnumWorkDetailVideo);
                                            } else { //图片
                                                DialogUtils.shareUMWxMin(context, data.get(position).user.nickname, data.get(position).shared.wx.description,
                                                        data.get(position).shared.wx.url, data.get(position).shared.wx.icon, data.get(position).id, "pages/work/workDetails?id=%s", AppletPathTypeEnum.AppletPathTypeEnumWorkDetail);
                                            }
                                        } else {
                                            //长图
                                            new ShareLongImageAsyncTask(context, SHARE_MEDIA.WEIXIN, path).execute();
                                        }
                                        break;
                                    case 1:
                                        if (success) {
                                            //朋友圈
                                            DialogUtils.shareUM(context, SHARE_MEDIA.WEIXIN_CIRCLE, data.get(position).shared.wx.title, data.get(position).shared.wx.description,
                                                    data.get(position).shared.wx.url, data.get(position).shared.wx.icon);
                                        } else {
                                            //长图
                                            new ShareLongImageAsyncTask(context, SHARE_MEDIA.WEIXIN_CIRCLE, path).execute();
                                        }
                                        break;
                                    case 2:
                                        if (success) {
                                            //QQ
                                            DialogUtils.shareUM(context, SHARE_MEDIA.QQ, data.get(position).shared.other.title, data.get(position).shared.other.description,
                                                    data.get(position).shared.other.url, data.get(position).shared.other.icon);
                                        } else {
                                            //长图
                                            new ShareLongImageAsyncTask(context, SHARE_MEDIA.QQ, path).execute();
                                        }
                                        break;
                                    case 3:
                                        if (success) {
                                            //QQ空间
                                            DialogUtils.shareUM(context, SHARE_MEDIA.QZONE, data.get(position).shared.other.title, data.get(position).shared.other.description,
                                                    data.get(position).shared.other.url, data.get(position).shared.other.icon);
                                        } else {
                                            //长图
                                            new ShareLongImageAsyncTask(context, SHARE_MEDIA.QZONE, path).execute();
                                        }
                                        break;
                                    case 4:
                                        if (success) {
                                            //微博
                                            DialogUtils.shareUM(context, SHARE_MEDIA.SINA, data.get(position).shared.other.title, data.get(position).shared.other.description,
                                                    data.get(position).shared.other.url, data.get(position).shared.other.icon);
                                        } else {
                                            //长图
                                            new ShareLongImageAsyncTask(context, SHARE_MEDIA.SINA, path).execute();
                                        }
                                        break;
                                    case 5:
                                        //保存
                                        BitmapUtils.saveImageToDisk(context, path, true);
                                        break;
                                    case 6:
                                        //复制链接
                                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                                        //创建一个新的文本clip对象
                                        ClipData clip = ClipData.newPlainText(null, data.get(position).shared.other.url);
                                        //把clip对象放在剪贴板中
                                        clipboard.setPrimaryClip(clip);

                                        // 检查剪贴板是否有内容
                                        if (clipboard.hasPrimaryClip()) {
                                            // 获取剪贴板的剪贴数据集
                                            ClipData clipData = clipboard.getPrimaryClip();
                                            // 从数据集中获取（粘贴）第一条文本数据
                                            clipData.getItemAt(0).getText();
                                        }
                                        ToastUtil.showToast(context, "链接已复制");
                                        break;
                                    default:
                                        break;

                                }
                            }
                        });
                    }

                    @Override
                    public void onPermissionsDenied() {
                        ToastUtil.showToast(context,context.getString(R.string.tips_storage));
                    }
                });

            }
        });
    }


    /**
     * Returns the backing list's size directly, so a null list throws here.
     */
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    /**
     * The id is simply the position, so ids are not stable across changes to the list.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Fallback cleanup: unregisters both receivers when the garbage collector finalizes the
     * adapter. The timing of that is up to the collector.
     */
    @Override
    protected void finalize() throws Throwable {
        unRegisterWorkScoreSetting();
        super.finalize();
    }

    private View mView;
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHOlder hOlder;
        // A missing tag also forces a new inflation, so a convert view that does not carry a
        // ViewHOlder is never cast.
        if(view==null||view.getTag()==null){
            hOlder = new ViewHOlder();
            view = LayoutInflater.from(context).inflate(R.layout.event_item_home_list,viewGroup,false);
            hOlder.feedRanZhiAndTagView = view.findViewById(R.id.ranzhi_tag_view);

            hOlder.ivPics = (MyImagesView) view.findViewById(R.id.miv_ll_item_home_list_pics);
            hOlder.ivHeaderImg = (SelectableRoundedImageView) view.findViewById(R.id.sriv_item_home_list_header_img);
            hOlder.level_img = (SelectableRoundedImageView)view.findViewById(R.id.home_list_level_img);
            hOlder.tvNickName = (TextView) view.findViewById(R.id.tv_item_home_list_nick_name);
            hOlder.hostModelll = (MPHostModelIconView) view.findViewById(R.id.ll_host_model);
            hOlder.btnBeixuan = (Button) view.findViewById(R.id.btn_beixuan);

            hOlder.mJzvdStd = (JzvdStd) view.findViewById(R.id.jz_video);
            hOlder.tvContent = (TextView) view.findViewById(R.id.tv_item_home_list_content);
            hOlder.rlWorksUp = (RelativeLayout) view.findViewById(R.id.rl_work_up);
            hOlder.llTotalContainer = (LinearLayout) view.findViewById(R.id.event_total_container);
            hOlder.btnScore = (RelativeLayout) view.findViewById(R.id.btn_home_list_item_score);
            hOlder.btnComment = (RelativeLayout) view.findViewById(R.id.btn_home_list_item_comment);

            hOlder.mCommentDescTV = (TextView) view.findViewById(R.id.btn_home_list_item_comment_desc);
            hOlder.mCommentUpTV = (TextView) view.findViewById(R.id.tv_home_list_item_up_comment);
            hOlder.btnFollow = (ProgressAttentionTextViewButton) view.findViewById(R.id.btn_item_home_list_follow);
            // The badge starts hidden when a row is first built. The identity check further down
            // shows it when the user has one.
            hOlder.level_img.setVisibility(View.INVISIBLE);
            hOlder.btnWorkHook = (ProgressImageButton) view.findViewById(R.id.iv_home_work_hook);
            hOlder.btnWorkShare = (ImageView) view.findViewById(R.id.iv_home_work_share);
            hOlder.tvTitle = (TextView) view.findViewById(R.id.tv_title);

            hOlder.ivHomeReward = (ImageView) view.findViewById(R.id.iv_home_reward);//打赏
            hOlder.mCWorkIsscore = (TextView) view.findViewById(R.id.hc_is_score);

            hOlder.tvLookAll = view.findViewById(R.id.tv_look_all);
            hOlder.ivPlay = view.findViewById(R.id.iv_play);

            view.setTag(hOlder);
        }else{
            hOlder = (ViewHOlder) view.getTag();
        }
        // Listeners are bound before the data is filled in, and new listener objects are created
        // on every bind.
        bindOnClick(hOlder,view,i);
        final Event model = data.get(i);
        hOlder.feedRanZhiAndTagView.configureWithData(model,false);
        // For a source_type of "1" the video player replaces the image grid.
        if (model.source_type.equals("1")) {
            hOlder.mJzvdStd.setVisibility(View.VISIBLE);
            hOlder.ivPics.setVisibility(View.GONE);
            hOlder.mJzvdStd.setVisibility(View.VISIBLE);
            hOlder.mJzvdStd.setObjectId(model.id);
            hOlder.mJzvdStd.setObjectType("vlog");
            long fileSize = 0;
            // A missing detail or size leaves fileSize at 0, which then gets formatted for
            // display.
            try {
                fileSize = model.details.get(0).size;
            } catch (Exception e) {
            }

            hOlder.mJzvdStd.setVideoSize(FileSizeUtil.FormetFileSize(fileSize));
            boolean isVertical;
            // isVertical is true when details[0].h parses to a larger integer than details[0].w. A
            // parse failure or a missing entry makes it true as well.
            try {
                if(Integer.valueOf(model.details.get(0).h)>Integer.valueOf(model.details.get(0).w)){
                    isVertical = true;
                }else {
                    isVertical = false;
                }
            } catch (Exception e) {
                isVertical = true;
            }
            hOlder.mJzvdStd.setV(isVertical);
            // Builds a single-entry source keyed "高清" (high definition) holding details[0].src,
            // with looping off and index 0, so the player has one URL to play.
            LinkedHashMap map = new LinkedHashMap();
            map.put("高清", model.details.get(0).src);
            JZDataSource source = new JZDataSource(map, "");
            source.looping = false;
            source.currentUrlIndex = 0;
            hOlder.mJzvdStd.setUp(source, 0);
            // The thumbnail URL joins the image host prefix, the cover path and the "!1080w.jpg"
            // size suffix.
            GlideApp.with(context).load("https://images.photo-app.example" + model.cover + "!1080w.jpg").centerCrop().into(hOlder.mJzvdStd.thumbImageView);
        } else {
            hOlder.mJzvdStd.setVisibility(View.GONE);
            hOlder.ivPics.setVisibility(View.VISIBLE);
        }

        workComments = model.comments;

        // The follow button is hidden when the adapter override is 1, when the row says
        // is_followed "1", or when the row's owner is the snapshot user. For example, your own
        // work with is_followed "0" still hides it.
        boolean combination = (is_followed == 1) || (Tools.NotNull(model.is_followed) && model.is_followed.equals("1")) || (user != null && Tools.NotNull(user.id) && Tools.NotNull(model.user.id) && String.valueOf(user.id).equals(model.user.id));
        if (combination) { //已关注或是自己的作品
            hOlder.btnFollow.setVisibility(View.INVISIBLE);
        } else {
            // Logged on every bind of a visible follow button, so scrolling back to a row counts
            // it again.
            MobclickAgent.onEvent(context,"ClickFollowButton");
            hOlder.btnFollow.setVisibility(View.VISIBLE);
        }
        // More than nine details show the first nine plus a "all N photos" label, so 12 shows 9
        // and "全部12张照片". With null details, the grid and label keep what the recycled row had.
        if (Tools.NotNull(model.details)) {
            if(model.details.size()>9){
                hOlder.ivPics.setImagesUrl(model.details.subList(0,9));
                hOlder.tvLookAll.setVisibility(View.VISIBLE);
                hOlder.tvLookAll.setText("全部"+model.details.size()+"张照片");
            }else{
                hOlder.ivPics.setImagesUrl(model.details);
                hOlder.tvLookAll.setVisibility(View.GONE);
            }
        }
        // Loads the avatar with the application context, building the URL from the same prefix,
        // avatar path and a "!170x170.jpg" suffix. The default head icon shows on error.
        GlideApp.with(context.getApplicationContext()).load("https://images.photo-app.example" + model.user.avatar + "!170x170.jpg").error(R.mipmap.default_icon_head).into(hOlder.ivHeaderImg);
        if (Tools.NotNull(model.title)) {
            hOlder.tvTitle.setVisibility(View.VISIBLE);
            hOlder.tvTitle.setText(model.title);
        } else {
            hOlder.tvTitle.setVisibility(View.GONE);
        }




        // A positive is_ident shows the badge, and ident_type 1, 2 or 3 picks the icon. Any other
        // type leaves whatever image the recycled view held.
        if (Tools.NotNull(model.user.is_ident)) {
            if(Integer.valueOf(model.user.is_ident) > 0){
                hOlder.level_img.setVisibility(View.VISIBLE);
                if (Tools.NotNull(model.user.ident_type)) {
                    int identType = model.user.ident_type;
                    if(identType==1){
                        hOlder.level_img.setImageResource(R.mipmap.icon_golden);
                    }else if(identType==2){
                        hOlder.level_img.setImageResource(R.mipmap.icon_blue);
                    }else if(identType==3){
                        hOlder.level_img.setImageResource(R.mipmap.icon_balck);
                    }
                }
            }else{
                hOlder.level_img.setVisibility(View.INVISIBLE);
            }
        }else{
            hOlder.level_img.setVisibility(View.INVISIBLE);
        }

        hOlder.tvNickName.setText(model.user.nickname);
        hOlder.hostModelll.showHostAndModelWithUser(model.user);
        // The pending-award button shows only for a master on a finished event, and then the tag
        // view is hidden. Otherwise the button is INVISIBLE, so it keeps its space.
        if (is_master && event_finished) {
            hOlder.btnBeixuan.setVisibility(View.VISIBLE);
            // A hit of "0" gets the "push to pending award" style; any other value gets the same
            // "already pending" style that the click callback applies.
            if (model.hit.equals("0")) { //作品没有被推为待定
                hOlder.btnBeixuan.setBackgroundResource(R.drawable.bg_login_vx);
                hOlder.btnBeixuan.setTextColor(Color.parseColor("#ff333333"));
                hOlder.btnBeixuan.setText("推为待定获奖");
            } else { //作品被推为待定
                hOlder.btnBeixuan.setBackgroundResource(R.drawable.bg_event_detai_beixuan);
                hOlder.btnBeixuan.setTextColor(Color.parseColor("#ff333333"));
                hOlder.btnBeixuan.setText("已推为待定");
            }
            hOlder.feedRanZhiAndTagView.hiddenTag();
        } else {
            hOlder.btnBeixuan.setVisibility(View.INVISIBLE);
        }


        if (Tools.isEmpty(model.subject)) {
            hOlder.tvContent.setVisibility(View.GONE);
        } else {
            hOlder.tvContent.setVisibility(View.VISIBLE);
            // The subject is shown through a helper that handles emoji and clickable text. An
            // empty subject hides the view.
            Tools.setTxtClickEmojiContent(hOlder.tvContent, model.subject);
        }

        //评论
        if (Tools.NotNull(model.comment_count)) {
            // The count is capped for display: 1500 shows "999+", 5 shows "5" and 0 shows empty. A
            // null comment_count leaves the recycled text in place.
            int comment_count = Integer.valueOf(model.comment_count);
            if (comment_count > 999) {
                hOlder.mCommentDescTV.setText("999+");
            } else if (comment_count > 0) {
                hOlder.mCommentDescTV.setText(comment_count+"");
            } else {
                hOlder.mCommentDescTV.setText("");
            }
        }
        //点赞
        if (model.is_up == 0) {
            hOlder.btnWorkHook.setBackgroundResource(R.mipmap.home_icon_like_narmal);
        } else {
            hOlder.btnWorkHook.setBackgroundResource(R.mipmap.home_icon_like_selected);
        }
        // Same capping as the comment count, except that a null up_count clears the text.
        if (Tools.NotNull(model.up_count)) {
            int up_count = Integer.valueOf(model.up_count);
            if (up_count > 999) {
                hOlder.mCommentUpTV.setText("999+");
            } else if (up_count > 0) {
                hOlder.mCommentUpTV.setText(up_count+"");
            } else {
                hOlder.mCommentUpTV.setText("");
            }
        } else {
            hOlder.mCommentUpTV.setText("");
        }
        // Score display goes through the same helper the score callback uses, so both paths draw
        // it the same way.
        updateScore(model,hOlder.btnScore,hOlder.mCWorkIsscore);
        return view;
    }

    /**
     * Passes the adapter's activity along to the shared Util.updateScore routine.
     */
    private void updateScore(Event event,RelativeLayout hcBtn,TextView mCWorkIsscore){
        Util.updateScore(event,hcBtn,mCWorkIsscore,context);
    }

    /**
     * Caches the row's view lookups. It is stored as the row's tag and read back when the row is
     * reused.
     */
    class ViewHOlder {
        MyImagesView ivPics;
        SelectableRoundedImageView ivHeaderImg,level_img;
        TextView tvNickName,tvContent, mCommentDescTV, mCommentUpTV;
        MPHostModelIconView hostModelll;
        RelativeLayout rlWorksUp;
        LinearLayout llTotalContainer;
        RelativeLayout btnScore, btnComment;
        ProgressAttentionTextViewButton btnFollow;
        ProgressImageButton btnWorkHook;
        ImageView btnWorkShare;

        TextView tvTitle; //作品tittle
        ImageView ivHomeReward;//打赏
        ImageView btnReward;



        TextView mCWorkIsscore;//hc_is_score

        JzvdStd mJzvdStd;

        TextView tvPeopleNumber;
        TextView tvTime;
        TextView tvAddress;
        TextView tvEventNum;
        TextView tvGl;
        Button btnBeixuan;

        MPFeedRanZhiAndTagView feedRanZhiAndTagView;
        TextView tvLookAll;
        ImageView ivPlay;
    }

    //收藏
    private void collectionWork(final Event model, final ProgressImageButton btn) {
        MobclickAgent.onEvent(context,"Workcollect");
        if (Tools.NotNull(model.id)) {
            btn.startLoadingAnimation();
            ClientRes restGsonFactory = new ClientRes();
            restGsonFactory.id = model.id;
            PostServer.getInstance(context).netPost(104000, restGsonFactory, "/v1/favorites/add", new OnResponseListener() {
                @Override
                public void onStart(int what) {}

                @Override
                public void onSucceed(int what, Response response) {
                    try {
                        btn.stopLoadingAnimation();
                        ClientReq jsonData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                        if (jsonData.code.equals("100001")) {
                            // On success in_favorites becomes "1" and the whole list redraws.
                            model.in_favorites = "1";
                            ToastUtil.showToast(context,"收藏成功");
                            notifyDataSetChanged();
                        }else{
                            ToastUtil.showToast(context,jsonData.message);
                        }
                    } catch (Exception e) {
                        btn.stopLoadingAnimation();
                    }
                }

                @Override
                public void onFailed(int what, Response response) {
                    btn.stopLoadingAnimation();
                }

                @Override
                public void onFinish(int what) {
                    btn.stopLoadingAnimation();
                }
            });
            // Dismisses the share dialog right after sending, without waiting for the response.
            DialogUtils.dismissShareDialog();
        }
    }
    //删除收藏
    private void delCollectionWork(final Event model, final ProgressImageButton btn) {
        if (Tools.NotNull(model.id)) {
            btn.startLoadingAnimation();
            ClientRes restGsonFactory = new ClientRes();
            restGsonFactory.id = model.id;
            PostServer.getInstance(context).netPost(104001, restGsonFactory, "/v1/favorites/del", new OnResponseListener() {
                @Override
                public void onStart(int what) {}

                @Override
                public void onSucceed(int what, Response response) {
                    try {
                        btn.stopLoadingAnimation();
                        ClientReq jsonData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                        if (jsonData.code.equals("100001")) {
                            model.in_favorites = "0";
                            ToastUtil.showToast(context,"取消收藏成功");
                            notifyDataSetChanged();
                        }else{
                            ToastUtil.showToast(context,jsonData.message);
                        }
                    } catch (Exception e) {
                        btn.stopLoadingAnimation();
                    }
                }

                @Override
                public void onFailed(int what, Response response) {
                    btn.stopLoadingAnimation();
                }

                @Override
                public void onFinish(int what) {
                    btn.stopLoadingAnimation();
                }
            });
            DialogUtils.dismissShareDialog();
        }
    }

    /**
     * Creates the manager and the two receivers only once, but registers them again on every call.
     */
    public void registerWorkScoreSettingBroadCoast() {
        try {
            if (broadcastManager == null) {
                broadcastManager = LocalBroadcastManager.getInstance(context);
            }
            if (settingReceiver == null) {
                settingReceiver = new MPWorkScoreSettingReceiver(new MPWorkSettingListener() {
                    @Override
                    public void workSettingSuccess(String work_id, boolean is_open) {
                        if (Tools.NotNull(data)) {
                            for (int i = 0; i < data.size(); i++) {
                                Event event = data.get(i);
                                // Only the first row whose id matches is updated, then the method
                                // returns. show_score is the inverse of is_open: true gives 0,
                                // false gives 1.
                                if (event.id.equals(work_id)) {
                                    event.show_score = !is_open ? 1 : 0;
                                    notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                });
            }
            if (favCallBack == null) {
                favCallBack = new MPWorkFavCallBack(new MPWorkFavListener() {
                    @Override
                    public void workFavCallBack(String work_id, String in_favorites) {
                        if (Tools.NotNull(data)) {
                            for (int i = 0; i < data.size(); i++) {
                                Event event = data.get(i);
                                // The favorite flag is copied as received, so the row shows
                                // whatever string the sender broadcast.
                                if (event.id.equals(work_id)) {
                                    event.in_favorites = in_favorites;
                                    notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                });
            }
            // The receivers fire only for broadcasts sent through LocalBroadcastManager with these
            // exact action strings.
            IntentFilter filter = new IntentFilter("me.mepai.me.edit.work.score.tag.intent.action.receiver");
            IntentFilter filter2 = new IntentFilter("me.mepai.me.work.fav.intent.action.receiver");
            //注册广播:
            broadcastManager.registerReceiver(settingReceiver, filter);
            broadcastManager.registerReceiver(favCallBack, filter2);
        } catch (Exception e) {
        }
    }

    /**
     * Does not call notifyDataSetChanged. The caller has to refresh before rows show the new
     * pending-award button state.
     */
    public void setCheckData(boolean is_master, String category_id, boolean event_finished) {
        this.is_master = is_master;
        this.category_id = category_id;
        this.event_finished = event_finished;
    }


    private void favAction(Event item, ProgressImageButton mProgressImageButton, ViewHOlder hOlder) {
    }

    /**
     * Must stay parallel with imgRes and with the share switch: index 0 is WeChat and index 6 is
     * copy link. Adding an entry needs a matching case.
     */
    String[] names = {"微信", "朋友圈", "QQ", "QQ空间", "微博", "保存","复制链接"};
    int[] imgRes = {R.mipmap.share_icon_wechat, R.mipmap.share_icon_circle, R.mipmap.share_icon_qq, R.mipmap.share_icon_space, R.mipmap.share_icon_weibo, R.mipmap.me_icon_card,R.mipmap.share_icon_link};

    /**
     * Does nothing for a receiver or manager that was never created, so it can run before or after
     * registration.
     */
    public void unRegisterWorkScoreSetting() {
        if (settingReceiver != null) {
            if (broadcastManager != null) {
                broadcastManager.unregisterReceiver(settingReceiver);//取消注册
            }
        }
        if (favCallBack != null) {
            if (broadcastManager != null) {
                broadcastManager.unregisterReceiver(favCallBack);//取消注册
            }
        }
    }


    /**
     * Always true, so every handler it guards runs and the row's touch listener never consumes a
     * touch.
     */
    private boolean isShowComment() {
        return true;
    }
}
