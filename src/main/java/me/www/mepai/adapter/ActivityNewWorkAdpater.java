/*
 * Binds a list of Event works into RecyclerView rows and wires each row's buttons to network
 * actions. onBindViewHolder fills one row from the Event at its position: a video player or an
 * image grid, the avatar and badge, the follow button, the score summary, the comment and like
 * counts, and the shortlist button. It calls bindOnClick first, which attaches listeners that read
 * the same shared list by the captured index. Those listeners post score, follow, like and
 * shortlist requests through PostServer. On code "100001" they write the outcome back into the
 * Event and update the row's views directly rather than notifying the adapter; on "100002" they
 * show the message and reset login info.
 */
package me.www.mepai.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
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
import me.www.mepai.activity.ActivityNewWorkActivity;
import me.www.mepai.activity.EventDetailsNewActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.ScanImageActvity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.WorkCommentsActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.MPScoreResult;
import me.www.mepai.entity.User;
import me.www.mepai.enums.AppletPathTypeEnum;
import me.www.mepai.fragment.HomeWorkFragment;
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
import me.www.mepai.view.MyImagesView;

/**
 * 新版的 作品列表的 适配器
 */
public class ActivityNewWorkAdpater extends RecyclerView.Adapter {
    /**
     * Host activity. The reward and share handlers cast it to ActivityNewWorkActivity, and it also
     * launches detail, image and comment screens for a result.
     */
    private Activity mContext;
    /**
     * List shared by reference with the caller. The click handlers mutate its Event objects in
     * place, so a later rebind of the same position shows the changed flags and counts.
     */
    private List<Event> data;

    /**
     * Logged-in user captured once in the constructor. It is used to hide the follow button and to
     * block rewarding, scoring or liking one's own work. The login-required checks instead read
     * MPApplication's current user at click time.
     */
    private User user;

    /**
     * Holds the last score picked in the score dialog, as a float.
     */
    float currentScore;
    /**
     * Adapter-wide follow override: when it equals 1, every row hides its follow button whatever
     * the per-event flag says.
     */
    private int is_followed = -1;
    private int is_score = -1;

    /**
     * Consulted through canShowPushBtn only when is_master is true, because the && in
     * onBindViewHolder short-circuits.
     */
    public ActivityInfoBean eventBean;
    /**
     * Together with is_master and eventBean.canShowPushBtn(), decides whether the shortlist button
     * is visible.
     */
    public boolean event_finished;
    public boolean is_master;
    /**
     * Sent as activity_id in the shortlist request, together with category_id below; both are set
     * by the host.
     */
    public String event_id;
    public String category_id;

