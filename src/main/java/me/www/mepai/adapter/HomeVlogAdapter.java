/*
 * Binds a list of video feed items (Event objects) into ListView rows that each hold a JzvdStd
 * player, an author header and like, score, follow, share and comment controls. getView inflates
 * or reuses a WorkViewHolder, fills it from works.get(position), then calls bindOnClick to attach
 * listeners for that position. Those listeners post requests through PostServer and, on success,
 * change the same Event objects held in works before refreshing, so the next getView shows the new
 * state. The constructor registers a local broadcast receiver that updates in_favorites across the
 * list, and unRegisterWorkScoreSetting removes it. start and getPosition act on the holder bound
 * by the most recent getView call.
 */
package me.www.mepai.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import me.www.mepai.activity.HomeActivity;
import me.www.mepai.activity.HostSelectActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.MPScoreResult;
import me.www.mepai.entity.User;
import me.www.mepai.enums.AppletPathTypeEnum;
import me.www.mepai.fragment.HomeWorkFragment;
import me.www.mepai.interfaces.MPWorkFavCallBack;
import me.www.mepai.interfaces.MPWorkFavListener;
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
import me.www.mepai.view.MPFeedRanZhiAndTagView;
import me.www.mepai.view.MPHostModelIconView;
import me.www.mepai.view.MyImagesView;

/**
 * A single-view-type BaseAdapter whose list is the caller's own List instance. Rows and network
 * callbacks edit Event fields in place, so the caller sees those edits through the same objects.
 */
public class HomeVlogAdapter extends BaseAdapter {

    /**
     * Host fragment that supplies the Activity for dialogs and detail screens and opens the reward
     * and comment dialogs. The reward, detail and comment handlers check it for null before use.
     */
    private HomeWorkFragment mFindHomeFragment;
    Context mContext;
    List<Event> works;
    /**
     * Holder of the row most recently bound by getView; getView clears and reassigns it on every
     * call. start() and getPosition() read it, so they work on whichever row was bound last and
     * need getView to have run at least once.
     */
    private WorkViewHolder mMViewHolder;
    public ListView lv;
    /**
     * Broadcast receiver built once by registerWorkScoreSettingBroadCoast; it is kept so
     * unRegisterWorkScoreSetting can remove the same instance.
     */
    MPWorkFavCallBack favCallBack;
    /**
     * Obtained lazily on first registration from mContext, and reused for unregistering.
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * Stores the list by reference, caches the signed-in user and registers the favourites
     * receiver, so every instance stays registered until unRegisterWorkScoreSetting runs.
     */
    public HomeVlogAdapter(List<Event> works, Context context, HomeWorkFragment findHomeFragment) {
        this.works = works;
        this.mFindHomeFragment = findHomeFragment;
        this.mContext = context;
        // Read only once here. The like, score, follow and host-pick handlers call getUser_2()
        // again at click time, while the self-reward check and the follow-button visibility in
        // getView use this cached value.
        user = MPApplication.getInstance().getUser_2();

        registerWorkScoreSettingBroadCoast();
    }


    // 分享UMeng图标
    String[] names = {"微信", "朋友圈", "QQ", "QQ空间", "微博", "主持人加精", "保存", "复制链接"};
    /**
     * Icons kept in step with names, index for index. The share handler's switch reads the dialog
     * position in the same order: 0 to 4 are the social targets, 5 opens host selection, 6 saves
     * the image and 7 copies the link. The two arrays and the switch must therefore be reordered
     * together.
     */
    int[] imgRes = {R.mipmap.share_icon_wechat,
            R.mipmap.share_icon_circle,
            R.mipmap.share_icon_qq,
            R.mipmap.share_icon_space,
            R.mipmap.share_icon_weibo,
            R.mipmap.icon_boutique,
            R.mipmap.me_icon_card,
            R.mipmap.share_icon_link};
    /**
     * Signed-in user captured in the constructor; it may be null when nobody was logged in at that
     * moment.
     */
    private User user;
    /**
     * Gate for the like button, shared by every row because it is a single field. A like request
     * is sent only while it is true, and the handler sets it back to true after login or self-like
     * refusals, after the offline delay and when the request fails or finishes.
     */
    private boolean is_click = true;


