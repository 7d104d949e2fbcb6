/*
 * Shows search-result readings as list rows and wires each row's taps to follow, like, detail and
 * profile actions. getView reuses rows through a ViewHolder filled by annotation injection, fills
 * it from the ReadingItemBean at that position, then calls bindOnClick so the listeners capture
 * the current position and holder. The list given to the constructor is kept by reference. Follow
 * and like responses write into its beans (is_followed, is_up, up_count), and later getView calls
 * redraw from those values. The signed-in user is read once at construction and is only used to
 * hide the follow button on that user's own readings.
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
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.entity.User;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class SearchReadingAdapter extends BaseAdapter {

    private Context mContext;
    private List<ReadingItemBean> list;
    /**
     * Cached once in the constructor. The own-reading check in getView keeps using this value even
     * if login state changes later, while the follow click reads the application's user again.
     */
    private User user;

    public SearchReadingAdapter(Context context, List<ReadingItemBean> list) {
        this.list = list;
        this.mContext = context;
        user = MPApplication.getInstance().getUser_2();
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
        // The row id is simply the position, so ids shift whenever the list contents move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is either null, in which case the row is inflated, its holder fields are
        // injected and the holder is stored as the tag, or it is a recycled row whose tag already
        // holds its holder.
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_reading, parent, false);
            ViewUtils.inject(mViewHolder, convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final ReadingItemBean item = list.get(position);
        // Listeners are bound again on every call. A recycled row may last have shown another
        // position, and the old listeners would otherwise act on that position's bean.
        bindOnClick(mViewHolder, convertView, position);
        // No cover request is made when cover is missing. When present, the image URL is the host
        // prefix, the cover path and a 720-wide size suffix.
        if (Tools.NotNull(item.cover)) {
            GlideApp.with(mContext).load("https://images.photos.example" + item.cover + "!720w.jpg")
                    .centerCrop()
                    .into(mViewHolder.ivCover);
        }
        // Any exception thrown while building the avatar request is swallowed, and the row carries
        // on binding.
        try {
            GlideApp.with(mContext).load("https://images.photos.example" + item.user.avatar + "!170x170.jpg")
                    .placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .into(mViewHolder.avater);
        } catch (Exception pE) {
        }

        // Verified users get a badge chosen by ident_type: 1 gives the golden icon, 2 the blue
        // icon and 3 the black icon. Any other value leaves the badge visible with whatever image
        // it already had. Unverified users get INVISIBLE rather than GONE, so the row keeps the
        // badge's space.
        if (item.user.is_ident > 0) {
            mViewHolder.avaterLevel.setVisibility(View.VISIBLE);
            if (Tools.NotNull(item.user.ident_type)) {
                if (item.user.ident_type == 1) {
                    mViewHolder.avaterLevel.setImageResource(R.mipmap.icon_golden);
                } else if (item.user.ident_type == 2) {
                    mViewHolder.avaterLevel.setImageResource(R.mipmap.icon_blue);
                } else if (item.user.ident_type == 3) {
                    mViewHolder.avaterLevel.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            mViewHolder.avaterLevel.setVisibility(View.INVISIBLE);
        }
        mViewHolder.tvNickname.setText(item.user.nickname);

        // is_followed is a string, and only exactly "1" hides the follow button.
        if (Tools.NotNull(item.user.is_followed) && item.user.is_followed.equals("1")) {
            mViewHolder.tvFollow.setVisibility(View.INVISIBLE);
        } else {
            // no follow button on the current user's own readings
            if (null != user && String.valueOf(user.id).equals(item.user.id)) {
                mViewHolder.tvFollow.setVisibility(View.INVISIBLE);
            } else {
                mViewHolder.tvFollow.setVisibility(View.VISIBLE);
            }
        }

        // Each bind creates a new horizontal LinearLayoutManager and a new HomeRecommendWorkTag
        // adapter for the tag strip.
        if (Tools.NotNull(item.tags)) {
            mViewHolder.rcTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mViewHolder.rcTag.setAdapter(new HomeRecommendWorkTag(item.tags, mContext));
            mViewHolder.rcTag.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.rcTag.setVisibility(View.GONE);
        }
        mViewHolder.rcTag.setVisibility(View.GONE);
        // is_recommend is a string. Any value that passes Tools.NotNull and isn't "0" shows the
        // recommend label.
        if (Tools.NotNull(item.is_recommend) && (!item.is_recommend.equals("0"))) {
            mViewHolder.ivRecommend.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.ivRecommend.setVisibility(View.GONE);
        }
        if (Tools.NotNull(item.title)) {
            mViewHolder.tvTitle.setVisibility(View.VISIBLE);
            mViewHolder.tvTitle.setText(item.title);
        }else{
            mViewHolder.tvTitle.setVisibility(View.GONE);
        }

        // Counts are turned into text by appending to an empty string. A missing comment count
        // shows an empty label.
        if (Tools.NotNull(item.comment_count)) {
            mViewHolder.tvComment.setText(item.comment_count + "");
        } else {
            mViewHolder.tvComment.setText("");
        }

        if (Tools.NotNull(item.up_count)) {
            mViewHolder.tvLike.setText(item.up_count + "");
        } else {
            mViewHolder.tvLike.setText(item.up_count + "");
        }
        // is_up 0 shows the normal like icon, and any other value shows the selected icon.
        if (item.is_up==0){
            mViewHolder.ivLike.setImageResource(R.mipmap.home_icon_like_narmal);
        }else {
            mViewHolder.ivLike.setImageResource(R.mipmap.home_icon_like_selected);
        }


        if (Tools.NotNull(item.is_recommend) && (!item.is_recommend.equals("0"))) {
            mViewHolder.ivRecommend.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.ivRecommend.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.iv_cover)
        ImageView ivCover;
        @ViewInject(R.id.tv_title)
        TextView tvTitle;
        @ViewInject(R.id.hc_work_avatar)
        SelectableRoundedImageView avater;
        @ViewInject(R.id.hc_work_nickname)
        TextView tvNickname;
        @ViewInject(R.id.hc_work_avatar_level_img)
        SelectableRoundedImageView avaterLevel;
        @ViewInject(R.id.btn_item_home_list_follow)
        ProgressAttentionTextViewButton tvFollow;
        @ViewInject(R.id.iv_recommend)
        TextView ivRecommend;

        @ViewInject(R.id.rc_tag)
        RecyclerView rcTag;

        @ViewInject(R.id.iv_comment)
        ImageView ivComment;
        @ViewInject(R.id.tv_comment)
        TextView tvComment;
        @ViewInject(R.id.iv_like)
        ImageView ivLike;
        @ViewInject(R.id.tv_like)
        TextView tvLike;
        @ViewInject(R.id.ll_item)
        LinearLayout llItem;
    }

    /**
     * Each of the four listeners calls list.get(postion) at click time, so it reads the bean's
     * state as it is when tapped, not as it was at bind time.
     */
    private void bindOnClick(final ViewHolder mViewHolder, View convertView, final int postion) {
        mViewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "WorkFeedFollow");
                // With no logged-in user, the button's loading animation is stopped and
                // Tools.resetLoginInfo runs without sending any request.
                if (MPApplication.getInstance().getUser_2() == null) {
                    mViewHolder.tvFollow.stopLoadingAnimation();
                    Tools.resetLoginInfo(mContext);
                    return;
                }
                ClientRes clientRes = new ClientRes();
                // The follow request is keyed by the reading's uid field, not by item.user.id.
                clientRes.uid = list.get(postion).uid;
                PostServer.getInstance(mContext).netPost(102010, clientRes, "/v1/profile/focus", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {
                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        // The animation is stopped before parsing, so it ends even if parsing
                        // throws.
                        mViewHolder.tvFollow.stopLoadingAnimation();
                        try {
                            ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                            }.getType());
                            // On code 100001, every reading in the list with the same uid is
                            // marked followed, and the whole list is then redrawn. Example:
                            // readings at positions 0 and 3 both have uid 42. Tapping follow on
                            // row 0 sets is_followed to "1" on both, and after
                            // notifyDataSetChanged both rows hide their follow buttons.
                            if (clientReq.code.equals("100001")) {
                                String uid = list.get(postion).uid;
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).uid.equals(uid)) {
                                        list.get(i).user.is_followed = "1";
                                    }
                                }
                                ToastUtil.showToast(mContext, "关注成功");
                                /**关注状态  一旦发生关注状态变化，全部更新*/
                                SearchReadingAdapter.this.notifyDataSetChanged();
                            } else if (clientReq.code.equals("100002")) {
                                ToastUtil.showToast(mContext, clientReq.message);
                                Tools.resetLoginInfo(mContext);
                            } else {
                                ToastUtil.showToast(mContext, clientReq.message);
                            }
                        } catch (Exception e) {
                            // Parse errors are printed and otherwise ignored, and nothing in the
                            // list changes.
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailed(int what, Response response) {
                        // On a network failure, only the animation is stopped and no state
                        // changes.
                        mViewHolder.tvFollow.stopLoadingAnimation();
                    }

                    @Override
                    public void onFinish(int what) {
                    }
                });
            }
        });
        mViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen is opened with the reading's id.
                ReadingDetailActivity.startReadingDetailActivity(mContext, list.get(postion).id);
            }
        });

        mViewHolder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "HomeUser");
                ReadingItemBean readingItemBean = list.get(postion);
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                // The profile screen gets the reading's uid as the "uid" extra, the same key the
                // follow request uses.
                intent.putExtra("uid", readingItemBean.uid);
                mContext.startActivity(intent);
            }
        });
        mViewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClientRes clientRes = new ClientRes();
                // The like request sends only the reading id. Whether the local result counts as a
                // like or an unlike is decided from the bean's current is_up.
                clientRes.reading_id = list.get(postion).id;
                PostServer.getInstance(mContext).netPost(160003, clientRes, "/v5/reading/like", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        // 点赞/取消点赞
                        mViewHolder.ivLike.setVisibility(View.GONE);
                        // The like icon, hidden while the response is handled, is shown again both
                        // after normal parsing and in the catch block.
                        try {
                            ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                            }.getType());
                            if (clientReq.code.equals("100001")) {
                                // Worked example: is_up 0 with up_count "7" becomes is_up 1 with
                                // "8" and the selected icon. A second successful tap turns it back
                                // to is_up 0 with "7" and the normal icon. up_count must be a
                                // numeric string. Otherwise parseInt throws, and control goes to
                                // the catch, which only restores the icon.
                                if (list.get(postion).is_up == 0) {
                                    list.get(postion).is_up = 1;
                                    list.get(postion).up_count = Integer.parseInt(list.get(postion).up_count) + 1 + "";
                                    mViewHolder.tvLike.setText(list.get(postion).up_count + "");
                                    mViewHolder.ivLike.setImageResource(R.mipmap.home_icon_like_selected);
                                    ToastUtil.showToast(mContext, "点赞成功");
                                } else {
                                    list.get(postion).is_up = 0;
                                    list.get(postion).up_count = Integer.parseInt(list.get(postion).up_count) - 1 + "";
                                    mViewHolder.tvLike.setText(list.get(postion).up_count + "");
                                    mViewHolder.ivLike.setImageResource(R.mipmap.home_icon_like_narmal);
                                }
                            } else if (clientReq.code.equals("100002")) {
                                ToastUtil.showToast(mContext, clientReq.message);
                                Tools.resetLoginInfo(mContext);
                            } else {
                                ToastUtil.showToast(mContext, clientReq.message);
                            }
                            mViewHolder.ivLike.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            mViewHolder.ivLike.setVisibility(View.VISIBLE);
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
