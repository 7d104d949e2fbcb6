/*
 * Backs a list of one user's reading articles by binding each ReadingItemBean to a recycled
 * item_user_article row and wiring the row's clicks. getView reuses the ViewHolder kept in the
 * row's tag, fills the cover, avatar, badge, tags, title and counters, and then calls bindOnClick
 * so the listeners point at the current position. Tapping the row opens the article detail,
 * tapping the avatar opens the author's space, and tapping the like icon posts a like request. A
 * successful reply toggles is_up and up_count on the shared list item and updates the same holder,
 * so later rebinds show the new like state.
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
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.component.view.ProgressImageButton;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.entity.User;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class SomeoneArticleAdapter extends BaseAdapter {

    /**
     * The caller's list is stored by reference, so getCount and every click handler read whatever
     * that list holds at the time, and like replies write their changes back into it.
     */
    private List<ReadingItemBean> list;
    private Context mContext;
    private User user;

    public SomeoneArticleAdapter(Context context, List<ReadingItemBean> list) {
        this.list = list;
        this.mContext = context;
        this.user = MPApplication.getInstance().getUser_2();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an item if the list is reordered
        // or changed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        View view;
        // A new row is inflated and its annotated holder fields are injected only when no recycled
        // view is offered; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_article, parent, false);
            ViewUtils.inject(mViewHolder, view);
            view.setTag(mViewHolder);
        } else {
            view = convertView;
            mViewHolder = (ViewHolder) view.getTag();
        }
        final ReadingItemBean bean = list.get(position);
        // Listeners are bound again on every call, which replaces the ones on a recycled row so
        // they use this position instead of an earlier one.
        bindOnClick(mViewHolder, view, position);

        if (Tools.NotNull(bean.cover)) {
            // The cover URL is the image host prefix, then the bean's cover path, then a fixed
            // suffix, and the image is loaded center-cropped.
            GlideApp.with(mContext).load("https://images.photo-app.example" + bean.cover + "!720w.jpg")
                    .centerCrop().into(mViewHolder.ivCover);
        }
        try {
            // Any exception while building the avatar request is swallowed so that the rest of the
            // row still binds; the default avatar is used as both placeholder and error image.
            GlideApp.with(mContext).load("https://images.photo-app.example" + bean.user.avatar + "!170x170.jpg")
                    .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).into(mViewHolder.avater);
        } catch (Exception e) {
        }
        mViewHolder.llHostModel.showHostAndModelWithUser(bean.user);

        // The badge is shown when is_ident is positive, and ident_type chooses the icon: 1 golden,
        // 2 blue, 3 black. Any other type leaves the badge's current image in place.
        if (bean.user.is_ident > 0) {
            mViewHolder.avaterLevel.setVisibility(View.VISIBLE);
            if (Tools.NotNull(bean.user.ident_type)) {
                int type = bean.user.ident_type;
                if (type == 1) {
                    mViewHolder.avaterLevel.setImageResource(R.mipmap.icon_golden);
                } else if (type == 2) {
                    mViewHolder.avaterLevel.setImageResource(R.mipmap.icon_blue);
                } else if (type == 3) {
                    mViewHolder.avaterLevel.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            mViewHolder.avaterLevel.setVisibility(View.INVISIBLE);
        }
        mViewHolder.tvNickname.setText(bean.user.nickname);
        if (Tools.NotNull(bean.tags)) {
            // A new horizontal layout manager and tag adapter are created on each bind, so a
            // recycled row never keeps the previous item's tags.
            mViewHolder.rcTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            HomeRecommendWorkTag mRecommendWorkTag = new HomeRecommendWorkTag(bean.tags, mContext);
            mViewHolder.rcTag.setAdapter(mRecommendWorkTag);
            mViewHolder.rcTag.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.rcTag.setVisibility(View.GONE);
        }
        // The recommend marker is a string flag. It shows when Tools.NotNull accepts it and it is
        // anything other than "0".
        if (Tools.NotNull(bean.is_recommend) && !bean.is_recommend.equals("0")) {
            mViewHolder.ivRecommend.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.ivRecommend.setVisibility(View.GONE);
        }

        if (Tools.NotNull(bean.title)) {
            mViewHolder.tvTitle.setVisibility(View.VISIBLE);
            mViewHolder.tvTitle.setText(bean.title);
        } else {
            mViewHolder.tvTitle.setVisibility(View.GONE);

        }


        // The count is turned into text by string concatenation; a missing count clears the field
        // so that a recycled row shows no old value.
        if (Tools.NotNull(bean.comment_count)) {
            mViewHolder.tvComment.setText(bean.comment_count + "");
        } else {
            mViewHolder.tvComment.setText("");
        }
        if (Tools.NotNull(bean.up_count)) {
            mViewHolder.tvLike.setText(bean.up_count + "");
        } else {
            mViewHolder.tvLike.setText(bean.up_count + "");
        }
        // is_up set to 0 means not liked and gives the normal icon; any other value gives the
        // selected icon.
        if (bean.is_up == 0) {
            mViewHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_narmal);
        } else {
            mViewHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_selected);
        }
        if (Tools.NotNull(bean.is_recommend) && !bean.is_recommend.equals("0")) {
            mViewHolder.ivRecommend.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.ivRecommend.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * postion is captured by the anonymous listeners. Each handler reads list.get(postion) when it
     * is clicked, so it sees any updates made to that item since the bind.
     */
    private void bindOnClick(final ViewHolder mViewHolder, View mView, final int postion) {
        mViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadingDetailActivity.startReadingDetailActivity(mContext, list.get(postion).id);
            }
        });
        mViewHolder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An analytics event is logged before the author's space is opened with the item's
                // uid as the "uid" extra.
                MobclickAgent.onEvent(mContext, "HomeUser");
                ReadingItemBean work = list.get(postion);
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", work.uid);
                mContext.startActivity(intent);
            }
        });
        mViewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClientRes clientRes = new ClientRes();
                // The like request body carries only the article id, and the same endpoint is used
                // both to like and to unlike.
                clientRes.reading_id = list.get(postion).id;
                PostServer.getInstance(mContext).netPost(160003, clientRes,
                        "/v5/reading/like", new OnResponseListener() {
                            @Override
                            public void onStart(int what) {
                            }

                            @Override
                            public void onSucceed(int what, Response response) {
                                // The reply handler is given the holder captured at bind time, so
                                // all its UI changes go to that holder's views.
                                mViewHolder.ivLike.stopLoadingAnimation();
                                try {
                                    ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                    }.getType());
                                    // Only this code applies a change. is_up is flipped and
                                    // up_count moves by one in the same direction; for example,
                                    // is_up 0 with up_count "12" becomes is_up 1 with "13", and a
                                    // later tap that succeeds turns it back to 0 and "12".
                                    if (clientReq.code.equals("100001")) {
                                        if (list.get(postion).is_up == 0) {
                                            list.get(postion).is_up = 1;
                                            // up_count is stored as a string, so it is parsed,
                                            // incremented and stored back as text. A value that
                                            // cannot be parsed throws, and the catch below handles
                                            // it.
                                            list.get(postion).up_count = (Integer.parseInt(list.get(postion).up_count) + 1) + "";
                                            mViewHolder.tvLike.setText(list.get(postion).up_count + "");
                                            mViewHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_selected);
                                            ToastUtil.showToast(mContext, "点赞成功");
                                        } else {
                                            list.get(postion).is_up = 0;
                                            list.get(postion).up_count = (Integer.parseInt(list.get(postion).up_count) - 1) + "";
                                            mViewHolder.tvLike.setText(list.get(postion).up_count + "");
                                            mViewHolder.ivLike.setBackgroundResource(R.mipmap.home_icon_like_narmal);
                                        }
                                    } else if (clientReq.code.equals("100002")) {
                                        // For this code the server message is shown and
                                        // Tools.resetLoginInfo is called on the context.
                                        ToastUtil.showToast(mContext, clientReq.message);
                                        Tools.resetLoginInfo(mContext);
                                    } else {
                                        ToastUtil.showToast(mContext, clientReq.message);

                                    }
                                    mViewHolder.ivLike.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    // Any failure in parsing or updating lands here, and the like
                                    // icon is still made visible.
                                    mViewHolder.ivLike.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFailed(int what, Response response) {
                                // A network failure only stops the button's loading animation; the
                                // like state and count are not changed.
                                mViewHolder.ivLike.stopLoadingAnimation();
                            }

                            @Override
                            public void onFinish(int what) {
                            }
                        });
            }
        });


    }

    class ViewHolder {
        @ViewInject(R.id.ll_host_model)
        MPHostModelIconView llHostModel;

        @ViewInject(R.id.ll_item)
        LinearLayout llItem;
        @ViewInject(R.id.rc_tag)
        RecyclerView rcTag;
        @ViewInject(R.id.hc_work_avatar)
        SelectableRoundedImageView avater;
        @ViewInject(R.id.hc_work_avatar_level_img)
        SelectableRoundedImageView avaterLevel;
        @ViewInject(R.id.hc_work_nickname)
        TextView tvNickname;

        @ViewInject(R.id.btn_item_home_list_follow)
        ProgressAttentionTextViewButton tvFollow;

        @ViewInject(R.id.tv_title)
        TextView tvTitle;
        @ViewInject(R.id.iv_cover)
        ImageView ivCover;

        @ViewInject(R.id.iv_comment)
        ImageView ivComment;
        @ViewInject(R.id.tv_comment)
        TextView tvComment;
        @ViewInject(R.id.iv_like)
        ProgressImageButton ivLike;
        @ViewInject(R.id.tv_like)
        TextView tvLike;
        @ViewInject(R.id.iv_recommend)
        TextView ivRecommend;

    }
}
