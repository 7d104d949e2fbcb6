/*
 * Adapts a list of Event works to a ListView feed. Each row is either an ad placeholder or a work
 * card showing the author, a photo grid or video player, a title, a description, and like,
 * comment, score, follow and share controls. getView inflates or reuses a row, fills it from the
 * Event at that position, and calls bindOnClick to attach fresh listeners that capture that
 * position. The listeners post to the server through PostServer and write the results back into
 * the same Event objects in works, so a later getView shows the new state. Two local broadcast
 * receivers registered from the constructors update show_score and in_favorites when other screens
 * change a work. The adapter is hosted either by a HomeWorkFragment or by a
 * SomeoneSpaceNewActivity, and most callbacks check which of the two is non-null to choose the
 * Activity that starts screens and dialogs.
 */
package me.www.mepai.adapter;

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
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.LinkedHashMap;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.HomeActivity;
import me.www.mepai.activity.InfoActivity;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.ScanImageActvity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.broadcasttest.MPWorkScoreSettingReceiver;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.MPScoreResult;
import me.www.mepai.entity.User;
import me.www.mepai.enums.AppletPathTypeEnum;
import me.www.mepai.fragment.HomeWorkCityFragment;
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
import me.www.mepai.view.MPFeedRanZhiAndTagView;
import me.www.mepai.view.MPHostModelIconView;
import me.www.mepai.view.MyImagesView;

