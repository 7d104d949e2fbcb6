/*
 * Binds a list of tag works to a RecyclerView, with an optional tag header row followed by work
 * cards sized to half the screen width. Each card shows a cover scaled to the work's aspect ratio,
 * the author's avatar and badge, and controls for liking, scoring and marking the work as
 * featured. A tap on a control posts through PostServer, edits the shared Event in place and then
 * refreshes the views. When isTagDetail is set, position 0 is given the header holder, which
 * receives infoBean and tagPeopleList and forwards its callbacks to a SuperTagHomeWorkFragment. A
 * local broadcast receiver is registered in each constructor and removed in finalize or by an
 * explicit call; it updates show_score on the work whose id it is sent.
 */
package me.www.mepai.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.ScanImageActvity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.TagHandPickShareActivity;
import me.www.mepai.broadcasttest.MPWorkScoreSettingReceiver;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.MPScoreResult;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.entity.TagInfoPeopleBean;
import me.www.mepai.entity.User;
import me.www.mepai.fragment.SuperTagHomeWorkFragment;
import me.www.mepai.interfaces.MPWorkSettingListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.DialogUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;
import me.www.mepai.view.MPTagContentView;

public class TagWorksAdapter extends RecyclerView.Adapter {
    /**
     * Value of Event.type that marks the list element to be bound as the header row rather than as
     * a work card.
     */
    private static String TAG_HEADER_TYPE = "TAG_HEADER_TYPE";
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onViewAttachedToWindow.
     */
    private static int VIEW_TYPE_HEADER = 0;
    /**
     * When true, position 0 reports the header view type; when false, every position reports the
     * work type.
     */
    public boolean isTagDetail;
    private static int VIEW_TYPE_WORK = 1;
    /**
     * Backing list as passed to the constructor; the unfeature path removes elements from this
     * same list object, and the header, when present, is one of its elements.
     */
    private List<Event> works;
    /**
     * Handed to the header view's setTagInfo on every header bind.
     */
    public List<TagInfoPeopleBean> tagPeopleList;
    Context context;
    /**
     * Decides whether the featured toggle is shown for works that are not yet featured, and
     * whether it can be clicked at all.
     */
    private boolean is_master;
    private String tag_id;
    /**
     * Only value 1 shows the date share header, and in that mode unfeaturing a work removes it
     * from the list instead of just clearing its flag.
     */
    private int workType;
    private int height;
    private int width;
    /**
     * Screen width in pixels, read once at construction; itemWidth is half of it, e.g. 1080 gives
     * cards 540 pixels wide.
     */
    private final int w;
    private int itemWidth;
    private List<Integer> heights = new ArrayList<>();
    private Fragment fragment;
    /**
     * Holds the progress dialog while it is shown and is reset to null on hide, so at most one
     * dialog exists at a time.
     */
    private ProgressDialog pDialog;
    private LocalBroadcastManager broadcastManager;
    MPWorkScoreSettingReceiver settingReceiver;
    /**
     * Tag info handed to the header row and, when present, put into the share screen's bundle.
     */
    public TagInfoBean infoBean;

    //点击封面到详情
    public boolean isClickCoverToDetail = false;


