/*
 * Renders a feed of reading entries from a shared list into rows. Each row shows the author's
 * avatar with a verification badge, the nickname, a follow button, the cover, title, tags, a
 * recommend mark, and comment and like counts. getView reuses rows through a holder kept in the
 * view tag, fills them from the entry at that position, and then rebinds every click handler
 * through bindreadingOnClick. The follow and like handlers post to the server; on code "100001"
 * they change entries in the same list getView reads. On "100002" they show the server message and
 * reset login info.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.lang.reflect.Type;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.ReadingDetailBean;
import me.www.mepai.entity.User;
import me.www.mepai.fragment.HomeWorkFragment;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class HomeArticleAdapter extends BaseAdapter {
    /**
     * Shared list that getCount, getItem and getView read; the follow and like handlers write into
     * these same objects, so a later bind shows their changes.
     */
    private List<ReadingDetailBean> works;
    private Context mContext;
    private HomeWorkFragment mFindHomeFragment;
    public ListView lv;

    private HomeVlogAdapter.WorkViewHolder mMViewHolder;

    String[] names = {"微信", "朋友圈", "QQ", "QQ空间", "微博", "主持人加精", "保存", "复制链接"};
    int[] imgRes = {R.mipmap.share_icon_wechat,
            R.mipmap.share_icon_circle, R.mipmap.share_icon_qq, R.mipmap.share_icon_space,
            R.mipmap.share_icon_weibo, R.mipmap.icon_boutique, R.mipmap.me_icon_card,
            R.mipmap.share_icon_link};
    /**
     * Read once in the constructor and used only in getView to hide the follow button on the
     * viewer's own entries; the follow handler reads the current user again at click time instead.
     */
    private User user;
    private boolean is_click = true;

    public HomeArticleAdapter(List<ReadingDetailBean> works, Context mContext, HomeWorkFragment mFindHomeFragment) {
        super();
        this.works = works;
        this.mFindHomeFragment = mFindHomeFragment;
        this.mContext = mContext;
        user = MPApplication.getInstance().getUser_2();
    }

    class ReadingViewHolder {
        @ViewInject(R.id.tv_like)
        TextView tvLike;
        @ViewInject(R.id.tv_comment)
        TextView tvComment;
        @ViewInject(R.id.container)
        ViewGroup container;
        @ViewInject(R.id.iv_cover)
        ImageView ivCover;
        @ViewInject(R.id.iv_recommend)
        TextView ivRecommend;
        @ViewInject(R.id.tv_title)
        TextView tvTitle;
        @ViewInject(R.id.rc_tag)
        RecyclerView rcTag;
        @ViewInject(R.id.ll_item)
        LinearLayout llItem;
        @ViewInject(R.id.hc_work_avatar)
        SelectableRoundedImageView mCWorkAvatarIV;
        @ViewInject(R.id.hc_work_avatar_level_img)
        SelectableRoundedImageView mCWorkAvatarLevelIV;
        @ViewInject(R.id.hc_work_nickname)
        TextView mCWorkNicknameTV;
        @ViewInject(R.id.btn_item_home_list_follow)
        ProgressAttentionTextViewButton mCWorkFollow;
        @ViewInject(R.id.ll_host_model)
        MPHostModelIconView llHostModel;

        @ViewInject(R.id.iv_like)
        ProgressImageButton ivLike;

        @ViewInject(R.id.iv_comment)
        ImageView ivComment;

    }

    /**
     * Called on every bind, so each listener replaces the one set earlier on this recycled row and
     * refers to the position of the latest bind; mViewHolder is captured so the network callbacks
     * update the same row's views.
     */
    private void bindreadingOnClick(final ReadingViewHolder mViewHolder, View view, final int postion) {
        mViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event before opening the detail screen with the entry's id.
                MobclickAgent.onEvent(mContext, "FeedtoArticleDetails");
                ReadingDetailActivity.startReadingDetailActivity(mContext,works.get(postion).id);
            }
        });


        mViewHolder.mCWorkFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "HomeFollow");
                // Following needs a logged-in user at click time; without one, login info is reset
                // and no request is sent.
                if(MPApplication.getInstance().getUser_2()==null){
                    Tools.resetLoginInfo(mContext);
                    return;
                }
                ClientRes mClientRes = new ClientRes();
                mClientRes.uid = works.get(postion).uid;
                // Posts the author's uid; the button's loading animation starts in onStart and
                // stops in onFinish.
                PostServer.getInstance(mContext).netPost(102010, mClientRes, "/v1/profile/focus", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {
                        mViewHolder.mCWorkFollow.startLoadingAnimation();
                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        try {
                            Type GsonType = new TypeToken<ClientReq>() {
                            }.getType();
                            ClientReq mClientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), GsonType);
                            // "100001" is the success code, after which local state is updated
                            // without refetching.
                            if (mClientReq.code.equals("100001")) {
                                //同步该用户所有条目的关注状态
                                String uid = works.get(postion).user.id;
                                for(int i=0;i<works.size();i++){
                                    if(works.get(i).user.id.equals(uid)){
                                        works.get(i).user.is_followed =1;
                                    }
                                }
                                notifyDataSetChanged();
                                ToastUtil.showToast(mContext, "关注成功");
                            } else {
                                // "100002" also resets login info after showing the message; any
                                // other code only shows the server message.
                                if(mClientReq.code.equals("100002")){
                                    ToastUtil.showToast(mContext, mClientReq.message);
                                    Tools.resetLoginInfo(mContext);
                                }else{
                                    ToastUtil.showToast(mContext, mClientReq.message);
                                }
                            }

                        } catch (Exception e) {
                            // A response that fails to parse is printed and leaves the list and
                            // the row unchanged.
                            e.printStackTrace();
                        }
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
        });

        mViewHolder.mCWorkAvatarIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "FeedUser");
                ReadingDetailBean work = works.get(postion);
                Intent mIntent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                // The profile screen gets the entry's uid under the "uid" extra.
                mIntent.putExtra("uid", work.uid);
                mContext.startActivity(mIntent);
            }
        });

        mViewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClientRes mClientRes = new ClientRes();
                // Sends only the reading id; the new like state is not read from the response but
                // toggled locally on success.
                mClientRes.reading_id = works.get(postion).id;
                PostServer.getInstance(mContext).netPost(160003, mClientRes, "/v5/reading/like", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        try {
                            Type GsonType = new TypeToken<ClientReq>() {
                            }.getType();
                            ClientReq mClientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), GsonType);

                            if (mClientReq.code.equals("100001")) {

                                // On success the local state flips, and the row's views are
                                // updated directly without notifyDataSetChanged. For example,
                                // is_up 0 with up_count "4" becomes is_up 1 and "5", labelled "5";
                                // unliking from "1" gives "0", which shows as empty text. up_count
                                // is parsed as an int, so a non-numeric count throws into the
                                // catch.
                                if (works.get(postion).is_up==0) {
                                    works.get(postion).is_up = 1;
                                    works.get(postion).up_count = (Integer.parseInt(works.get(postion).up_count)+ 1) + "";
                                    if (works.get(postion).up_count.equals("0")) {
                                        mViewHolder.tvLike.setText("");
                                    } else {
                                        mViewHolder.tvLike.setText(works.get(postion).up_count + "");
                                    }
                                    mViewHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_selected);
                                    ToastUtil.showToast(mContext, "点赞成功");
                                } else {
                                    works.get(postion).is_up = 0;
                                    works.get(postion).up_count = (Integer.parseInt(works.get(postion).up_count) - 1) + "";
                                    if (works.get(postion).up_count.equals("0")) {
                                        mViewHolder.tvLike.setText("");
                                    } else {
                                        mViewHolder.tvLike.setText(works.get(postion).up_count + "");
                                    }
                                    mViewHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_narmal);
                                }
                            } else {
                                if(mClientReq.code.equals("100002")){
                                    ToastUtil.showToast(mContext, mClientReq.message);
                                    Tools.resetLoginInfo(mContext);
                                }else{
                                    ToastUtil.showToast(mContext, mClientReq.message);
                                }
                            }

                        } catch (Exception e) {
                            // If parsing or updating throws, the like button is made visible
                            // again.
                            mViewHolder.ivLike.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response response) {

                        // The like button's animation is stopped here and again in onFinish.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReadingViewHolder mViewHolder;

        // A new row is inflated, its annotated holder fields are injected by ViewUtils, and the
        // holder is stored in the tag; recycled rows take their holder back from the tag.
        if (convertView == null) {
            mViewHolder = new ReadingViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_user_article, parent, false);
            ViewUtils.inject(mViewHolder, convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ReadingViewHolder) convertView.getTag();
        }
        //获取item数据
        ReadingDetailBean work = works.get(position);
        //设置点击事件
        bindreadingOnClick(mViewHolder, convertView, position);
        //加载用户头像
        try {
            // The avatar URL is the image host, the user's avatar path and a 170x170 size suffix;
            // any exception is swallowed so the rest of the row still binds.
            GlideApp.with(mContext).load("https://images.photo-site.example" + work.user.avatar + "!170x170.jpg").placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).into(mViewHolder.mCWorkAvatarIV);
        } catch (Exception e) {

        }
        //判断用户的是否加V

        if (Integer.parseInt(work.user.is_ident) > 0) {

            // is_ident is a string parsed as an int; any positive value shows the badge.
            // ident_type 1, 2 and 3 pick the golden, blue and black icons, and other types set no
            // icon.
            mViewHolder.mCWorkAvatarLevelIV.setVisibility(View.VISIBLE);

            if (Tools.NotNull(work.user.ident_type)) {
                int type = work.user.ident_type;
                if (type == 1) {
                    mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_golden);
                } else if (type == 2) {
                    mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_blue);
                } else if (type == 3) {
                    mViewHolder.mCWorkAvatarLevelIV.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            mViewHolder.mCWorkAvatarLevelIV.setVisibility(View.INVISIBLE);
        }
        //用户名字
        mViewHolder.mCWorkNicknameTV.setText(work.user.nickname);
        // The nickname and the host/model icons both come from the entry's user object.
        mViewHolder.llHostModel.showHostAndModelWithUser(work.user);

        //是否关注
        if (Tools.NotNull(work.user.is_followed) && work.user.is_followed == 1) {
            // An author already followed never shows the button.
            mViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
        } else {

            // The button is shown when nobody is logged in or the author isn't the cached user;
            // ids are compared as strings via String.valueOf(user.id).
            if (user == null || !String.valueOf(user.id).equals(work.user.id)) {
                mViewHolder.mCWorkFollow.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.mCWorkFollow.setVisibility(View.INVISIBLE);
            }
        }
        // 封面
        if (Tools.NotNull(work.cover)) {
            // The cover loads center-cropped with a 720-wide size suffix, and only when a cover
            // path exists; the title is likewise set only when present.
            GlideApp.with(mContext).load("https://images.photo-site.example" + work.cover + "!720w.jpg").centerCrop().into(mViewHolder.ivCover);
        }
        if (Tools.NotNull(work.title)) {
            mViewHolder.tvTitle.setText(work.title);
        }
        //  标签
        if (Tools.NotNull(work.tags)) {
            // A new horizontal layout manager and tag adapter are created on each bind; rows
            // without tags hide the list with GONE.
            mViewHolder.rcTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mViewHolder.rcTag.setAdapter(new HomeRecommendWorkTag(work.tags, mContext));
            mViewHolder.rcTag.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.rcTag.setVisibility(View.GONE);
        }
        //是否推荐
        if (Tools.NotNull(work.is_recommend) && !work.is_recommend.equals("0")) {
            // Any value other than "0" counts as recommended.
            mViewHolder.ivRecommend.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.ivRecommend.setVisibility(View.GONE);
        }

        //评论数量
        if (Tools.NotNull(work.comment_count)) {
            // A count of "0", or a missing count, shows empty text rather than a zero.
            if (work.comment_count.equals("0")) {
                mViewHolder.tvComment.setText("");
            } else {
                mViewHolder.tvComment.setText(work.comment_count + "");
            }
        } else {
            mViewHolder.tvComment.setText("");
        }
        //设置点赞
        if (works.get(position).is_up == 0) {
            // is_up 0 shows the normal icon, and any other value shows the selected one.
            mViewHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_narmal);
        } else {
            mViewHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_selected);
        }
        //点赞
        if (Tools.NotNull(work.up_count)){
            if(work.up_count.equals("0")){
                mViewHolder.tvLike.setText("");
            }else{
                mViewHolder.tvLike.setText(work.up_count+"");
            }
        }else{
            mViewHolder.tvLike.setText("");
        }

        //是否推荐
        if (Tools.NotNull(work.is_recommend) && !work.is_recommend.equals("0")) {
            mViewHolder.ivRecommend.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.ivRecommend.setVisibility(View.GONE);
        }
        //缓存在屏幕可见的 convertView 内 然后循环使用
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // With one row type, every recycled convertView carries a ReadingViewHolder, which the
        // cast in getView relies on.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return works.size();
    }

    @Override
    public ReadingDetailBean getItem(int i) {
        return works.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, not an id from the entry.
        return i;
    }

}