/**
 * Suppresses raw-type and unchecked warnings, which come from the untyped OnResponseListener and
 * ClientReq uses and the cast of req.data to MPScoreResult in the score callback.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HomeRecommendWorkAdapter extends BaseAdapter {
    // Obtained lazily in registerWorkScoreSettingBroadCoast on first use, then reused by
    // unRegisterWorkScoreSetting; it stays null if registration failed before it was assigned.
    private LocalBroadcastManager broadcastManager;
    // Share-dialog labels, parallel to imgRes by index. The dialog reports a tapped index, and the
    // switch in bindOnClick maps it to a target: cases 0 to 4 are the SHARE_MEDIA targets, 5 saves
    // an image and 6 copies the link. Reordering either array without changing the cases would
    // send a tap to the wrong action.
    String[] names = {"微信", "朋友圈", "QQ", "QQ空间", "微博", "保存", "复制链接"};
    // Icons for the share dialog, one per entry in names and in the same order, so both arrays
    // must keep the same length of seven.
    int[] imgRes = {R.mipmap.share_icon_wechat, R.mipmap.share_icon_circle, R.mipmap.share_icon_qq, R.mipmap.share_icon_space, R.mipmap.share_icon_weibo, R.mipmap.me_icon_card, R.mipmap.share_icon_link};
    // The backing list, held by reference and not copied. Click callbacks and broadcast receivers
    // change its Event objects in place and then call notifyDataSetChanged, so the host and the
    // adapter see the same objects.
    List<Event> works;
    Context mContext;
    // Set from outside and passed into Tools.pasreTextLinkAtTag together with the row view and
    // position when the description text is laid out; it may be null if the host never assigns it.
    public ListView lv;
    // Gate for the like button: a like request is sent only while this is true. It is set back to
    // true after a login reset, a self-like toast, three seconds after the offline toast, and when
    // the like request finishes or fails.
    private boolean is_click = true;
    // Host fragment for the home feed. When it is non-null it supplies the Activity for image
    // viewing, detail screens, the comment dialog, permission checks and sharing; when it is null
    // those paths fall back to mSomeoneSpaceNewActivity.
    private HomeWorkFragment mFindHomeFragment;
    // Set only by the four-argument constructor; its presence enables the address row on the last
    // item in getView.
    private HomeWorkCityFragment homeWorkCityFragment;
    // Host activity for a user's space page, set only by the three-argument constructor and used
    // when mFindHomeFragment is null.
    private SomeoneSpaceNewActivity mSomeoneSpaceNewActivity;
    // Logged-in user read once at construction. It is only used to hide the follow button on the
    // user's own works; the click handlers read the current user again at click time instead.
    private User user;

    // Receiver for score-visibility changes, created once and registered in
    // registerWorkScoreSettingBroadCoast; the null check there keeps repeated registration calls
    // from creating a second instance.
    MPWorkScoreSettingReceiver settingReceiver;

    // Home-feed constructor: the fragment becomes the host for launched screens,
    // homeWorkCityFragment stays null so no address row is shown, and both broadcast receivers are
    // registered at once.
    public HomeRecommendWorkAdapter(List<Event> works, Context mContext, HomeWorkFragment mFindHomeFragment) {
        super();
        this.works = works;
        this.mFindHomeFragment = mFindHomeFragment;
        this.mContext = mContext;
        user = MPApplication.getInstance().getUser_2();
        registerWorkScoreSettingBroadCoast();
    }

    // Home-feed constructor for the city view. It sets both fragments, so getView shows the
    // address row on the last item and its click opens InfoActivity through mFindHomeFragment.
    public HomeRecommendWorkAdapter(List<Event> works, Context mContext, HomeWorkFragment mFindHomeFragment, HomeWorkCityFragment homeWorkCityFragment) {
        super();
        this.works = works;
        this.mFindHomeFragment = mFindHomeFragment;
        this.mContext = mContext;
        this.homeWorkCityFragment = homeWorkCityFragment;
        user = MPApplication.getInstance().getUser_2();
        registerWorkScoreSettingBroadCoast();
    }

    // Constructor for a user's space page. mFindHomeFragment stays null, which routes every
    // host-dependent callback to the given activity instead.
    public HomeRecommendWorkAdapter(List<Event> works, Context mContext, SomeoneSpaceNewActivity mSomeoneSpaceNewActivity) {
        super();
        this.works = works;
        this.mContext = mContext;
        this.mSomeoneSpaceNewActivity = mSomeoneSpaceNewActivity;
        user = MPApplication.getInstance().getUser_2();
        registerWorkScoreSettingBroadCoast();
    }

    @Override
    public int getCount() {
        // Counts every Event, blocked works and ads included; blocked works still take a row,
        // which getView collapses to zero size.
        return works.size();
    }

    @Override
    public Event getItem(int i) {
        return works.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids are not stable when works is reordered or items are
        // inserted.
        return i;
    }

    // Holder of the most recently bound work row. getView resets it to null first, so an ad row
    // leaves it null; bindOnClick receives the holder as a parameter, so its listeners keep the
    // holder of their own row.
    private viewholder mViewHolder;

    @Override
    public View getView(final int postion, View convertView, ViewGroup arg2) {
        mViewHolder = null;
        Event model = getItem(postion);
        // Rows whose type is "Bu_Ad_Type" only get the ad layout and an AdViewHolder; nothing is
        // loaded into adItemFl here.
        if (Tools.NotNull(model.type) && model.type.equals("Bu_Ad_Type")) {
            AdViewHolder adViewHolder;
            // A recycled view can be reused for an ad only if its tag is already an AdViewHolder.
            // A null view, a null tag (a collapsed blocked row) or a work holder forces a fresh
            // inflate, so ad and work layouts are never mixed.
            if (convertView == null ||
                    (convertView != null && convertView.getTag() == null) ||
                    (convertView != null && convertView.getTag() != null && !(convertView.getTag() instanceof AdViewHolder))) {
                adViewHolder = new AdViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.native_ad_express_item, arg2, false);
                adViewHolder.adItemFl = convertView.findViewById(R.id.iv_listitem_express);
                convertView.setTag(adViewHolder);
            }
            // Read back from the tag so both the fresh and the reused branch yield the same
            // holder.
            adViewHolder = (AdViewHolder) convertView.getTag();
        } else {
            // The reverse check for work rows: a null view, a null tag or an AdViewHolder tag
            // forces a fresh inflate of the work layout, and any other tag is taken to be a
            // viewholder.
            if (convertView == null ||
                    (convertView != null && convertView.getTag() == null) ||
                    (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof AdViewHolder)) {
                mViewHolder = new viewholder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_works_new_jzvd, arg2, false);
                mViewHolder.ranZhiAndTagView = convertView.findViewById(R.id.ranzhi_tag_view);
                mViewHolder.ll_root_container = convertView.findViewById(R.id.ll_root_container);
                mViewHolder.mCWorkLinearLayout = convertView.findViewById(R.id.home_choiceness_item_work);
                mViewHolder.mCWorkRelativeLayout = convertView.findViewById(R.id.relativelayout_work_panel);
                mViewHolder.mCWorkAvatarIV = convertView.findViewById(R.id.hc_work_avatar);
                mViewHolder.mCWorkAvatarLevelIV = convertView.findViewById(R.id.hc_work_avatar_level_img);
                mViewHolder.mCWorkNicknameTV = convertView.findViewById(R.id.hc_work_nickname);
                mViewHolder.mCWorkCoverIV = convertView.findViewById(R.id.hc_work_cover);
                mViewHolder.mJzvdStd = convertView.findViewById(R.id.jz_video);
                mViewHolder.videoPlayIcon = convertView.findViewById(R.id.iv_play);
                mViewHolder.rlScorePanel = convertView.findViewById(R.id.rl_score_panel);
                mViewHolder.mCWorkScorePeopleTV = convertView.findViewById(R.id.hc_work_score_people);
                mViewHolder.mCWorkScoreBtnIV = convertView.findViewById(R.id.hc_work_score_btn);
                mViewHolder.mCWorkUpBtnIV = convertView.findViewById(R.id.hc_work_up_praise);
                mViewHolder.mCWorkShare = convertView.findViewById(R.id.iv_home_share);
                mViewHolder.mCworkContentTV = convertView.findViewById(R.id.hc_work_desc);
                mViewHolder.mCWorkUpContentTv = convertView.findViewById(R.id.hc_work_up_tv);
                mViewHolder.mCWorkCommentCount = convertView.findViewById(R.id.tv_home_comment_count);
                mViewHolder.mCWorkTitle = convertView.findViewById(R.id.tv_title);
                mViewHolder.mCWorkFollow = convertView.findViewById(R.id.btn_item_home_list_follow);
                mViewHolder.mCWorkIsscore = convertView.findViewById(R.id.hc_is_score);
                mViewHolder.mCWorkRlUp = convertView.findViewById(R.id.rl_work_up_praise);
                mViewHolder.mCWorkRlComment = convertView.findViewById(R.id.rl_comment);
                mViewHolder.llHostModel = convertView.findViewById(R.id.ll_host_model);
                mViewHolder.tvLookAll = convertView.findViewById(R.id.tv_look_all);
                mViewHolder.rlAddress = convertView.findViewById(R.id.rl_address);
                // The holder is stored on the view so the findViewById lookups above run only once
                // per inflated view.
                convertView.setTag(mViewHolder);
            } else {
                // Reused work row: every widget is rebound below, so nothing from the previous
                // work may be relied on.
                mViewHolder = (viewholder) convertView.getTag();
            }

            // A work from a blocked user is collapsed to zero size and GONE on both the container
            // and the row. It returns before any listener is bound, and the tag is dropped so the
            // collapsed view is inflated afresh rather than reused for another work.
            Event nhr = works.get(postion);
            if (nhr.isBlockUser) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewHolder.ll_root_container.getLayoutParams();
                params.height = 0;
                params.width = 0;
                mViewHolder.ll_root_container.setLayoutParams(params);
                mViewHolder.ll_root_container.setVisibility(View.GONE);

                ViewGroup.LayoutParams mParams = convertView.getLayoutParams();
                mParams.height = 0;
                mParams.width = 0;
                convertView.setLayoutParams(mParams);
                convertView.setVisibility(View.GONE);
                convertView.setTag(null);
                return convertView;
            }

            // Takes the Event with false as the second argument, before the video and image branch
            // runs.
            mViewHolder.ranZhiAndTagView.configureWithData(nhr, false);
            // Runs before any widget below is set so that score visibility is settled first; the
            // score listener later calls it again after a successful score.
            updateScoreCount(nhr, mViewHolder);

            // source_type "1" is a video work
            if (nhr.source_type.equals("1")) {
                // Video works hide the photo grid and the score panel and show the player. The
                // image branch below undoes all three, which a recycled row needs.
                mViewHolder.mCWorkCoverIV.setVisibility(View.GONE);
                mViewHolder.rlScorePanel.setVisibility(View.GONE);
                mViewHolder.mJzvdStd.setVisibility(View.VISIBLE);

                mViewHolder.mJzvdStd.setVisibility(View.VISIBLE);
                // Tags the player with the work id and the fixed type "vlog".
                mViewHolder.mJzvdStd.setObjectId(nhr.id);
                mViewHolder.mJzvdStd.setObjectType("vlog");

                // Stays 0 when details is null or empty, because the exception is swallowed, so
                // the player is then told a formatted size of 0.
                long size = 0;
                try {
                    size = nhr.details.get(0).size;
                } catch (Exception e) {
                }

                mViewHolder.mJzvdStd.setVideoSize(FileSizeUtil.FormetFileSize(size));

                // Portrait unless the first detail is no taller than it is wide. For example h
                // "1920" and w "1080" keeps true, and "1080" by "1080" gives false. Missing or
                // non-numeric sizes keep the default true.
                boolean isV = true;
                try {
                    int height = Integer.valueOf(nhr.details.get(0).h);
                    int width = Integer.valueOf(nhr.details.get(0).w);
                    if (height <= width) {
                        isV = false;
                    }
                } catch (Exception e) {
                }


                mViewHolder.mJzvdStd.setV(isV);

                // Builds a data source with a single entry under the key "高清" pointing at the
                // first detail's src, with no looping and starting at index 0. Any exception
                // leaves the player without a new source.
                try {
                    if (Tools.NotNull(nhr.details)) {
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("高清", nhr.details.get(0).src);

                        JZDataSource jzDataSource = new JZDataSource(map, "");
                        jzDataSource.looping = false;
                        jzDataSource.currentUrlIndex = 0;

                        mViewHolder.mJzvdStd.setUp(jzDataSource, 0);
                    }
                } catch (Exception e) {
                }

                // The thumbnail URL is a fixed image-host prefix, then the cover path, then a
                // "!1080w.jpg" suffix; Glide center-crops it into the player's thumbnail view.
                GlideApp.with(mContext).load("https://images.photo-app.example" + nhr.cover + "!1080w.jpg").centerCrop().into(mViewHolder.mJzvdStd.thumbImageView);
            } else {
                // Image works restore the grid and the score panel and hide the player, covering
                // rows recycled from a video work.
                mViewHolder.mCWorkCoverIV.setVisibility(View.VISIBLE);
                mViewHolder.mJzvdStd.setVisibility(View.GONE);
                mViewHolder.rlScorePanel.setVisibility(View.VISIBLE);
            }

            // Opens the image viewer at picture 0 with request code 11005, passing the Event and
            // its position, from the fragment's activity or else the space activity.
            mViewHolder.mCWorkCoverIV.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "HomeTagWorkPic");
                    if (mFindHomeFragment != null) {
                        ScanImageActvity.startScanImageActivityForResult(mFindHomeFragment.getActivity(), 11005, works.get(postion), postion, 0);
                    } else {
                        ScanImageActvity.startScanImageActivityForResult(mSomeoneSpaceNewActivity, 11005, works.get(postion), postion, 0);
                    }
                }
            });

            // Called on every bind, not only on inflate, because each listener captures the
            // position and the Event of the current row.
            bindOnClick(mViewHolder, convertView, postion);

            // The address row appears only in the city variant and only on the last position; for
            // example, with 20 works only position 19 shows it. Other rows and other variants hide
            // it so recycled views do not keep it.
            if (homeWorkCityFragment != null) {
                if (postion == works.size() - 1) {
                    mViewHolder.rlAddress.setVisibility(View.VISIBLE);
                    mViewHolder.rlAddress.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mFindHomeFragment.openActivity(InfoActivity.class);
                        }
                    });
                } else {
                    mViewHolder.rlAddress.setVisibility(View.GONE);
                }
            } else {
                mViewHolder.rlAddress.setVisibility(View.GONE);
            }

            // Loads the author's avatar, using the default avatar as both placeholder and error
            // image; the catch skips loading if user or getAvatarStr fails.
            try {
                GlideApp.with(mContext).load(nhr.user.getAvatarStr()).placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).into(mViewHolder.mCWorkAvatarIV);
            } catch (Exception e) {
            }

            // Descriptions are parsed for links and tags by Tools.pasreTextLinkAtTag, which
            // receives the list, the row view and the position as well as the text.
            if (Tools.NotNull(nhr.subject)) {
                mViewHolder.mCworkContentTV.setVisibility(View.VISIBLE);
                Tools.pasreTextLinkAtTag(mViewHolder.mCworkContentTV, nhr.subject, mContext, lv, convertView, postion);
            } else {
                mViewHolder.mCworkContentTV.setVisibility(View.GONE);
            }

            // Titles go through the emoji-aware text setter, and the view is hidden when the title
            // is empty.
            if (Tools.NotNull(nhr.title)) {
                mViewHolder.mCWorkTitle.setVisibility(View.VISIBLE);
                Tools.setTxtClickEmojiContent(mViewHolder.mCWorkTitle, nhr.title);
            } else {
                mViewHolder.mCWorkTitle.setVisibility(View.GONE);
            }

            // The grid shows at most nine pictures. For example, 12 details show the first 9 and a
            // label reading "全部12张照片"; 9 or fewer are shown whole and the label is hidden. When
            // details is null the grid keeps whatever it had before.
            if (Tools.NotNull(nhr.details)) {
                if (nhr.details.size() > 9) {
                    // subList returns a view over the same list, not a copy.
                    mViewHolder.mCWorkCoverIV.setImagesUrl(nhr.details.subList(0, 9));
                    mViewHolder.tvLookAll.setVisibility(View.VISIBLE);
                    mViewHolder.tvLookAll.setText("全部" + nhr.details.size() + "张照片");
                } else {
                    mViewHolder.mCWorkCoverIV.setImagesUrl(nhr.details);
                    mViewHolder.tvLookAll.setVisibility(View.GONE);
                }
            }

            // A tap on one grid picture opens the image viewer at that picture's index, with the
            // same request code 11005 as the cover click, and logs a "WorkPic" event.
            mViewHolder.mCWorkCoverIV.setOnChengItemIndex(new MyImagesView.OnChengItemIndex() {
                @Override
                public void onChengItem(int index) {
                    if (mFindHomeFragment != null) {
                        MobclickAgent.onEvent(mFindHomeFragment.getContext(), "WorkPic");
                        ScanImageActvity.startScanImageActivityForResult(mFindHomeFragment.getActivity(), 11005, works.get(postion), postion, index);
                    } else {
                        MobclickAgent.onEvent(mSomeoneSpaceNewActivity, "WorkPic");
                        ScanImageActvity.startScanImageActivityForResult(mSomeoneSpaceNewActivity, 11005, works.get(postion), postion, index);
                    }
                }
            });
            // Verified authors get a badge: ident_type 1, 2 and 3 each pick a different icon. Any
            // other type leaves the icon of the recycled row while the view is still VISIBLE.
            if (nhr.user.is_ident > 0) {
                mViewHolder.mCWorkAvatarLevelIV.setVisibility(View.VISIBLE);
                if (Tools.NotNull(nhr.user.ident_type)) {
                    int type = nhr.user.ident_type;
                    if (type == 1) {
                        mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_golden);
                    } else if (type == 2) {
                        mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_blue);
                    } else if (type == 3) {
                        mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_balck);
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the badge's space so the avatar layout does not
                // shift.
                mViewHolder.mCWorkAvatarLevelIV.setVisibility(View.INVISIBLE);
            }

            // Hands the whole user object to the host-and-model icon view, which decides on its
            // own what to show.
            mViewHolder.llHostModel.showHostAndModelWithUser(nhr.user);

            // comment_count must parse as an int when not null; "0" or null hides the counter, and
            // other values are shown through Tools.formatNum.
            if (Tools.NotNull(nhr.comment_count) && Integer.parseInt(nhr.comment_count) > 0) {
                mViewHolder.mCWorkCommentCount.setVisibility(View.VISIBLE);
                mViewHolder.mCWorkCommentCount.setText(Tools.formatNum(nhr.comment_count));
            } else {
                mViewHolder.mCWorkCommentCount.setVisibility(View.GONE);
            }

            mViewHolder.mCWorkNicknameTV.setText(nhr.user.nickname);
            // Opening comments goes through the host's showDialog with the Event captured for this
            // bind.
            mViewHolder.mCWorkRlComment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFindHomeFragment != null) {
                        mFindHomeFragment.showDialog(nhr);
                    } else {
                        mSomeoneSpaceNewActivity.showDialog(nhr);
                    }
                }
            });
            // Compares the string form of up_count, so only exactly "0" hides the counter; any
            // other text is formatted and shown.
            if (!(nhr.up_count + "").equals("0")) {
                mViewHolder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
                mViewHolder.mCWorkUpContentTv.setText(Tools.formatNum(nhr.up_count));
            } else {
                mViewHolder.mCWorkUpContentTv.setVisibility(View.GONE);
            }

            // is_up 0 shows the normal icon and any other value the selected one; the like
            // callback flips it between 0 and 1.
            if (nhr.is_up == 0) {
                mViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_narmal);
            } else {
                mViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_selected);
            }

            // The follow button is hidden (INVISIBLE, keeping its space) when the work is already
            // followed or the author is the logged-in user held since construction.
            if (Tools.NotNull(nhr.is_followed) && nhr.is_followed.equals("1")) {
                mViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
            } else {
                // Compares the int user id as a string with the author's string id.
                if (user != null && String.valueOf(user.id).equals(nhr.user.id)) {
                    mViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
                } else {
                    mViewHolder.mCWorkFollow.setVisibility(View.VISIBLE);
                }
            }

            // A non-empty score string from the Event hides the score-people text; no branch here
            // shows it again, which is left to updateScoreCount.
            CharSequence score = nhr.feedShowScoreString(mContext);
            if (Tools.NotNull(score)) {
                if (Tools.NotNull(mViewHolder.mCWorkScorePeopleTV)) {
                    mViewHolder.mCWorkScorePeopleTV.setVisibility(View.GONE);
                }
            }
        }
        // For ad rows this is the ad layout with nothing else bound.
        return convertView;
    }

    // Attaches the share, follow, author, details, like and score listeners of one work row. Each
    // listener reads works.get(postion) at click time, so it sees any changes made to that Event
    // since binding, and writes results back to both the Event and the captured holder.
    private void bindOnClick(viewholder mViewHolder, View view, final int postion) {
        // Sharing first asks the host for storage permission and opens the share dialog only when
        // it is granted.
        mViewHolder.mCWorkShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "Myshare");
                // The space activity hosts the flow when there is no fragment; otherwise the
                // fragment's activity does.
                if (mFindHomeFragment == null) {
                    mSomeoneSpaceNewActivity.storagePermissionTask(new PermissionsCallback() {
                        @Override
                        public void onPermissionGranted() {
                            DialogUtils.showWorkShareDialog(mSomeoneSpaceNewActivity, works.get(postion), names, imgRes, new OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id, boolean isGone, String s) {
                                    // position is the index tapped in the dialog, matching names
                                    // and imgRes; postion is the row index captured at bind time.
                                    switch (position) {
                                        case 0:
                                            // When isGone is true the work is shared as a link
                                            // card built from the shared.wx fields; otherwise the
                                            // long image at path s goes to the same target through
                                            // ShareLongImageAsyncTask.
                                            if (isGone) {
                                                // Video works ("1") use the video detail path type
                                                // and all others the image detail type; both use the
                                                // same "pages/work/workDetails?id=%s" pattern and
                                                // the work id.
                                                if (works.get(postion).source_type.equals("1")) {
                                                    DialogUtils.shareUMWxMin(mSomeoneSpaceNewActivity, works.get(postion).user.nickname, works.get(postion).shared.wx.description,
                                                            works.get(postion).shared.wx.url, works.get(postion).shared.wx.icon, works.get(postion).id, "pages/work/workDetails?id=%s",
                                                            AppletPathTypeEnum.AppletPathTypeEnumWorkDetailVideo);
                                                } else {
                                                    DialogUtils.shareUMWxMin(mSomeoneSpaceNewActivity, works.get(postion).user.nickname, works.get(postion).shared.wx.description,
                                                            works.get(postion).shared.wx.url, works.get(postion).shared.wx.icon, works.get(postion).id, "pages/work/workDetails?id=%s",
                                                            AppletPathTypeEnum.AppletPathTypeEnumWorkDetail);
                                                }
                                            } else {
                                                new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.WEIXIN, s).execute();
                                            }
                                            break;
                                        case 1:
                                            if (isGone) {
                                                // The second target reuses the shared.wx fields,
                                                // while targets 2 to 4 below use shared.other.
                                                DialogUtils.shareUM(mSomeoneSpaceNewActivity, SHARE_MEDIA.WEIXIN_CIRCLE, works.get(postion).shared.wx.title, works.get(postion).shared.wx.description,
                                                        works.get(postion).shared.wx.url, works.get(postion).shared.wx.icon);
                                            } else {
                                                new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, s).execute();
                                            }
                                            break;
                                        case 2:
                                            if (isGone) {
                                                DialogUtils.shareUM(mSomeoneSpaceNewActivity, SHARE_MEDIA.QQ, works.get(postion).shared.other.title,
                                                        works.get(postion).shared.other.description, works.get(postion).shared.other.url,
                                                        works.get(postion).shared.other.icon);
                                            } else {
                                                new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.QQ, s).execute();
                                            }
                                            break;
                                        case 3:
                                            if (isGone) {
                                                DialogUtils.shareUM(mSomeoneSpaceNewActivity, SHARE_MEDIA.QZONE, works.get(postion).shared.other.title,
                                                        works.get(postion).shared.other.description, works.get(postion).shared.other.url,
                                                        works.get(postion).shared.other.icon);
                                            } else {
                                                new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.QZONE, s).execute();
                                            }
                                            break;
                                        case 4:
                                            if (isGone) {
                                                DialogUtils.shareUM(mSomeoneSpaceNewActivity, SHARE_MEDIA.SINA, works.get(postion).shared.other.title,
                                                        works.get(postion).shared.other.description, works.get(postion).shared.other.url,
                                                        works.get(postion).shared.other.icon);
                                            } else {
                                                new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.SINA, s).execute();
                                            }
                                            break;
                                        // Saves the image at path s to disk with the flag set to
                                        // true.
                                        case 5:
                                            BitmapUtils.saveImageToDisk(mContext, s, true);
                                            break;
                                        // Copies shared.other.url to the system clipboard as plain
                                        // text with no label, then shows a "copied" toast.
                                        case 6:
                                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData mClipData = ClipData.newPlainText(null, works.get(postion).shared.other.url);
                                            cm.setPrimaryClip(mClipData);
                                            if (cm.hasPrimaryClip()) {
                                                ClipData clip = cm.getPrimaryClip();
                                                ClipData.Item item = clip.getItemAt(0);
                                                CharSequence str = item.getText();
                                            }
                                            ToastUtil.showToast(mContext, "链接已复制");
                                            break;
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPermissionsDenied() {
                            // A denied storage permission shows the storage tip and opens no
                            // dialog.
                            ToastUtil.showToast(mSomeoneSpaceNewActivity, mSomeoneSpaceNewActivity.getString(R.string.tips_storage));
                        }
                    });
                } else {
                    ((HomeActivity) mFindHomeFragment.getActivity()).storagePermissionTask(new PermissionsCallback() {
                        @Override
                        public void onPermissionGranted() {
                            DialogUtils.showWorkShareDialog(mFindHomeFragment.getActivity(), works.get(postion), names, imgRes, new OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id, boolean isGone, String s) {
                                    switch (position) {
                                        case 0:
                                            if (isGone) {
                                                if (works.get(postion).source_type.equals("1")) {
                                                    DialogUtils.shareUMWxMin(mFindHomeFragment.getActivity(), works.get(postion).user.nickname, works.get(postion).shared.wx.description,
                                                            works.get(postion).shared.wx.url, works.get(postion).shared.wx.icon, works.get(postion).id, "pages/work/workDetails?id=%s",
                                                            AppletPathTypeEnum.AppletPathTypeEnumWorkDetailVideo);
                                                } else {
                                                    DialogUtils.shareUMWxMin(mFindHomeFragment.getActivity(), works.get(postion).user.nickname, works.get(postion).shared.wx.description,
                                                            works.get(postion).shared.wx.url, works.get(postion).shared.wx.icon, works.get(postion).id, "pages/work/workDetails?id=%s",
                                                            AppletPathTypeEnum.AppletPathTypeEnumWorkDetail);
                                                }
                                            } else {
                                                new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.WEIXIN, s).execute();
                                            }
                                            break;
                                        case 1:
                                            if (isGone) {
                                                DialogUtils.shareUM(mFindHomeFragment.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, works.get(postion).shared.wx.title,
                                                        works.get(postion).shared.wx.description, works.get(postion).shared.wx.url, works.get(postion).shared.wx.icon);
                                            } else {
                                                new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, s).execute();
                                            }
                                            break;
                                        case 2:
                                            if (isGone) {
                                                DialogUtils.shareUM(mFindHomeFragment.getActivity(), SHARE_MEDIA.QQ, works.get(postion).shared.other.title,
                                                        works.get(postion).shared.other.description, works.get(postion).shared.other.url,
                                                        works.get(postion).shared.other.icon);
                                            } else {
                                                new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.QQ, s).execute();
                                            }
                                            break;
                                        case 3:
                                            if (isGone) {
                                                DialogUtils.shareUM(mFindHomeFragment.getActivity(), SHARE_MEDIA.QZONE, works.get(postion).shared.other.title,
                                                        works.get(postion).shared.other.description, works.get(postion).shared.other.url,
                                                        works.get(postion).shared.other.icon);
                                            } else {
                                                new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.QZONE, s).execute();
                                            }
                                            break;
                                        case 4:
                                            if (isGone) {
                                                DialogUtils.shareUM(mFindHomeFragment.getActivity(), SHARE_MEDIA.SINA, works.get(postion).shared.other.title,
                                                        works.get(postion).shared.other.description, works.get(postion).shared.other.url,
                                                        works.get(postion).shared.other.icon);
                                            } else {
                                                new ShareLongImageAsyncTask(mContext, SHARE_MEDIA.SINA, s).execute();
                                            }
                                            break;
                                        case 5:
                                            BitmapUtils.saveImageToDisk(mContext, s, true);
                                            break;
                                        case 6:
                                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData mClipData = ClipData.newPlainText(null, works.get(postion).shared.other.url);
                                            cm.setPrimaryClip(mClipData);
                                            if (cm.hasPrimaryClip()) {
                                                ClipData clip = cm.getPrimaryClip();
                                                ClipData.Item item = clip.getItemAt(0);
                                                CharSequence str = item.getText();
                                            }
                                            ToastUtil.showToast(mContext, "链接已复制");
                                            break;
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPermissionsDenied() {
                            ToastUtil.showToast(mFindHomeFragment.getActivity(), mFindHomeFragment.getActivity().getString(R.string.tips_storage));
                        }
                    });
                }
            }
        });
        // Follow needs a logged-in user, and without one resets login info. The request sends only
        // the author uid.
        mViewHolder.mCWorkFollow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "WorkFeedFollow");
                // Reads the current user at click time, not the user held by the adapter, so a
                // login after binding is seen.
                User user = MPApplication.getInstance().getUser_2();
                if (user == null) {
                    Tools.resetLoginInfo(mContext);
                } else {
                    ClientRes res = new ClientRes();
                    res.uid = works.get(postion).uid;
                    PostServer.getInstance(mContext).netPost(102010, res, "/v1/profile/focus", new OnResponseListener() {

                        @Override
                        public void onSucceed(int what, Response response) {
                            try {
                                ClientReq req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                // Code "100001" marks the Event as followed and hides the button,
                                // so later binds keep it hidden. "100002" shows the message and
                                // resets login, and any other code just shows the message.
                                if (req.code.equals("100001")) {
                                    works.get(postion).is_followed = "1";
                                    mViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
                                    ToastUtil.showToast(mContext, "关注成功");
                                } else if (req.code.equals("100002")) {
                                    ToastUtil.showToast(mContext, req.message);
                                    Tools.resetLoginInfo(mContext);
                                } else ToastUtil.showToast(mContext, req.message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onFinish(int what) {
                            // The follow button stops its loading animation after every request,
                            // successful or not.
                            mViewHolder.mCWorkFollow.stopLoadingAnimation();
                        }

                        @Override
                        public void onFailed(int what, Response response) {
                        }
                    });
                }
            }
        });
        // Tapping the author header opens the author's space page, passing the work's uid as the
        // "uid" extra.
        mViewHolder.mCWorkRelativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "HomeUser");
                Event nhr = works.get(postion);
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", nhr.uid);
                mContext.startActivity(intent);
            }
        });
        // Tapping the card opens the work's detail screen with request code 11005 and the
        // position, so the host can match the result to this row. With neither host set, nothing
        // happens.
        mViewHolder.mCWorkLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "HomeTagWorkDetails");
                Event model = works.get(postion);
                if (mFindHomeFragment != null) {
                    OpusDetailsActivity.startOpusDetailActivityForResult(mFindHomeFragment.getActivity(), 11005, model, postion);
                } else if (mSomeoneSpaceNewActivity != null) {
                    OpusDetailsActivity.startOpusDetailActivityForResult(mSomeoneSpaceNewActivity, 11005, model, postion);
                }
            }
        });
        // Like toggles: the same request is sent whether the work is liked or not, and the
        // response's success code decides which way the local state flips.
        mViewHolder.mCWorkRlUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "HomeTagWorkPraise");
                final User user = MPApplication.getInstance().getUser_2();
                if (user == null) {
                    Tools.resetLoginInfo(mContext);
                    is_click = true;
                } else {
                    // Liking one's own work is refused locally, by comparing the user id as a
                    // string with the work uid.
                    if (String.valueOf(user.id).equals(works.get(postion).uid)) {
                        ToastUtil.showToast(mContext, "不能给自己点赞");
                        is_click = true;
                    } else {
                        if (is_click) {
                            // Offline taps only toast, and the gate is reopened three seconds
                            // later on the Handler of the current thread.
                            if (!Util.isNetworkConnected(mContext)) {
                                ToastUtil.showToast(mContext, "未检查到手机网络！");
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        is_click = true;
                                    }
                                }, 3000);
                            } else {
                                // The loading animation runs until onSucceed, onFinish or onFailed
                                // stops it.
                                mViewHolder.mCWorkUpBtnIV.startLoadingAnimation();
                                ClientRes res = new ClientRes();
                                res.works_id = works.get(postion).id;
                                PostServer.getInstance(mContext).netPost(120000, res, "/v1/works/up", new OnResponseListener() {
                                    @Override
                                    public void onStart(int what) {
                                    }

                                    @Override
                                    public void onSucceed(int what, Response response) {
                                        try {
                                            mViewHolder.mCWorkUpBtnIV.stopLoadingAnimation();
                                            ClientReq req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                            }.getType());
                                            // On success the local state is flipped, not read back
                                            // from the server: is_up 0 becomes 1 with up_count
                                            // plus one, and any other value becomes 0 with
                                            // up_count minus one.
                                            if (req.code.equals("100001")) {
                                                if (works.get(postion).is_up == 0) {
                                                    works.get(postion).is_up = 1;
                                                    // up_count must parse as an int. For example "12"
                                                    // becomes "13", the selected icon is set and the
                                                    // counter shows the formatted 13.
                                                    works.get(postion).up_count = ((Integer.valueOf(works.get(postion).up_count)) + 1) + "";
                                                    mViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_selected);
                                                    if (!(works.get(postion).up_count + "").equals("0")) {
                                                        mViewHolder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
                                                        mViewHolder.mCWorkUpContentTv.setText(Tools.formatNum(works.get(postion).up_count));
                                                    } else {
                                                        mViewHolder.mCWorkUpContentTv.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    works.get(postion).is_up = 0;
                                                    mViewHolder.mCWorkUpBtnIV.setBackgroundResource(R.mipmap.home_icon_like_narmal);
                                                    // The decrement is floored at zero: "1" becomes 0,
                                                    // which is stored as "0" and hides the counter; "0"
                                                    // would become -1 and is also stored as "0".
                                                    int up_count = Integer.parseInt(works.get(postion).up_count);
                                                    up_count = up_count - 1;
                                                    works.get(postion).up_count = up_count > 0 ? up_count + "" : "0";
                                                    if (!(works.get(postion).up_count + "").equals("0")) {
                                                        mViewHolder.mCWorkUpContentTv.setVisibility(View.VISIBLE);
                                                        mViewHolder.mCWorkUpContentTv.setText(Tools.formatNum(works.get(postion).up_count));
                                                    } else {
                                                        mViewHolder.mCWorkUpContentTv.setVisibility(View.GONE);
                                                    }
                                                }
                                            } else if (req.code.equals("100002")) {
                                                ToastUtil.showToast(mContext, req.message);
                                                Tools.resetLoginInfo(mContext);
                                            } else ToastUtil.showToast(mContext, req.message);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFinish(int what) {
                                        // Reopens the like gate and stops the animation whatever
                                        // the outcome of the request.
                                        is_click = true;
                                        mViewHolder.mCWorkUpBtnIV.stopLoadingAnimation();
                                    }

                                    @Override
                                    public void onFailed(int what, Response response) {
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
        // Scoring needs a logged-in user who is not the author, and opens the score dialog to pick
        // a number.
        mViewHolder.mCWorkScoreBtnIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "HomeTagWorkScore");
                final User user = MPApplication.getInstance().getUser_2();
                if (user == null) {
                    Tools.resetLoginInfo(mContext);
                } else {
                    final Event nhr = works.get(postion);
                    if (String.valueOf(user.id).equals(nhr.uid)) {
                        ToastUtil.showToast(mContext, "不能给自己评分");
                    } else {
                        DialogUtils.showHomeScore(mContext, new DialogUtils.OnSelectScoreNumberListener() {
                            @Override
                            public void onSelectScoreNumber(final int number) {
                                // Only scores above zero take effect. The button plays its exit
                                // animation while the request runs, so the UI changes before the
                                // server answers.
                                if (number > 0) {
                                    Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.score_out);
                                    mViewHolder.mCWorkScoreBtnIV.startAnimation(mAnimation);
                                    mAnimation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {


                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            nhr.is_score = 1;
                                            mViewHolder.mCWorkScoreBtnIV.setVisibility(View.GONE);
                                            mViewHolder.mCWorkIsscore.setVisibility(View.VISIBLE);
                                            mViewHolder.mCWorkIsscore.setText("我的评分:" + number + ".00");
                                        }
                                    });
                                    // Sends the work id and the chosen number as a string.
                                    ClientRes res = new ClientRes();
                                    res.works_id = nhr.id;
                                    res.score = String.valueOf(number);
                                    PostServer.getInstance(mContext).netPost(105004, res, "/v2/works/grade", new OnResponseListener() {
                                        @Override
                                        public void onStart(int what) {


                                        }

                                        @Override
                                        public void onSucceed(int what, Response response) {
                                            try {
                                                ClientReq req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                                }.getType());
                                                if (req.code.equals("100001")) {
                                                    // The body is parsed twice: first untyped to read
                                                    // the code, then as ClientReq<MPScoreResult> so that
                                                    // req.data holds the new total score and flame.
                                                    req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<MPScoreResult>>() {
                                                    }.getType());
                                                    MobclickAgent.onEvent(mContext, "ClickPlayScoreSucceed");
                                                    ToastUtil.showToast(mContext, "评分成功");
                                                    // Bumps the local count by one, for example "5"
                                                    // becomes "6", then copies total_score and flame
                                                    // from the server result.
                                                    nhr.score_count = (Integer.valueOf(nhr.score_count) + 1) + "";
                                                    nhr.total_score = ((MPScoreResult) req.data).score;
                                                    nhr.flame = ((MPScoreResult) req.data).flame;
                                                    try {
                                                        // split always returns at least one element for a
                                                        // non-null string, so this block runs whenever
                                                        // total_score is non-null; a null total_score throws
                                                        // and is caught below.
                                                        if (nhr.total_score.split("\\.").length != 0) {
                                                            // Counts above 99 go through Tools.formatNum and
                                                            // smaller ones are shown as plain numbers.
                                                            if (Integer.parseInt(nhr.score_count) > 99) {
                                                                mViewHolder.mCWorkScorePeopleTV.setText(Tools.formatNum(nhr.score_count));
                                                            } else {
                                                                mViewHolder.mCWorkScorePeopleTV.setText(nhr.score_count + "");
                                                            }
                                                            nhr.my_scored = number + "";
                                                        }
                                                        // Re-derives visibility from the updated Event, then
                                                        // notifies the list so every row is rebound.
                                                        updateScoreCount(nhr, mViewHolder);
                                                        notifyDataSetChanged();
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                } else {
                                                    if (req.code.equals("100002")) {
                                                        ToastUtil.showToast(mContext, req.message);
                                                        Tools.resetLoginInfo(mContext);
                                                    } else {
                                                        // Codes other than "100001" and "100002" undo the
                                                        // optimistic change: the Event is unmarked and the
                                                        // score button is shown again.
                                                        nhr.is_score = 0;
                                                        mViewHolder.mCWorkScoreBtnIV.setVisibility(View.VISIBLE);
                                                        ToastUtil.showToast(mContext, req.message);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                // A parse failure rolls back the same way as a
                                                // rejected score.
                                                nhr.is_score = 0;
                                                mViewHolder.mCWorkScoreBtnIV.setVisibility(View.VISIBLE);
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailed(int what, Response response) {
                                            // On network failure the Event is unmarked and
                                            // updateScoreCount re-derives the widgets, which
                                            // brings the score button back.
                                            nhr.is_score = 0;
                                            updateScoreCount(nhr, mViewHolder);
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

    // Removes the work from favorites when it has an id. Success sets in_favorites to "0" and
    // refreshes the list, while failure paths only stop the button's animation.
    private void delCollectionWork(final Event model, final ProgressImageButton btn) {
        if (Tools.NotNull(model.id)) {
            btn.startLoadingAnimation();
            ClientRes res = new ClientRes();
            res.id = model.id;
            PostServer.getInstance(mContext).netPost(104001, res, "/v1/favorites/del", new OnResponseListener() {
                @Override
                public void onStart(int what) {
                }

                @Override
                public void onSucceed(int what, Response response) {
                    try {
                        btn.stopLoadingAnimation();
                        ClientReq req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                        }.getType());
                        if (req.code.equals("100001")) {
                            model.in_favorites = "0";
                            ToastUtil.showToast(mContext, "取消收藏成功");
                            notifyDataSetChanged();
                        } else ToastUtil.showToast(mContext, req.message);
                    } catch (Exception e) {
                        btn.stopLoadingAnimation();
                    }
                }

                @Override
                public void onFinish(int what) {
                    btn.stopLoadingAnimation();
                }

                @Override
                public void onFailed(int what, Response response) {
                    btn.stopLoadingAnimation();
                }
            });
            // Dismisses the share dialog right after the request is queued, without waiting for
            // the answer.
            DialogUtils.dismissShareDialog();
        }
    }

    private void favAction(final Event model, final ProgressImageButton btn) {
    }

    // Adds the work to favorites by id, mirroring delCollectionWork: success sets in_favorites to
    // "1", shows a toast and refreshes the list.
    private void collectionWork(final Event model, final ProgressImageButton btn) {
        MobclickAgent.onEvent(mContext, "Workcollect");
        if (Tools.NotNull(model.id)) {
            btn.startLoadingAnimation();
            ClientRes res = new ClientRes();
            res.id = model.id;
            PostServer.getInstance(mContext).netPost(104000, res, "/v1/favorites/add", new OnResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response response) {
                    try {
                        btn.stopLoadingAnimation();
                        ClientReq req = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                        }.getType());
                        if (req.code.equals("100001")) {
                            model.in_favorites = "1";
                            ToastUtil.showToast(mContext, "收藏成功");
                            notifyDataSetChanged();
                        } else ToastUtil.showToast(mContext, req.message);
                    } catch (Exception e) {
                        btn.stopLoadingAnimation();
                    }
                }

                @Override
                public void onFinish(int what) {
                    btn.stopLoadingAnimation();
                }

                @Override
                public void onFailed(int what, Response response) {
                    btn.stopLoadingAnimation();
                }
            });
            // As in delCollectionWork, the share dialog is closed as soon as the request is sent.
            DialogUtils.dismissShareDialog();
        }
    }

    /**
     * 更新评分
     */
    final void updateScoreCount(Event nhr, viewholder viewholder) {
        // Chooses between the score button, the "my score" text and the scorer count from
        // score_count, is_score, my_scored and whether the logged-in user is the author. Reading
        // the current user each time means a login change shows up on the next bind.
        if (Tools.NotNull(nhr)) {
            boolean selfIsHost;
            User user = MPApplication.getInstance().getUser_2();
            // uid must parse as an int when a user is logged in, or parseInt throws; with no user
            // the parse is skipped and selfIsHost is false.
            selfIsHost = Tools.NotNull(user) && user.id == Integer.parseInt(nhr.uid) ? true : false;
            // A positive score_count shows the formatted count plus "人已评", and "0" or null hides
            // it. For example "3" shows the count of 3.
            if (Tools.NotNull(nhr.score_count) && Integer.parseInt(nhr.score_count) > 0) {
                viewholder.mCWorkScorePeopleTV.setText(Tools.formatNum(nhr.score_count) + "人已评");
                viewholder.mCWorkScorePeopleTV.setVisibility(View.VISIBLE);
            } else {
                viewholder.mCWorkScorePeopleTV.setVisibility(View.GONE);
            }
            // Checked in this order: the author sees neither button nor own score, a scored work
            // shows my_scored, and otherwise the score button is shown.
            if (selfIsHost) {
                viewholder.mCWorkScoreBtnIV.setVisibility(View.GONE);
                viewholder.mCWorkIsscore.setVisibility(View.GONE);
            } else if (Tools.NotNull(nhr.is_score) && nhr.is_score > 0) {
                viewholder.mCWorkScoreBtnIV.setVisibility(View.GONE);
                viewholder.mCWorkIsscore.setVisibility(View.VISIBLE);
                viewholder.mCWorkIsscore.setText("我的评分:" + nhr.my_scored);
            } else {
                viewholder.mCWorkIsscore.setVisibility(View.GONE);
                viewholder.mCWorkScoreBtnIV.setVisibility(View.VISIBLE);
            }
            // the owner of the work sees how many people have scored it
            if (selfIsHost && Tools.NotNull(nhr.score_count) && Integer.parseInt(nhr.score_count) > 0) {
                // For an author with at least one scorer, this overrides the branch above: the
                // count moves into the score text and the people text is made INVISIBLE, keeping
                // its space.
                viewholder.mCWorkIsscore.setText(nhr.score_count + "人已评");
                viewholder.mCWorkIsscore.setVisibility(View.VISIBLE);
                viewholder.mCWorkScorePeopleTV.setVisibility(View.INVISIBLE);
            }
        }
    }


    // Caches the widgets of one work row; it is stored as the row view's tag and captured by that
    // row's listeners.
    class viewholder {

        MPFeedRanZhiAndTagView ranZhiAndTagView;
        /**
         * The whole card, whose click opens the detail screen.
         */
        CardView mCWorkLinearLayout;
        /**
         * The author header, whose click opens the author's space page.
         */
        RelativeLayout mCWorkRelativeLayout;

        /**
         * Outer container that getView collapses to zero size for blocked authors.
         */
        LinearLayout ll_root_container;
        SelectableRoundedImageView mCWorkAvatarIV;
        SelectableRoundedImageView mCWorkAvatarLevelIV;
        TextView mCWorkNicknameTV;
        /**
         * Photo grid that receives at most nine details and reports taps by index.
         */
        MyImagesView mCWorkCoverIV;
        /**
         * Video player used only for works whose source_type is "1".
         */
        JzvdStd mJzvdStd;
        ImageView videoPlayIcon;

        LinearLayout rlScorePanel;
        TextView mCWorkScorePeopleTV;
        ImageView mCWorkScoreBtnIV;
        /**
         * Like button with its own loading animation, started and stopped by the like listener.
         */
        ProgressImageButton mCWorkUpBtnIV;
        ImageView mCWorkShare;
        TextView mCworkContentTV;
        TextView mCWorkUpContentTv;
        TextView mCWorkCommentCount;
        /**
         * Follow button whose loading animation is stopped when the follow request finishes.
         */
        ProgressAttentionTextViewButton mCWorkFollow;

        TextView mCWorkCount;
        TextView mCWorkDafenCount;
        TextView mCWorkTitle;
        /**
         * Shows the user's own score, or the scorer count when the user is the author.
         */
        TextView mCWorkIsscore;

        RelativeLayout mCWorkRlUp, rlAddress;
        RelativeLayout mCWorkRlComment;

        MPHostModelIconView llHostModel;

        TextView tvLookAll;
    }

    // Holder for ad rows; its type lets getView tell ad views apart from work views when
    // recycling.
    class AdViewHolder {
        FrameLayout adItemFl;
    }

    @Override
    protected void finalize() throws Throwable {
        unRegisterWorkScoreSetting();
        super.finalize();
    }

    // Receiver for favorite changes made elsewhere, created once and registered together with
    // settingReceiver.
    MPWorkFavCallBack favCallBack;
    // Creates the broadcast manager and both receivers on first use, then registers each for its
    // own action. Calling it again reuses the same instances.
    public void registerWorkScoreSettingBroadCoast() {
        try {
            if (broadcastManager == null) {
                broadcastManager = LocalBroadcastManager.getInstance(mContext);
            }
            if (settingReceiver == null) {
                settingReceiver = new MPWorkScoreSettingReceiver(new MPWorkSettingListener() {
                    @Override
                    public void workSettingSuccess(String workId, boolean isShowScore) {
                        // Finds the first work whose id matches and refreshes the list once; later
                        // duplicates with the same id are not updated.
                        if (Tools.NotNull(works)) {
                            for (int i = 0; i < works.size(); i++) {
                                Event eventModel = works.get(i);
                                if (eventModel.id.equals(workId)) {
                                    // The flag is inverted: isShowScore true stores show_score 0
                                    // and false stores 1.
                                    eventModel.show_score = isShowScore ? 0 : 1;
                                    notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                });
            }
            if(favCallBack == null){
                favCallBack = new MPWorkFavCallBack(new MPWorkFavListener() {
                    @Override
                    public void workFavCallBack(String workId, String in_favorites) {
                        if (Tools.NotNull(works)) {
                            for (int i = 0; i < works.size(); i++) {
                                Event eventModel = works.get(i);
                                if (eventModel.id.equals(workId)) {
                                    // Stores the broadcast value as given; the refresh then
                                    // rebinds the rows.
                                    eventModel.in_favorites = in_favorites;
                                    notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                });
            }

            // Each receiver gets its own action string, and only broadcasts through
            // LocalBroadcastManager for that action reach it.
            IntentFilter filter = new IntentFilter("me.mepai.me.edit.work.score.tag.intent.action.receiver");
            IntentFilter favFilter = new IntentFilter("me.mepai.me.work.fav.intent.action.receiver");
            broadcastManager.registerReceiver(settingReceiver, filter);
            broadcastManager.registerReceiver(favCallBack, favFilter);

        } catch (Exception e) {
        }
    }

    // Unregisters whichever receivers exist; with no manager nothing is done, which covers the
    // case where registration failed early.
    public void unRegisterWorkScoreSetting() {
        if (settingReceiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(settingReceiver);
        }
        if (favCallBack != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(favCallBack);
        }
    }

}
