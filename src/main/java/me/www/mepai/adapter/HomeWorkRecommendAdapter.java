/*
 * Backs a ListView inside OpusDetailsActivity, turning each Event of the works list into a feed
 * card. Video works get a JzvdStd player and image works get a MyImagesView gallery. Every card
 * also shows author, follow, comment, like and score views. getView fills a reused WorkViewHolder
 * and then calls bindOnClick, which attaches the share, follow, author-page, detail, like and
 * score listeners for that position. Network callbacks write their results straight back into the
 * shared Event objects, then redraw either through the captured holder or through
 * notifyDataSetChanged. updateScoreCount derives the score area's visibility and texts from an
 * Event, and both getView and the score callbacks call it.
 */
package me.www.mepai.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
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
import me.www.mepai.activity.HostSelectActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.ScanImageActvity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.MPScoreResult;
import me.www.mepai.entity.User;
import me.www.mepai.enums.AppletPathTypeEnum;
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
 * The works list is held by reference, not copied, so the in-place changes made by the click
 * callbacks (is_followed, is_up, up_count, score fields) are also seen by whoever owns the list.
 */
public class HomeWorkRecommendAdapter extends BaseAdapter {

    /**
     * names and imgRes are parallel eight-entry arrays (label and icon per share option) handed
     * together to showWorkShareDialog; the switch in bindOnClick handles positions 0 to 7 in this
     * same order (5 opens HostSelectActivity, 7 copies the link), so all three must change
     * together.
     */
    String[] names   = {"微信", "朋友圈", "QQ", "QQ空间", "微博", "主持人加精", "保存", "复制链接"};
    int[]    imgRes  = {R.mipmap.share_icon_wechat, R.mipmap.share_icon_circle, R.mipmap.share_icon_qq, R.mipmap.share_icon_space, R.mipmap.share_icon_weibo, R.mipmap.icon_boutique, R.mipmap.me_icon_card,R.mipmap.share_icon_link};
    /**
     * Row data; getCount, getItem and every listener index into it by the adapter position
     * captured when the row was bound.
     */
    List<Event>         works;
    /**
     * Used as the Context for inflation, Glide, intents and toasts, and also called directly for
     * showDialog and storagePermissionTask.
     */
    OpusDetailsActivity opusDetailsActivity;
    /**
     * Not assigned in this class; whatever value it holds is passed to Tools.pasreTextLinkAtTag
     * together with the row view and position when the subject text is rendered.
     */
    public  ListView lv;

    /**
     * The like request is sent only while this is true; the no-network branch restores it after a
     * delay and the request's onFailed and onFinish restore it immediately.
     */
    private boolean is_click = true;

    /**
     * Read once at construction and used only by getView's follow-button check; the click handlers
     * re-read getUser_2 at click time, so a login that happens later is seen by them but not by
     * this field.
     */
    private User user;

    /**
     * Captures the current user once; the list and activity are expected to be non-null since
     * getCount and getView use them without checks.
     */
    public HomeWorkRecommendAdapter(List<Event> works, OpusDetailsActivity opusDetailsActivity) {
        this.works = works;
        this.opusDetailsActivity = opusDetailsActivity;
        user = MPApplication.getInstance().getUser_2();
    }

