/*
 * Shows topic hosts as rows, each bound from one MasterBean: a certification badge, nickname,
 * optional introduction, avatar and follow button. Tapping the avatar logs an analytics event and
 * opens the user's space screen with that user's id. Tapping follow posts to the focus endpoint
 * when a user is logged in, and resets login info otherwise. A success code flips the bean's
 * is_followed flag in the shared data list and redraws every row, so the button's look comes from
 * that flag at bind time.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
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
 * 话题主持人列表
 */
public class HostListAdapter extends RecyclerView.Adapter {
    private int width;
    private Context context;
    /**
     * Stored by reference, not copied; the follow callback changes is_followed in these beans in
     * place, so whoever passed the list sees the new state too.
     */
    private List<TagUsersBean.MasterBean> data;
    public HostListAdapter(Context context, List<TagUsersBean.MasterBean> data) {
        this.context = context;
        this.data = data;

    }

    /**
     * Overwritten on every bind, so after binding it points at the most recently bound row, not at
     * any particular position.
     */
    private HostListHolder hostListHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position copied into a final local so the listeners can capture it; they read
        // data.get(i) when clicked, and notifyDataSetChanged rebinds every row with fresh
        // positions.
        final int i = position;
        hostListHolder = (HostListHolder) holder;
        // the listeners below must act on the holder bound here, not on the last bound one
        final HostListHolder boundHolder = hostListHolder;
        // is_ident is turned into text and parsed, so a value whose text is not an integer throws
        // NumberFormatException and stops the bind; above 0 shows the badge, otherwise it is
        // hidden.
        if (Integer.parseInt(data.get(i).is_ident + "") > 0) {
            hostListHolder.active_avatar_level.setVisibility(View.VISIBLE);
            if (Tools.NotNull(Integer.valueOf(data.get(i).ident_type))) {
                // ident_type 1, 2 and 3 pick the golden, blue and black badge; any other value
                // leaves the badge visible with the image it already had from an earlier bind.
                if (data.get(i).ident_type == 1) {
                    hostListHolder.active_avatar_level.setImageResource(R.mipmap.icon_golden);
                } else if (data.get(i).ident_type == 2) {
                    hostListHolder.active_avatar_level.setImageResource(R.mipmap.icon_blue);
                } else if (data.get(i).ident_type == 3) {
                    hostListHolder.active_avatar_level.setImageResource(R.mipmap.icon_balck);
                }
            }
        }
        else{
            hostListHolder.active_avatar_level.setVisibility(View.GONE);
        }
        // When Tools.NotNull rejects the nickname, a placeholder meaning "who am I" is shown
        // instead.
        if (Tools.NotNull(data.get(i).nickname)) {
            hostListHolder.tvNickname.setText(data.get(i).nickname);
        } else {
            hostListHolder.tvNickname.setText("我是谁");
        }

        // The introduction collapses with GONE rather than INVISIBLE, so it takes no space when
        // there is no text.
        if (Tools.NotNull(data.get(i).introduce)) {
            hostListHolder.tvData.setVisibility(View.VISIBLE);
            hostListHolder.tvData.setText(data.get(i).introduce);
        } else {
            hostListHolder.tvData.setVisibility(View.GONE);

        }

        // is_followed above 0 means already followed: grey "followed" label with a tick; 0 or
        // below gets the dark "follow" label with an add icon. Example: 1 gives the grey label, 0
        // the dark one.
        if (Tools.NotNull(data.get(i).is_followed) && data.get(i).is_followed > 0) {
            hostListHolder.tvFollow.setText("已关注");
            hostListHolder.tvFollow.setTextDrawableLeftResource(R.mipmap.me_icon_tick);
            hostListHolder.tvFollow.setTextBackgroundResource(R.drawable.bg_home_recommend_nofollow);
            hostListHolder.tvFollow.setTextColor(Color.parseColor("#ff999999"));
        } else {
            hostListHolder.tvFollow.setText("关注");
            hostListHolder.tvFollow.setTextDrawableLeftResource(R.mipmap.home_icon_add);
            hostListHolder.tvFollow.setTextBackgroundResource(R.drawable.bg_user_follow);
            hostListHolder.tvFollow.setTextColor(Color.parseColor("#ff333333"));
        }