    /**
     * 点击事件和功能
     */
    private void bindOnClick(final WorkViewHolder mViewHolder, View mHomeView, final int postion, int type) {
        //打赏按钮
        mViewHolder.ivHomeReward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "FeedReward");
                // Login is checked against the live application user, but the self-reward test
                // below uses the cached user field.
                User mUser = MPApplication.getInstance().getUser_2();
                if (mUser == null) {
                    Tools.resetLoginInfo(mContext);

                } else {

                    // The numeric id is turned into text and compared with the author's user.id.
                    // For example, an id of 42 matches user.id "42", so a toast is shown and no
                    // dialog opens.
                    if (user != null && String.valueOf(user.id).equals(works.get(postion).user.id)) {
                        ToastUtil.showToast(mContext, "不能给自己打赏");
                        return;
                    }
                    if (mFindHomeFragment != null) {
                        // The reward dialog receives the works_id of the first detail entry, so
                        // this needs details to hold at least one element.
                        mFindHomeFragment.rewardDialog(works.get(postion).details.get(0).works_id, works.get(postion).user);
                    }
                }
            }
        });
        //分享按钮
        mViewHolder.mCWorkShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission is requested through the host Activity first, and the share
                // dialog opens only when it is granted. The dialog reports a long-image file path
                // that the save and image-share branches use.
                MobclickAgent.onEvent(mContext, "Feedshare");
                ((HomeActivity) mFindHomeFragment.getActivity()).storagePermissionTask(new PermissionsCallback() {
                    @Override
                    public void onPermissionGranted() {
                        DialogUtils.showWorkShareDialog(mFindHomeFragment.getActivity(), works.get(postion), names, imgRes, new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id, boolean useWebPage, String longBitmapFilePath) {
                                // position indexes names/imgRes. useWebPage chooses between a link
                                // share built from the work's shared.wx or shared.other fields and
                                // sharing the long image file from longBitmapFilePath.
                                switch (position) {
                                    case 0:
                                        if (useWebPage) {

                                            // A source_type of "1" selects the video detail path
                                            // type. Both calls use the same page template filled
                                            // with the work id.
                                            if (works.get(postion).source_type.equals("1")) {
                                                DialogUtils.shareUMWxMin(mFindHomeFragment.getActivity(), works.get(postion).user.nickname,
                                                        works.get(postion).shared.wx.description, works.get(postion).shared.wx.url, works.get(postion).shared.wx.icon, works.get(postion).id, "pages/work/workDetails?id=%s", AppletPathTypeEnum.AppletPathTypeEnumWorkDetailVideo);
                                            } else {
                                                DialogUtils.shareUMWxMin(mFindHomeFragment.getActivity(), works.get(postion).user.nickname,
                                                        works.get(postion).shared.wx.description, works.get(postion).shared.wx.url, works.get(postion).shared.wx.icon, works.get(postion).id, "pages/work/workDetails?id=%s", AppletPathTypeEnum.AppletPathTypeEnumWorkDetail);
                                            }
                                        } else {
                                            // Without a web page, the long image at
                                            // longBitmapFilePath is shared to the same target by a
                                            // background task.
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.WEIXIN, longBitmapFilePath).execute();
                                        }

                                        break;
                                    case 1:
                                        if (useWebPage) {
                                            // The second target also reads the shared.wx block,
                                            // using its title rather than the author nickname.
                                            DialogUtils.shareUM(mFindHomeFragment.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, works.get(postion).shared.wx.title, works.get(postion).shared.wx.description, works.get(postion).shared.wx.url, works.get(postion).shared.wx.icon);
                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, longBitmapFilePath).execute();
                                        }
                                        break;
                                    case 2:
                                        if (useWebPage) {
                                            // The QQ, QZONE and SINA cases read their text, link
                                            // and icon from shared.other instead of shared.wx.
                                            DialogUtils.shareUM(mFindHomeFragment.getActivity(), SHARE_MEDIA.QQ, works.get(postion).shared.other.title, works.get(postion).shared.other.description, works.get(postion).shared.other.url, works.get(postion).shared.other.icon);
                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.QQ, longBitmapFilePath).execute();
                                        }
                                        break;
                                    case 3:
                                        if (useWebPage) {
                                            DialogUtils.shareUM(mFindHomeFragment.getActivity(), SHARE_MEDIA.QZONE, works.get(postion).shared.other.title, works.get(postion).shared.other.description, works.get(postion).shared.other.url, works.get(postion).shared.other.icon);
                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.QZONE, longBitmapFilePath).execute();
                                        }
                                        break;
                                    case 4:
                                        if (useWebPage) {
                                            DialogUtils.shareUM(mFindHomeFragment.getActivity(), SHARE_MEDIA.SINA, works.get(postion).shared.other.title, works.get(postion).shared.other.description, works.get(postion).shared.other.url, works.get(postion).shared.other.icon);
                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.SINA, longBitmapFilePath).execute();
                                        }
                                        break;
                                    case 5:
                                        // Host selection needs a signed-in user, checked fresh at
                                        // click time. It receives the work id, its tags and the
                                        // "WORK" kind.
                                        if (MPApplication.getInstance().getUser_2() == null) {
                                            Tools.resetLoginInfo(mContext);
                                        } else {
                                            HostSelectActivity.startHostSelectActivity(mContext, works.get(postion).id, works.get(postion).tags, "WORK");
                                        }
                                        break;
                                    case 6:
                                        // Saving always uses the long image path reported by the
                                        // dialog, whatever useWebPage is.
                                        BitmapUtils.saveImageToDisk(mContext, longBitmapFilePath, true);
                                        break;
                                    case 7:
                                        //获取剪贴板管理器：
                                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        // 创建普通字符型ClipData
                                        ClipData mClipData = ClipData.newPlainText(null, works.get(postion).shared.other.url);
                                        // 将ClipData内容放到系统剪贴板里。
                                        cm.setPrimaryClip(mClipData);

                                        if (cm.hasPrimaryClip()) {
                                            cm.getPrimaryClip().getItemAt(0).getText();
                                        }
                                        ToastUtil.showToast(mContext, "链接已复制");
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onPermissionsDenied() {
                        // On denial only a toast is shown and no dialog opens.
                        ToastUtil.showToast(mFindHomeFragment.getActivity(), mFindHomeFragment.getActivity().getString(R.string.tips_storage));
                    }
                });
            }
        });

        //关注按钮
        mViewHolder.mCWorkFollow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "HomeFollow");
                // The follow request needs a signed-in user; without one, login info is reset and
                // no request is sent.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(mContext);
                } else {
                    ClientRes clientRes = new ClientRes();
                    clientRes.uid = works.get(postion).uid;
                    // netPost sends the author uid to the focus endpoint; 102010 is the request id
                    // passed back to each callback.
                    PostServer.getInstance(mContext).netPost(102010, clientRes, "/v1/profile/focus", new OnResponseListener() {
                        @Override
                        public void onSucceed(int what, Response response) {
                            try {
                                ClientReq mReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                // On code "100001", every row whose uid equals the followed
                                // author's uid gets is_followed "1". For example, rows with uids
                                // "7", "9", "7" have rows 0 and 2 updated, and getView then hides
                                // the follow button on both.
                                if (mReq.code.equals("100001")) {
                                    String uid = works.get(postion).uid;
                                    for (int i = 0; i < works.size(); i++) {
                                        if (works.get(i).uid.equals(uid)) {
                                            works.get(i).is_followed = "1";
                                        }
                                    }
                                    ToastUtil.showToast(mContext, "关注成功");
                                    notifyDataSetChanged();
                                } else if (mReq.code.equals("100002")) {
                                    ToastUtil.showToast(mContext, mReq.message);
                                    Tools.resetLoginInfo(mContext);
                                } else {
                                    ToastUtil.showToast(mContext, mReq.message);
                                }
                            } catch (Exception e) {
                                // Parse failures are only logged, leaving the rows unchanged.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onStart(int what) {
                            // The loading animation runs between onStart and onFinish. onFailed
                            // does nothing, so a failed request only stops the animation.
                            mViewHolder.mCWorkFollow.startLoadingAnimation();
                        }

                        @Override
                        public void onFailed(int what, Response response) {

                        }

                        @Override
                        public void onFinish(int what) {
                            mViewHolder.mCWorkFollow.stopLoadingAnimation();
                        }


                    });
                }
            }
        });


        //头像
        mViewHolder.mCWorkRelativeLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the author's space screen, passing the row's uid as the "uid" extra.
                MobclickAgent.onEvent(mContext, "HomeUser");
                Event event = works.get(postion);
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", event.uid);
                mContext.startActivity(intent);
            }
        });


        mViewHolder.mCWorkLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The card opens the detail screen for a result, passing request code 11005 and
                // the row position so the returned result can be tied back to this row.
                MobclickAgent.onEvent(mContext, "FeedtoWorkDetails");
                Event event = works.get(postion);
                if (mFindHomeFragment != null) {
                    OpusDetailsActivity.startOpusDetailActivityForResult(mFindHomeFragment.getActivity(), 11005, event, postion);
                }

            }
        });
        // "Look all" duplicates the card click and opens the same detail screen with the same
        // request code and position.
        mViewHolder.mTvLookAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                MobclickAgent.onEvent(mContext, "FeedtoWorkDetails");
                Event event = works.get(postion);
                if (mFindHomeFragment != null) {
                    OpusDetailsActivity.startOpusDetailActivityForResult(mFindHomeFragment.getActivity(), 11005, event, postion);
                }

            }
        });

        //点赞按钮
        mViewHolder.mCWorkRlUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                MobclickAgent.onEvent(mContext, "FeedPraise");
                User mUser = MPApplication.getInstance().getUser_2();
                // Without a user, login info is reset and the gate is reopened, so no request is
                // made.
                if (mUser == null) {
                    Tools.resetLoginInfo(mContext);
                    is_click = true;
                } else if (String.valueOf(mUser.id).equals(works.get(postion).uid)) {
                    ToastUtil.showToast(mContext, "不能给自己点赞");
                    is_click = true;
                } else {
                    // While the gate is false, a click does nothing at all.
                    if (is_click) {
                        // Offline: a toast is shown and a Handler on the current thread reopens
                        // the gate after 3000 ms.
                        if (!Util.isNetworkConnected(mContext)) {
                            ToastUtil.showToast(mContext, "未检查到手机网络！");
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    is_click = true;
                                }
                            }, 3000);
                        } else {
                            // The spinner starts before the request; onSucceed, onFailed and
                            // onFinish all stop it.
                            mViewHolder.mCWorkUpBtnIV.startLoadingAnimation();
                            ClientRes clientRes = new ClientRes();
                            clientRes.works_id = works.get(postion).id;
                            PostServer.getInstance(mContext).netPost(120000, clientRes, "/v1/works/up", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    try {
                                        mViewHolder.mCWorkUpBtnIV.stopLoadingAnimation();
                                        ClientReq mReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                        }.getType());
                                        // The same endpoint serves both directions, and the local
                                        // state flips on the current is_up. For example, is_up 0
                                        // with up_count "5" becomes 1 and "6", while is_up 1 with
                                        // "0" becomes 0 and stays "0" because negative results are
                                        // clamped.
                                        if (mReq.code.equals("100001")) {
                                            if (works.get(postion).is_up == 0) {
                                                works.get(postion).is_up = 1;
                                                // A non-numeric up_count makes Integer.valueOf
                                                // throw; the catch below logs it and leaves the row
                                                // partly updated.
                                                works.get(postion).up_count = "" + (Integer.valueOf(works.get(postion).up_count) + 1);
                                                mViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_selected);
                                                // The row's views are updated directly with no
                                                // notifyDataSetChanged, and the counter is hidden
                                                // when the count is exactly "0".
                                                if (!(works.get(postion).up_count + "").equals("0")) {
                                                    mViewHolder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
                                                    mViewHolder.mCWorkUpContentTv.setText(Tools.formatNum(works.get(postion).up_count));
                                                } else {
                                                    mViewHolder.mCWorkUpContentTv.setVisibility(View.GONE);
                                                }
                                            } else {
                                                works.get(postion).is_up = 0;
                                                mViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_narmal);
                                                int count = Integer.parseInt(works.get(postion).up_count) - 1;
                                                works.get(postion).up_count = count > 0 ? count + "" : "0";
                                                if (!(works.get(postion).up_count + "").equals("0")) {
                                                    mViewHolder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
                                                    mViewHolder.mCWorkUpContentTv.setText(Tools.formatNum(works.get(postion).up_count));
                                                } else {
                                                    mViewHolder.mCWorkUpContentTv.setVisibility(View.GONE);
                                                }
                                            }
                                        } else if (mReq.code.equals("100002")) {
                                            ToastUtil.showToast(mContext, mReq.message);
                                            Tools.resetLoginInfo(mContext);
                                        } else {
                                            ToastUtil.showToast(mContext, mReq.message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(int what, Response response) {
                                    // A failed request reopens the gate and stops the spinner.
                                    is_click = true;
                                    mViewHolder.mCWorkUpBtnIV.stopLoadingAnimation();
                                }

                                @Override
                                public void onFinish(int what) {
                                    // onFinish also reopens the gate and stops the spinner, so the
                                    // gate ends up true whatever the outcome.
                                    is_click = true;
                                    mViewHolder.mCWorkUpBtnIV.stopLoadingAnimation();
                                }
                            });
                        }
                    }
                }
            }
        });

        //评分按钮
        mViewHolder.mCWorkScoreBtnIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "FeedScore");
                User mUser = MPApplication.getInstance().getUser_2();
                // Scoring needs a signed-in user read at click time, and the user cannot score
                // their own work.
                if (mUser == null) {
                    Tools.resetLoginInfo(mContext);
                    return;
                }
                final Event event = works.get(postion);
                if (String.valueOf(mUser.id).equals(event.uid)) {
                    ToastUtil.showToast(mContext, "不能给自己评分");
                    return;
                }
                // The score dialog reports the chosen number; only values above zero lead to the
                // animation and the request.
                DialogUtils.showHomeScore(mContext, new DialogUtils.OnSelectScoreNumberListener() {
                    @Override
                    public void onSelectScoreNumber(final int scoreNumber) {
                        if (scoreNumber > 0) {
                            // The fade-out animation and the network request start together, so
                            // the row updates before the server answers.
                            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.score_out);
                            mViewHolder.mCWorkScoreBtnIV.startAnimation(animation);

                            animation.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // When the animation ends, the work is marked scored and the
                                    // button gives way to the score label. For example, a score of
                                    // 8 shows "我的评分:8.00".
                                    event.is_score = 1;
                                    mViewHolder.mCWorkScoreBtnIV.setVisibility(View.GONE);
                                    mViewHolder.mCWorkIsscore.setVisibility(View.VISIBLE);
                                    mViewHolder.mCWorkIsscore.setText("我的评分:" + scoreNumber + ".00");
                                }
                            });
                            ClientRes clientRes = new ClientRes();
                            clientRes.works_id = event.id;
                            clientRes.score = String.valueOf(scoreNumber);
                            // Posts the work id and the score as text to the grade endpoint;
                            // 105004 is the request id.
                            PostServer.getInstance(mContext).netPost(105004, clientRes, "/v2/works/grade", new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    try {
                                        ClientReq mReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                        }.getType());
                                        // On code "100001" the response is parsed again as
                                        // ClientReq<MPScoreResult> so its data.score and
                                        // data.flame can be copied onto the Event.
                                        if (mReq.code.equals("100001")) {
                                            ClientReq<MPScoreResult> mScoreResultReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<MPScoreResult>>() {
                                            }.getType());
                                            MobclickAgent.onEvent(mContext, "ClickPlayScoreSucceed");
                                            ToastUtil.showToast(mContext, "评分成功");
                                            // The rater count starts from 0 when Tools.NotNull
                                            // rejects score_count; for example, "12" becomes "13".
                                            int score_count = Tools.NotNull(event.score_count) ? Integer.valueOf(event.score_count) : 0;
                                            event.score_count = "" + (score_count + 1);
                                            event.total_score = mScoreResultReq.data.score;
                                            event.flame = mScoreResultReq.data.flame;
                                            // my_scored holds only the plain number, which is the
                                            // value updateScoreCount shows later, for example
                                            // "我的评分:8".
                                            event.my_scored = "" + scoreNumber;
                                            event.is_score = 1;
                                        } else if (mReq.code.equals("100002")) {
                                            ToastUtil.showToast(mContext, mReq.message);
                                            Tools.resetLoginInfo(mContext);
                                        } else {
                                            // Any other code undoes the optimistic change:
                                            // is_score goes back to 0 and the score button is
                                            // shown again.
                                            event.is_score = 0;
                                            mViewHolder.mCWorkScoreBtnIV.setVisibility(View.VISIBLE);
                                            ToastUtil.showToast(mContext, mReq.message);
                                        }
                                        // The rebind runs in its own try so that a failure while
                                        // redrawing cannot fall into the outer handler and undo a
                                        // successful score.
                                        try {
                                            updateScoreCount(event, mViewHolder);
                                            notifyDataSetChanged();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        // If parsing fails, the same undo as the error-code path
                                        // runs and the views are rebuilt.
                                        event.is_score = 0;
                                        mViewHolder.mCWorkScoreBtnIV.setVisibility(View.VISIBLE);
                                        try {
                                            updateScoreCount(event, mViewHolder);
                                            notifyDataSetChanged();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(int what, Response response) {
                                    // A failed request clears is_score and redraws this row's
                                    // score views without notifyDataSetChanged.
                                    event.is_score = 0;
                                    updateScoreCount(event, mViewHolder);
                                }

                                @Override
                                public void onFinish(int what) {

                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Binds follow and avatar clicks for a HomeWorkAdapter.ReadingViewHolder row. The follow logic
     * mirrors bindOnClick except that it matches rows by user.id, not uid. llItem gets a listener
     * whose body is empty.
     */
    private void bindreadingOnClick(final HomeWorkAdapter.ReadingViewHolder mViewHolder, View mHomeView, final int postion) {

        mViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //关注按钮
        mViewHolder.mCWorkFollow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "HomeFollow");
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(mContext);
                } else {
                    ClientRes clientRes = new ClientRes();
                    clientRes.uid = works.get(postion).uid;
                    PostServer.getInstance(mContext).netPost(102010, clientRes, "/v1/profile/focus", new OnResponseListener() {
                        @Override
                        public void onSucceed(int what, Response response) {
                            try {
                                ClientReq mReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                if (mReq.code.equals("100001")) {
                                    // Rows are matched by the nested user.id here, so every row's
                                    // user must be non-null for the loop to finish.
                                    String uid = works.get(postion).user.id;
                                    for (int i = 0; i < works.size(); i++) {
                                        if (works.get(i).user.id.equals(uid)) {
                                            works.get(i).is_followed = "1";
                                        }
                                    }
                                    notifyDataSetChanged();
                                    ToastUtil.showToast(mContext, "关注成功");
                                } else if (mReq.code.equals("100002")) {
                                    ToastUtil.showToast(mContext, mReq.message);
                                    Tools.resetLoginInfo(mContext);
                                } else {
                                    ToastUtil.showToast(mContext, mReq.message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onStart(int what) {
                            mViewHolder.mCWorkFollow.startLoadingAnimation();
                        }

                        @Override
                        public void onFailed(int what, Response response) {

                        }

                        @Override
                        public void onFinish(int what) {
                            mViewHolder.mCWorkFollow.stopLoadingAnimation();
                        }


                    });
                }
            }
        });

        //头像
        mViewHolder.mCWorkAvatarIV.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logged as "FeedUser" rather than "HomeUser", and it opens the same space screen
                // using the row uid.
                MobclickAgent.onEvent(mContext, "FeedUser");
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", works.get(postion).uid);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Adds the work to favourites when Tools.NotNull accepts its id; otherwise nothing happens,
     * not even the spinner. A "100001" reply sets in_favorites to "1" and refreshes the list;
     * other replies show the server message.
     */
    private void collectionWork(final Event model, final ProgressImageButton btn) {
        MobclickAgent.onEvent(mContext, "Workcollect");
        if (Tools.NotNull(model.id)) {
            btn.startLoadingAnimation();
            ClientRes req = new ClientRes();
            req.id = model.id;
            PostServer.getInstance(mContext).netPost(104000, req, "/v1/favorites/add", new OnResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response response) {
                    try {
                        btn.stopLoadingAnimation();
                        ClientReq reqq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                        }.getType());
                        if (reqq.code.equals("100001")) {

                            model.in_favorites = "1";
                            ToastUtil.showToast(mContext, "收藏成功");
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(mContext, reqq.message);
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
            // The share dialog is dismissed right after the request is queued, without waiting for
            // the reply.
            DialogUtils.dismissShareDialog();
        }
    }

    /**
     * Removes the work from favourites, the reverse of collectionWork: a "100001" reply sets
     * in_favorites to "0". No analytics event is sent here.
     */
    private void delCollectionWork(final Event model, final ProgressImageButton btn) {
        if (Tools.NotNull(model.id)) {
            btn.startLoadingAnimation();
            ClientRes req = new ClientRes();
            req.id = model.id;
            PostServer.getInstance(mContext).netPost(104001, req, "/v1/favorites/del", new OnResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response response) {
                    try {
                        btn.stopLoadingAnimation();
                        ClientReq reqq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                        }.getType());
                        if (reqq.code.equals("100001")) {
                            model.in_favorites = "0";
                            ToastUtil.showToast(mContext, "取消收藏成功");
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(mContext, reqq.message);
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

    private void favAction(Event model, ProgressImageButton btn) {
    }

    /**
     * Decides which score views show for one row, using the live signed-in user. The rater count
     * appears in mCWorkScorePeopleTV when it is above 0. For others' works it shows either the
     * score button or "我的评分:" with my_scored. For the user's own work, both are hidden and then,
     * if the count is above 0, the count is moved into mCWorkIsscore.
     */
    final void updateScoreCount(final Event model, final WorkViewHolder mViewHolder) {
        if (Tools.NotNull(model)) {
            boolean isOwn = false;
            User user = MPApplication.getInstance().getUser_2();
            if (Tools.NotNull(user)) {
                // model.uid must parse as an int whenever someone is signed in; otherwise parseInt
                // throws to the caller.
                if (user.id == Integer.parseInt(model.uid)) {
                    isOwn = true;
                }
            }

            // For example, score_count "3" shows the formatted count with "人已评", while "0" or a
            // rejected value hides the view.
            if (Tools.NotNull(model.score_count) && Integer.parseInt(model.score_count) > 0) {
                mViewHolder.mCWorkScorePeopleTV.setText(Tools.formatNum(model.score_count) + "人已评");
                mViewHolder.mCWorkScorePeopleTV.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.mCWorkScorePeopleTV.setVisibility(View.GONE);
            }

            if (isOwn) {
                mViewHolder.mCWorkScoreBtnIV.setVisibility(View.GONE);
                mViewHolder.mCWorkIsscore.setVisibility(View.GONE);
            } else {
                // is_score above 0 means this user has already scored the work, so the label
                // replaces the button.
                if (Tools.NotNull(model.is_score) && model.is_score > 0) {
                    mViewHolder.mCWorkScoreBtnIV.setVisibility(View.GONE);
                    mViewHolder.mCWorkIsscore.setVisibility(View.VISIBLE);
                    mViewHolder.mCWorkIsscore.setText("我的评分:" + model.my_scored);
                } else {
                    mViewHolder.mCWorkIsscore.setVisibility(View.GONE);
                    mViewHolder.mCWorkScoreBtnIV.setVisibility(View.VISIBLE);
                }
            }

            // For an own work with score_count "3", mCWorkIsscore shows "3人已评" and the people view
            // turns INVISIBLE, keeping its layout space. With a count of 0, both score views stay
            // hidden.
            if (isOwn) {
                if (Tools.NotNull(model.score_count) && Integer.parseInt(model.score_count) > 0) {
                    mViewHolder.mCWorkIsscore.setText(model.score_count + "人已评");
                    mViewHolder.mCWorkIsscore.setVisibility(View.VISIBLE);
                    mViewHolder.mCWorkScorePeopleTV.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    @SuppressLint("WrongViewCast")
    @Override
    public View getView(final int postion, View mHomeView, ViewGroup parent) {
        // Cleared first so that the inflate branch always builds a new holder and never reuses one
        // from an earlier call.
        mMViewHolder = null;
        // A recycled view without a tag is treated like a new one and inflated again.
        if (mHomeView == null || mHomeView.getTag() == null) {
            mMViewHolder = new WorkViewHolder();
            mHomeView = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_vlog, parent, false);
            mMViewHolder.ranZhiAndTagView = mHomeView.findViewById(R.id.ranzhi_tag_view);
            mMViewHolder.mCWorkLinearLayout = (CardView) mHomeView.findViewById(R.id.home_choiceness_item_work);
            mMViewHolder.mCWorkRelativeLayout = (RelativeLayout) mHomeView.findViewById(R.id.relativelayout_work_panel);
            mMViewHolder.mCWorkAvatarIV = (SelectableRoundedImageView) mHomeView.findViewById(R.id.hc_work_avatar);
            mMViewHolder.mCWorkAvatarLevelIV = (SelectableRoundedImageView) mHomeView.findViewById(R.id.hc_work_avatar_level_img);
            mMViewHolder.mCWorkNicknameTV = (TextView) mHomeView.findViewById(R.id.hc_work_nickname);

            mMViewHolder.mJzvdStd = (JzvdStd) mHomeView.findViewById(R.id.jz_video);

            mMViewHolder.mCWorkUpBtnIV = (ProgressImageButton) mHomeView.findViewById(R.id.hc_work_up_praise);
            mMViewHolder.mCWorkShare = (ImageView) mHomeView.findViewById(R.id.iv_home_share);
            mMViewHolder.mCworkContentTV = (TextView) mHomeView.findViewById(R.id.hc_work_desc);
            mMViewHolder.mCWorkUpContentTv = (TextView) mHomeView.findViewById(R.id.hc_work_up_tv);

            mMViewHolder.mCWorkCommentCount = (TextView) mHomeView.findViewById(R.id.tv_home_comment_count);
            mMViewHolder.mCWorkTitle = (TextView) mHomeView.findViewById(R.id.tv_title);

            mMViewHolder.mCWorkFollow = (ProgressAttentionTextViewButton) mHomeView.findViewById(R.id.btn_item_home_list_follow);
            mMViewHolder.mCWorkRlUp = (RelativeLayout) mHomeView.findViewById(R.id.rl_work_up_praise);
            mMViewHolder.mCWorkRlComment = (RelativeLayout) mHomeView.findViewById(R.id.rl_comment);
            mMViewHolder.ivHomeReward = mHomeView.findViewById(R.id.iv_home_reward);
            mMViewHolder.mTvLookAll = mHomeView.findViewById(R.id.tv_look_all);

            mMViewHolder.llHostModel = (MPHostModelIconView) mHomeView.findViewById(R.id.ll_host_model);
            mMViewHolder.container = mHomeView.findViewById(R.id.container);

            mMViewHolder.mCWorkIsscore = (TextView) mHomeView.findViewById(R.id.hc_is_score);
            mMViewHolder.mCWorkScoreBtnIV = (ImageView) mHomeView.findViewById(R.id.hc_work_score_btn);
            mMViewHolder.mCWorkScorePeopleTV = (TextView) mHomeView.findViewById(R.id.hc_work_score_people);

            // The holder is stored as the tag, so later calls with this convertView skip the
            // findViewById lookups.
            mHomeView.setTag(mMViewHolder);
        } else {
            mMViewHolder = (WorkViewHolder) mHomeView.getTag();
        }

        final Event work = works.get(postion);
        mMViewHolder.ranZhiAndTagView.configureWithData(work, false);
        // Listeners are rebound on every call, so their closures capture this call's position even
        // when the view is recycled.
        bindOnClick(mMViewHolder, mHomeView, postion, 2);

        //视频数据和布局更新
        mMViewHolder.mJzvdStd.setVisibility(View.VISIBLE);
        mMViewHolder.mJzvdStd.setObjectId(work.id);
        mMViewHolder.mJzvdStd.setObjectType("vlog");
        // Size falls back to 0 when details is missing, empty or has no size, so the player still
        // gets a formatted label.
        long size = 0;
        try {
            size = work.details.get(0).size;
        } catch (Exception e) {

        }
        mMViewHolder.mJzvdStd.setVideoSize(FileSizeUtil.FormetFileSize(size));
        // Orientation defaults to vertical (true) when the dimensions are missing or not numeric.
        // For example, h "1920" and w "1080" give true, and h "720" with w "1280" give false.
        boolean isv = true;
        try {
            isv = Integer.valueOf(work.details.get(0).h) > Integer.valueOf(work.details.get(0).w);
        } catch (Exception e) {

        }
        mMViewHolder.mJzvdStd.setV(isv);
        // The data source has one entry labelled "高清" and uses index 0. Unlike the size and
        // orientation reads above, details.get(0) here is not guarded, so details must not be
        // empty.
        LinkedHashMap map = new LinkedHashMap();
        map.put("高清", work.details.get(0).src);
        JZDataSource jzDataSource = new JZDataSource(map, "");
        jzDataSource.looping = false;
        jzDataSource.currentUrlIndex = 0;
        mMViewHolder.mJzvdStd.setUp(jzDataSource, 0);
        // The thumbnail URL is made by joining a fixed image host, the cover path and a 1080-width
        // suffix, and the image is centre-cropped into the player's thumb view.
        GlideApp.with(mContext).load("https://images.photo-share.example" + work.cover + "!1080w.jpg").centerCrop().into(mMViewHolder.mJzvdStd.thumbImageView);

        // Subject and title are each hidden when Tools.NotNull rejects them; otherwise they are
        // rendered through the emoji-aware text setter.
        if (Tools.NotNull(work.subject)) {
            mMViewHolder.mCworkContentTV.setVisibility(View.VISIBLE);
            Tools.setTxtClickEmojiContent(mMViewHolder.mCworkContentTV, work.subject);
        } else {
            mMViewHolder.mCworkContentTV.setVisibility(View.GONE);
        }
        if (Tools.NotNull(work.title)) {
            mMViewHolder.mCWorkTitle.setVisibility(View.VISIBLE);
            Tools.setTxtClickEmojiContent(mMViewHolder.mCWorkTitle, work.title);
        } else {
            mMViewHolder.mCWorkTitle.setVisibility(View.GONE);
        }
        // Exceptions thrown while starting the avatar load are ignored; the placeholder and error
        // image cover the load itself.
        try {
            GlideApp.with(mContext)
                    .load(work.user.getAvatarStr())
                    .placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .into(mMViewHolder.mCWorkAvatarIV);
        } catch (Exception e) {
        }

        // ident_type 1, 2 and 3 choose the golden, blue and black badges. Any other value leaves
        // whatever image the recycled view already had, and a non-identified user gets an
        // INVISIBLE badge.
        if (work.user.is_ident > 0) {
            mMViewHolder.mCWorkAvatarLevelIV.setVisibility(View.VISIBLE);
            if (Tools.NotNull(work.user.ident_type)) {
                if (work.user.ident_type == 1) {
                    mMViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_golden);
                } else if (work.user.ident_type == 2) {
                    mMViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_blue);
                } else if (work.user.ident_type == 3) {
                    mMViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            mMViewHolder.mCWorkAvatarLevelIV.setVisibility(View.INVISIBLE);
        }
        mMViewHolder.mCWorkNicknameTV.setText(work.user.nickname);

        // The follow button turns INVISIBLE, keeping its space, for authors already followed and
        // for the user's own works, going by the cached user. Otherwise it is shown.
        if (Tools.NotNull(work.is_followed) && work.is_followed.equals("1")) {
            mMViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
        } else {
            if (user != null && String.valueOf(user.id).equals(work.user.id)) {
                mMViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
            } else {
                mMViewHolder.mCWorkFollow.setVisibility(View.VISIBLE);
            }
        }
        if (Tools.NotNull(work.tags)) {
            int count = work.tags.size();
        }
        // The comment count appears only when it parses to a number above 0; a non-numeric value
        // throws from parseInt.
        if (Tools.NotNull(work.comment_count) && Integer.parseInt(work.comment_count) > 0) {
            mMViewHolder.mCWorkCommentCount.setVisibility(View.VISIBLE);
            mMViewHolder.mCWorkCommentCount.setText(Tools.formatNum(work.comment_count));
        } else {
            mMViewHolder.mCWorkCommentCount.setVisibility(View.GONE);
        }

        mMViewHolder.llHostModel.showHostAndModelWithUser(works.get(postion).user);
        // The comment listener is set here rather than in bindOnClick and captures this row's
        // Event for the dialog.
        mMViewHolder.mCWorkRlComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mFindHomeFragment != null) {
                    MobclickAgent.onEvent(mContext, "FeedComment");
                    mFindHomeFragment.showDialog(work);
                }
            }
        });
        // The like counter is hidden only when up_count reads exactly "0"; any other value is
        // formatted and shown.
        if (!(work.up_count + "").equals("0")) {
            mMViewHolder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
            mMViewHolder.mCWorkUpContentTv.setText(Tools.formatNum(work.up_count));
        } else {
            mMViewHolder.mCWorkUpContentTv.setVisibility(View.GONE);
        }
        if (work.is_up == 0) {
            mMViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_narmal);
        } else {
            mMViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_selected);
        }


        // Runs last so its visibility choices for the score views override anything set earlier in
        // this method.
        updateScoreCount(work, mMViewHolder);
        return mHomeView;
    }

    /**
     * Creates the receiver and the manager only once, but calls registerReceiver on every
     * invocation. Any exception during registration is swallowed.
     */
    public void registerWorkScoreSettingBroadCoast() {
        try {
            if (broadcastManager == null) {
                broadcastManager = LocalBroadcastManager.getInstance(mContext);
            }
            if (favCallBack == null) {
                favCallBack = new MPWorkFavCallBack(new MPWorkFavListener() {
                    @Override
                    public void workFavCallBack(String workId, String fav) {
                        // Finds the first Event whose id equals workId, copies the broadcast's fav
                        // value into in_favorites, refreshes and stops; later duplicates of the
                        // same id are left unchanged.
                        if (Tools.NotNull(works)) {
                            for (int i = 0; i < works.size(); i++) {
                                Event el = works.get(i);
                                if (el.id.equals(workId)) {
                                    el.in_favorites = fav;
                                    HomeVlogAdapter.this.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                });
            }
            // Only broadcasts with this action string reach the receiver.
            IntentFilter intentFilter = new IntentFilter("me.mepai.me.work.fav.intent.action.receiver");
            broadcastManager.registerReceiver(favCallBack, intentFilter);

        } catch (Exception ex) {

        }
    }

    /**
     * Does nothing when registration never created both objects.
     */
    public void unRegisterWorkScoreSetting() {
        if (favCallBack != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(favCallBack);
        }
    }

    /**
     * Also unregisters when the adapter is collected, as a backup to an explicit
     * unRegisterWorkScoreSetting call.
     */
    @Override
    protected void finalize() throws Throwable {
        unRegisterWorkScoreSetting();
        super.finalize();
    }

    /**
     * Caches one row's child views, found once at inflation and attached to the row view as its
     * tag. getView fills the fields it uses; the others stay null.
     */
    class WorkViewHolder {
        CardView mCWorkLinearLayout;
        LinearLayout mCWorkScoreLinearLayout;
        RelativeLayout mCWorkRelativeLayout;
        SelectableRoundedImageView mCWorkAvatarIV;
        SelectableRoundedImageView mCWorkAvatarLevelIV;
        TextView mCWorkNicknameTV;
        MyImagesView mCWorkCoverIV;
        TextView mCWorkScoreIntTV;
        TextView mCWorkScoreDecimalTV;
        TextView mCWorkScorePeopleTV;
        TextView mCWorkDafenCount;
        TextView mCWorkCount;
        TextView mCworkContentTV;
        TextView mCWorkCommentCount;
        TextView mCWorkUpContentTv;
        ProgressImageButton mCWorkUpBtnIV;
        RelativeLayout mCWorkRlUp;
        RelativeLayout mCWorkRlComment;
        TextView mCWorkIsscore;
        ImageView mCWorkScoreBtnIV;
        ImageView mCWorkShare;
        TextView mTvLookAll;

        ImageView ivHomeReward;
        TextView mCWorkTitle;

        ViewGroup container;
        ImageView ivPlay;

        MPFeedRanZhiAndTagView ranZhiAndTagView;
        ProgressAttentionTextViewButton mCWorkFollow;
        MPHostModelIconView llHostModel;

        JzvdStd mJzvdStd;
    }


    @Override
    public int getCount() {
        // Reads the shared list each time, so changes the caller makes to it show up after
        // notifyDataSetChanged.
        return works.size();
    }

    @Override
    public Event getItem(int position) {
        return works.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable when items are inserted or removed.
        return position;
    }

    /**
     * Starts playback in the player of the last row bound by getView, which is not necessarily the
     * row on screen.
     */
    public void start() {
        mMViewHolder.mJzvdStd.startVideo();
    }

    /**
     * Reports the list position stored in that same last-bound player.
     */
    public int getPosition() {
        return mMViewHolder.mJzvdStd.positionInList;
    }

    @Override
    public int getViewTypeCount() {
        // One layout, item_home_recommend_vlog, serves every row, so there is a single view type.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Always 0, matching the single type reported by getViewTypeCount.
        return 0;
    }
}