    /**
     * A show call creates a dialog only when none is held, so repeated calls do nothing; hide
     * dismisses it and clears the field so the next show builds a new one. Any exception thrown
     * here is swallowed.
     */
    private void showOrHideProgressDialog(boolean isShow) {
        try {
            if (isShow) {
                if (pDialog == null) {
                    // The arguments are an empty title, not indeterminate, and cancelable, so the
                    // user can close it with back while the field still holds it.
                    pDialog = ProgressDialog.show(context, "", "加载中...", false,
                            true);
                    Tools.showCustomProgressDialogColor(context, pDialog);
                }
            } else {
                if (pDialog != null) {
                    pDialog.dismiss();
                    pDialog = null;
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Removes the score-setting receiver when the adapter is finalized; because that runs only on
     * garbage collection, callers that need the receiver gone at a known time call
     * unRegisterWorkScoreSetting themselves.
     */
    @Override
    protected void finalize() throws Throwable {
        unRegisterWorkScoreSetting();
        super.finalize();
    }

    /**
     * With isTagDetail set, position 0 is the header and every other position is a work; with it
     * cleared, every position is a work.
     */
    @Override
    public int getItemViewType(int position) {
        if (isTagDetail) {
            if (position == 0) {
                return VIEW_TYPE_HEADER;
            }
        } else {
            return VIEW_TYPE_WORK;
        }
        return VIEW_TYPE_WORK;
    }

    /**
     * Stores the list by reference, computes the card width from the screen width, and registers
     * the broadcast receiver at once; infoBean stays null with this constructor.
     */
    public TagWorksAdapter(List<Event> works, Context context, boolean is_master, String tag_id, int workType, Fragment fragment) {
        this.works = works;
        this.is_master = is_master;
        this.context = context;
        this.tag_id = tag_id;
        this.workType = workType;
        w = Tools.getWidthPixels(context);
        itemWidth = w / 2;
        this.fragment = fragment;
        registerWorkScoreSettingBroadCoast();
    }

    /**
     * Same setup as the other constructor, plus the tag info used by the header row and the share
     * screen.
     */
    public TagWorksAdapter(List<Event> works, Context context, boolean is_master, String tag_id, int workType, Fragment fragment, TagInfoBean infoBean) {
        this.works = works;
        this.is_master = is_master;
        this.context = context;
        this.tag_id = tag_id;
        this.workType = workType;
        this.infoBean = infoBean;
        w = Tools.getWidthPixels(context);
        itemWidth = w / 2;
        this.fragment = fragment;
        registerWorkScoreSettingBroadCoast();
    }

    /**
     * The count includes the header element, since the header is stored in works like any work.
     */
    @Override
    public int getItemCount() {
        return works.size();
    }

    public void setMaster(boolean is_master) {
        this.is_master = is_master;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Reads the element at the holder's current adapter position, while the listeners below
        // also capture the bind-time position parameter and index works with it.
        final Event worksBean = works.get(viewHolder.getAdapterPosition());
        //是否为标签头部
        boolean is_added;
        // The header branch is taken only when type is present and equals TAG_HEADER_TYPE; null or
        // any other type binds a work card.
        if (worksBean.type != null) {
            if (Tools.NotNull(worksBean.type) && worksBean.type.equals(TAG_HEADER_TYPE)) {
                is_added = true;
            } else {
                is_added = false;
            }
        } else {
            is_added = false;
        }
        // The cast requires the holder to be the header holder, so the element carrying the header
        // type must sit at position 0 with isTagDetail set.
        if (is_added) {
            MPTagContentView vh = (MPTagContentView) viewHolder;
            vh.activity = fragment.getActivity();
            vh.context = context;
            vh.tag_id = tag_id;
            vh.tagInfoBean = infoBean;
            // The second argument is true when works holds at most one element, meaning only the
            // header row with no works after it.
            vh.showNoData(workType, (works.size() > 1) ? false : true);
            // Both callbacks reach the fragment only when it is a SuperTagHomeWorkFragment; for
            // any other fragment the taps are ignored.
            vh.callBack = new MPTagContentView.MPTagContentViewCallBack() {
                @Override
                public void applyHostAction() {
                    if (fragment instanceof SuperTagHomeWorkFragment) {
                        ((SuperTagHomeWorkFragment) fragment).tagMasterApply();
                    }
                }

                @Override
                public void changeTagWorkType(int type) {
                    if (fragment instanceof SuperTagHomeWorkFragment) {
                        ((SuperTagHomeWorkFragment) fragment).allOrRecommend(type);
                    }
                }
            };
            vh.setTagInfo(tagPeopleList);
        } else {
            final TagWorksHolder holder = (TagWorksHolder) viewHolder;
            // source_type "1" shows the play icon here; the same value also hides the score button
            // and score container below and sends cover taps to the details screen.
            if (worksBean.source_type.equals("1")) {
                holder.videoPlay.setVisibility(View.VISIBLE);
            } else {
                holder.videoPlay.setVisibility(View.GONE);
            }

            // 精品标记：精品作品显示精品图标，主持人对未精品作品显示普通图标，只有主持人可点击
            if (Tools.NotNull(worksBean.is_tag_recommend) && worksBean.is_tag_recommend.equals("1")) {
                holder.rlWorkNice.setVisibility(View.VISIBLE);
                holder.rlWorkNice.setBackgroundResource(R.mipmap.lable_icon_carefully_selected);
            } else {
                if (is_master) {
                    holder.rlWorkNice.setVisibility(View.VISIBLE);
                    holder.rlWorkNice.setBackgroundResource(R.mipmap.lable_icon_carefully_normal);
                } else {
                    holder.rlWorkNice.setVisibility(View.GONE);
                }
            }
            // Non-masters can never toggle the featured mark, even on a featured work that shows
            // the icon.
            holder.rlWorkNice.setClickable(is_master);
            holder.rlWorkNice.setFocusable(is_master);
            // The picture count is hidden when count is "1"; otherwise it shows the number of
            // detail entries, e.g. three details give "3张", and it is hidden when details is
            // absent.
            if (Tools.NotNull(worksBean.count) && worksBean.count.equals("1")) {
                holder.tvTagPicnum.setVisibility(View.GONE);
            } else {
                if (Tools.NotNull(worksBean.details)) {
                    holder.tvTagPicnum.setVisibility(View.VISIBLE);
                    holder.tvTagPicnum.setText(worksBean.details.size() + "张");
                } else {
                    holder.tvTagPicnum.setVisibility(View.GONE);
                }
            }


            // The date share header appears only when workType is 1, hasHeaderClick is 1 and a
            // date string exists; every other case hides it.
            if (workType == 1) {
                if (worksBean.hasHeaderClick == 1) {
                    holder.rlTagShareContainer.setVisibility(View.VISIBLE);
                    if (Tools.NotNull(worksBean.tagHandPickShowDataStr)) {
                        holder.tvDate.setText(worksBean.tagHandPickShowDataStr);
                    } else {
                        holder.rlTagShareContainer.setVisibility(View.GONE);
                    }
                } else {
                    holder.rlTagShareContainer.setVisibility(View.GONE);
                }
            } else {
                holder.rlTagShareContainer.setVisibility(View.GONE);
            }

            // Read once per bind and captured by the score listener, whereas the like listener
            // reads the user again at click time.
            User currentUser = MPApplication.getInstance().getUser_2();


            // The score text shows only when both total_score and score_count are present and the
            // count is above zero; INVISIBLE keeps its space in the layout.
            if (Tools.NotNull(worksBean.total_score) && Tools.NotNull(worksBean.score_count) && Integer.parseInt(worksBean.score_count) > 0) {
                holder.scoreAndCountTV.setVisibility(View.VISIBLE);
                holder.scoreAndCountTV.setText(worksBean.tagWorkListScoreSctring(context));
            } else {
                holder.scoreAndCountTV.setVisibility(View.INVISIBLE);
            }
            // The score button is hidden when the work is already scored, when it belongs to the
            // current user, or when source_type is "1"; otherwise it is shown.
            if (worksBean.is_score == 1) {
                holder.scoreBtn.setVisibility(View.INVISIBLE);
            } else {

                if (Tools.NotNull(currentUser) && Tools.NotNull(worksBean.uid) && currentUser.id == Integer.parseInt(worksBean.uid)) {
                    holder.scoreBtn.setVisibility(View.INVISIBLE);
                } else {
                    if (Tools.NotNull(worksBean.source_type) && worksBean.source_type.equals("1")) {
                        holder.scoreBtn.setVisibility(View.INVISIBLE);
                    } else {
                        holder.scoreBtn.setVisibility(View.VISIBLE);
                    }
                }


            }
            // The score container is hidden for the user's own work while it has no scores; the
            // check after it hides the container for every source_type "1" work regardless.
            if (currentUser != null && currentUser.id == Integer.parseInt(worksBean.uid) && Integer.parseInt(worksBean.score_count) == 0) {
                holder.scoreAndCountRL.setVisibility(View.GONE);
            } else {
                holder.scoreAndCountRL.setVisibility(View.VISIBLE);
            }
            if (worksBean.source_type.equals("1")) {
                holder.scoreAndCountRL.setVisibility(View.GONE);
            }
            // is_up 0 selects the normal like icon and any other value the selected icon.
            if (worksBean.is_up == 0) {
                holder.progressImageBtn.setBackgroundResource(R.mipmap.home_icon_like_narmal);
            } else {
                holder.progressImageBtn.setBackgroundResource(R.mipmap.home_icon_like_selected);
            }
            // The count is shown as the raw string here, while a like tap below writes it through
            // Tools.formatNum.
            if (Tools.NotNull(worksBean.up_count) && Integer.parseInt(worksBean.up_count) > 0) {
                holder.upCountTV.setVisibility(View.VISIBLE);
                holder.upCountTV.setText(worksBean.up_count);
            } else {
                holder.upCountTV.setVisibility(View.GONE);
            }


            // The cover keeps the card width and scales its height by the work's aspect ratio;
            // missing w or h fall back to itemWidth.
            ViewGroup.LayoutParams layoutParams = holder.ivtagWork.getLayoutParams();
            int work_w = itemWidth;
            int work_h = itemWidth;

            if (Tools.NotNull(worksBean.w)) {
                work_w = Integer.parseInt(worksBean.w);

            }

            if (Tools.NotNull(worksBean.h)) {
                work_h = Integer.parseInt(worksBean.h);
            }
            layoutParams.width = itemWidth;
            // Example: itemWidth 540, w "1080", h "1440" gives 1440 × (540 / 1080) = 720 pixels
            // tall.
            int height = (int) (work_h * ((float) itemWidth / (float) work_w));
            // A non-positive result, such as an h of "0", falls back to a square cover of
            // itemWidth.
            if (height > 0) {
                layoutParams.height = height;
            } else {
                layoutParams.height = itemWidth;
            }

            holder.ivtagWork.setLayoutParams(layoutParams);
            // The card container gets the same width; its params are applied further down, just
            // before the card's click listener is set.
            ViewGroup.LayoutParams layoutParams_rl = holder.rlTagWork.getLayoutParams();
            layoutParams_rl.width = itemWidth;
            // Tapping the date header fetches the featured works for the day of this work's
            // recommend time and opens the share screen with them.
            holder.rlTagShareContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOrHideProgressDialog(true);
                    // Turns the full recommend timestamp into a day string such as "2020-01-31"
                    // for the request.
                    String dateStr = DateUtils.formatDate(DateUtils.stringToDate(worksBean.tag_recommend_time, "yyyy-MM-dd hh:mm:ss"), "yyyy-MM-dd");
                    ClientRes applyReq = new ClientRes();
                    applyReq.tag_id = tag_id;
                    applyReq.day = dateStr;
                    PostServer.getInstance(context).netGet(160068, applyReq, "/v5/tags/recommend/day", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            showOrHideProgressDialog(false);
                            try {
                                // The body is parsed twice: first untyped to read code and
                                // message, then, on code 100001, as a list of events.
                                ClientReq json = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                                        new TypeToken<ClientReq>() {
                                        }.getType());
                                if (json.code.equals("100001")) {
                                    ClientReq<List<Event>> jsonData = (ClientReq<List<Event>>) GsonHelp.getJsonData(response.get().toString(),
                                            new TypeToken<ClientReq<List<Event>>>() {
                                            }.getType());
                                    // The share screen opens only for a non-empty list; an empty
                                    // or missing list shows nothing.
                                    if (Tools.NotNull(jsonData.data) && jsonData.data.size() > 0) {
                                        Bundle bundle = new Bundle();
                                        if (Tools.NotNull(infoBean)) {
                                            bundle.putSerializable("TAG_INFO", infoBean);
                                        }
                                        bundle.putSerializable("TAG_EVENT_LIST", (Serializable) jsonData.data);
                                        Intent intent = new Intent(context, TagHandPickShareActivity.class);
                                        intent.putExtra("data", bundle);
                                        context.startActivity(intent);
                                    }
                                } else {
                                    ToastUtil.showToast(context, json.message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // A failed request only hides the dialog, with no message to the user.
                        @Override
                        public void onFailed(int what, Response response) {
                            showOrHideProgressDialog(false);
                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                }
            });


            // A score tap requires a logged-in user who is not the work's author, then opens the
            // score picker.
            holder.scoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the user read at bind time, not at the moment of the tap.
                    if (currentUser == null) {
                        Tools.resetLoginInfo(context);
                        return;
                    }
                    if (currentUser != null && String.valueOf(currentUser.id).equals(worksBean.uid)) {
                        ToastUtil.showToast(context, "不能给自己评分");
                        return;
                    }
                    DialogUtils.showHomeScore(context, new DialogUtils.OnSelectScoreNumberListener() {
                        @Override
                        public void onSelectScoreNumber(int score) {
                            // Scores of zero or below close the picker with no request.
                            if (score > 0) {
                                holder.scoreAndCountTV.setVisibility(View.VISIBLE);
                                //第一步首先获取动画并开始动画
                                Animation scoreOutAnimation = AnimationUtils.loadAnimation(context, R.anim.score_out);
                                holder.scoreBtn.startAnimation(scoreOutAnimation);
                                // When the animation ends, the work is marked scored and the
                                // button hidden before the server answers; every failure path
                                // below sets is_score back to 0.
                                scoreOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        worksBean.is_score = 1;
                                        holder.scoreBtn.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }
                                });

                                // Sends the work id and the chosen score as a string.
                                ClientRes req = new ClientRes();
                                req.works_id = worksBean.id;
                                req.score = String.valueOf(score);
                                PostServer.getInstance(context).netPost(105004, req, "/v2/works/grade", new OnResponseListener() {
                                    @Override
                                    public void onStart(int what) {
                                    }

                                    @Override
                                    public void onSucceed(int what, Response response) {
                                        try {
                                            ClientReq json = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                                                    new TypeToken<ClientReq>() {
                                                    }.getType());
                                            if (json.code.equals("100001")) {
                                                ClientReq<MPScoreResult> jsonData = (ClientReq<MPScoreResult>) GsonHelp.getJsonData(response.get().toString(),
                                                        new TypeToken<ClientReq<MPScoreResult>>() {
                                                        }.getType());
                                                MobclickAgent.onEvent(context, "ClickPlayScoreSucceed");
                                                ToastUtil.showToast(context, "评分成功");
                                                // The local score count rises by one, e.g. "4"
                                                // becomes "5", while the total score and flame are
                                                // taken from the server's result.
                                                worksBean.score_count = "" + (Integer.valueOf(worksBean.score_count).intValue() + 1);
                                                MPScoreResult scoreResult = jsonData.data;
                                                worksBean.total_score = scoreResult.score;
                                                worksBean.flame = scoreResult.flame;
                                                holder.scoreAndCountTV.setVisibility(View.VISIBLE);
                                                holder.scoreAndCountTV.setText(worksBean.tagWorkListScoreSctring(context));
                                            } else if (json.code.equals("100002")) {
                                                worksBean.is_score = 0;
                                                ToastUtil.showToast(context, json.message);
                                                Tools.resetLoginInfo(context);
                                            } else {
                                                worksBean.is_score = 0;
                                                holder.scoreBtn.setVisibility(View.VISIBLE);
                                                ToastUtil.showToast(context, json.message);
                                            }
                                        } catch (Exception e) {
                                            // A parse failure restores the button so the user can
                                            // score again.
                                            worksBean.is_score = 0;
                                            holder.scoreBtn.setVisibility(View.VISIBLE);
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailed(int what, Response response) {
                                        // A network failure stops the animation, clears the scored
                                        // flag and shows the button again.
                                        holder.scoreBtn.clearAnimation();
                                        worksBean.is_score = 0;
                                        holder.scoreBtn.setVisibility(View.VISIBLE);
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


            /**
             * 点赞
             */
            holder.upBtnRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the user at click time so a login made after the bind is seen.
                    User latestUser = MPApplication.getInstance().getUser_2();
                    if (latestUser == null) {
                        // 判断是否登录
                        Tools.resetLoginInfo(context);
                        return;
                    }
                    if (String.valueOf(latestUser.id).equals(worksBean.uid)) {
                        ToastUtil.showToast(context, "不能给自己点赞");
                        return;
                    }
                    // With no network only a toast is shown and no request is sent.
                    if (!Util.isNetworkConnected(context)) {
                        ToastUtil.showToast(context, "未检查到手机网络！");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 3000);
                    } else {
                        // The loading animation is stopped in onSucceed, onFailed and onFinish, so
                        // it ends on every outcome.
                        holder.progressImageBtn.startLoadingAnimation();
                        ClientRes req = new ClientRes();
                        req.works_id = worksBean.id;
                        // The same request is sent for like and unlike; the local state flips
                        // according to is_up at the time the response arrives.
                        PostServer.getInstance(context).netPost(120000, req, "/v1/works/up", new OnResponseListener() {
                            @Override
                            public void onStart(int what) {
                            }

                            @Override
                            public void onSucceed(int what, Response response) {
                                try {
                                    holder.progressImageBtn.stopLoadingAnimation();
                                    ClientReq json = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                                            new TypeToken<ClientReq>() {
                                            }.getType());
                                    if (json.code.equals("100001")) {
                                        if (worksBean.is_up == 0) {
                                            worksBean.is_up = 1;
                                            // Example: up_count "9" becomes "10" and the selected
                                            // icon is shown.
                                            worksBean.up_count = "" + (Integer.valueOf(worksBean.up_count).intValue() + 1);
                                            holder.progressImageBtn.setBackgroundResource(R.mipmap.home_icon_like_selected);
                                            String tempCountStr = "" + worksBean.up_count;
                                            if (!tempCountStr.equals("0")) {
                                                holder.upCountTV.setVisibility(View.VISIBLE);
                                                holder.upCountTV.setText(Tools.formatNum(worksBean.up_count));
                                            } else {
                                                holder.upCountTV.setVisibility(View.GONE);
                                            }
                                        } else {
                                            worksBean.is_up = 0;
                                            holder.progressImageBtn.setBackgroundResource(R.mipmap.home_icon_like_narmal);
                                            // Unlike lowers the count but never below zero, e.g.
                                            // "0" gives −1, which is clamped back to 0 and hides
                                            // the label.
                                            int showCount = Integer.parseInt(worksBean.up_count) - 1;
                                            showCount = (showCount > 0) ? showCount : 0;
                                            worksBean.up_count = "" + showCount;

                                            String tempCountStr = "" + worksBean.up_count;
                                            if (!tempCountStr.equals("0")) {
                                                holder.upCountTV.setVisibility(View.VISIBLE);
                                                holder.upCountTV.setText(Tools.formatNum(worksBean.up_count));
                                            } else {
                                                holder.upCountTV.setVisibility(View.GONE);
                                            }

                                        }

                                    } else if (json.code.equals("100002")) {
                                        ToastUtil.showToast(context, json.message);
                                        Tools.resetLoginInfo(context);
                                    } else {
                                        ToastUtil.showToast(context, json.message);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(int what, Response response) {
                                holder.progressImageBtn.stopLoadingAnimation();
                            }

                            @Override
                            public void onFinish(int what) {
                                holder.progressImageBtn.stopLoadingAnimation();
                            }
                        });
                    }
                }
            });

            //rlTagWork
            holder.rlTagWork.setLayoutParams(layoutParams_rl);
            // Tapping the card body opens the work details with the id under "eventId" inside a
            // "data" bundle.
            holder.rlTagWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(context, "TagWorkDetails");
                    Bundle bundle = new Bundle();
                    bundle.putString("eventId", worksBean.id);
                    Intent intent = new Intent(context, OpusDetailsActivity.class);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);

                }
            });

            // The avatar path is placed between a fixed host prefix and a size suffix, with the
            // default head image used both while loading and on error.
            GlideApp.with(context.getApplicationContext()).
                    load("https://images.photoapp.example" +
                            worksBean.user.avatar + "!170x170.jpg")
                    .placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(holder.avater);
            // The badge shows when is_ident is above zero; ident_type 1, 2 or 3 selects the badge
            // image, and other values leave the image as it was.
            if (Tools.NotNull(Integer.valueOf(worksBean.user.is_ident))) {
                if (Integer.valueOf(worksBean.user.is_ident).intValue() > 0) {
                    holder.avaterLevel.setVisibility(View.VISIBLE);
                    if (Tools.NotNull(Integer.valueOf(worksBean.user.ident_type))) {
                        if (worksBean.user.ident_type == 1) {
                            holder.avaterLevel.setImageResource(R.mipmap.icon_golden);
                        } else if (worksBean.user.ident_type == 2) {
                            holder.avaterLevel.setImageResource(R.mipmap.icon_blue);
                        } else if (worksBean.user.ident_type == 3) {
                            holder.avaterLevel.setImageResource(R.mipmap.icon_balck);
                        }
                    }
                } else {
                    holder.avaterLevel.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.avaterLevel.setVisibility(View.INVISIBLE);
            }
            // The avatar and the name both open the author's space, keyed by uid.
            holder.avater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", worksBean.uid);
                    context.startActivity(intent);
                }
            });
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", worksBean.uid);
                    context.startActivity(intent);
                }
            });
            holder.tvName.setText(worksBean.user.nickname);
            // CENTER_CROP is set only while the flag is true and is not reset here when it is
            // false.
            if (isClickCoverToDetail) {
                holder.ivtagWork.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The cover path is placed between the same host prefix and a width suffix, with the
            // tag placeholder used while loading and on error.
            GlideApp.with(context).load("https://images.photoapp.example" + worksBean.cover + "!344w.jpg").
                    placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(holder.ivtagWork);
            //ivtagWork
            holder.ivtagWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cover taps open the details when the flag is set or the work has source_type
                    // "1"; otherwise the image viewer opens at this position.
                    if (isClickCoverToDetail) {
                        OpusDetailsActivity.startOpusDetailActivity(context, worksBean.id);
                    } else {
                        if (worksBean.source_type.equals("1")) {
                            OpusDetailsActivity.startOpusDetailActivity(context, worksBean.id);
                        } else {
                            MobclickAgent.onEvent(context, "TagWorkPic");
                            // The cast requires the context to be an Activity, since the viewer is
                            // started for a result with request code 11001.
                            ScanImageActvity.startScanImageActivityForResult((Activity) context, 11001, worksBean,
                                    position, 0);
                        }
                    }
                }
            });
            //rlWorkInfo
            holder.rlWorkInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The info row and the score container both open the work details.
                    OpusDetailsActivity.startOpusDetailActivity(context, worksBean.id);
                }
            });
            //rlWorkScore
            holder.rlWorkScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OpusDetailsActivity.startOpusDetailActivity(context, worksBean.id);
                }
            });
            //rlWorkNice
            holder.rlWorkNice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //作品的精品状态《》现在的列表状态《》是否是主持
                    if (worksBean.is_tag_recommend.equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("“真的要取消精品吗”");
                        builder.setPositiveButton("取消精品", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new StringBuilder().append("onBindViewHolder: 取消精品asdasd").append(workType);
                                ClientRes req = new ClientRes();
                                // The request uses the work at the bind-time position together
                                // with this adapter's tag_id.
                                req.works_id = works.get(position).id;
                                req.tag_id = tag_id;
                                PostServer.getInstance(context).netPost(120011, req, "/v1/tags/master/delrecommend",
                                        new OnResponseListener() {
                                            @Override
                                            public void onStart(int what) {
                                            }

                                            @Override
                                            public void onSucceed(int what, Response response) {
                                                new StringBuilder().append("onBindViewHolder: 取消精品").append(response.get().toString());
                                                holder.rlWorkNice.stopLoadingAnimation();
                                                try {
                                                    ClientReq json = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                                                            new TypeToken<ClientReq>() {
                                                            }.getType());
                                                    if (json.code.equals("100001")) {
                                                        // In workType 1 the work is removed from the list
                                                        // and the fragment's count is lowered; in other
                                                        // modes it stays in the list with the flag cleared.
                                                        // Both fragment calls cast to
                                                        // SuperTagHomeWorkFragment.
                                                        if (workType == 1) {
                                                            works.remove(worksBean);
                                                            //移除精品也会影响精品数量
                                                            ((SuperTagHomeWorkFragment) fragment).delWorkCount();
                                                        } else {
                                                            works.get(position).is_tag_recommend = "0";
                                                        }
                                                        // Once the list is empty, the fragment is told to
                                                        // show its no-data state.
                                                        if (works.size() < 1) {
                                                            ((SuperTagHomeWorkFragment) fragment).noData();
                                                        }
                                                        notifyDataSetChanged();
                                                    } else if (json.code.equals("100002")) {
                                                        ToastUtil.showToast(context, json.message);
                                                        Tools.resetLoginInfo(context);
                                                    } else {
                                                        ToastUtil.showToast(context, json.message);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onFailed(int what, Response response) {
                                                holder.rlWorkNice.stopLoadingAnimation();
                                            }

                                            @Override
                                            public void onFinish(int what) {
                                            }
                                        });
                            }
                        });
                        builder.setNegativeButton("手滑了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cancel button only stops the toggle's loading animation,
                                // leaving the work unchanged.
                                holder.rlWorkNice.stopLoadingAnimation();
                            }
                        });
                        builder.show();


                    } else {
                        ClientRes req = new ClientRes();
                        // Marks the work as featured directly, without any confirmation.
                        req.works_id = works.get(position).id;
                        req.tag_id = tag_id;
                        new StringBuilder().append("onClick: ").append(works.get(position).id);
                        new StringBuilder().append("tagid: ").append(tag_id);
                        PostServer.getInstance(context).netPost(120010, req, "/v1/tags/master/recommend", new OnResponseListener() {
                            @Override
                            public void onStart(int what) {
                            }

                            @Override
                            public void onSucceed(int what, Response response) {
                                holder.rlWorkNice.stopLoadingAnimation();
                                try {
                                    ClientReq json = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                                            new TypeToken<ClientReq>() {
                                            }.getType());
                                    if (json.code.equals("100001")) {
                                        // On code 100001 the local flag becomes "1" and the whole
                                        // list is redrawn so the featured icon shows.
                                        works.get(position).is_tag_recommend = "1";
                                        notifyDataSetChanged();
                                    } else if (json.code.equals("100002")) {
                                        ToastUtil.showToast(context, json.message);
                                        Tools.resetLoginInfo(context);
                                    } else {
                                        ToastUtil.showToast(context, json.message);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(int what, Response response) {
                                holder.rlWorkNice.stopLoadingAnimation();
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


    /**
     * Inflates the header layout for the header view type and the work card layout for every other
     * type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_HEADER) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_content_header, parent, false);
            holder = new MPTagContentView(contentView);
        } else {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_works_item, parent, false);
            holder = new TagWorksHolder(v1);
        }
        return holder;
    }

    /**
     * In a StaggeredGridLayoutManager the header row is set to span all columns; work cards keep a
     * single column. The type is recomputed from the layout position.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        int type = getItemViewType(position);
        if (type == VIEW_TYPE_HEADER) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                lp.setFullSpan(true);
            }
        }
    }

    /**
     * Looks up each card's child views once per holder; scoreAndCountRL and rlWorkScore are looked
     * up by the same id, so both refer to the same view.
     */
    class TagWorksHolder extends RecyclerView.ViewHolder {

        TextView tvTagPicnum;
        ImageView ivtagWork;
        LinearLayout rlTagWork;
        ProgressImageButton rlWorkNice;
        RelativeLayout rlWorkData;
        RelativeLayout scoreAndCountRL;
        SelectableRoundedImageView avater;
        SelectableRoundedImageView avaterLevel;
        TextView tvName;
        ImageView videoPlay;
        ImageButton scoreBtn;
        ProgressImageButton progressImageBtn;
        TextView upCountTV;
        TextView scoreAndCountTV;
        RelativeLayout upBtnRL;


        LinearLayout rlWorkInfo;
        RelativeLayout rlWorkScore;

        RelativeLayout rlTagShareContainer;
        TextView tvDate;

        public TagWorksHolder(View v) {
            super(v);
            tvTagPicnum = (TextView) v.findViewById(R.id.tv_tag_picnum);
            scoreAndCountTV = (TextView) v.findViewById(R.id.tag_work_score_and_count_text_view);
            ivtagWork = (ImageView) v.findViewById(R.id.iv_tag_work);
            rlTagWork = (LinearLayout) v.findViewById(R.id.ll_item);
            rlWorkNice = (ProgressImageButton) v.findViewById(R.id.rl_work_nice);
            rlWorkData = (RelativeLayout) v.findViewById(R.id.rl_tag_work_data);
            scoreAndCountRL = (RelativeLayout) v.findViewById(R.id.tag_work_score_container);
            avater = (SelectableRoundedImageView) v.findViewById(R.id.iv_tag_work_avatar_item);
            avaterLevel = (SelectableRoundedImageView) v.findViewById(R.id.iv_tag_work_avatar_item_level_img);
            tvName = (TextView) v.findViewById(R.id.iv_tag_work_name_item);
            videoPlay = (ImageView) v.findViewById(R.id.iv_video_log);
            scoreBtn = (ImageButton) v.findViewById(R.id.tag_work_score_btn);
            progressImageBtn = (ProgressImageButton) v.findViewById(R.id.hc_work_up_praise);
            upCountTV = (TextView) v.findViewById(R.id.tag_work_up_count);
            upBtnRL = (RelativeLayout) v.findViewById(R.id.rl_work_up_praise);
            rlWorkInfo = (LinearLayout) v.findViewById(R.id.tag_work_info_ll);
            rlWorkScore = (RelativeLayout) v.findViewById(R.id.tag_work_score_container);
            rlTagShareContainer = (RelativeLayout) v.findViewById(R.id.tag_share_header);
            tvDate = (TextView) v.findViewById(R.id.tag_share_date_tv);

        }
    }

    /**
     * The broadcast manager and receiver are each created only once, but registerReceiver runs on
     * every call. Failures are swallowed.
     */
    public void registerWorkScoreSettingBroadCoast() {
        try {
            if (broadcastManager == null) {
                broadcastManager = LocalBroadcastManager.getInstance(context);
            }
            if (settingReceiver == null) {
                settingReceiver = new MPWorkScoreSettingReceiver(new MPWorkSettingListener() {
                    @Override
                    public void workSettingSuccess(String work_id, boolean isShow) {
                        if (Tools.NotNull(works)) {
                            for (int i = 0; i < works.size(); i++) {
                                Event work = works.get(i);
                                if (work.id.equals(work_id)) {
                                    work.show_score = isShow ? 0 : 1;
                                    notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                });
            }
            // Only broadcasts with this action reach the receiver.
            IntentFilter workIntent = new IntentFilter("me.mepai.me.edit.work.score.tag.intent.action.receiver");
            broadcastManager.registerReceiver(settingReceiver, workIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Unregisters only when both the receiver and the manager exist; the fields stay set
     * afterwards.
     */
    public void unRegisterWorkScoreSetting() {
        if (settingReceiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(settingReceiver);
        }
    }
}