        // The avatar URL is built from a fixed host, the bean's avatar path and a fixed suffix; a
        // failed load shows the default head image.
        GlideApp.with(context).load("https://images.example" + data.get(i).avatar + "!170x170.jpg")
                .error(R.mipmap.default_icon_head)
                .into(hostListHolder.avater);

        // Logs the Taguser event, then opens SomeoneSpaceNewActivity with the user's id as a
        // string extra named uid.
        hostListHolder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "Taguser");
                Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", "" + data.get(i).id);
                context.startActivity(intent);
            }
        });
        hostListHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "WorkFeedFollow");
                // With no logged-in user nothing is posted: the button's loading animation is
                // stopped and login info is reset.
                if (MPApplication.getInstance().getUser_2() == null) {
                    boundHolder.tvFollow.stopLoadingAnimation();
                    Tools.resetLoginInfo(context);
                } else {
                    ClientRes clientRes = new ClientRes();

                    clientRes.uid = "" + data.get(i).id;
                    // Request id handed to netPost and passed back to the callbacks as what; the
                    // callbacks here do not use it.
                    int what_99 = 102010;
                    String url_99 = "/v1/profile/focus";

                    // Only onSucceed and onFailed act; both begin by stopping the loading
                    // animation on the tapped row's button.
                    PostServer.getInstance(context).netPost(what_99, clientRes, url_99, new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            boundHolder.tvFollow.stopLoadingAnimation();
                            ClientReq clientReq;
                            try {
                                // Parse errors and any later exception are caught and only
                                // printed, leaving is_followed unchanged; the animation has
                                // already stopped by then.
                                clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                                        new TypeToken<ClientReq>() {
                                        }.getType());
                                // Code 100001 is success; 100002 shows the server message and
                                // resets login info; any other code only shows the message.
                                switch (clientReq.code) {
                                    case "100001":

                                        // Any value above 0 becomes 0, and any other value becomes 1.
                                        if (data.get(i).is_followed > 0) {
                                            data.get(i).is_followed = 0;
                                        } else {
                                            data.get(i).is_followed = 1;
                                        }
                                        // Rebinds every row, so this row's button is redrawn from
                                        // the flipped flag by the branch above.
                                        notifyDataSetChanged();

                                        break;
                                    case "100002":
                                        ToastUtil.showToast(context, clientReq.message);
                                        Tools.resetLoginInfo(context);
                                        break;

                                    default:
                                        ToastUtil.showToast(context, clientReq.message);
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, Response response) {
                            // A network failure only stops the animation; the flag and the label
                            // stay as they were.
                            boundHolder.tvFollow.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int what) {

                        }
                    });
                }
            }
        });


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_host_list, parent, false);
        return new HostListHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks each child view up once when the row is inflated, so later binds reuse the references.
     */
    class HostListHolder extends RecyclerView.ViewHolder {

        RelativeLayout llHostList;
        SelectableRoundedImageView avater,active_avatar_level;
        TextView tvNickname, tvData;
        ProgressAttentionTextViewButton tvFollow;

        public HostListHolder(View view) {
            super(view);
            llHostList = (RelativeLayout) view.findViewById(R.id.ll_host_list);
            avater = (SelectableRoundedImageView) view.findViewById(R.id.active_avatar);
            tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
            tvData = (TextView) view.findViewById(R.id.tv_data);
            tvFollow = (ProgressAttentionTextViewButton) view.findViewById(R.id.tv_follow);
            active_avatar_level = (SelectableRoundedImageView) view.findViewById(R.id.active_avatar_level_img);
        }
    }


}
