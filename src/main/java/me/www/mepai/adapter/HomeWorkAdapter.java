/*
 * Feeds a ListView with a mixed home feed of picture works, video works, reading articles and ad
 * slots, choosing one of four row layouts per item and binding it through a view holder. getView
 * picks the layout from getItemViewType, fills the holder, then calls bindOnClick or
 * bindreadingOnClick to attach follow, like, share, reward, score and navigation handlers that
 * post to the server through PostServer. Successful responses change the shared item list in place
 * and then either refresh one holder directly or call notifyDataSetChanged so every row rebinds.
 * The constructor registers two local broadcast receivers that patch show_score and in_favorites
 * on matching works, and unRegisterWorkScoreSetting or finalize removes them. The holder last
 * stored in mMViewHolder lets getPosition and start reach a video player.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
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
import me.www.mepai.BaseActivity;
import me.www.mepai.activity.MPShowAllImageActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.broadcasttest.MPWorkScoreSettingReceiver;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.HomeWorkRecommendBean;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.entity.User;
import me.www.mepai.enums.AppletPathTypeEnum;
import me.www.mepai.fragment.HomeWorkFragment;
import me.www.mepai.fragment.ShouWorkScoreDailogFragment;
import me.www.mepai.interfaces.MPActionDelegate;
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
import me.www.mepai.view.MPFeedRanZhiAndTagView;
import me.www.mepai.view.MPHostModelIconView;
import me.www.mepai.view.MPShowSomeTipsSettingDialog;
import me.www.mepai.view.MyImagesView;

public class HomeWorkAdapter extends BaseAdapter {

    /**
     * Stored by reference as passed to the constructor, so the caller and this adapter see the
     * same list. Handlers change its items in place (is_followed, is_up, up_count, score fields,
     * in_favorites, show_score) and then rebind. getCount reads its size directly, so it must not
     * be null.
     */
    List<HomeWorkRecommendBean.ItemsBeanX> works;
    /**
     * Checked for null before most dialogs and activity launches. The share handler, however,
     * casts its activity to HomeActivity, so sharing needs a fragment hosted in a HomeActivity.
     */
    private HomeWorkFragment mFindHomeFragment;
    Context mContext;
    /**
     * Assigned when a picture row creates a new holder and every time a video row is bound.
     * getPosition and start read the player from whatever holder it holds at that moment.
     */
    private WorkViewHolder mMViewHolder;
    /**
     * Public and not assigned in this class. It is handed to Tools.pasreTextLinkAtTag when a
     * picture row renders its subject text.
     */
    public ListView lv;
    /**
     * Read by the like handler before a request is sent. It is set back to true on each exit path,
     * including three seconds after the no-network toast.
     */
    private boolean is_click = true;
    /**
     * The logged-in user is read once, in the constructor. It hides the follow button on one's own
     * items and blocks rewarding oneself. Handlers that need the current login state call
     * getUser_2 again instead of using this field.
     */
    private User user;
    /**
     * Labels for the share dialog. Index i pairs with imgRes[i] and with case i of the share
     * switch in bindOnClick, so the array, imgRes and the switch must be changed together.
     */
    String[] names = new String[]{"微信", "朋友圈", "QQ", "QQ空间", "微博", "主持人加精", "保存", "复制链接"};
    int[] imgRes = new int[]{R.mipmap.share_icon_wechat, R.mipmap.share_icon_circle, R.mipmap.share_icon_qq, R.mipmap.share_icon_space, R.mipmap.share_icon_weibo, R.mipmap.icon_boutique, R.mipmap.me_icon_card, R.mipmap.share_icon_link};
    /**
     * Created lazily in registerWorkScoreSettingBroadCoast. unRegisterWorkScoreSetting uses the
     * same instance to remove both receivers.
     */
    private LocalBroadcastManager broadcastManager;
    MPWorkScoreSettingReceiver settingReceiver;
    MPWorkFavCallBack favCallBack;

    /**
     * Returns the position itself, so ids are not stable when the list is reordered or items are
     * inserted.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return works.size();
    }

    /**
     * Must be greater than every value getItemViewType returns (0 to 3). The ListView then keeps
     * one recycle pool per layout, which is what makes the holder casts in getView match.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Registers the broadcast receivers at once. Each instance therefore stays registered until
     * unRegisterWorkScoreSetting is called or finalize runs.
     */
    public HomeWorkAdapter(List<HomeWorkRecommendBean.ItemsBeanX> works, Context context, HomeWorkFragment mFindHomeFragment) {
        this.works = works;
        this.mFindHomeFragment = mFindHomeFragment;
        this.mContext = context;
        this.user = MPApplication.getInstance().getUser_2();
        registerWorkScoreSettingBroadCoast();
    }

    @Override
    public HomeWorkRecommendBean.ItemsBeanX getItem(int i) {
        return works.get(i);
    }

    /**
     * The order of the checks matters. type is compared first, so bean.works is only read for
     * items that are neither "reading" nor "Bu_Ad_Type". For example, type "works" with
     * source_type "1" gives 2 (the video layout), with "0" gives 0 (the picture layout), and type
     * "reading" gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        HomeWorkRecommendBean.ItemsBeanX bean = getItem(position);
        if (bean.type.equals("reading")) {
            return 1;
        } else if (bean.type.equals("Bu_Ad_Type")) {
            return 3;
        } else if (bean.works.source_type.equals("1")) {
            return 2;
        }
        return 0;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Logs an analytics event whenever rows 2, 4 or 9 (the third, fifth and tenth) are bound.
        // Rebinds caused by notifyDataSetChanged count too, not only the first time the row
        // appears.
        if (position == 2) {
            MobclickAgent.onEvent(mContext, "Feed3");
        } else if (position == 4) {
            MobclickAgent.onEvent(mContext, "Feed5");

        } else if (position == 9) {
            MobclickAgent.onEvent(mContext, "Feed10");
        }
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            WorkViewHolder mViewHolder;
            // The ListView only recycles a view from the same type pool, so the tag cast below
            // always meets a WorkViewHolder. A null tag also forces a fresh inflate.
            if (convertView == null || convertView.getTag() == null) {
                mViewHolder = new WorkViewHolder();
                mMViewHolder = mViewHolder;
                // Passing parent with attachToRoot false applies the row's layout params without
                // adding the view to the ListView, which adds it itself.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_works_new, parent, false);
                mViewHolder.ranZhiAndTagView=convertView.findViewById(R.id.ranzhi_tag_view);
                mViewHolder.ll_root_container = convertView.findViewById(R.id.ll_root_container);
                mViewHolder.mCWorkLinearLayout = convertView.findViewById(R.id.home_choiceness_item_work);
                mViewHolder.mCWorkRelativeLayout = convertView.findViewById(R.id.relativelayout_work_panel);
                mViewHolder.mCWorkAvatarIV = convertView.findViewById(R.id.hc_work_avatar);
                mViewHolder.mCWorkAvatarLevelIV = convertView.findViewById(R.id.hc_work_avatar_level_img);
                mViewHolder.mCWorkNicknameTV = convertView.findViewById(R.id.hc_work_nickname);
                mViewHolder.mCWorkCoverIV = convertView.findViewById(R.id.hc_work_cover);
                mViewHolder.mCWorkUpBtnIV = convertView.findViewById(R.id.hc_work_up_praise);
                mViewHolder.mCWorkShare = convertView.findViewById(R.id.iv_home_share);
                mViewHolder.mCworkContentTV = convertView.findViewById(R.id.hc_work_desc);
                mViewHolder.mCWorkUpContentTv = convertView.findViewById(R.id.hc_work_up_tv);
                mViewHolder.mCWorkCommentCount = convertView.findViewById(R.id.tv_home_comment_count);
                mViewHolder.mCWorkTitle = convertView.findViewById(R.id.tv_title);
                mViewHolder.mCWorkFollow = convertView.findViewById(R.id.btn_item_home_list_follow);
                mViewHolder.mCWorkIsscore = convertView.findViewById(R.id.hc_is_score);
                mViewHolder.mCWorkScoreBtnIV = convertView.findViewById(R.id.hc_work_score_btn);
                mViewHolder.mCWorkScorePeopleTV = convertView.findViewById(R.id.hc_work_score_people);
                mViewHolder.mCWorkRlUp = convertView.findViewById(R.id.rl_work_up_praise);
                mViewHolder.mCWorkRlComment = convertView.findViewById(R.id.rl_comment);
                mViewHolder.ivHomeReward =  convertView.findViewById(R.id.iv_home_reward);
                mViewHolder.mTvLookAll =  convertView.findViewById(R.id.tv_look_all);
                mViewHolder.hostModelLL = convertView.findViewById(R.id.ll_host_model);
                mViewHolder.container=convertView.findViewById(R.id.container);
                mViewHolder.ivHomeFav=convertView.findViewById(R.id.iv_home_fav);
                convertView.setTag(mViewHolder);

            } else {
                mViewHolder = (WorkViewHolder) convertView.getTag();
            }
            // Set before the blocked-user check, so even a hidden row's image grid gets a handler
            // for its current position. It opens the full-image viewer at index 0.
            mViewHolder.mCWorkCoverIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(mContext, "FeedPic");
                    if (mFindHomeFragment != null) {
                        MPShowAllImageActivity.startAllImageActivity(mFindHomeFragment.getActivity(), works, position, 0);
                    }
                }
            });
            Event nhr = works.get(position).works;
            if(nhr.isBlockUser){//用户被拉黑。
                mViewHolder.ll_root_container.setVisibility(View.GONE);
                return convertView;
            }
            // a recycled row may still be hidden from a blocked user's item
            mViewHolder.ll_root_container.setVisibility(View.VISIBLE);
            // Refreshes the tag strip for this work on every bind, because a recycled row may
            // still show tags from another item.
            mViewHolder.ranZhiAndTagView.configureWithData(nhr,false);
            // Listeners are replaced on every bind, so the position each one captures matches the
            // item this recycled view now shows.
            bindOnClick(mViewHolder, convertView, position, itemViewType);
            // When there is a subject, Tools.pasreTextLinkAtTag renders it together with the list,
            // row and position. When there is none, the description view is hidden.
            if (Tools.NotNull(nhr.subject)) {
                Tools.pasreTextLinkAtTag(mViewHolder.mCworkContentTV, nhr.subject, mContext, lv, convertView, position);
            } else {
                mViewHolder.mCworkContentTV.setVisibility(View.GONE);
            }
            if (Tools.NotNull(nhr.title)) {
                mViewHolder.mCWorkTitle.setVisibility(View.VISIBLE);
                Tools.setTxtClickEmojiContent(mViewHolder.mCWorkTitle, nhr.title);
            } else {
                mViewHolder.mCWorkTitle.setVisibility(View.GONE);
            }
            if (Tools.NotNull(nhr.details)) {
                //循环加载所有的图片对象
                if (nhr.details.size() > 9) {
                    // Shows at most nine thumbnails. With 12 details the grid gets items 0 to 8
                    // and the label shows the full count, 12, inviting the user to open the rest.
                    mViewHolder.mCWorkCoverIV.setImagesUrl(nhr.details.subList(0, 9));
                    mViewHolder.mTvLookAll.setVisibility(View.VISIBLE);
                    mViewHolder.mTvLookAll.setText("全部" + nhr.details.size() + "张照片");
                } else {
                    mViewHolder.mCWorkCoverIV.setImagesUrl(nhr.details);
                    mViewHolder.mTvLookAll.setVisibility(View.GONE);
                }
            }
            // Passes the index of the tapped thumbnail, so the viewer opens at that image rather
            // than at the first.
            mViewHolder.mCWorkCoverIV.setOnChengItemIndex(new MyImagesView.OnChengItemIndex() {
                @Override
                public void onChengItem(int temp) {
                    if (mFindHomeFragment != null) {
                        MobclickAgent.onEvent(mFindHomeFragment.getContext(), "WorkPic");
                        MPShowAllImageActivity.startAllImageActivity(mFindHomeFragment.getActivity(), works, position, temp);
                    }
                }
            });

            // Any exception while building the avatar request is swallowed so that the rest of the
            // row still binds.
            try {
                GlideApp.with(mContext)
                        .load(nhr.user.getAvatarStr())
                        .placeholder(R.mipmap.icon_default_avatar)
                        .error(R.mipmap.icon_default_avatar)
                        .into(mViewHolder.mCWorkAvatarIV);
            } catch (Exception e) {

            }

            // The badge shows only for users with is_ident above 0. ident_type 1, 2 and 3 pick the
            // golden, blue and black icons. Any other value keeps the image the view already has.
            if (nhr.user.is_ident > 0) {
                mViewHolder.mCWorkAvatarLevelIV.setVisibility(View.VISIBLE);
                if (Tools.NotNull(nhr.user.ident_type)) {
                    switch (nhr.user.ident_type) {
                        case 1:
                            mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_golden);
                            break;
                        case 2:
                            mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_blue);
                            break;
                        case 3:
                            mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_balck);
                            break;
                    }
                }
            } else {
                mViewHolder.mCWorkAvatarLevelIV.setVisibility(View.INVISIBLE);
            }
            mViewHolder.mCWorkNicknameTV.setText(nhr.user.nickname);
            // Hidden when the viewer already follows the author. Otherwise it is shown unless the
            // logged-in user's numeric id, turned into text, equals the author's id. With no login
            // (user null) the button is always shown.
            if (Tools.NotNull(nhr.is_followed) && nhr.is_followed.equals("1")) {
                mViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
            } else {
                if (user == null || !String.valueOf(user.id).equals(nhr.user.id)) {
                    mViewHolder.mCWorkFollow.setVisibility(View.VISIBLE);
                } else {
                    mViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
                }
            }

            // The count is parsed as an int and shown only when above 0, formatted by
            // Tools.formatNum. Zero or a missing value hides the view.
            if (Tools.NotNull(nhr.comment_count) && Integer.parseInt(nhr.comment_count) > 0) {
                mViewHolder.mCWorkCommentCount.setVisibility(View.VISIBLE);
                mViewHolder.mCWorkCommentCount.setText(Tools.formatNum(nhr.comment_count));
            } else {
                mViewHolder.mCWorkCommentCount.setVisibility(View.GONE);
            }
            // Host and model icons come from the author's user data and are set again on each
            // bind.
            mViewHolder.hostModelLL.showHostAndModelWithUser(works.get(position).works.user);
            //评论
            mViewHolder.mCWorkRlComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mFindHomeFragment != null) {
                        MobclickAgent.onEvent(mContext, "FeedComment");
                        mFindHomeFragment.showDialog(nhr);
                    }
                }
            });


            // 设置点赞数量
            if (("" + nhr.up_count).equals("0")) {
                // Concatenating with an empty string turns up_count into text whatever its type.
                // Only the exact text "0" hides the label, and any other value is formatted and
                // shown.
                mViewHolder.mCWorkUpContentTv.setVisibility(View.GONE);
            } else {
                mViewHolder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
                mViewHolder.mCWorkUpContentTv.setText(Tools.formatNum(nhr.up_count));
            }


            // is_up 0 means the viewer has not liked the work. Any other value shows the selected
            // icon.
            if (nhr.is_up == 0) {
                mViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_narmal);
            } else {
                mViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_selected);
            }
            // The score widgets depend on both the work and who is logged in. They are refreshed
            // by the same helper the score dialog's success callback calls.
            updateScoreCount(nhr, mViewHolder);
        } else if (itemViewType == 1) {
            ReadingViewHolder mViewHolder;
            // Only a null convertView triggers inflation here. A recycled reading view always
            // carries the ReadingViewHolder stored when it was created.
            if (convertView == null) {
                mViewHolder = new ReadingViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_article, parent, false);
                // Fills every @ViewInject field of the holder by looking up its id in the inflated
                // item_user_article view.
                ViewUtils.inject(mViewHolder, convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ReadingViewHolder) convertView.getTag();
            }

            ReadingItemBean reading = works.get(position).reading;
            // Reattached on each bind so the handlers act on this position's reading item.
            bindreadingOnClick(mViewHolder, convertView, position);
            try {
                // The avatar path is appended to the image host with a 170x170 size suffix. Work
                // rows instead take a ready URL from getAvatarStr.
                GlideApp.with(mContext)
                        .load("https://images.picfeed.example" + reading.user.avatar + "!170x170.jpg")
                        .placeholder(R.mipmap.icon_default_avatar)
                        .error(R.mipmap.icon_default_avatar)
                        .into(mViewHolder.mCWorkAvatarIV);
            } catch (Exception e) {

            }

            if (reading.user.is_ident > 0) {
                mViewHolder.mCWorkAvatarLevelIV.setVisibility(View.VISIBLE);
                if (Tools.NotNull(reading.user.ident_type)) {
                    switch (reading.user.ident_type) {
                        case 1:
                            mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_golden);
                            break;
                        case 2:
                            mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_blue);
                            break;
                        case 3:
                            mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_balck);
                            break;
                    }
                }
            } else {
                mViewHolder.mCWorkAvatarLevelIV.setVisibility(View.INVISIBLE);
            }
            mViewHolder.mCWorkNicknameTV.setText(reading.user.nickname);
            mViewHolder.llHostModel.showHostAndModelWithUser(reading.user);
            if (Tools.NotNull(reading.user.is_followed) && reading.user.is_followed.equals("1")) {
                mViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
            } else {
                if (user == null || !String.valueOf(user.id).equals(reading.user.id)) {
                    mViewHolder.mCWorkFollow.setVisibility(View.VISIBLE);
                } else {
                    mViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
                }
            }
            // The cover is loaded with a 720-wide size suffix and center-cropped, and only when a
            // cover path exists.
            if (Tools.NotNull(reading.cover)) {
                GlideApp.with(mContext).load("https://images.picfeed.example" + reading.cover + "!720w.jpg").centerCrop().into(mViewHolder.ivCover);
            }
            if (Tools.NotNull(reading.title)) {
                mViewHolder.tvTitle.setText(reading.title);
            }
            if (Tools.NotNull(reading.tags)) {
                // A new horizontal layout manager and tag adapter are installed on every bind,
                // replacing those left by the recycled row.
                mViewHolder.rcTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mViewHolder.rcTag.setAdapter(new HomeRecommendWorkTag(reading.tags, mContext));
                mViewHolder.rcTag.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.rcTag.setVisibility(View.GONE);
            }
            // Any is_recommend value other than "0" shows the recommend badge, and a missing value
            // hides it.
            if (Tools.NotNull(reading.is_recommend) && !reading.is_recommend.equals("0")) {
                mViewHolder.ivRecommend.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.ivRecommend.setVisibility(View.GONE);
            }
            // The text is left blank rather than showing "0" when the count is missing or zero.
            if (Tools.NotNull(reading.comment_count) && (!reading.comment_count.equals("0"))) {
                mViewHolder.tvComment.setText("" + reading.comment_count);
            } else {
                mViewHolder.tvComment.setText("");
            }

            if (works.get(position).reading.is_up == 0) {
                mViewHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_narmal);
            } else {
                mViewHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_selected);
            }

            // Same rule as the comment count: a missing value or "0" leaves the like label blank.
            if (Tools.NotNull(reading.up_count)) {
                if (reading.up_count.equals("0")) {
                    mViewHolder.tvLike.setText("");
                } else {
                    mViewHolder.tvLike.setText("" + reading.up_count);
                }
            } else {
                mViewHolder.tvLike.setText("");
            }
            if (Tools.NotNull(reading.is_recommend) && !reading.is_recommend.equals("0")) {
                mViewHolder.ivRecommend.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.ivRecommend.setVisibility(View.GONE);
            }
        } else if (itemViewType == 2) {
            //  视频类型
            mMViewHolder = null;
            // mMViewHolder was cleared just above and is always reassigned below. After a video
            // row binds, it therefore points at that row's holder and player.
            if (convertView == null || convertView.getTag() == null) {
                mMViewHolder = new WorkViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_vlog, parent, false);
                mMViewHolder.ranZhiAndTagView=convertView.findViewById(R.id.ranzhi_tag_view);
                // Video rows reuse WorkViewHolder but inflate the vlog layout, which has a player
                // (jz_video) in place of the image grid.
                mMViewHolder.mCWorkLinearLayout = (CardView) convertView.findViewById(R.id.home_choiceness_item_work);
                mMViewHolder.mCWorkRelativeLayout =  convertView.findViewById(R.id.relativelayout_work_panel);
                mMViewHolder.mCWorkAvatarIV =  convertView.findViewById(R.id.hc_work_avatar);
                mMViewHolder.mCWorkAvatarLevelIV =  convertView.findViewById(R.id.hc_work_avatar_level_img);
                mMViewHolder.mCWorkNicknameTV =  convertView.findViewById(R.id.hc_work_nickname);
                mMViewHolder.mJzvdStd =  convertView.findViewById(R.id.jz_video);
                mMViewHolder.mCWorkUpBtnIV =  convertView.findViewById(R.id.hc_work_up_praise);
                mMViewHolder.mCWorkShare =  convertView.findViewById(R.id.iv_home_share);
                mMViewHolder.mCworkContentTV =  convertView.findViewById(R.id.hc_work_desc);
                mMViewHolder.mCWorkUpContentTv =  convertView.findViewById(R.id.hc_work_up_tv);
                mMViewHolder.mCWorkCommentCount =  convertView.findViewById(R.id.tv_home_comment_count);
                mMViewHolder.mCWorkTitle =  convertView.findViewById(R.id.tv_title);
                mMViewHolder.mCWorkFollow = convertView.findViewById(R.id.btn_item_home_list_follow);
                mMViewHolder.mCWorkRlUp = convertView.findViewById(R.id.rl_work_up_praise);
                mMViewHolder.mCWorkRlComment = convertView.findViewById(R.id.rl_comment);
                mMViewHolder.ivHomeReward =  convertView.findViewById(R.id.iv_home_reward);
                mMViewHolder.mTvLookAll =  convertView.findViewById(R.id.tv_look_all);
                mMViewHolder.hostModelLL = convertView.findViewById(R.id.ll_host_model);
                mMViewHolder.container=convertView.findViewById(R.id.container);
                mMViewHolder.ivHomeFav=convertView.findViewById(R.id.iv_home_fav);
                mMViewHolder.mCWorkIsscore =  convertView.findViewById(R.id.hc_is_score);
                mMViewHolder.mCWorkScoreBtnIV =  convertView.findViewById(R.id.hc_work_score_btn);
                mMViewHolder.mCWorkScorePeopleTV = convertView.findViewById(R.id.hc_work_score_people);
                convertView.setTag(mMViewHolder);

            } else {
                mMViewHolder = (WorkViewHolder) convertView.getTag();
            }
            Event nhr = works.get(position).works;
            mMViewHolder.ranZhiAndTagView.configureWithData(nhr,false);
            // The same handlers as picture rows: reward, share, follow, like, score and the detail
            // links.
            bindOnClick(mMViewHolder, convertView, position, itemViewType);
            mMViewHolder.mJzvdStd.setVisibility(View.VISIBLE);
            // Tags the player with the work id and the object type "vlog" before its source is
            // set.
            mMViewHolder.mJzvdStd.setObjectId(nhr.id);
            mMViewHolder.mJzvdStd.setObjectType("vlog");
            // Defaults to 0 when details are missing or empty, because the exception from get(0)
            // is caught. The size is then formatted by FileSizeUtil.FormetFileSize for the player.
            long videoSize = 0;
            try {
                videoSize = nhr.details.get(0).size;
            } catch (Exception e) {

            }
            mMViewHolder.mJzvdStd.setVideoSize(FileSizeUtil.FormetFileSize(videoSize));
            // Vertical only when height is greater than width. For example, h 1920 and w 1080 give
            // true, 1080 by 1920 gives false, and a square video gives false. If parsing fails,
            // the default stays true.
            boolean isVertical = true;
            try {
                isVertical = !(Integer.valueOf(nhr.details.get(0).h) <= Integer.valueOf(nhr.details.get(0).w));
            } catch (Exception e) {

            }
            mMViewHolder.mJzvdStd.setV(isVertical);
            // A single-entry map keyed by a quality label gives the player one source, the first
            // detail's src. currentUrlIndex 0 selects that source and looping is turned off.
            LinkedHashMap map = new LinkedHashMap<>();
            map.put("高清", nhr.details.get(0).src);
            JZDataSource jzDataSource = new JZDataSource(map, "");
            jzDataSource.looping = false;
            jzDataSource.currentUrlIndex = 0;
            mMViewHolder.mJzvdStd.setUp(jzDataSource, 0);

            // The player's thumbnail uses the work cover with a 1080-wide suffix, shown before
            // playback starts.
            GlideApp.with(mContext)
                    .load("https://images.picfeed.example" + nhr.cover + "!1080w.jpg")
                    .centerCrop()
                    .into(mMViewHolder.mJzvdStd.thumbImageView);
            //内容
            if (Tools.NotNull(nhr.subject)) {
                // Unlike picture rows, the subject here goes through setTxtClickEmojiContent
                // rather than the tag and link parser.
                mMViewHolder.mCworkContentTV.setVisibility(View.VISIBLE);
                Tools.setTxtClickEmojiContent(mMViewHolder.mCworkContentTV, nhr.subject);
            } else {
                mMViewHolder.mCworkContentTV.setVisibility(View.GONE);
            }
            if (Tools.NotNull(nhr.title)) {
                mMViewHolder.mCWorkTitle.setVisibility(View.VISIBLE);
                Tools.setTxtClickEmojiContent(mMViewHolder.mCWorkTitle, nhr.title);
            } else {
                mMViewHolder.mCWorkTitle.setVisibility(View.GONE);
            }
            try {
                GlideApp.with(mContext)
                        .load(nhr.user.getAvatarStr())
                        .placeholder(R.mipmap.icon_default_avatar)
                        .error(R.mipmap.icon_default_avatar)
                        .into(mMViewHolder.mCWorkAvatarIV);
            } catch (Exception e) {

            }
            if (nhr.user.is_ident > 0) {
                mMViewHolder.mCWorkAvatarLevelIV.setVisibility(View.VISIBLE);
                if (Tools.NotNull(nhr.user.ident_type)) {
                    switch (nhr.user.ident_type) {
                        case 1:
                            mMViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_golden);
                            break;
                        case 2:
                            mMViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_blue);
                            break;
                        case 3:
                            mMViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_balck);
                            break;
                    }
                }
            } else {
                mMViewHolder.mCWorkAvatarLevelIV.setVisibility(View.INVISIBLE);
            }
            mMViewHolder.mCWorkNicknameTV.setText(nhr.user.nickname);
            // The same follow-button rule as picture rows, based on is_followed and the login
            // captured in the constructor.
            if (Tools.NotNull(nhr.is_followed) && nhr.is_followed.equals("1")) {
                mMViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
            } else {
                if (user == null || !String.valueOf(user.id).equals(nhr.user.id)) {
                    mMViewHolder.mCWorkFollow.setVisibility(View.VISIBLE);
                } else {
                    mMViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
                }
            }
            if (Tools.NotNull(nhr.tags)) {
                int tagCount = nhr.tags.size();
            }
            // The comment count is shown only when it parses above 0.
            if (Tools.NotNull(nhr.comment_count) && Integer.parseInt(nhr.comment_count) > 0) {
                mMViewHolder.mCWorkCommentCount.setVisibility(View.VISIBLE);
                mMViewHolder.mCWorkCommentCount.setText(Tools.formatNum(nhr.comment_count));
            } else {
                mMViewHolder.mCWorkCommentCount.setVisibility(View.GONE);
            }
            mMViewHolder.hostModelLL.showHostAndModelWithUser(works.get(position).works.user);
            //评论
            mMViewHolder.mCWorkRlComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mFindHomeFragment != null) {
                        MobclickAgent.onEvent(mContext, "FeedComment");
                        mFindHomeFragment.showDialog(nhr);
                    }
                }
            });
            // 设置点赞数量
            if (("" + nhr.up_count).equals("0")) {
                mMViewHolder.mCWorkUpContentTv.setVisibility(View.GONE);
            } else {
                mMViewHolder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
                mMViewHolder.mCWorkUpContentTv.setText(Tools.formatNum(nhr.up_count));
            }


            if (nhr.is_up == 0) {
                mMViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_narmal);
            } else {
                mMViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_selected);
            }
            // Refreshes the rating widgets, which the vlog layout also contains.
            updateScoreCount(nhr, mMViewHolder);
        } else if (itemViewType == 3) {
            AdViewHolder mViewHolder;
            // Ad rows only inflate their container and keep its FrameLayout in the holder.
            if (null == convertView || convertView.getTag() == null) {
                mViewHolder = new AdViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.native_ad_express_item, parent, false);
                mViewHolder.adItemFl = convertView.findViewById(R.id.iv_listitem_express);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (AdViewHolder) convertView.getTag();
            }
            HomeWorkRecommendBean.ItemsBeanX item = getItem(position);

        }


        // Returns the possibly newly inflated view. A blocked work's row has already returned with
        // its root hidden.
        return convertView;
    }

    /**
     * Attaches a reading row's handlers. Each one reads works.get(position) at click time, so it
     * acts on whatever item sits at that index when the user taps.
     */
    private void bindreadingOnClick(ReadingViewHolder mViewHolder, View convertView, int position) {
        mViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "FeedtoArticleDetails");
                ReadingDetailActivity.startReadingDetailActivity(mContext, works.get(position).reading.id);
            }
        });
        mViewHolder.mCWorkFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Following needs a login. Without one, Tools.resetLoginInfo is called and no
                // request is sent.
                MobclickAgent.onEvent(mContext, "HomeFollow");
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(mContext);
                    return;
                }
                ClientRes clientRes = new ClientRes();
                clientRes.uid = works.get(position).reading.uid;
                // Posts the reading author's uid to the follow endpoint. 102010 is the request's
                // what code, and the callbacks receive it back.
                PostServer.getInstance(mContext).netPost(102010, clientRes, "/v1/profile/focus", new OnResponseListener() {
                    @Override
                    public void onStart(int i) {
                        // The follow button shows a loading animation from onStart until onFinish,
                        // whether the request succeeds or fails.
                        mViewHolder.mCWorkFollow.startLoadingAnimation();
                    }

                    @Override
                    public void onSucceed(int i, Response response) {
                        try {
                            ClientReq json = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                            }.getType());
                            // On code 100001, every feed entry by the same author is marked
                            // followed: works entries matched by works.user.id and reading entries
                            // by reading.user.id. notifyDataSetChanged then hides the follow
                            // button on all of that author's rows.
                            if (json.code.equals("100001")) {
                                String uid = works.get(position).reading.user.id;
                                for (int j = 0; j < works.size(); j++) {
                                    if (works.get(j).type.equals("works")) {
                                        if (works.get(j).works.user.id.equals(uid)) {
                                            works.get(j).works.is_followed = "1";
                                        }
                                    } else if (works.get(j).type.equals("reading")) {
                                        if (works.get(j).reading.user.id.equals(uid)) {
                                            works.get(j).reading.user.is_followed = "1";
                                        }
                                    }
                                }
                                notifyDataSetChanged();
                                ToastUtil.showToast(mContext, "关注成功");
                            } else if (json.code.equals("100002")) {
                                ToastUtil.showToast(mContext, json.message);
                                Tools.resetLoginInfo(mContext);
                            } else {
                                ToastUtil.showToast(mContext, json.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int i, Response response) {

                    }

                    @Override
                    public void onFinish(int i) {
                        mViewHolder.mCWorkFollow.stopLoadingAnimation();
                    }
                });
            }
        });
        // Opens the author's space using the reading's uid.
        mViewHolder.mCWorkAvatarIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "FeedUser");
                ReadingItemBean reading = works.get(position).reading;
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", reading.uid);
                mContext.startActivity(intent);
            }
        });
        // Liking an article has no login check here. The server response decides between success,
        // a login reset or a message.
        mViewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClientRes res = new ClientRes();
                res.reading_id = works.get(position).reading.id;
                PostServer.getInstance(mContext).netPost(160003, res, "/v5/reading/like", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {
                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        try {
                            ClientReq json = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                            }.getType());
                            if (json.code.equals("100001")) {
                                // The new state comes from the local is_up, not from the response.
                                // For example, is_up 0 with up_count "4" becomes 1 and "5". is_up
                                // 1 with "1" becomes 0 and "0", which shows a blank label.
                                if (works.get(position).reading.is_up == 0) {
                                    works.get(position).reading.is_up = 1;
                                    works.get(position).reading.up_count = ("" + (Integer.parseInt(works.get(position).reading.up_count) + 1));
                                    if (works.get(position).reading.up_count.equals("0")) {
                                        mViewHolder.tvLike.setText("");
                                    } else {
                                        mViewHolder.tvLike.setText("" + works.get(position).reading.up_count);
                                    }
                                    mViewHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_selected);
                                    ToastUtil.showToast(mContext, "点赞成功");
                                } else {
                                    works.get(position).reading.is_up = 0;
                                    works.get(position).reading.up_count = ("" + (Integer.parseInt(works.get(position).reading.up_count) - 1));

                                    if (works.get(position).reading.up_count.equals("0")) {
                                        mViewHolder.tvLike.setText("");
                                    } else {
                                        mViewHolder.tvLike.setText("" + works.get(position).reading.up_count);
                                    }
                                    mViewHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_narmal);
                                }

                            } else if (json.code.equals("100002")) {
                                ToastUtil.showToast(mContext, json.message);
                                Tools.resetLoginInfo(mContext);
                            } else {
                                ToastUtil.showToast(mContext, json.message);
                            }
                        } catch (Exception e) {
                            mViewHolder.ivLike.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response response) {
                        mViewHolder.ivLike.stopLoadingAnimation();
                    }

                    @Override
                    public void onFinish(int what) {
                        mViewHolder.ivLike.stopLoadingAnimation();
                    }
                });
            }
        });


    }

    /**
     * Wires the handlers shared by picture and video rows. Each one reads
     * works.get(position).works when clicked, and several update the passed holder directly
     * instead of rebinding.
     */
    private void bindOnClick(WorkViewHolder holder, View convertView, final int position, final int itemViewType) {

        // 投喂
        holder.ivHomeReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "FeedReward");
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(mContext);
                } else {
                    if (user != null && String.valueOf(user.id).equals(works.get(position).works.user.id)) {
                        ToastUtil.showToast(mContext, "不能给自己打赏");
                    } else {
                        if (mFindHomeFragment != null) {
                            mFindHomeFragment.rewardDialog(works.get(position).works.details.get(0).works_id,
                                    works.get(position).works.user);
                        }
                    }
                }
            }
        });


        //分享
        holder.mCWorkShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the share event, then asks HomeActivity for storage permission. Only a
                // grant opens the share dialog.
                MobclickAgent.onEvent(mContext, "Feedshare");
                ((HomeActivity) mFindHomeFragment.getActivity()).storagePermissionTask(new PermissionsCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // The dialog calls back with the chosen index, whether a link share
                        // (isLong) was chosen, and an imagePath. The long-image and save options
                        // work from that imagePath.
                        DialogUtils.showWorkShareDialog(mFindHomeFragment.getActivity(), works.get(position).works, names, imgRes, new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int po, long id, boolean isLong, String imagePath) {
                                // po indexes names and imgRes. For the first five share targets,
                                // isLong true sends a link share built from the work's shared
                                // fields, and false hands imagePath to ShareLongImageAsyncTask for
                                // the matching SHARE_MEDIA target.
                                switch (po) {
                                    case 0:
                                        MobclickAgent.onEvent(mFindHomeFragment.getActivity(), "FeedLongpicshare");
                                        if (isLong) {
                                            // The link share for index 0 goes through shareUMWxMin
                                            // with an applet page path template filled with the
                                            // work id. source_type "1" (video) picks the video
                                            // detail path type, and any other value picks the
                                            // picture one.
                                            if (works.get(position).works.source_type.equals("1")) {
                                                DialogUtils.shareUMWxMin(mFindHomeFragment.getActivity(), works.get(position).works.user.nickname,
                                                        works.get(position).works.shared.wx.description, works.get(position).works.shared.wx.url,
                                                        works.get(position).works.shared.wx.icon, works.get(position).works.id, "pages/work/workDetails?id=%s", AppletPathTypeEnum.AppletPathTypeEnumWorkDetailVideo);
                                            } else {
                                                DialogUtils.shareUMWxMin(mFindHomeFragment.getActivity(), works.get(position).works.user.nickname,
                                                        works.get(position).works.shared.wx.description, works.get(position).works.shared.wx.url,
                                                        works.get(position).works.shared.wx.icon, works.get(position).works.id, "pages/work/workDetails?id=%s", AppletPathTypeEnum.AppletPathTypeEnumWorkDetail);
                                            }

                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.WEIXIN, imagePath).execute();
                                        }
                                        break;
                                    case 1:
                                        MobclickAgent.onEvent(mFindHomeFragment.getActivity(), "FeedLongpicshare");
                                        if (isLong) {
                                            // Index 1 builds its link share from shared.wx.
                                            // Indexes 2 to 4 use shared.other.
                                            DialogUtils.shareUM(mFindHomeFragment.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE,
                                                    works.get(position).works.shared.wx.title, works.get(position).works.shared.wx.description, works.get(position).works.shared.wx.url,
                                                    works.get(position).works.shared.wx.icon);
                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, imagePath).execute();
                                        }
                                        break;
                                    case 2:
                                        MobclickAgent.onEvent(mFindHomeFragment.getActivity(), "FeedLongpicshare");
                                        if (isLong) {
                                            DialogUtils.shareUM(mFindHomeFragment.getActivity(), SHARE_MEDIA.QQ
                                                    , works.get(position).works.shared.other.title, works.get(position).works.shared.other.description
                                                    , works.get(position).works.shared.other.url, works.get(position).works.shared.other.icon);
                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.QQ, imagePath).execute();
                                        }
                                        break;
                                    case 3:
                                        MobclickAgent.onEvent(mFindHomeFragment.getActivity(), "FeedLongpicshare");
                                        if (isLong) {
                                            DialogUtils.shareUM(mFindHomeFragment.getActivity(), SHARE_MEDIA.QZONE
                                                    , works.get(position).works.shared.other.title, works.get(position).works.shared.other.description
                                                    , works.get(position).works.shared.other.url, works.get(position).works.shared.other.icon);
                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.QZONE, imagePath).execute();
                                        }
                                        break;
                                    case 4:
                                        MobclickAgent.onEvent(mFindHomeFragment.getActivity(), "FeedLongpicshare");
                                        if (isLong) {
                                            DialogUtils.shareUM(mFindHomeFragment.getActivity(), SHARE_MEDIA.SINA
                                                    , works.get(position).works.shared.other.title, works.get(position).works.shared.other.description
                                                    , works.get(position).works.shared.other.url, works.get(position).works.shared.other.icon);
                                        } else {
                                            new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.SINA, imagePath).execute();
                                        }
                                        break;
                                    case 5:
                                        // Index 5 opens host selection with the work id, its tags
                                        // and the kind "WORK", after a login check.
                                        if (MPApplication.getInstance().getUser_2() == null) {
                                            Tools.resetLoginInfo(mContext);
                                        } else {
                                            HostSelectActivity.startHostSelectActivity(mContext, works.get(position).works.id, works.get(position).works.tags, "WORK");
                                        }

                                        break;
                                    case 6:
                                        // Index 6 saves the image at imagePath through
                                        // BitmapUtils.
                                        MobclickAgent.onEvent(mFindHomeFragment.getActivity(), "FeedLongpicsave");
                                        BitmapUtils.saveImageToDisk(mContext, imagePath, true);
                                        break;
                                    case 7:
                                        // Index 7 copies shared.other.url to the clipboard as
                                        // plain text and confirms with a toast.
                                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData mClipData = ClipData.newPlainText(null, works.get(position).works.shared.other.url);
                                        clipboardManager.setPrimaryClip(mClipData);
                                        if (clipboardManager.hasPrimaryClip()) {
                                            clipboardManager.getPrimaryClip().getItemAt(0).getText();
                                        }
                                        ToastUtil.showToast(mContext, "链接已复制");
                                        break;
                                }

                            }
                        });
                    }

                    @Override
                    public void onPermissionsDenied() {
                        // Denial only shows the storage tip, and no dialog opens.
                        ToastUtil.showToast(mFindHomeFragment.getActivity(), mFindHomeFragment.getActivity().getString(R.string.tips_storage));
                    }
                });
            }
        });
        //关注
        holder.mCWorkFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Following from a work row needs a login. Without one, the login info is reset
                // and no request is sent.
                MobclickAgent.onEvent(mContext, "HomeFollow");
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(mContext);
                    return;
                }
                ClientRes clientRes = new ClientRes();
                // The request sends works.uid. On success, works entries are matched by works.uid
                // and reading entries by reading.user.id, and every match is set to followed.
                clientRes.uid = works.get(position).works.uid;
                PostServer.getInstance(mContext).netPost(102010, clientRes, "/v1/profile/focus", new OnResponseListener() {
                    @Override
                    public void onStart(int i) {
                        holder.mCWorkFollow.startLoadingAnimation();
                    }

                    @Override
                    public void onSucceed(int i, Response response) {
                        try {
                            ClientReq json = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                            }.getType());
                            if (json.code.equals("100001")) {
                                String uid = works.get(position).works.uid;
                                for (int j = 0; j < works.size(); j++) {
                                    if (works.get(j).type.equals("works")) {
                                        if (works.get(j).works.uid.equals(uid)) {
                                            works.get(j).works.is_followed = "1";
                                        }
                                    } else if (works.get(j).type.equals("reading")) {
                                        if (works.get(j).reading.user.id.equals(uid)) {
                                            works.get(j).reading.user.is_followed = "1";
                                        }
                                    }
                                }
                                ToastUtil.showToast(mContext, "关注成功");
                                // Rebinds all rows so every entry of the followed author hides its
                                // follow button.
                                notifyDataSetChanged();
                            } else if (json.code.equals("100002")) {
                                ToastUtil.showToast(mContext, json.message);
                                Tools.resetLoginInfo(mContext);
                            } else {
                                ToastUtil.showToast(mContext, json.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int i, Response response) {

                    }

                    @Override
                    public void onFinish(int i) {
                        holder.mCWorkFollow.stopLoadingAnimation();
                    }
                });
            }
        });

        // The author header opens that author's space using the work's uid.
        holder.mCWorkRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "HomeUser");
                Event work = works.get(position).works;
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", work.uid);
                mContext.startActivity(intent);
            }
        });
        // Opens the detail screen for a result with request code 11005, passing the work and its
        // row position.
        holder.mCWorkLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "FeedtoWorkDetails");
                Event work = works.get(position).works;
                if (mFindHomeFragment != null) {
                    OpusDetailsActivity.startOpusDetailActivityForResult(mFindHomeFragment.getActivity(), 11005, work, position);
                }
            }
        });

        // "See all photos" leads to the same detail screen as tapping the card.
        holder.mTvLookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "FeedtoWorkDetails");
                Event work = works.get(position).works;
                if (mFindHomeFragment != null) {
                    OpusDetailsActivity.startOpusDetailActivityForResult(mFindHomeFragment.getActivity(), 11005, work, position);
                }
            }
        });

        //点赞
        holder.mCWorkRlUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "FeedPraise");
                // Reads the login again at click time instead of using the user captured in the
                // constructor.
                User user = MPApplication.getInstance().getUser_2();
                if (user == null) {
                    Tools.resetLoginInfo(mContext);
                    is_click = true;
                    return;
                }
                // Blocks liking one's own work by comparing the login id, turned into text, with
                // works.uid.
                if (String.valueOf(user.id).equals(works.get(position).works.uid)) {
                    ToastUtil.showToast(mContext, "不能给自己点赞");
                    is_click = true;
                    return;
                }

                if (is_click) {
                    //增加网络状态判断
                    boolean connected = Util.isNetworkConnected(mContext);
                    // Without a network, a toast is shown and no request is sent. is_click is set
                    // to true again after 3000 ms.
                    if (!connected) {
                        ToastUtil.showToast(mContext, "未检查到手机网络！");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_click = true;
                            }
                        }, 3000);
                        return;
                    }
                    // The loading animation starts before the request and is stopped in onSucceed,
                    // onFailed and onFinish.
                    holder.mCWorkUpBtnIV.startLoadingAnimation();
                    ClientRes clientRes = new ClientRes();
                    clientRes.works_id = works.get(position).works.id;
                    PostServer.getInstance(mContext).netPost(120000, clientRes, "/v1/works/up", new OnResponseListener() {
                        @Override
                        public void onStart(int i) {

                        }

                        @Override
                        public void onSucceed(int i, Response response) {
                            try {
                                holder.mCWorkUpBtnIV.stopLoadingAnimation();
                                ClientReq json = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                if (json.code.equals("100001")) {
                                    // The toggle follows the local is_up. is_up 0 with up_count
                                    // "4" becomes 1 and "5", and the holder is updated directly
                                    // without a rebind.
                                    if (works.get(position).works.is_up == 0) {
                                        works.get(position).works.is_up = 1;
                                        works.get(position).works.up_count = ("" + (Integer.valueOf(works.get(position).works.up_count) + 1));

                                        holder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_selected);
                                        if (("" + works.get(position).works.up_count).equals("0")) {
                                            holder.mCWorkUpContentTv.setVisibility(View.GONE);
                                        } else {
                                            holder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
                                            holder.mCWorkUpContentTv.setText(Tools.formatNum(works.get(position).works.up_count));
                                        }
                                    } else {
                                        works.get(position).works.is_up = 0;
                                        holder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_narmal);
                                        // The decrement is clamped at zero. "1" becomes "0" and
                                        // hides the label, and a stale "0" would give -1, which is
                                        // stored as "0".
                                        int lessCount = Integer.parseInt(works.get(position).works.up_count) - 1;
                                        works.get(position).works.up_count = lessCount > 0 ? ("" + lessCount) : "0";
                                        if (("" + works.get(position).works.up_count).equals("0")) {
                                            holder.mCWorkUpContentTv.setVisibility(View.GONE);
                                        } else {
                                            holder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
                                            holder.mCWorkUpContentTv.setText(Tools.formatNum(works.get(position).works.up_count));
                                        }

                                    }

                                } else if (json.code.equals("100002")) {
                                    ToastUtil.showToast(mContext, json.message);
                                    Tools.resetLoginInfo(mContext);
                                } else {
                                    ToastUtil.showToast(mContext, json.message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int i, Response response) {
                            is_click = true;
                            holder.mCWorkUpBtnIV.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int i) {
                            is_click = true;
                            holder.mCWorkUpBtnIV.stopLoadingAnimation();
                        }
                    });
                }
            }
        });
        //评分
        holder.mCWorkScoreBtnIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scoring needs a login. Without one, only Tools.resetLoginInfo runs.
                User user = MPApplication.getInstance().getUser_2();
                if (user == null) {
                    Tools.resetLoginInfo(mContext);
                    return;
                }
                // already scored: confirm first that the new score replaces the old one
                if (works.get(position).works.is_score == 1) {
                    MPShowSomeTipsSettingDialog.createDialog(mContext, "你已经打过分会覆盖原来的分数").setOkButtonAction(new MPActionDelegate() {
                        @Override
                        public void mpaction() {
                            // The same dialog and success handling as the not-yet-scored branch
                            // below, reached only after the overwrite warning is confirmed.
                            ShouWorkScoreDailogFragment.workScoreTypeShow(works.get(position).works.id, works.get(position).works.user.nickname, ShouWorkScoreDailogFragment.MP_WORKSCORE_DAILOG_FRAGMENT_DEFAULT_TAG, new ShouWorkScoreDailogFragment.WorkScoreDailogStateListener() {
                                @Override
                                public void showIsDiss() {

                                }

                                @Override
                                public void scoreSucess(int workScroe, String workScroeString) {
                                    // Local score state is updated only when the current activity
                                    // is a BaseActivity, since the success tip is shown through
                                    // it.
                                    if (MPApplication.getInstance().getAppTopActivity() instanceof BaseActivity) {
                                        BaseActivity activity = (BaseActivity) MPApplication.getInstance().getAppTopActivity();
                                        activity.showTips(workScroeString, R.mipmap.icon_info_success);
                                        works.get(position).works.my_scored = String.valueOf(workScroe);
                                        // score_count is parsed and incremented, for example "7"
                                        // becomes "8". my_scored takes the new score and is_score
                                        // is set to 1, so updateScoreCount swaps the score button
                                        // for "my score" text.
                                        works.get(position).works.score_count = String.valueOf(Integer.valueOf(works.get(position).works.score_count) + 1);
                                        works.get(position).works.is_score = 1;
                                        updateScoreCount(works.get(position).works, holder);
                                    }
                                }
                            });
                        }
                    }).show();
                } else {
                    // The first score for this work opens the dialog directly. On success, the
                    // same four updates as above run, again only when the top activity is a
                    // BaseActivity.
                    ShouWorkScoreDailogFragment.workScoreTypeShow(works.get(position).works.id, works.get(position).works.user.nickname, ShouWorkScoreDailogFragment.MP_WORKSCORE_DAILOG_FRAGMENT_DEFAULT_TAG, new ShouWorkScoreDailogFragment.WorkScoreDailogStateListener() {
                        @Override
                        public void showIsDiss() {

                        }

                        @Override
                        public void scoreSucess(int workScroe, String workScroeString) {
                            if (MPApplication.getInstance().getAppTopActivity() instanceof BaseActivity) {
                                BaseActivity activity = (BaseActivity) MPApplication.getInstance().getAppTopActivity();
                                activity.showTips(workScroeString, R.mipmap.icon_info_success);
                                works.get(position).works.my_scored = String.valueOf(workScroe);
                                works.get(position).works.score_count = String.valueOf(Integer.valueOf(works.get(position).works.score_count) + 1);
                                works.get(position).works.is_score = 1;
                                updateScoreCount(works.get(position).works, holder);
                            }

                        }
                    });
                }

            }
        });


    }
    private void favAction(Event works, ProgressImageButton view) {
    }


    /**
     * Adds the work to favorites when it has an id. Success sets in_favorites to "1" and rebinds
     * all rows. Any other code shows the server message.
     */
    private void collectionWork(final Event works, final ProgressImageButton btn) {
        MobclickAgent.onEvent(mContext, "Workcollect");
        if (Tools.NotNull(works.id)) {
            btn.startLoadingAnimation();
            ClientRes res = new ClientRes();
            res.id = works.id;
            PostServer.getInstance(mContext).netPost(104000, res, "/v1/favorites/add", new OnResponseListener() {
                @Override
                public void onStart(int i) {
                }

                @Override
                public void onSucceed(int i, Response response) {
                    try {
                        btn.stopLoadingAnimation();
                        ClientReq js = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                        }.getType());
                        if (js.code.equals("100001")) {
                            works.in_favorites = "1";
                            ToastUtil.showToast(mContext, "收藏成功");
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(mContext, js.message);
                        }
                    } catch (Exception e) {
                        btn.stopLoadingAnimation();
                    }
                }

                @Override
                public void onFailed(int i, Response response) {
                    btn.stopLoadingAnimation();
                }

                @Override
                public void onFinish(int i) {
                    btn.stopLoadingAnimation();
                }
            });
            // The share dialog is dismissed as soon as the request is queued, without waiting for
            // the response.
            DialogUtils.dismissShareDialog();
        }
    }

    /**
     * Mirror of collectionWork against the delete endpoint. Success sets in_favorites to "0" and
     * rebinds.
     */
    private void delCollectionWork(final Event works, final ProgressImageButton btn) {
        if (Tools.NotNull(works.id)) {
            btn.startLoadingAnimation();
            ClientRes res = new ClientRes();
            res.id = works.id;
            PostServer.getInstance(mContext).netPost(104001, res, "/v1/favorites/del", new OnResponseListener() {
                @Override
                public void onStart(int i) {
                }

                @Override
                public void onSucceed(int i, Response response) {
                    try {
                        btn.stopLoadingAnimation();
                        ClientReq js = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                        }.getType());
                        if (js.code.equals("100001")) {
                            works.in_favorites = "0";
                            ToastUtil.showToast(mContext, "取消收藏成功");
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(mContext, js.message);
                        }
                    } catch (Exception e) {
                        btn.stopLoadingAnimation();
                    }
                }

                @Override
                public void onFailed(int i, Response response) {
                    btn.stopLoadingAnimation();
                }

                @Override
                public void onFinish(int i) {
                    btn.stopLoadingAnimation();
                }
            });
            DialogUtils.dismissShareDialog();
        }
    }

    /**
     * Sets the three rating widgets from the work's score fields and from whether the logged-in
     * user is the author. It is called both during binding and from the score dialog callback.
     */
    final void updateScoreCount(Event work, WorkViewHolder holder) {
        if (Tools.NotNull(work)) {

            User loginUser = MPApplication.getInstance().getUser_2();
            boolean isLoginUserWork = false;
            // Compares the numeric login id with work.uid parsed as an int. With no login, the
            // work is treated as someone else's.
            if (Tools.NotNull(loginUser) && loginUser.id == Integer.parseInt(work.uid)) {
                isLoginUserWork = true;
            }

            // The rater count, such as "3人已评", is shown only when score_count parses above 0.
            if (Tools.NotNull(work.score_count) && Integer.parseInt(work.score_count) > 0) {
                holder.mCWorkScorePeopleTV.setText(Tools.formatNum(work.score_count) + "人已评");
                holder.mCWorkScorePeopleTV.setVisibility(View.VISIBLE);
            } else {
                holder.mCWorkScorePeopleTV.setVisibility(View.GONE);
            }

            // For the author, both the score button and the personal score are hidden. The block
            // below may show the count again.
            if (isLoginUserWork) {
                //自己作品不显示评分那个TextView
                holder.mCWorkScoreBtnIV.setVisibility(View.GONE);
                holder.mCWorkIsscore.setVisibility(View.GONE);
            } else {
                // Another user who has already scored sees their own score text in place of the
                // button. A user who has not scored sees the button.
                if (Tools.NotNull(work.is_score) && work.is_score > 0) {
                    holder.mCWorkScoreBtnIV.setVisibility(View.GONE);
                    holder.mCWorkIsscore.setVisibility(View.VISIBLE);
                    holder.mCWorkIsscore.setText("我的评分:" + work.my_scored);
                } else {
                    holder.mCWorkIsscore.setVisibility(View.GONE);
                    holder.mCWorkScoreBtnIV.setVisibility(View.VISIBLE);
                }
            }

            // For the author with at least one rating, mCWorkIsscore is reused to show the count,
            // for example "3人已评". The people label turns INVISIBLE rather than GONE, so it keeps
            // its space.
            if (isLoginUserWork && Tools.NotNull(work.score_count) && Integer.parseInt(work.score_count) > 0) {
                holder.mCWorkIsscore.setText(work.score_count + "人已评");
                holder.mCWorkIsscore.setVisibility(View.VISIBLE);
                holder.mCWorkScorePeopleTV.setVisibility(View.INVISIBLE);
            }
        }


    }

    /**
     * Removes the receivers when the adapter is garbage-collected. Code that needs them gone at a
     * known time can call unRegisterWorkScoreSetting itself.
     */
    @Override
    protected void finalize() throws Throwable {
        unRegisterWorkScoreSetting();
        super.finalize();
    }

    /**
     * Creates the manager and the two receivers only once, then registers them for their actions.
     * Any exception during setup is swallowed, which leaves the adapter without live updates.
     */
    public void registerWorkScoreSettingBroadCoast() {
        try {
            if (broadcastManager == null) {
                broadcastManager = LocalBroadcastManager.getInstance(mContext);
            }
            if (settingReceiver == null) {
                settingReceiver = new MPWorkScoreSettingReceiver(new MPWorkSettingListener() {
                    @Override
                    public void workSettingSuccess(String worksId, boolean isHidden) {
                        // Finds the first item whose works id matches, sets show_score (isHidden
                        // true gives 0, false gives 1), rebinds, and stops searching. Items
                        // without a works object are skipped.
                        List<HomeWorkRecommendBean.ItemsBeanX> data = works;
                        if (Tools.NotNull(data)) {
                            for (int fi = 0; fi < data.size(); fi++) {
                                HomeWorkRecommendBean.ItemsBeanX itemsBeanX = data.get(fi);
                                if (Tools.NotNull(itemsBeanX.works) && itemsBeanX.works.id.equals(worksId)) {
                                    itemsBeanX.works.show_score = isHidden ? 0 : 1;
                                    HomeWorkAdapter.this.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }

                });
            }
            if (favCallBack == null) {
                favCallBack = new MPWorkFavCallBack(new MPWorkFavListener() {
                    @Override
                    public void workFavCallBack(String worksId, String in_favorites) {
                        // The first matching work takes the broadcast's in_favorites value as
                        // sent, and then all rows rebind.
                        List<HomeWorkRecommendBean.ItemsBeanX> data = works;
                        if (Tools.NotNull(data)) {
                            for (int fi = 0; fi < data.size(); fi++) {
                                HomeWorkRecommendBean.ItemsBeanX itemsBeanX = data.get(fi);
                                if (Tools.NotNull(itemsBeanX.works) && itemsBeanX.works.id.equals(worksId)) {
                                    itemsBeanX.works.in_favorites = in_favorites;
                                    HomeWorkAdapter.this.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                });
            }
            // These action strings must match the ones the senders broadcast with, or the
            // receivers never fire.
            IntentFilter intentFilter = new IntentFilter("me.mepai.me.edit.work.score.tag.intent.action.receiver");
            IntentFilter intentFilterFav = new IntentFilter("me.mepai.me.work.fav.intent.action.receiver");
            IntentFilter intentFilterBlock = new IntentFilter("me.mepai.me.user.block.intent.action.receiver");
            broadcastManager.registerReceiver(settingReceiver, intentFilter);
            broadcastManager.registerReceiver(favCallBack, intentFilterFav);
        } catch (Exception e) {

        }
    }

    /**
     * Unregisters whichever receivers exist. The null checks let it run even when registration
     * failed partway through.
     */
    public void unRegisterWorkScoreSetting() {
        if (favCallBack != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(favCallBack);
        }
        if (settingReceiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(settingReceiver);
        }
    }

    /**
     * Shared by the picture and vlog layouts. Only the views a layout contains are looked up, so
     * mCWorkCoverIV belongs to picture rows and mJzvdStd to video rows.
     */
    class WorkViewHolder {
        MPFeedRanZhiAndTagView  ranZhiAndTagView;
        ViewGroup container;
        // 评论
        RelativeLayout mCWorkRlComment;
        // 关注
        ProgressAttentionTextViewButton mCWorkFollow;
        // 介绍
        TextView mCworkContentTV;
        // 点赞
        RelativeLayout mCWorkRlUp;
        // 点赞数量
        TextView mCWorkUpContentTv;
        // 点赞按钮
        ProgressImageButton mCWorkUpBtnIV;
        // 分享
        ImageView mCWorkShare;
        // 用户昵称
        TextView mCWorkNicknameTV;
        // 用户头像
        SelectableRoundedImageView mCWorkAvatarIV;
        // 用户等级
        SelectableRoundedImageView mCWorkAvatarLevelIV;
        // 作品图片
        MyImagesView mCWorkCoverIV;
        TextView mCWorkCount;
        //打分
        TextView mCWorkDafenCount;
        CardView mCWorkLinearLayout;
        RelativeLayout mCWorkRelativeLayout;
        TextView mCWorkTitle;
        TextView mCWorkCommentCount;
        // 收藏
        RelativeLayout mCWorkRlFav;
        // 是否评分
        TextView mCWorkIsscore;
        ImageView mCWorkScoreBtnIV;
        TextView mCWorkScorePeopleTV;
        // 打赏
        ImageView ivHomeReward;
        /**
         * Set only by the video branch. getPosition and start treat null as "no player".
         */
        JzvdStd mJzvdStd;
        TextView mTvLookAll;
        MPHostModelIconView hostModelLL;
        ImageView ivPlay;
        LinearLayout ll_root_container;
        ProgressImageButton ivHomeFav;

    }

    /**
     * Fields are filled by ViewUtils.inject from these ids in item_user_article, so each id must
     * exist in that layout with a matching view type.
     */
    class ReadingViewHolder {
        @ViewInject(R.id.ll_item)
        LinearLayout llItem;
        @ViewInject(R.id.iv_cover)
        ImageView ivCover;
        @ViewInject(R.id.tv_title)
        TextView tvTitle;
        @ViewInject(R.id.rc_tag)
        RecyclerView rcTag;
        @ViewInject(R.id.iv_recommend)
        TextView ivRecommend;
        @ViewInject(R.id.tv_comment)
        TextView tvComment;
        @ViewInject(R.id.iv_like)
        ProgressImageButton ivLike;
        @ViewInject(R.id.iv_youmi_plan)
        ImageView ivYouMiPlan;
        @ViewInject(R.id.hc_work_avatar)
        SelectableRoundedImageView mCWorkAvatarIV;
        @ViewInject(R.id.hc_work_avatar_level_img)
        SelectableRoundedImageView mCWorkAvatarLevelIV;
        @ViewInject(R.id.hc_work_nickname)
        TextView mCWorkNicknameTV;
        @ViewInject(R.id.btn_item_home_list_follow)
        ProgressAttentionTextViewButton mCWorkFollow;
        @ViewInject(R.id.tv_like)
        TextView tvLike;
        @ViewInject(R.id.ll_host_model)
        MPHostModelIconView llHostModel;
        @ViewInject(R.id.iv_comment)
        ImageView ivComment;
        @ViewInject(R.id.container)
        ViewGroup container;
    }

    /**
     * Holds only the container inflated for ad rows.
     */
    class AdViewHolder {
        FrameLayout adItemFl;
    }

    /**
     * Returns the list position recorded on the tracked player, or -1 when the tracked holder
     * belongs to a picture row. It needs getView to have set mMViewHolder first.
     */
    public int getPosition() {
        if (mMViewHolder.mJzvdStd == null) {
            return -1;
        }
        return mMViewHolder.mJzvdStd.positionInList;
    }

    /**
     * Starts playback on the player of the holder last stored in mMViewHolder. It does nothing
     * when that holder has no player.
     */
    public void start() {
        if (mMViewHolder.mJzvdStd == null) {
            return;
        }
        mMViewHolder.mJzvdStd.startVideo();
    }
}