    /**
     * Stores the list without copying it and snapshots the current user, so the host should create
     * the adapter after login state is known.
     */
    public ActivityNewWorkAdpater(Activity context, List<Event> data) {
        this.mContext = context;
        this.data = data;
        this.user = MPApplication.getInstance().getUser_2();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_new_work_item, viewGroup, false);
        return new NewWorkItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Listeners are rebound on every bind, so a recycled holder always captures the position
        // it is currently showing, even when the data guard below skips filling the views.
        NewWorkItem vh = (NewWorkItem) viewHolder;
        bindOnClick(vh, position);
        if (Tools.NotNull(data)) {
            Event event = data.get(position);
            // Source type "1" marks a video work: the image grid and score panel are hidden and
            // the JzvdStd player is shown and tagged with the work id and type "vlog".
            if (event.source_type.equals("1")) {
                vh.ivPics.setVisibility(View.GONE);
                vh.mCWorkScorePanel.setVisibility(View.GONE);
                vh.mJzvdStd.setVisibility(View.VISIBLE);
                vh.mJzvdStd.setObjectId(event.id);
                vh.mJzvdStd.setObjectType("vlog");
                // The file size comes from the first detail entry; missing details or a null list
                // leave it at 0, which is still formatted and shown.
                long videoSize = 0;
                try {
                    videoSize = event.details.get(0).size;
                } catch (Exception ignored) {
                }
                vh.mJzvdStd.setVideoSize(FileSizeUtil.FormetFileSize(videoSize));
                //如果为竖向 作品 执行下面逻辑
                boolean isVertical;
                // Orientation compares the first detail's height and width as integers, e.g. h
                // "1920", w "1080" gives 1920 > 1080, so vertical. Any parse failure or missing
                // detail falls back to vertical.
                try {
                    isVertical = Integer.valueOf(event.details.get(0).h) > Integer.valueOf(event.details.get(0).w);
                } catch (Exception e){
                    isVertical=true;
                }
                vh.mJzvdStd.setV(isVertical);

                String videoSrc = "";
                try {
                    videoSrc = event.details.get(0).src;
                } catch (Exception ignored) {
                }
                // The player takes a map of quality label to URL; a single "高清" entry is built,
                // and currentUrlIndex 0 selects it. Looping is off, so playback stops at the end.
                LinkedHashMap map = new LinkedHashMap();
                map.put("高清",videoSrc);
                JZDataSource jzDataSource = new JZDataSource(map, "");
                jzDataSource.looping = false;
                jzDataSource.currentUrlIndex = 0;
                // Screen mode 0 is passed to setUp for the in-list player.
                vh.mJzvdStd.setUp(jzDataSource, 0);

                // The cover path is prefixed with the image host and given a fixed size suffix,
                // then center-cropped into the player's thumbnail.
                GlideApp.with(mContext).load("https://images.photoshare.example" + event.cover + "!1080w.jpg").centerCrop().into(vh.mJzvdStd.thumbImageView);
            } else {
                // Image works show the grid and score panel and hide the player; the grid is
                // refilled only when details is non-null.
                vh.ivPics.setVisibility(View.VISIBLE);
                vh.mCWorkScorePanel.setVisibility(View.VISIBLE);
                vh.mJzvdStd.setVisibility(View.GONE);
                if (Tools.NotNull(event.details)) {
                    vh.ivPics.setImagesUrl(event.details);
                }
            }
            //按钮是否展现
            if (is_followed == 1 || (Tools.NotNull(event.is_followed) && event.is_followed.equals("1"))) {
                vh.btnFollow.setVisibility(View.INVISIBLE);
            } else {
                if (user == null || !String.valueOf(user.id).equals(event.user.id)) {
                    vh.btnFollow.setVisibility(View.VISIBLE);
                } else {
                    vh.btnFollow.setVisibility(View.INVISIBLE);
                }
            }

            // The avatar loads through the application context with a fixed size suffix, and falls
            // back to the default head icon on error.
            GlideApp.with(mContext.getApplicationContext())
                    .load("https://images.photoshare.example" + event.user.avatar + "!170x170.jpg")
                    .error(R.mipmap.default_icon_head)
                    .into(vh.ivHeaderImg);

            //判断是否打分过，打分后隐藏按钮
            if (event.is_score == 1) {
                vh.btnScore.setVisibility(View.GONE);
            } else {
                vh.btnScore.setVisibility(View.VISIBLE);
            }

            // The badge needs is_ident parsed as an integer above 0. ident_type 1, 2 and 3 pick
            // the golden, blue and black icons; any other type leaves whatever icon the recycled
            // view last had. Otherwise the badge is made invisible, not gone, so the layout keeps
            // its space.
            if (Tools.NotNull(event.user.is_ident)) {
                if (Integer.valueOf(event.user.is_ident) > 0) {
                    vh.level_img.setVisibility(View.VISIBLE);
                    if (Tools.NotNull(event.user.ident_type)) {
                        switch (event.user.ident_type) {
                            case 1:
                                vh.level_img.setImageResource(R.mipmap.icon_golden);
                                break;
                            case 2:
                                vh.level_img.setImageResource(R.mipmap.icon_blue);
                                break;
                            case 3:
                                vh.level_img.setImageResource(R.mipmap.icon_balck);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    vh.level_img.setVisibility(View.INVISIBLE);
                }
            } else {
                vh.level_img.setVisibility(View.INVISIBLE);
            }

            //是否隐藏推选按钮
            if (is_master && eventBean.canShowPushBtn() && event_finished) {
                vh.btnBeixuan.setVisibility(View.VISIBLE);
                if (event.hit.equals("0")) {
                    vh.btnBeixuan.setBackgroundResource(R.drawable.bg_login_vx);
                    vh.btnBeixuan.setTextColor(Color.parseColor("#ff333333"));
                    vh.btnBeixuan.setText("推为待定获奖");
                } else {
                    vh.btnBeixuan.setBackgroundResource(R.drawable.bg_event_detai_beixuan);
                    vh.btnBeixuan.setTextColor(Color.parseColor("#ff333333"));
                    vh.btnBeixuan.setText("已推为待定");
                }
            } else {
                vh.btnBeixuan.setVisibility(View.INVISIBLE);
            }


            vh.tvNickName.setText(event.user.nickname);


            // Reset to visible first so a recycled holder that hid the score block does not stay
            // hidden; the checks below may hide it again.
            vh.llTxtScore.setVisibility(View.VISIBLE);
            // Title visibility is wrapped in a catch that leaves the view in its prior state if
            // anything throws.
            try {
                if (Tools.NotNull(event.title)) {
                    vh.tvTitle.setVisibility(View.VISIBLE);
                    vh.tvTitle.setText(event.title);
                } else {
                    vh.tvTitle.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }

            //有打分人数才显示有打分
            if (Tools.isEmpty(event.total_score) || Tools.isEmpty(event.score_count) || Integer.valueOf(event.score_count) <= 0) {
                vh.llTxtScore.setVisibility(View.INVISIBLE);
            } else {
                try {
                    // A positive total is split at the decimal point into two TextViews, e.g.
                    // "8.65" gives "8" and "65". The rater count is formatted by Tools.formatNum.
                    // A zero total or a parse failure hides the block through the else and catch
                    // branches.
                    if (Double.parseDouble(event.total_score) > 0) {
                        String[] divide = event.total_score.split("\\.");
                        if (divide.length == 0) {
                            vh.llTxtScore.setVisibility(View.INVISIBLE);
                        } else {
                            vh.tvTotalScore.setText(divide[0]);
                            vh.tvHiddenScore.setText(divide[1]);
                            vh.tvHiddenPeople.setText(Tools.formatNum(event.score_count));
                        }
                    } else {
                        vh.llTxtScore.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    vh.llTxtScore.setVisibility(View.INVISIBLE);
                }
            }

            // Subject text goes through Tools.setTxtClickEmojiContent, and the view is gone when
            // the subject is empty.
            if (Tools.isEmpty(event.subject)) {
                vh.tvContent.setVisibility(View.GONE);
            } else {
                vh.tvContent.setVisibility(View.VISIBLE);
                Tools.setTxtClickEmojiContent(vh.tvContent, event.subject);
            }

            //评论
            if (!Tools.isEmpty(event.comment_count) && Integer.valueOf(event.comment_count) > 0) {
                vh.mCommentDescTV.setText(Tools.formatNum(event.comment_count));
                vh.mCommentDescTV.setVisibility(View.VISIBLE);
            } else {
                vh.mCommentDescTV.setVisibility(View.GONE);
            }

            //赞
            if (event.is_up == 0) {
                vh.btnWorkHook.setBackgroundResource(R.mipmap.icon_like_narmal);
            } else {
                vh.btnWorkHook.setBackgroundResource(R.mipmap.icon_like_selected);
            }
            // The like count label appears only for a positive count, matching how the like
            // handler hides it when the count drops below 1.
            if (!Tools.isEmpty(event.up_count) && Integer.valueOf(event.up_count) > 0) {
                vh.mCommentUpTV.setVisibility(View.VISIBLE);
                vh.mCommentUpTV.setText(Tools.formatNum(event.up_count));
            } else {
                vh.mCommentUpTV.setVisibility(View.GONE);
            }

            // Final decision on scoring UI, using the current user from MPApplication rather than
            // the snapshot. Authors see neither the score button nor a score label. Others who
            // have scored see "我的评分:" plus my_scored, and the rest see the score button.
            if (MPApplication.getInstance().getUser_2() != null && event.uid.equalsIgnoreCase("" + MPApplication.getInstance().getUser_2().id)) {
                vh.btnScore.setVisibility(View.GONE);
                vh.mCWorkIsscore.setVisibility(View.GONE);
            } else {
                //显示我的评分
                if (Tools.NotNull(event.is_score) && event.is_score > 0) {
                    vh.btnScore.setVisibility(View.GONE);
                    vh.mCWorkIsscore.setVisibility(View.VISIBLE);
                    vh.mCWorkIsscore.setText("我的评分:" + event.my_scored);
                } else {
                    vh.mCWorkIsscore.setVisibility(View.GONE);
                    vh.btnScore.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Every listener captures index and calls data.get(index) at click time, so it acts on
     * whatever Event sits at that position when tapped. Views are changed through the captured
     * holder vh.
     */
    private void bindOnClick(NewWorkItem vh, int index) {
        vh.llAllContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the work detail with request code 44001, passing the Event and its index
                // so the host's result handling can update that position.
                OpusDetailsActivity.startOpusDetailActivityForResult(mContext, 44001, data.get(index), index);
            }
        });
        vh.ivReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event fires before the login check, so taps from logged-out users
                // are counted too.
                MobclickAgent.onEvent(mContext, "WorkFeedReward");//作品流打赏
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(mContext);
                    return;
                }
                // Rewarding one's own work is refused by comparing the snapshot user id as a
                // string with the author id.
                if (user != null && String.valueOf(user.id).equals(data.get(index).user.id)) {
                    ToastUtil.showToast(mContext, "不能给自己打赏");
                    return;
                }
                // The cast requires the host to be ActivityNewWorkActivity; rewardDialog receives
                // the work id and the author object.
                ActivityNewWorkActivity activity = ((ActivityNewWorkActivity) mContext);
                if (activity != null) {
                    activity.rewardDialog(data.get(index).id, data.get(index).user);
                }
            }
        });
        vh.ivHeaderImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar and nickname both open the author's space, passing the author id under
                // "uid".
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", data.get(index).user.id);
                mContext.startActivity(intent);
            }
        });
        vh.tvNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", data.get(index).user.id);
                mContext.startActivity(intent);
            }
        });
        //评分按钮
        vh.btnScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of checks: a logged-out viewer is sent to login, the author is refused,
                // and only then is the score dialog shown.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(mContext);
                } else {

                    if (user != null && String.valueOf(user.id).equals(data.get(index).user.id)) {
                        ToastUtil.showToast(mContext, "不能给自己评分");
                        return;
                    }

                    DialogUtils.showHomeScore(mContext, new DialogUtils.OnSelectScoreNumberListener() {
                        @Override
                        public void onSelectScoreNumber(int number) {
                            // A pick of 0 or less is treated as no choice and nothing is sent.
                            if (number <= 0) {
                                return;
                            } else {
                                currentScore = number;
                                // The button is animated out, and when the animation ends the
                                // Event is marked scored and the button removed. This happens
                                // locally, independent of the server reply.
                                Animation scoreOutAnim = AnimationUtils.loadAnimation(mContext, R.anim.score_out);
                                vh.btnScore.startAnimation(scoreOutAnim);
                                scoreOutAnim.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        data.get(index).is_score = 1;
                                        vh.btnScore.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                // The score block is made visible right away, before the grade
                                // request returns.
                                vh.llTxtScore.setVisibility(View.VISIBLE);
                                ClientRes res = new ClientRes();
                                res.works_id = data.get(index).id;
                                res.score = String.valueOf(number);
                                // Posts the work id and chosen score as a string, using request id
                                // 105004, to the grade endpoint.
                                PostServer.getInstance(mContext).netPost(105004, res, "/v2/works/grade", new OnResponseListener() {
                                    @Override
                                    public void onStart(int what) {

                                    }

                                    @Override
                                    public void onSucceed(int what, Response response) {
                                        try {
                                            // The body is parsed twice: first as a plain ClientReq
                                            // to read the code, then as ClientReq<MPScoreResult>
                                            // to get the typed data.
                                            ClientReq req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                            }.getType());
                                            if (req.code.equals("100001")) {
                                                req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<MPScoreResult>>() {
                                                }.getType());
                                                MPScoreResult mpScoreResult = (MPScoreResult) req.data;
                                                ToastUtil.showToast(mContext, "评分成功");
                                                // On success the local count goes up by one, e.g.
                                                // "12" becomes "13". total_score and flame are
                                                // replaced with the server's values, and the new
                                                // score is split the same way onBindViewHolder does,
                                                // so a rebind shows the same numbers.
                                                data.get(index).score_count = "" + (Integer.valueOf(data.get(index).score_count) + 1);
                                                data.get(index).total_score = mpScoreResult.score;
                                                data.get(index).flame = mpScoreResult.flame;
                                                String[] divide = mpScoreResult.score.split("\\.");
                                                if (divide.length == 0) {
                                                    vh.llTxtScore.setVisibility(View.INVISIBLE);
                                                } else {
                                                    vh.tvTotalScore.setText(divide[0]);
                                                    vh.tvHiddenScore.setText(divide[1]);
                                                }
                                                vh.tvHiddenPeople.setText(Tools.formatNum(data.get(index).score_count));

                                            } else if (req.code.equals("100002")) {
                                                // Code "100002" shows the server message and resets
                                                // login info; other codes only show the message.
                                                ToastUtil.showToast(mContext, req.message);
                                                Tools.resetLoginInfo(mContext);
                                            } else {
                                                ToastUtil.showToast(mContext, req.message);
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
        });
        // The image-tap listener is attached only for non-video rows. It opens the image viewer at
        // the tapped image index, with request code 44001 and the row index.
        if (!data.get(index).source_type.equals("1")) {
            vh.ivPics.setOnChengItemIndex(new MyImagesView.OnChengItemIndex() {
                @Override
                public void onChengItem(int index_img) {
                    ScanImageActvity.startScanImageActivityForResult(mContext, 44001, data.get(index), index, index_img);
                }
            });
        }

        //关注事件
        vh.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's loading animation is stopped on the logged-out path too, so it does
                // not keep spinning while the login screen opens.
                if (MPApplication.getInstance().getUser_2() == null) {
                    vh.btnFollow.stopLoadingAnimation();
                    Tools.resetLoginInfo(mContext);
                    return;
                }
                ClientRes res = new ClientRes();
                // Follows by the Event's uid field, not event.user.id, with request id 102010.
                res.uid = data.get(index).uid;
                PostServer.getInstance(mContext).netPost(102010, res, "/v1/profile/focus", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        vh.btnFollow.stopLoadingAnimation();
                        try {
                            ClientReq fidReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                            }.getType());
                            if (fidReq.code.equals("100001")) {
                                // Only when hosted by EventDetailsNewActivity does success also
                                // reload that activity's work data and the home feed. In every
                                // host the row's Event is marked followed and its button hidden.
                                if (mContext instanceof EventDetailsNewActivity) {
                                    ((EventDetailsNewActivity) mContext).getWorkData();
                                    HomeWorkFragment.getInstance().initHomeData();
                                }
                                data.get(index).is_followed = "1";
                                vh.btnFollow.setVisibility(View.INVISIBLE);
                                ToastUtil.showToast(mContext, "关注成功");
                            } else if (fidReq.code.equals("100002")) {
                                ToastUtil.showToast(mContext, fidReq.message);
                                Tools.resetLoginInfo(mContext);
                            } else {
                                ToastUtil.showToast(mContext, fidReq.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response response) {
                        // A failed request only stops the loading animation and leaves the follow
                        // state unchanged.
                        vh.btnFollow.stopLoadingAnimation();
                    }

                    @Override
                    public void onFinish(int what) {

                    }
                });
            }
        });
        //分享主方法
        vh.btnWorkShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityNewWorkActivity) mContext).storagePermissionTask(new PermissionsCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // The dialog is built from names and imgRes. pos is the index into those
                        // arrays, and isLongClick picks between a link-style share and a generated
                        // long image passed to ShareLongImageAsyncTask as imgUrl.
                        DialogUtils.showWorkShareDialog(ActivityNewWorkAdpater.this.mContext, data.get(index), names, imgRes, new OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3, boolean isLongClick, String imgUrl) {
                                switch (pos) {
                                    case 0:// 微信好友
                                        // For WeChat friends the link variant shares a
                                        // mini-program card with the
                                        // "pages/work/workDetails?id=%s" path template. The enum
                                        // differs for video works (source type "1") and image
                                        // works.
                                        if (isLongClick) {
                                            if (data.get(index).source_type.equals("1")) {
                                                DialogUtils.shareUMWxMin(mContext, data.get(index).user.nickname, data.get(index).shared.wx.description, data.get(index).shared.wx.url
                                                        , data.get(index).shared.wx.icon, data.get(index).id, "pages/work/workDetails?id=%s", AppletPathTypeEnum.AppletPathTypeEnumWorkDetailVideo);

                                            } else {
                                                DialogUtils.shareUMWxMin(mContext, data.get(index).user.nickname, data.get(index).shared.wx.description, data.get(index).shared.wx.url
                                                        , data.get(index).shared.wx.icon, data.get(index).id, "pages/work/workDetails?id=%s", AppletPathTypeEnum.AppletPathTypeEnumWorkDetail);
                                            }

                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.WEIXIN, imgUrl).execute();
                                        }
                                        break;

                                    case 1:// 微信朋友圈
                                        if (isLongClick) {
                                            // The moments share uses the shared.wx fields, while
                                            // QQ, Qzone and Weibo below use shared.other.
                                            DialogUtils.shareUM(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, data.get(index).shared.wx.title, data.get(index).shared.wx.description, data.get(index).shared.wx.url, data.get(index).shared.wx.icon);
                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, imgUrl).execute();
                                        }
                                        break;

                                    case 2:// qq好友
                                        if (isLongClick) {
                                            DialogUtils.shareUM(mContext, SHARE_MEDIA.QQ, data.get(index).shared.other.title, data.get(index).shared.other.description, data.get(index).shared.other.url, data.get(index).shared.other.icon);
                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.QQ, imgUrl).execute();
                                        }
                                        break;

                                    case 3:// qq空间
                                        if (isLongClick) {
                                            DialogUtils.shareUM(mContext, SHARE_MEDIA.QZONE, data.get(index).shared.other.title, data.get(index).shared.other.description, data.get(index).shared.other.url, data.get(index).shared.other.icon);
                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.QZONE, imgUrl).execute();
                                        }
                                        break;

                                    case 4:// 微博
                                        if (isLongClick) {
                                            DialogUtils.shareUM(mContext, SHARE_MEDIA.SINA, data.get(index).shared.other.title, data.get(index).shared.other.description, data.get(index).shared.other.url, data.get(index).shared.other.icon);
                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.SINA, imgUrl).execute();
                                        }
                                        break;

                                    case 5:// 保存
                                        // Saving writes the image at imgUrl to disk, which is why
                                        // storage permission is requested before the dialog.
                                        BitmapUtils.saveImageToDisk(mContext, imgUrl, true);
                                        break;

                                    case 6:// 复制链接
                                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        // Copies shared.other.url as plain text with no label,
                                        // then toasts confirmation.
                                        cmb.setPrimaryClip(ClipData.newPlainText(null, data.get(index).shared.other.url));
                                        if (cmb.hasPrimaryClip()) {
                                            cmb.getPrimaryClip().getItemAt(0).getText();
                                        }
                                        ToastUtil.showToast(mContext, "链接已复制");
                                        break;

                                    default:
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onPermissionsDenied() {
                        // Denied permission only shows the storage tip; no dialog is opened.
                        ToastUtil.showToast(mContext, mContext.getString(R.string.tips_storage));
                    }
                });
            }
        });

        //评论 rl_item_comment_panel
        vh.rlWorksComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Comments open keyed by the first detail's works_id, with the row index under
                // "INDEX", wrapped in a Bundle under "data" and launched with request code 1. An
                // empty details list throws here.
                bundle.putString("eventId", data.get(index).details.get(0).works_id);
                bundle.putInt("INDEX", index);
                Intent intent = new Intent(mContext, WorkCommentsActivity.class);
                intent.putExtra("data", bundle);
                mContext.startActivityForResult(intent, 1);
            }
        });

        //喜欢
        vh.rlWorksUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like requires login, refuses the author, and checks connectivity before any
                // request; without a network it toasts and returns.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(mContext);
                } else {

                    if (user != null && String.valueOf(user.id).equals(data.get(index).user.id)) {
                        ToastUtil.showToast(mContext, "不能给自己点赞");
                        return;
                    }
                    if (!Util.isNetworkConnected(mContext)) {
                        ToastUtil.showToast(mContext, "未检查到手机网络！");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() { }
                        }, 3000);
                        return;
                    }

                    int is_up = data.get(index).is_up;

                    // The loading animation starts before posting and is stopped in both onSucceed
                    // and onFailed.
                    vh.btnWorkHook.startLoadingAnimation();
                    ClientRes res = new ClientRes();
                    res.works_id = data.get(index).id;

                    PostServer.getInstance(mContext).netPost(120000, res, "/v1/works/up", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            vh.btnWorkHook.stopLoadingAnimation();

                            try {
                                ClientReq req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                if (req.code.equals("100001")) {
                                    // The direction comes from the local is_up flag at reply time,
                                    // not from the response. From 0 it becomes 1 and the count
                                    // rises, e.g. "5" to "6". Otherwise it becomes 0 and the count
                                    // falls, e.g. "1" to "0", which hides the label because it is
                                    // below 1.
                                    if (data.get(index).is_up == 0) {
                                        data.get(index).is_up = 1;
                                        vh.btnWorkHook.setBackgroundResource(R.mipmap.icon_like_selected);
                                        data.get(index).up_count = "" + (Integer.parseInt(data.get(index).up_count) + 1);
                                        vh.mCommentUpTV.setVisibility(View.VISIBLE);
                                        vh.mCommentUpTV.setText(data.get(index).up_count);
                                        ToastUtil.showToast(mContext, "点赞成功");
                                    } else {
                                        data.get(index).is_up = 0;
                                        vh.btnWorkHook.setBackgroundResource(R.mipmap.icon_like_narmal);
                                        int both = Integer.parseInt(data.get(index).up_count);
                                        both = both - 1;
                                        data.get(index).up_count = "" + both;
                                        vh.mCommentUpTV.setText(data.get(index).up_count);
                                        if (both < 1) {
                                            vh.mCommentUpTV.setVisibility(View.GONE);
                                        }
                                    }

                                } else if (req.code.equals("100002")) {
                                    ToastUtil.showToast(mContext, req.message);
                                    Tools.resetLoginInfo(mContext);
                                } else {
                                    ToastUtil.showToast(mContext, req.message);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, Response response) {
                            vh.btnWorkHook.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                }
            }
        });

        //推选活动主要作品  数据库中hit : 0 代表否，1代表是。如果是主评委，需要 点击按的时候需要判断是否已经推选过
        vh.btnBeixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Event event = data.get(index);
                // Only an unshortlisted work (hit "0") opens the dialog; taps on an already
                // shortlisted work do nothing.
                if (event.hit.equals("0")) {

                    DialogUtils.showEventDialog(mContext, "", "", "", new DialogUtils.OnSelectEventListener() {
                        @Override
                        public void onSelectEvent(String awards_name, String hit, String comment) {
                            // The analytics event fires once the dialog returns a selection,
                            // before the request is sent.
                            MobclickAgent.onEvent(mContext, "ActivityDetailsMark");//活动详情备选
                            ClientRes res = new ClientRes();
                            // The dialog's awards name, hit and comment are sent with the
                            // host-provided event_id and category_id and the work id, using
                            // request id 160058.
                            res.activity_id = event_id;
                            res.category_id = category_id;
                            res.works_id = event.id;
                            res.hit = hit;
                            res.comment = comment;
                            res.awards_name = awards_name;
                            PostServer.getInstance(mContext).netPost(160058, res, "/v5/activity/preprized/add", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    try {
                                        ClientReq req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                        }.getType());
                                        if (req.code.equals("100001")) {
                                            // On success the Event's hit becomes "1" and the
                                            // button takes the same shortlisted style
                                            // onBindViewHolder uses, so a rebind keeps it.
                                            data.get(index).hit = "1";
                                            vh.btnBeixuan.setBackgroundResource(R.drawable.bg_event_detai_beixuan);
                                            vh.btnBeixuan.setTextColor(Color.parseColor("#ff333333"));
                                            vh.btnBeixuan.setText("已推为待定");
                                            ToastUtil.showToast(mContext, "已推为待定");
                                        } else if (req.code.equals("100002")) {
                                            ToastUtil.showToast(mContext, req.message);
                                            Tools.resetLoginInfo(mContext);
                                        } else {
                                            ToastUtil.showToast(mContext, req.message);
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


    }

    @Override
    public int getItemCount() {
        // The count is the list size with no null guard, unlike onBindViewHolder, so data must be
        // non-null whenever RecyclerView asks.
        return data.size();
    }

    /**
     * Share labels, whose order must match imgRes and the pos cases 0 to 6 in the share handler;
     * reordering one without the others routes taps to the wrong action.
     */
    String[] names = {"微信", "朋友圈", "QQ", "QQ空间", "微博", "保存", "复制链接"};
    int[] imgRes = new int[]{
            R.mipmap.share_icon_wechat,
            R.mipmap.share_icon_circle,
            R.mipmap.share_icon_qq,
            R.mipmap.share_icon_space,
            R.mipmap.share_icon_weibo,
            R.mipmap.me_icon_card,
            R.mipmap.share_icon_link
    };

    /**
     * Holds the row's views looked up once at creation, so binds reuse them without searching the
     * layout again.
     */
    class NewWorkItem extends RecyclerView.ViewHolder {
        JzvdStd mJzvdStd;
        RelativeLayout mCWorkScorePanel;
        MyImagesView ivPics;
        SelectableRoundedImageView ivHeaderImg;
        SelectableRoundedImageView level_img;
        TextView tvNickName;
        TextView tvTitle;
        TextView tvTotalScore;
        TextView tvHiddenScore;
        TextView tvHiddenPeople;
        Button btnBeixuan;
        TextView btnScore;
        TextView tvContent;
        ImageView btnComment;
        ProgressAttentionTextViewButton btnFollow;
        LinearLayout llTxtScore;
        ProgressImageButton btnWorkHook;//赞
        LinearLayout llAllContainer;//整个条目的容器
        RelativeLayout rlWorksComment;//评论入口的容器
        TextView mCommentDescTV;//作品评论的数量
        TextView mCommentUpTV;//作品赞的数量
        TextView mCWorkIsscore;//是否评分
        ImageView ivReward;//赞赏按钮
        ImageView btnWorkShare;//分享
        RelativeLayout rlWorksUp;
        TextView tvTime;

        public NewWorkItem(View itemView) {
            super(itemView);
            mJzvdStd = (JzvdStd) itemView.findViewById(R.id.jz_video);
            mCWorkScorePanel = (RelativeLayout) itemView.findViewById(R.id.rl_score_panel);
            ivPics = (MyImagesView) itemView.findViewById(R.id.miv_ll_item_home_list_pics);
            ivHeaderImg = (SelectableRoundedImageView) itemView.findViewById(R.id.sriv_item_home_list_header_img);
            level_img = (SelectableRoundedImageView) itemView.findViewById(R.id.home_list_level_img);
            tvNickName = (TextView) itemView.findViewById(R.id.tv_item_home_list_nick_name);
            tvTotalScore = (TextView) itemView.findViewById(R.id.tv_item_home_list_total_score);
            tvHiddenScore = (TextView) itemView.findViewById(R.id.tv_item_home_list_hidden_score);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mCWorkIsscore = (TextView) itemView.findViewById(R.id.hc_is_score);
            btnBeixuan = (Button) itemView.findViewById(R.id.btn_beixuan);
            tvContent = (TextView) itemView.findViewById(R.id.tv_item_home_list_content);
            rlWorksUp = (RelativeLayout) itemView.findViewById(R.id.rl_work_up);
            llTxtScore = (LinearLayout) itemView.findViewById(R.id.ll_home_list_item_txt);
            tvHiddenPeople = (TextView) itemView.findViewById(R.id.tv_item_home_list_hidden_people);
            btnScore = (TextView) itemView.findViewById(R.id.btn_home_list_item_score);
            btnComment = (ImageView) itemView.findViewById(R.id.btn_home_list_item_comment);
            ivReward = (ImageView) itemView.findViewById(R.id.iv_home_reward);
            mCommentDescTV = (TextView) itemView.findViewById(R.id.btn_home_list_item_comment_desc);
            mCommentUpTV = (TextView) itemView.findViewById(R.id.tv_home_list_item_up_comment);
            btnFollow = (ProgressAttentionTextViewButton) itemView.findViewById(R.id.btn_item_home_list_follow);
            // The badge starts invisible so a fresh row shows no badge until onBindViewHolder
            // finds a positive is_ident.
            level_img.setVisibility(View.INVISIBLE);
            btnWorkHook = (ProgressImageButton) itemView.findViewById(R.id.iv_home_work_hook);
            btnWorkShare = (ImageView) itemView.findViewById(R.id.iv_home_work_share);
            llAllContainer = (LinearLayout) itemView.findViewById(R.id.all_item_container);
            rlWorksComment = (RelativeLayout) itemView.findViewById(R.id.rl_item_comment_panel);
        }
    }


}
