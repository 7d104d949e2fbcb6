/*
 * Binds each user of a tag's photographer list into a row showing avatar, nickname, intro or ident
 * title, ident badge, up to four work covers, a follow button and, for masters only, a recommend
 * toggle. The list is kept by reference and mutated in place when a server call succeeds. Button
 * clicks post through PostServer, parse the body into ClientReq and branch on its code: "100001"
 * updates local state, "100002" shows the message and calls Tools.resetLoginInfo, and any other
 * code only shows the message. A successful recommend toggle casts the context to
 * ActiveCameramanaActivity and calls refresh(), so the adapter must be built with that activity as
 * its context.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ActiveCameramanaActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.entity.TagUsersBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

/**
 * 标签内摄影师列表
 */
public class ActiveCameramanaAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide, toasts, starting the profile screen and the cast to
     * ActiveCameramanaActivity; inflation uses the parent's context instead.
     */
    private Context context;
    /**
     * Shared with the caller, not copied, so the is_daka and is_followed writes in the click
     * callbacks change the caller's beans too.
     */
    private List<TagUsersBean.UserBean> item;
    /**
     * Decides only whether the recommend toggle is shown; the toggle's click logic itself does not
     * check it.
     */
    private boolean is_master;//是否是管理者

    public ActiveCameramanaAdapter(Context context, List<TagUsersBean.UserBean> list, boolean is_master) {
        this.context = context;
        this.item = list;
        this.is_master = is_master;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at 100, e.g. 150 users give 100 rows, and items from index 100 on are
        // never bound.
        if (item.size() > 100) {
            return 100;
        } else {
            return item.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_cameramana_item, parent, false);
        RecyclerView.ViewHolder holder = new ActiveHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ActiveHolder activeHolder = (ActiveHolder) viewHolder;
        final TagUsersBean.UserBean bean = item.get(position);
        // Text is set only when Tools.NotNull passes; otherwise the call is skipped.
        if (Tools.NotNull(bean.nickname)) {
            activeHolder.nickname.setText(bean.nickname);
        }
        if (Tools.NotNull(bean.avatar)) {
            // Avatar URL is the image host prefix plus the stored path plus a fixed suffix; if
            // loading fails Glide shows default_icon_head.
            String url = "https://images.photoshare.example" + bean.avatar + "!170x170.jpg";
            // Glide is given the application context, so the request is not tied to the activity's
            // lifecycle.
            GlideApp.with(context.getApplicationContext())
                    .load(url)
                    .error(R.mipmap.default_icon_head)
                    .into(activeHolder.headerIv);
        }


        // The intro is written first so a verified user's ident_title, set further down, can
        // replace it; the empty-string branch keeps a recycled row from showing another user's
        // intro.
        if (Tools.NotNull(bean.introduce)) {
            activeHolder.identTitle.setText(bean.introduce);
        } else {
            activeHolder.identTitle.setText("");
        }
        // is_ident is parsed with Integer.valueOf, so "1" shows the badge, "0" hides it, and a
        // non-numeric string throws NumberFormatException out of onBindViewHolder.
        if (Tools.NotNull(bean.is_ident)) {//认证了才能显示
            if (Integer.valueOf(bean.is_ident) > 0) {
                activeHolder.identIv.setVisibility(View.VISIBLE);
                // Only ident_type 1, 2 and 3 pick an icon; any other value leaves whatever image
                // the view already had.
                if (Tools.NotNull(bean.ident_type)) {
                    if (bean.ident_type == 1) {//金
                        activeHolder.identIv.setImageResource(R.mipmap.icon_golden);
                    } else if (bean.ident_type == 2) {//蓝
                        activeHolder.identIv.setImageResource(R.mipmap.icon_blue);
                    } else if (bean.ident_type == 3) {//黑
                        activeHolder.identIv.setImageResource(R.mipmap.icon_balck);
                    }
                }
                if (Tools.NotNull(bean.ident_title)) {
                    activeHolder.identTitle.setText(bean.ident_title);
                }
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                activeHolder.identIv.setVisibility(View.INVISIBLE);
            }
        } else {
            activeHolder.identIv.setVisibility(View.INVISIBLE);
        }
        // is_daka 1 gives the cancel label in grey on the no-follow background; any other value
        // gives the set label in dark text.
        if (item.get(position).is_daka == 1) {
            activeHolder.ivDakaSet.setText("取消大咖");
            activeHolder.ivDakaSet.setTextColor(Color.parseColor("#ff999999"));
            activeHolder.ivDakaSet.setTextBackgroundResource(R.drawable.bg_home_recommend_nofollow);
        } else {
            activeHolder.ivDakaSet.setText("设为大咖");
            activeHolder.ivDakaSet.setTextColor(Color.parseColor("#ff333333"));
            activeHolder.ivDakaSet.setTextBackgroundResource(R.drawable.bg_user_follow);
        }

        // GONE removes the toggle from layout for non-masters.
        if (is_master) {
            activeHolder.ivDakaSet.setVisibility(View.VISIBLE);
        } else {
            activeHolder.ivDakaSet.setVisibility(View.GONE);
        }
        // The branch is chosen from the bean's is_daka at click time, so a bean updated by an
        // earlier success gets the opposite request.
        activeHolder.ivDakaSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.get(position).is_daka==1){
                    // Without a logged-in user the button's loading animation is stopped and
                    // resetLoginInfo is called instead of posting.
                    if (MPApplication.getInstance().getUser_2() == null) {
                        activeHolder.ivDakaSet.stopLoadingAnimation();
                        Tools.resetLoginInfo(context);
                        return;
                    }
                    // The request carries the user's id and tag_id from the bean.
                    ClientRes res = new ClientRes();
                    res.uid = item.get(position).id;
                    res.tag_id = item.get(position).tag_id;
                    // Posts to the delete endpoint with request id 120016; the id comes back as
                    // "what" in the callbacks.
                    PostServer.getInstance(context).netPost(
                            120016,
                            res,
                            "/v1/tags/master/recommend/user/del",
                            new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    // The animation is stopped before parsing so it ends whatever
                                    // code the body holds.
                                    activeHolder.ivDakaSet.stopLoadingAnimation();
                                    try {
                                        // Any exception from parsing or from a null code is caught
                                        // and only printed, leaving state and the button text
                                        // unchanged.
                                        ClientReq team = GsonHelp.getJsonData(
                                                response.get().toString(),
                                                new TypeToken<ClientReq>() {
                                                }.getType());
                                        // On "100001" the flag is cleared before refresh() so the
                                        // reloaded screen sees the new state.
                                        if (team.code.equals("100001")) {
                                            item.get(position).is_daka = 0;
                                            ToastUtil.showToast(context, "取消推荐成功");
                                            ((ActiveCameramanaActivity)context).refresh();
                                        } else if (team.code.equals("100002")) {
                                            ToastUtil.showToast(context, team.message);
                                            Tools.resetLoginInfo(context);
                                        } else {
                                            ToastUtil.showToast(context, team.message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(int what, Response response) {
                                    // A transport failure only stops the animation; no toast and
                                    // no state change.
                                    activeHolder.ivDakaSet.stopLoadingAnimation();
                                }

                                @Override
                                public void onFinish(int what) {

                                }
                            });
                }else{
                    // Same login gate as the cancel branch.
                    if (MPApplication.getInstance().getUser_2() == null) {
                        activeHolder.ivDakaSet.stopLoadingAnimation();
                        Tools.resetLoginInfo(context);
                        return;
                    }
                    ClientRes res = new ClientRes();
                    res.uid = item.get(position).id;
                    res.tag_id = item.get(position).tag_id;
                    // Posts to the add endpoint with request id 120015 and the same uid and tag_id
                    // body.
                    PostServer.getInstance(context).netPost(
                            120015,
                            res,
                            "/v1/tags/master/recommend/user",
                            new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    activeHolder.ivDakaSet.stopLoadingAnimation();
                                    try {
                                        ClientReq team = GsonHelp.getJsonData(
                                                response.get().toString(),
                                                new TypeToken<ClientReq>() {
                                                }.getType());
                                        if (team.code.equals("100001")) {
                                            // Sets is_daka to 1 before asking the activity to
                                            // refresh.
                                            item.get(position).is_daka = 1;
                                            ((ActiveCameramanaActivity)context).refresh();
                                            ToastUtil.showToast(context, "推荐成功");
                                        } else if (team.code.equals("100002")) {
                                            ToastUtil.showToast(context, team.message);
                                            Tools.resetLoginInfo(context);
                                        } else {
                                            ToastUtil.showToast(context, team.message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(int what, Response response) {
                                    // Failure again only stops the animation.
                                    activeHolder.ivDakaSet.stopLoadingAnimation();
                                }

                                @Override
                                public void onFinish(int what) {

                                }
                            });
                }

            }
        });

        //重置四个iv的可视
        activeHolder.iv1.setVisibility(View.INVISIBLE);
        // All four cover slots are hidden first because holders are recycled; a user with fewer
        // works would otherwise keep the previous row's covers.
        activeHolder.iv2.setVisibility(View.INVISIBLE);
        activeHolder.iv3.setVisibility(View.INVISIBLE);
        activeHolder.iv4.setVisibility(View.INVISIBLE);
        //最多四张作品封面
        int max = Tools.NotNull(bean.works) ? (bean.works.size() > 4 ? 4 : bean.works.size()) : 0;
        // Slot chosen by index: with 6 works max is 4 and iv1 to iv4 are filled, with 2 works only
        // iv1 and iv2 are shown and iv3, iv4 stay hidden.
        ImageView imageView = null;
        if (Tools.NotNull(bean.works)) {
            for (int i = 0; i < max; i++) {
                TagUsersBean.UserBean.WorksBean b = bean.works.get(i);
                switch (i) {
                    case 0:
                        imageView = activeHolder.iv1;
                        break;
                    case 1:
                        imageView = activeHolder.iv2;
                        break;
                    case 2:
                        imageView = activeHolder.iv3;
                        break;
                    case 3:
                        imageView = activeHolder.iv4;
                        break;
                }
                // A work without a cover leaves its slot hidden.
                if (Tools.NotNull(b.cover) && Tools.NotNull(imageView)) {
                    imageView.setVisibility(View.VISIBLE);
                    // Cover URL uses the same host prefix with its own suffix, and centerCrop
                    // fills the slot.
                    String str = "https://images.photoshare.example" + b.cover + "!300w.jpg";
                    GlideApp.with(context.getApplicationContext())
                            .load(str)
                            .centerCrop()
                            .into(imageView);

                }
            }
        }

        // Follow styling is applied only when is_followed is non-null; a value above 0 means
        // followed, 0 or below shows the follow label.
        if (Tools.NotNull(bean.is_followed)) {
            if (bean.is_followed > 0) {
                activeHolder.followIv.setText("已关注");
                activeHolder.followIv.setTextDrawableLeftResource(R.mipmap.me_icon_tick);
                activeHolder.followIv.setTextBackgroundResource(R.drawable.bg_home_recommend_nofollow);
                activeHolder.followIv.setTextColor(Color.parseColor("#ff999999"));
            } else {
                activeHolder.followIv.setText("关 注");
                activeHolder.followIv.setTextDrawableLeftResource(R.mipmap.home_icon_add);
                activeHolder.followIv.setTextBackgroundResource(R.drawable.bg_user_follow);
                activeHolder.followIv.setTextColor(Color.parseColor("#ff333333"));
            }
        }
        // Tapping the row logs a Umeng event and opens SomeoneSpaceNewActivity with the user's id
        // as the "uid" extra.
        activeHolder.cellLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "TagMemberListUser");//标签内列表用户
                Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", item.get(position).id);
                context.startActivity(intent);
            }
        });

        // The same request to /v1/profile/focus is sent whether or not the user is already
        // followed; only the local handling of success depends on the current flag.
        activeHolder.followIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (MPApplication.getInstance().getUser_2() == null) {
                    activeHolder.followIv.stopLoadingAnimation();
                    Tools.resetLoginInfo(context);
                    return;
                }
                // The follow body carries only uid, no tag_id.
                ClientRes res = new ClientRes();
                res.uid = item.get(position).id;
                PostServer.getInstance(context).netPost(
                        102010,
                        res,
                        "/v1/profile/focus",
                        new OnResponseListener() {
                            @Override
                            public void onStart(int what) {

                            }

                            @Override
                            public void onSucceed(int what, Response response) {
                                activeHolder.followIv.stopLoadingAnimation();
                                try {
                                    ClientReq team = GsonHelp.getJsonData(
                                            response.get().toString(),
                                            new TypeToken<ClientReq>() {
                                            }.getType());
                                    if (team.code.equals("100001")) {
                                        // On success the local flag is flipped: above 0 becomes 0,
                                        // otherwise 1.
                                        if (item.get(position).is_followed > 0) {
                                            item.get(position).is_followed = 0;
                                            // The button is updated directly and then rebound by
                                            // notifyDataSetChanged, whose bind applies the styling
                                            // from the flag again, including the left drawable.
                                            activeHolder.followIv.setText("关注");
                                            activeHolder.followIv.setBackgroundResource(R.drawable.bg_user_follow);
                                            activeHolder.followIv.setTextColor(Color.parseColor("#ff333333"));
                                        } else {
                                            item.get(position).is_followed = 1;
                                            activeHolder.followIv.setText("已关注");
                                            activeHolder.followIv.setBackgroundResource(R.drawable.bg_home_recommend_nofollow);
                                            activeHolder.followIv.setTextColor(Color.parseColor("#ff999999"));
                                        }
                                        // Rebinds every row, not just this one.
                                        notifyDataSetChanged();
                                    } else if (team.code.equals("100002")) {
                                        // "100002" shows the server message and calls
                                        // resetLoginInfo.
                                        ToastUtil.showToast(context, team.message);
                                        Tools.resetLoginInfo(context);
                                    } else {
                                        ToastUtil.showToast(context, team.message);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(int what, Response response) {
                                // On failure the animation stops and the follow state stays as it
                                // was.
                                activeHolder.followIv.stopLoadingAnimation();
                            }

                            @Override
                            public void onFinish(int what) {

                            }
                        });
            }
        });
    }

    /**
     * Looks up each row view by id once per holder so binding needs no further findViewById calls.
     */
    public static class ActiveHolder extends RecyclerView.ViewHolder {
        LinearLayout cellLL;//item
        SelectableRoundedImageView headerIv;//头像
        SelectableRoundedImageView identIv;//身份
        TextView nickname;//昵称
        TextView identTitle;//简介
        ProgressAttentionTextViewButton followIv;//关注
        /**
         * Cover slots filled in order by the work index in onBindViewHolder.
         */
        ImageView iv1, iv2, iv3, iv4;//作品
        /**
         * Recommend toggle, shown only when is_master is true.
         */
        ProgressAttentionTextViewButton ivDakaSet;

        public ActiveHolder(View itemView) {
            super(itemView);
            cellLL = (LinearLayout) itemView.findViewById(R.id.active_list_cell);
            headerIv = (SelectableRoundedImageView) itemView.findViewById(R.id.active_avatar);
            identIv = (SelectableRoundedImageView) itemView.findViewById(R.id.active_avatar_level_img);
            nickname = (TextView) itemView.findViewById(R.id.active_name);
            identTitle = (TextView) itemView.findViewById(R.id.active_ident_title);
            followIv = (ProgressAttentionTextViewButton) itemView.findViewById(R.id.iv_active_item_add);

            iv1 = (ImageView) itemView.findViewById(R.id.iv_active_item_1);
            iv2 = (ImageView) itemView.findViewById(R.id.iv_active_item_2);
            iv3 = (ImageView) itemView.findViewById(R.id.iv_active_item_3);
            iv4 = (ImageView) itemView.findViewById(R.id.iv_active_item_4);
            // Must match the id in active_cameramana_item or the click binding gets a null view.
            ivDakaSet = (ProgressAttentionTextViewButton) itemView.findViewById(R.id.iv_daka_set);
        }
    }
}