    @Override
    public Event getItem(int i) {
        // Plain list lookup, so an index outside 0..size-1 throws IndexOutOfBoundsException.
        return works.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public int getCount() {
        return works.size();
    }

    /**
     * Caches the views of one inflated card so a recycled row skips findViewById; it is stored as
     * the row view's tag.
     */
    class WorkViewHolder {
        LinearLayout               mCWorkScorePanel;
        RelativeLayout             mCWorkRelativeLayout;
        SelectableRoundedImageView mCWorkAvatarIV;
        SelectableRoundedImageView mCWorkAvatarLevelIV;         //等级
        TextView                   mCWorkTitle;
        MPHostModelIconView        llHostModel;                 //主持信息
        TextView                   mCWorkNicknameTV;
        MyImagesView               mCWorkCoverIV;               //图片
        TextView                   mCWorkScorePeopleTV;
        ImageView                  mCWorkScoreBtnIV;
        TextView                   mCworkContentTV;
        TextView                   mCWorkUpContentTv;
        TextView                   mCWorkCommentCount;
        TextView                   mCWorkIsscore;              //我的评分
        ProgressImageButton        mCWorkUpBtnIV;
        ImageView                  mCWorkShare;
        CardView                   mCWorkLinearLayout;
        ProgressAttentionTextViewButton mCWorkFollow;
        RelativeLayout  mCWorkRlUp;                  //点赞
        RelativeLayout  mCWorkRlComment;                  //评论
        MPFeedRanZhiAndTagView ranZhiAndTagView;    //燃值和标签
        /**
         * Video player shown only for video works; the image gallery and score panel are hidden
         * while it is visible.
         */
        JzvdStd mJzvdStd;
    }

    @Override
    public View getView(final int postion, View view, ViewGroup viewGroup) {
        // A row that is new, or recycled without a holder tag, is inflated and bound fresh;
        // otherwise the holder stored in its tag is reused.
        WorkViewHolder mViewHolder = null;
        if (view == null || view.getTag() == null) {
            mViewHolder = new WorkViewHolder();
            view = LayoutInflater.from(opusDetailsActivity).inflate(R.layout.item_home_recommend_works_new_jzvd, viewGroup, false);

            mViewHolder.ranZhiAndTagView = view.findViewById(R.id.ranzhi_tag_view);
            mViewHolder.mCWorkLinearLayout = view.findViewById(R.id.home_choiceness_item_work);
            mViewHolder.mCWorkRelativeLayout = view.findViewById(R.id.relativelayout_work_panel);
            mViewHolder.mCWorkAvatarIV = view.findViewById(R.id.hc_work_avatar);
            mViewHolder.mCWorkAvatarLevelIV = view.findViewById(R.id.hc_work_avatar_level_img);
            mViewHolder.mCWorkNicknameTV = view.findViewById(R.id.hc_work_nickname);
            mViewHolder.mCWorkCoverIV = view.findViewById(R.id.hc_work_cover);
            mViewHolder.mCWorkScorePanel = view.findViewById(R.id.rl_score_panel);
            mViewHolder.mJzvdStd = view.findViewById(R.id.jz_video);
            mViewHolder.mCWorkIsscore = view.findViewById(R.id.hc_is_score);
            mViewHolder.mCWorkScoreBtnIV = view.findViewById(R.id.hc_work_score_btn);
            mViewHolder.mCWorkScorePeopleTV = view.findViewById(R.id.hc_work_score_people);
            mViewHolder.mCWorkUpBtnIV = view.findViewById(R.id.hc_work_up_praise);
            mViewHolder.mCWorkShare = view.findViewById(R.id.iv_home_share);
            mViewHolder.mCworkContentTV = view.findViewById(R.id.hc_work_desc);
            mViewHolder.mCWorkUpContentTv = view.findViewById(R.id.hc_work_up_tv);
            mViewHolder.mCWorkCommentCount = view.findViewById(R.id.tv_home_comment_count);
            mViewHolder.mCWorkTitle = view.findViewById(R.id.tv_title);
            mViewHolder.mCWorkFollow = view.findViewById(R.id.btn_item_home_list_follow);
            mViewHolder.mCWorkIsscore = view.findViewById(R.id.hc_is_score);
            mViewHolder.mCWorkRlUp = view.findViewById(R.id.rl_work_up_praise);
            mViewHolder.mCWorkRlComment = view.findViewById(R.id.rl_comment);
            mViewHolder.llHostModel = view.findViewById(R.id.ll_host_model);
            // Storing the holder here is what lets the else branch below recover it on the next
            // reuse of this view.
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (WorkViewHolder) view.getTag();
        }
        // Every field of the card is rewritten from this Event each time, since a recycled view
        // still shows the previous row's content.
        Event nhr = works.get(postion);
        mViewHolder.ranZhiAndTagView.configureWithData(nhr,false);
        // A source_type of "1" selects the video layout; any other value takes the image branch.
        if(nhr.source_type.equals("1")){ //视频文件
            // Visibility is set explicitly in both branches because a recycled view may come from
            // a row of the other kind.
            mViewHolder.mCWorkCoverIV.setVisibility(View.GONE);
            mViewHolder.mCWorkScorePanel.setVisibility(View.GONE);
            mViewHolder.mJzvdStd.setVisibility(View.VISIBLE);
            mViewHolder.mJzvdStd.setObjectId(nhr.id);
            mViewHolder.mJzvdStd.setObjectType("vlog");

            // The file size stays 0 when details is missing, empty or its first entry fails, and
            // that 0 is what gets formatted for display.
            long size = 0;
            try{
                size = nhr.details.get(0).size;
            }catch (Exception e){}

            mViewHolder.mJzvdStd.setVideoSize(FileSizeUtil.FormetFileSize(size));

            boolean isV = true;

            // Orientation defaults to vertical and only changes if both dimensions parse; e.g.
            // h=1920, w=1080 gives true, h=1080, w=1920 gives false, and h == w also gives false.
            try{
                int h = Integer.valueOf(nhr.details.get(0).h);
                int w = Integer.valueOf(nhr.details.get(0).w);
                 isV = h <= w ? false : true;
            }catch (Exception e){
            }
            mViewHolder.mJzvdStd.setV(isV);
            // A one-entry map keyed "高清" pointing at the first detail's src; unlike the reads
            // above this is not guarded, so a video row needs at least one entry in details.
            LinkedHashMap<String,String> map = new LinkedHashMap();
            map.put("高清",nhr.details.get(0).src);
            //初始化播放器
            JZDataSource jzDataSource = new JZDataSource(map,"");
            // Playback starts from the single URL at index 0 and does not loop.
            jzDataSource.looping = false;
            jzDataSource.currentUrlIndex = 0;
            // After setup, the cover is loaded into the player's thumbImageView from a fixed host
            // plus nhr.cover plus the "!1080w.jpg" suffix, center-cropped.
            mViewHolder.mJzvdStd.setUp(jzDataSource, 0);
            //加载视频封面图
            GlideApp
                    .with(opusDetailsActivity)
                    .load("https://images.photo-cdn.example" + nhr.cover + "!1080w.jpg")
                    .centerCrop()
                    .into(mViewHolder.mJzvdStd.thumbImageView);
        }else{
            // Image rows restore the gallery and score panel and hide the player, undoing any
            // video state left by recycling.
            mViewHolder.mCWorkCoverIV.setVisibility(View.VISIBLE);
            mViewHolder.mCWorkScorePanel.setVisibility(View.VISIBLE);
            mViewHolder.mJzvdStd.setVisibility(View.GONE);
            //主题图片设置
            mViewHolder.mCWorkCoverIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the gallery as a whole opens the image viewer at image index 0 with
                    // request code 11005.
                    MobclickAgent.onEvent(opusDetailsActivity, "HomeTagWorkPic");
                    if (opusDetailsActivity != null) {
                        // The Event is re-read from works at click time using the captured
                        // position, not taken from nhr.
                        ScanImageActvity.startScanImageActivityForResult(opusDetailsActivity, 11005, works.get(postion), postion, 0);
                    }
                }
            });
            // The gallery gets a new image list only when details is non-null.
            if (Tools.NotNull(nhr.details)) {
                mViewHolder.mCWorkCoverIV.setImagesUrl(nhr.details);
            }

            // Tapping a single image passes its index, so the viewer opens on that image instead
            // of index 0.
            mViewHolder.mCWorkCoverIV.setOnChengItemIndex(new MyImagesView.OnChengItemIndex() {
                @Override
                public void onChengItem(int index) {
                    // Same viewer launch as the whole-gallery click, only the start index differs.
                    if (opusDetailsActivity != null) {
                        MobclickAgent.onEvent(opusDetailsActivity, "WorkMorePic");
                        ScanImageActvity.startScanImageActivityForResult(opusDetailsActivity, 11005, works.get(postion), postion, index);
                    }
                }
            });
        }
        //设置点击事件
        bindOnClick(mViewHolder, view, postion);
        //正文
        if (Tools.NotNull(nhr.subject)) {
            // A non-empty subject is shown and rendered by Tools.pasreTextLinkAtTag; otherwise the
            // text view is removed from layout with GONE.
            mViewHolder.mCworkContentTV.setVisibility(View.VISIBLE);
            Tools.pasreTextLinkAtTag(mViewHolder.mCworkContentTV, nhr.subject,opusDetailsActivity,lv,view,postion);
        } else {
            mViewHolder.mCworkContentTV.setVisibility(View.GONE);
        }
        //标题
        if (Tools.NotNull(nhr.title)) {
            // Title goes through Tools.setTxtClickEmojiContent when present and is hidden with
            // GONE when absent.
            mViewHolder.mCWorkTitle.setVisibility(View.VISIBLE);
            Tools.setTxtClickEmojiContent(mViewHolder.mCWorkTitle, nhr.title);
        } else {
            mViewHolder.mCWorkTitle.setVisibility(View.GONE);
        }
        //头像
        try {
            // Any exception while building the avatar request is swallowed, and the placeholder
            // and error image fall back to the default avatar.
            GlideApp
                    .with(opusDetailsActivity)
                    .load(nhr.user.getAvatarStr())
                    .placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .into(mViewHolder.mCWorkAvatarIV);
        } catch (Exception e) {
        }
        //头像等级设置
        if (nhr.user.is_ident > 0) {
            // An identified user shows a badge chosen by ident_type: 1 golden, 2 blue, 3 black;
            // any other type leaves the image unchanged.
            mViewHolder.mCWorkAvatarLevelIV.setVisibility(View.VISIBLE);
            if (Tools.NotNull(nhr.user.ident_type)) {
                if (nhr.user.ident_type == 1) {
                    mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_golden);
                } else if (nhr.user.ident_type == 2) {
                    mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_blue);
                } else if (nhr.user.ident_type == 3) {
                    mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            // INVISIBLE rather than GONE, so the badge keeps its space and the avatar layout does
            // not shift.
            mViewHolder.mCWorkAvatarLevelIV.setVisibility(View.INVISIBLE);
        }
        // Host and model markers are delegated entirely to MPHostModelIconView.
        mViewHolder.llHostModel.showHostAndModelWithUser(nhr.user);
        //用户昵称
        mViewHolder.mCWorkNicknameTV.setText(nhr.user.nickname);
        //关注
        if (Tools.NotNull(nhr.is_followed) && nhr.is_followed.equals("1")) {
            // The follow button is hidden when is_followed is "1".
            mViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
        } else {
            // It is also hidden when the card's author is the stored user; user.id is compared as
            // a string, e.g. id 42 becomes "42" and must equal nhr.user.id exactly.
            if (user != null && String.valueOf(user.id).equals(nhr.user.id)) {
                mViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
            } else {
                mViewHolder.mCWorkFollow.setVisibility(View.VISIBLE);
            }
        }
        //评论
        if (Tools.NotNull(nhr.comment_count) && Integer.parseInt(nhr.comment_count) > 0) {
            // comment_count must be numeric text: it is parsed with Integer.parseInt, so "0" or an
            // empty value hides the count, and "15" shows Tools.formatNum("15").
            mViewHolder.mCWorkCommentCount.setVisibility(View.VISIBLE);
            mViewHolder.mCWorkCommentCount.setText(Tools.formatNum(nhr.comment_count));
        } else {
            mViewHolder.mCWorkCommentCount.setVisibility(View.GONE);
        }

        //评论 对话框
        mViewHolder.mCWorkRlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (opusDetailsActivity != null) {
                    // Comment taps are forwarded to the activity's showDialog with this row's
                    // position and Event.
                    opusDetailsActivity.showDialog(postion, nhr);
                }
            }
        });

        //获赞
        if (!(nhr.up_count + "").equals("0")) {
            // up_count is text; only the exact string "0" hides the like count, and any other
            // value is shown through Tools.formatNum.
            mViewHolder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
            mViewHolder.mCWorkUpContentTv.setText(Tools.formatNum(nhr.up_count));
        } else {
            mViewHolder.mCWorkUpContentTv.setVisibility(View.GONE);
        }
        // is_up of 0 shows the normal heart; every other value shows the selected one.
        if (nhr.is_up == 0) {
            mViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_narmal);
        } else {
            mViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_selected);
        }
        //评分
        updateScoreCount(nhr, mViewHolder);

        // bindOnClick ran before the text fields were set, so each bound listener reads from works
        // at click time, not from values captured here.
        return view;
    }

    /**
     * Called on every getView, so each listener is replaced on recycle and acts on the position
     * last bound to this holder.
     */
    private void bindOnClick(final WorkViewHolder mViewHolder, View view, final int postion) {
        // Sharing needs storage permission first; the share dialog is built only once
        // storagePermissionTask reports it granted.
        mViewHolder.mCWorkShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(opusDetailsActivity, "Myshare");
                // The permission callback is asynchronous; on grant the dialog gets the work, the
                // parallel names/imgRes arrays and a selection callback.
                opusDetailsActivity.storagePermissionTask(new PermissionsCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // The callback reports the chosen position, whether it is a link share
                        // (is_share) or an image share, and the local image path for the latter.
                        DialogUtils.showWorkShareDialog(opusDetailsActivity, works.get(postion), names, imgRes, new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id, boolean is_share, String imgPath) {
                                // For positions 0 to 4, is_share true sends a link share and false
                                // runs ShareLongImageAsyncTask on imgPath for the matching
                                // SHARE_MEDIA.
                                switch (position) {
                                    case 0:
                                        if (is_share) {
                                            // Both branches share the same mini-program path
                                            // template with the work id; only the
                                            // AppletPathTypeEnum differs, Video for source_type
                                            // "1".
                                            if(works.get(postion).source_type.equals("1")){
                                                DialogUtils.shareUMWxMin(opusDetailsActivity,
                                                        works.get(postion).user.nickname,
                                                        works.get(postion).shared.wx.description,
                                                        works.get(postion).shared.wx.url,
                                                        works.get(postion).shared.wx.icon,
                                                        works.get(postion).id,
                                                        "pages/work/workDetails?id=%s",
                                                        AppletPathTypeEnum.AppletPathTypeEnumWorkDetailVideo);
                                            }else{
                                                DialogUtils.shareUMWxMin(opusDetailsActivity,
                                                        works.get(postion).user.nickname,
                                                        works.get(postion).shared.wx.description,
                                                        works.get(postion).shared.wx.url,
                                                        works.get(postion).shared.wx.icon,
                                                        works.get(postion).id,
                                                        "pages/work/workDetails?id=%s",
                                                        AppletPathTypeEnum.AppletPathTypeEnumWorkDetail);
                                            }
                                        } else {
                                            // Image share path: the generated image at imgPath is
                                            // posted to WEIXIN in the background.
                                            ShareLongImageAsyncTask shareLongImageAsyncTask = new ShareLongImageAsyncTask(opusDetailsActivity, SHARE_MEDIA.WEIXIN, imgPath);
                                            shareLongImageAsyncTask.execute();
                                        }

                                        break;
                                    // Moments share uses the shared.wx title, description, url and
                                    // icon, the same wx block as position 0.
                                    case 1:
                                        if (is_share) {
                                            DialogUtils.shareUM(opusDetailsActivity, SHARE_MEDIA.WEIXIN_CIRCLE,
                                                    works.get(postion).shared.wx.title, works.get(postion).shared.wx.description, works.get(postion).shared.wx.url, works.get(postion).shared.wx.icon);
                                        } else {
                                            ShareLongImageAsyncTask shareLongImageAsyncTask = new ShareLongImageAsyncTask(opusDetailsActivity, SHARE_MEDIA.WEIXIN_CIRCLE, imgPath);
                                            shareLongImageAsyncTask.execute();
                                        }
                                        break;
                                    // Positions 2 to 4 take their share fields from shared.other
                                    // instead of shared.wx.
                                    case 2:
                                        if (is_share) {
                                            DialogUtils.shareUM(opusDetailsActivity, SHARE_MEDIA.QQ,
                                                    works.get(postion).shared.other.title, works.get(postion).shared.other.description, works.get(postion).shared.other.url, works.get(postion).shared.other.icon);
                                        } else {
                                            ShareLongImageAsyncTask shareLongImageAsyncTask = new ShareLongImageAsyncTask(opusDetailsActivity, SHARE_MEDIA.QQ, imgPath);
                                            shareLongImageAsyncTask.execute();
                                        }
                                        break;
                                    case 3:
                                        if (is_share) {
                                            DialogUtils.shareUM(opusDetailsActivity, SHARE_MEDIA.QZONE,
                                                    works.get(postion).shared.other.title, works.get(postion).shared.other.description, works.get(postion).shared.other.url, works.get(postion).shared.other.icon);
                                        } else {
                                            ShareLongImageAsyncTask shareLongImageAsyncTask = new ShareLongImageAsyncTask(opusDetailsActivity, SHARE_MEDIA.QZONE, imgPath);
                                            shareLongImageAsyncTask.execute();
                                        }
                                        break;
                                    case 4:
                                        if (is_share) {
                                            DialogUtils.shareUM(opusDetailsActivity, SHARE_MEDIA.SINA,
                                                    works.get(postion).shared.other.title, works.get(postion).shared.other.description, works.get(postion).shared.other.url, works.get(postion).shared.other.icon);
                                        } else {
                                            ShareLongImageAsyncTask shareLongImageAsyncTask = new ShareLongImageAsyncTask(opusDetailsActivity, SHARE_MEDIA.SINA, imgPath);
                                            shareLongImageAsyncTask.execute();
                                        }
                                        break;
                                    // Position 5 needs a login: with no user it calls
                                    // Tools.resetLoginInfo, otherwise it opens HostSelectActivity
                                    // with the work id, its tags and type "WORK".
                                    case 5:
                                        if (MPApplication.getInstance().getUser_2() == null) {
                                            Tools.resetLoginInfo(opusDetailsActivity);
                                        } else {
                                            HostSelectActivity.startHostSelectActivity(opusDetailsActivity, works.get(postion).id, works.get(postion).tags, "WORK");
                                        }
                                        break;
                                    case 6:
                                        // Position 6 saves the generated share image at imgPath to
                                        // disk.
                                        BitmapUtils.saveImageToDisk(opusDetailsActivity, imgPath, true);
                                        break;
                                    case 7://复制链接
                                        // Position 7 puts shared.other.url on the clipboard as
                                        // plain text with no label and then confirms with a toast.
                                        ClipboardManager cmb = (ClipboardManager) opusDetailsActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                        cmb.setPrimaryClip(ClipData.newPlainText(null, works.get(postion).shared.other.url));
                                        if (cmb.hasPrimaryClip()) {
                                            cmb.getPrimaryClip().getItemAt(0).getText();
                                        }
                                        ToastUtil.showToast(opusDetailsActivity, "链接已复制");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onPermissionsDenied() {
                        // When permission is denied no dialog opens; only the storage tip string
                        // is shown.
                        ToastUtil.showToast(opusDetailsActivity, opusDetailsActivity.getString(R.string.tips_storage));
                    }
                });
            }
        });

        //follow
        mViewHolder.mCWorkFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(opusDetailsActivity, "WorkFeedFollow");
                // Follow re-checks login at click time; without a user it calls
                // Tools.resetLoginInfo and sends nothing.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(opusDetailsActivity);
                } else {
                    ClientRes res = new ClientRes();
                    // The request carries only the author's uid, sent as request id 102010 to
                    // "/v1/profile/focus".
                    res.uid = works.get(postion).uid;
                    PostServer.getInstance(opusDetailsActivity).netPost(102010, res, "/v1/profile/focus", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            try {
                                String strJson = response.get().toString();
                                ClientReq clientReqCreate = GsonHelp.getJsonData(strJson, new TypeToken<ClientReq>() {
                                }.getType());
                                // On code "100001" every Event by the same uid is marked followed,
                                // then the list is redrawn. For example, three cards by uid "7"
                                // all hide their follow button at once.
                                if (clientReqCreate.code.equals("100001")) {
                                    String uid = works.get(postion).uid;
                                    for (int i = 0; i < works.size(); i++) {
                                        if (works.get(i).uid.equals(uid)) {
                                            works.get(i).is_followed = "1";
                                        }
                                    }
                                    ToastUtil.showToast(opusDetailsActivity, "关注成功");
                                    notifyDataSetChanged();
                                }else if (clientReqCreate.code.equals("100002")) {
                                    ToastUtil.showToast(opusDetailsActivity, clientReqCreate.message);
                                    Tools.resetLoginInfo(opusDetailsActivity);
                                }else {
                                    ToastUtil.showToast(opusDetailsActivity, clientReqCreate.message);
                                }
                            } catch (Exception e) {
                                // A response that fails to parse is only printed, so the card
                                // stays as it was.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, Response response) {
                            // The follow button's loading animation is stopped both on failure and
                            // on finish, so it stops whatever the outcome.
                            mViewHolder.mCWorkFollow.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int what) {
                            mViewHolder.mCWorkFollow.stopLoadingAnimation();
                        }
                    });
                }
            }
        });

        //跳转到用户主页
        mViewHolder.mCWorkRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The author page is opened with the Event's uid as the "uid" extra.
                MobclickAgent.onEvent(opusDetailsActivity, "HomeUser");
                Event event = works.get(postion);
                Intent intent = new Intent(opusDetailsActivity, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", event.uid);
                opusDetailsActivity.startActivity(intent);
            }
        });

        // 跳转到作品详情
        mViewHolder.mCWorkLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card taps open the detail screen with request code 11005, passing the Event and
                // its position.
                MobclickAgent.onEvent(opusDetailsActivity, "WorkMoreDetail");
                Event event = works.get(postion);
                if (opusDetailsActivity != null) {
                    OpusDetailsActivity.startOpusDetailActivityForResult(opusDetailsActivity, 11005, event, postion);
                }
            }
        });

        // 作品点赞
        mViewHolder.mCWorkRlUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(opusDetailsActivity, "HomeTagWorkPraise");
                // Login is re-read here rather than using the user field, so a login made after
                // the adapter was built is honoured.
                User user = MPApplication.getInstance().getUser_2();
                if (user == null) {
                    Tools.resetLoginInfo(opusDetailsActivity);
                    is_click = true;
                } else {
                    // A user cannot like their own work; the check compares
                    // String.valueOf(user.id) with the Event's uid.
                    if (String.valueOf(user.id).equals(works.get(postion).uid)) {
                        ToastUtil.showToast(opusDetailsActivity, "不能给自己点赞");
                        is_click = true;
                    } else {
                        if (is_click) {
                            // With no network only a toast is shown, and is_click is set back to
                            // true 3000 ms later through a Handler.
                            if (!Util.isNetworkConnected(opusDetailsActivity)) {
                                ToastUtil.showToast(opusDetailsActivity, "未检查到手机网络！");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        is_click = true;
                                    }
                                }, 3000);
                            } else {
                                // The heart's loading animation starts before the request;
                                // onFailed and onFinish both stop it.
                                mViewHolder.mCWorkUpBtnIV.startLoadingAnimation();
                                ClientRes res = new ClientRes();
                                // Only works_id is sent to "/v1/works/up"; the same endpoint
                                // serves like and unlike, and the local is_up decides which way
                                // the counts move.
                                res.works_id = works.get(postion).id;
                                PostServer.getInstance(opusDetailsActivity).netPost(120000, res, "/v1/works/up", new OnResponseListener() {

                                    @Override
                                    public void onStart(int what) {

                                    }

                                    @Override
                                    public void onSucceed(int what, Response response) {
                                        try {
                                            String strJson = response.get().toString();
                                            ClientReq clientReqCreate = GsonHelp.getJsonData(strJson, new TypeToken<ClientReq>() {
                                            }.getType());
                                            // On success the local state flips. Liking turns is_up
                                            // 0 into 1 and up_count "12" into "13", and the count
                                            // becomes visible.
                                            if (clientReqCreate.code.equals("100001")) {
                                                if (works.get(postion).is_up == 0) {
                                                    works.get(postion).is_up = 1;
                                                    // up_count must be numeric text here, because
                                                    // Integer.valueOf throws on anything else and the
                                                    // catch below leaves the card unchanged.
                                                    works.get(postion).up_count = (Integer.valueOf(works.get(postion).up_count) + 1) + "";
                                                    mViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_selected);
                                                    if (!(works.get(postion).up_count + "").equals("0")) {
                                                        mViewHolder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
                                                        mViewHolder.mCWorkUpContentTv.setText(Tools.formatNum(works
                                                                .get(postion).up_count));
                                                    } else {
                                                        mViewHolder.mCWorkUpContentTv.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    works.get(postion).is_up = 0;
                                                    mViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_narmal);
                                                    // Unliking subtracts one and clamps at zero: "1"
                                                    // becomes "0", and so does "0", because num = -1
                                                    // fails num > 0; a "0" result hides the count.
                                                    int num = Integer.parseInt(works.get(postion).up_count) - 1;
                                                    if (num > 0) {
                                                        works.get(postion).up_count = num + "";
                                                    } else {
                                                        works.get(postion).up_count = "0";
                                                    }
                                                    if (!(works.get(postion).up_count + "").equals("0")) {
                                                        mViewHolder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
                                                        mViewHolder.mCWorkUpContentTv.setText(Tools.formatNum(works
                                                                .get(postion).up_count));
                                                    } else {
                                                        mViewHolder.mCWorkUpContentTv.setVisibility(View.GONE);
                                                    }
                                                }
                                            }else if (clientReqCreate.code.equals("100002")) {
                                                ToastUtil.showToast(opusDetailsActivity, clientReqCreate.message);
                                                Tools.resetLoginInfo(opusDetailsActivity);
                                            }else {
                                                ToastUtil.showToast(opusDetailsActivity, clientReqCreate.message);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailed(int what, Response response) {
                                        // Both failure and finish set is_click back to true and
                                        // stop the animation, so the button is usable again after
                                        // either path.
                                        is_click = true;
                                        mViewHolder.mCWorkUpBtnIV.stopLoadingAnimation();
                                    }

                                    @Override
                                    public void onFinish(int what) {
                                        is_click = true;
                                        mViewHolder.mCWorkUpBtnIV.stopLoadingAnimation();
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });

        //作品评分
        mViewHolder.mCWorkScoreBtnIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scoring needs a login and is refused on one's own work, mirroring the like
                // checks.
                MobclickAgent.onEvent(opusDetailsActivity, "HomeTagWorkScore");
                User user = MPApplication.getInstance().getUser_2();
                if (user == null) {
                    Tools.resetLoginInfo(opusDetailsActivity);
                } else {
                    // The Event is fixed at click time and is final, because the dialog, animation
                    // and network callbacks all write to it later.
                    final Event event = works.get(postion);
                    if (String.valueOf(user.id).equals(event.uid)) {
                        ToastUtil.showToast(opusDetailsActivity, "不能给自己评分");
                    } else {
                        // Only a positive score from the score dialog triggers the animation and
                        // the request; 0 or less does nothing.
                        DialogUtils.showHomeScore(opusDetailsActivity, new DialogUtils.OnSelectScoreNumberListener() {
                            @Override
                            public void onSelectScoreNumber(final int score) {
                                if (score > 0) {
                                    // The score_out animation starts and the request is sent right
                                    // away; the button only swaps to the "my score" label when the
                                    // animation ends.
                                    Animation shake = AnimationUtils.loadAnimation(opusDetailsActivity, R.anim.score_out);
                                    mViewHolder.mCWorkScoreBtnIV.startAnimation(shake);
                                    shake.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            // Marks the Event as scored and shows the chosen score
                                            // with two fixed decimals, e.g. score 4 gives
                                            // "我的评分:4.00".
                                            event.is_score = 1;
                                            mViewHolder.mCWorkScoreBtnIV.setVisibility(View.GONE);
                                            mViewHolder.mCWorkIsscore.setVisibility(View.VISIBLE);
                                            mViewHolder.mCWorkIsscore.setText("我的评分:" + score + ".00");
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {
                                        }
                                    });
                                    // works_id and the score as a string go to "/v2/works/grade"
                                    // with request id 105004.
                                    ClientRes res = new ClientRes();
                                    res.works_id = event.id;
                                    res.score = String.valueOf(score);
                                    PostServer.getInstance(opusDetailsActivity).netPost(105004, res, "/v2/works/grade", new OnResponseListener() {

                                        @Override
                                        public void onStart(int what) {
                                        }

                                        @Override
                                        public void onSucceed(int what, Response response) {
                                            try {
                                                String strJson = response.get().toString();
                                                ClientReq clientReqCreate = GsonHelp.getJsonData(strJson, new TypeToken<ClientReq>() {
                                                }.getType());
                                                if (clientReqCreate.code.equals("100001")) {
                                                    // The same body is parsed again, now typed as
                                                    // ClientReq<MPScoreResult>, so that data.score and
                                                    // data.flame can be read.
                                                    ClientReq<MPScoreResult> clientReqCreatePlay = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<MPScoreResult>>() {
                                                    }.getType());
                                                    MobclickAgent.onEvent(opusDetailsActivity, "ClickPlayScoreSucceed");
                                                    ToastUtil.showToast(opusDetailsActivity, "评分成功");
                                                    // score_count is incremented as text, e.g. "5"
                                                    // becomes "6"; total_score and flame come from the
                                                    // server and my_scored from the chosen score.
                                                    event.score_count =
                                                            (Integer.valueOf(event.score_count) + 1) + "";
                                                    event.total_score = clientReqCreatePlay.data.score;
                                                    event.flame = clientReqCreatePlay.data.flame;
                                                    event.my_scored = "" + score;
                                                    event.is_score = 1;
                                                    try {
                                                        // Redraws the list and this holder at once; any
                                                        // exception from the refresh is only printed, so the
                                                        // updated Event values stay in place.
                                                        notifyDataSetChanged();
                                                        updateScoreCount(event, mViewHolder);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                } else if (clientReqCreate.code.equals("100002")) {
                                                    ToastUtil.showToast(opusDetailsActivity, clientReqCreate.message);
                                                    Tools.resetLoginInfo(opusDetailsActivity);
                                                } else {
                                                    // Any code other than "100001" and "100002" resets
                                                    // is_score to 0 and refreshes, bringing the score
                                                    // button back after the animation hid it.
                                                    event.is_score = 0;
                                                    updateScoreCount(event, mViewHolder);
                                                    ToastUtil.showToast(opusDetailsActivity, clientReqCreate.message);
                                                }
                                            } catch (Exception e) {
                                                // A parse failure also resets is_score and
                                                // refreshes, so the user can score again.
                                                event.is_score = 0;
                                                updateScoreCount(event, mViewHolder);
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailed(int what, Response response) {
                                            // Network failure gets the same reset as a server
                                            // error: is_score goes back to 0 and the score area is
                                            // recomputed.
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
                }
            }
        });
    }


    /**
     * Derives the score area from one Event: the rater count, plus either the score button or the
     * "my score" label, or for the author's own work only a count.
     */
    final void updateScoreCount(Event workInfo, WorkViewHolder mCWorkItemViewHolder) {

        // A null Event leaves the holder exactly as it was.
        if (!Tools.NotNull(workInfo)) {
            return;
        }

        boolean mIsMyWork = false;

        // Ownership compares user.id with workInfo.uid parsed as an int, so a non-numeric uid
        // throws NumberFormatException here.
        User user = MPApplication.getInstance().getUser_2();
        if (Tools.NotNull(user) && user.id == Integer.parseInt(workInfo.uid)) {
            mIsMyWork = true;
        }
        // A positive score_count shows e.g. "3人已评" via Tools.formatNum; zero or empty hides the
        // people label with GONE.
        if (Tools.NotNull(workInfo.score_count) && Integer.parseInt(workInfo.score_count) > 0) {
            mCWorkItemViewHolder.mCWorkScorePeopleTV.setText(Tools.formatNum(workInfo.score_count) + "人已评");
            mCWorkItemViewHolder.mCWorkScorePeopleTV.setVisibility(View.VISIBLE);
        } else {
            mCWorkItemViewHolder.mCWorkScorePeopleTV.setVisibility(View.GONE);
        }

        // The author sees neither the score button nor their own score label.
        if (mIsMyWork) {
            mCWorkItemViewHolder.mCWorkScoreBtnIV.setVisibility(View.GONE);
            mCWorkItemViewHolder.mCWorkIsscore.setVisibility(View.GONE);
        } else {
            // Anyone else sees their own score once is_score is positive, otherwise the score
            // button.
            if (Tools.NotNull(workInfo.is_score) && workInfo.is_score > 0) {
                mCWorkItemViewHolder.mCWorkScoreBtnIV.setVisibility(View.GONE);
                mCWorkItemViewHolder.mCWorkIsscore.setVisibility(View.VISIBLE);
                // my_scored is shown as stored; the value written after a successful rating has no
                // decimals, e.g. "4".
                mCWorkItemViewHolder.mCWorkIsscore.setText("我的评分:" + workInfo.my_scored);
            } else {
                mCWorkItemViewHolder.mCWorkIsscore.setVisibility(View.GONE);
                mCWorkItemViewHolder.mCWorkScoreBtnIV.setVisibility(View.VISIBLE);
            }
        }

        // For the author's own work with ratings, the "my score" label is reused to show the
        // count, e.g. "3人已评". The people label is set to INVISIBLE so the count is not shown twice
        // while its space is kept.
        if (mIsMyWork) {
            if (Tools.NotNull(workInfo.score_count) && Integer.parseInt(workInfo.score_count) > 0) {
                mCWorkItemViewHolder.mCWorkIsscore.setText(workInfo.score_count + "人已评");
                mCWorkItemViewHolder.mCWorkIsscore.setVisibility(View.VISIBLE);
                mCWorkItemViewHolder.mCWorkScorePeopleTV.setVisibility(View.INVISIBLE);
            }
        }
    }
}
