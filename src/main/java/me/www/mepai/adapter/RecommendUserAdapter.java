/*
 * Fills a ListView with recommended users: avatar, optional verification badge, nickname, intro,
 * up to four work covers and a follow button. Rows are reused through a ViewHolder kept in the
 * view's tag. When the adapter runs inside RecommendUserActivity, the follow button posts a follow
 * request for that user; on the success code the bean is marked followed and the button is hidden.
 * getFanceInfo returns the user of the last follow tap, and taps made while logged out go to
 * Tools.resetLoginInfo with no request sent.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.RecommendUserActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.entity.MeFanBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class RecommendUserAdapter extends BaseAdapter {

    private Context context;
    private List<MeFanBean.ItemsBean> data;
    /**
     * Thumbnail layout params computed once in the constructor; getView does not apply them.
     */
    private LinearLayout.LayoutParams params;
    /**
     * Set to the bean when its follow request is sent, before any reply, so it is set whether or
     * not the request succeeds.
     */
    private MeFanBean.ItemsBean info;

    public RecommendUserAdapter(Context context, List<MeFanBean.ItemsBean> data) {
        this.context = context;
        this.data = data;

        int interval = 40;
        // A quarter of the screen width minus a quarter of (30dp in pixels + 40). Example: 1080px
        // wide at density 3, 30dp is 90px, so 270 − (90 + 40) / 4 = 270 − 32 = 238px, since the
        // division is on ints.
        int imgWid = (Tools.getWidthPixels(context) / 4) - (Tools.dp2px(context, 30) + interval) / 4;
        params = new LinearLayout.LayoutParams(imgWid, imgWid);
        // These margins are raw pixels, not dp.
        params.setMargins(5, 0, 5, 0);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position index, not the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // Child views are looked up only for a newly inflated row; a reused row gets them from its
        // tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_user, viewGroup, false);
            vh.ivHader = (SelectableRoundedImageView) convertView.findViewById(R.id.sriv_item_recommend_header);
            vh.tvNickName = (TextView) convertView.findViewById(R.id.tv_item_recommend_nick_name);
            vh.tvInfo = (TextView) convertView.findViewById(R.id.tv_item_recommend_info);
            vh.btnFollow = (ProgressAttentionTextViewButton) convertView.findViewById(R.id.btn_item_recommend_follow);
            vh.llWorks = (LinearLayout) convertView.findViewById(R.id.ll_item_recommend_user_pic);
            vh.level_img = (SelectableRoundedImageView) convertView.findViewById(R.id.recommend_mifan_level_img);
            vh.iv_item_follow_vover = (ImageView) convertView.findViewById(R.id.iv_item_follow_vover);
            vh.iv_item_follow_vover1 = (ImageView) convertView.findViewById(R.id.iv_item_follow_vover1);
            vh.iv_item_follow_vover2 = (ImageView) convertView.findViewById(R.id.iv_item_follow_vover2);
            vh.iv_item_follow_vover3 = (ImageView) convertView.findViewById(R.id.iv_item_follow_vover3);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final MeFanBean.ItemsBean bean = data.get(i);

        // The badge is shown only when is_ident is positive. ident_type 1, 2 and 3 pick the gold,
        // blue and black icons, and any other value leaves the image as it was.
        if (bean.is_ident > 0) {
            vh.level_img.setVisibility(View.VISIBLE);
            if (Tools.NotNull(bean.ident_type)) {
                switch (bean.ident_type) {
                    case 1:
                        vh.level_img.setImageResource(R.mipmap.icon_golden);
                        break;
                    case 2:
                        vh.level_img.setImageResource(R.mipmap.icon_blue);
                        break;
                    case 3:
                        vh.level_img.setImageResource(R.mipmap.icon_balck);
                        break;
                    default:

                        break;
                }
            }
        } else {
            // INVISIBLE, not GONE, keeps the badge's space, so rows with and without a badge line
            // up.
            vh.level_img.setVisibility(View.INVISIBLE);
        }
        //设置头像
        GlideApp.with(context).load("https://images.photos.example" + bean.avatar + "!170x170.jpg")
                .placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(vh.ivHader);
        vh.tvNickName.setText(bean.nickname);
        vh.tvInfo.setText(bean.introduce);


        final List<MeFanBean.ItemsBean.WorksBean> works = bean.works;
        //设置用户作品
        if (works != null && works.size() > 0) {
            // When the user has works, all four cover slots are hidden first, so a reused row
            // shows only the slots turned on again below.
            vh.llWorks.setVisibility(View.VISIBLE);
            vh.iv_item_follow_vover.setVisibility(View.INVISIBLE);
            vh.iv_item_follow_vover1.setVisibility(View.INVISIBLE);
            vh.iv_item_follow_vover2.setVisibility(View.INVISIBLE);
            vh.iv_item_follow_vover3.setVisibility(View.INVISIBLE);
        } else {
            vh.llWorks.setVisibility(View.GONE);
        }
        // Slot i shows cover i only if the list has more than i entries and both the entry and its
        // cover pass Tools.NotNull. Example: two works with a null first cover show only the
        // second slot. Works after the fourth are not shown.
        if (works != null && bean.works.size() > 0) {
            if (Tools.NotNull(bean.works.get(0)) &&
                    Tools.NotNull(bean.works.get(0).cover)) {
                vh.iv_item_follow_vover.setVisibility(View.VISIBLE);
                GlideApp.with(context).load("https://images.photos.example" + bean.works.get(0).cover + "!344w.jpg")
                        .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(vh.iv_item_follow_vover);
            }
        }
        if (works != null && bean.works.size() > 1) {
            if (Tools.NotNull(bean.works.get(1)) &&
                    Tools.NotNull(bean.works.get(1).cover)) {
                vh.iv_item_follow_vover1.setVisibility(View.VISIBLE);
                GlideApp.with(context).load("https://images.photos.example" + bean.works.get(1).cover + "!344w.jpg")
                        .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(vh.iv_item_follow_vover1);
            }
        }
        if (works != null && bean.works.size() > 2) {
            if (Tools.NotNull(bean.works.get(2)) &&
                    Tools.NotNull(bean.works.get(2).cover)) {
                vh.iv_item_follow_vover2.setVisibility(View.VISIBLE);
                GlideApp.with(context).load("https://images.photos.example" + bean.works.get(2).cover + "!344w.jpg")
                        .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(vh.iv_item_follow_vover2);
            }
        }
        if (works != null && bean.works.size() > 3) {
            if (Tools.NotNull(bean.works.get(3)) &&
                    Tools.NotNull(bean.works.get(3).cover)) {
                vh.iv_item_follow_vover3.setVisibility(View.VISIBLE);
                GlideApp.with(context).load("https://images.photos.example" + bean.works.get(3).cover + "!344w.jpg")
                        .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(vh.iv_item_follow_vover3);
            }
        }

        // The button is hidden for users already followed and for the logged-in user's own row,
        // found by comparing bean.id with the current user's id as a string.
        if (bean.is_followed == 1 || (
                MPApplication.getInstance().getUser_2() != null && bean.id.equals(String.valueOf(MPApplication.getInstance().getUser_2().id)))) {
            vh.btnFollow.setVisibility(View.GONE);
        } else {
            vh.btnFollow.setVisibility(View.VISIBLE);
        }

        // A final copy so the listener and response callbacks can reach this row's views.
        final ViewHolder finalVh = vh;
        vh.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // With no logged-in user, the loading animation is stopped and login is reset; no
                // request is sent.
                if (MPApplication.getInstance().getUser_2() == null) {
                    finalVh.btnFollow.stopLoadingAnimation();
                    Tools.resetLoginInfo(context);
                    return;
                }
                // The request goes out only when the context is a RecommendUserActivity; in any
                // other context the tap sends nothing.
                if (context instanceof RecommendUserActivity) {
                    ClientRes res = new ClientRes();
                    res.uid = bean.id;
                    info = bean;
                    // Posts the user's id as uid to the focus endpoint; the reply arrives on the
                    // callbacks below.
                    PostServer.getInstance(context).netPost(102011, res, "/v1/profile/focus", new OnResponseListener() {
                        @Override
                        public void onStart(int what) {
                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            // The loading animation stops on both success and failure, before the
                            // reply is parsed.
                            finalVh.btnFollow.stopLoadingAnimation();
                            try {
                                ClientReq c = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                }.getType());
                                // Code 100001 marks the bean followed, so later binds keep the
                                // button hidden, and hides the tapped view at once. 100002 shows
                                // the server message and resets login. Any other code only shows
                                // the message. An exception while parsing leaves the row
                                // unchanged.
                                if (c.code.equals("100001")) {
                                    ToastUtil.showToast(context, "关注成功");
                                    bean.is_followed = 1;
                                    view.setVisibility(View.INVISIBLE);
                                } else if (c.code.equals("100002")) {
                                    ToastUtil.showToast(context, c.message);
                                    Tools.resetLoginInfo(context);
                                } else {
                                    ToastUtil.showToast(context, c.message);
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailed(int what, Response response) {
                            finalVh.btnFollow.stopLoadingAnimation();
                        }

                        @Override
                        public void onFinish(int what) {
                        }
                    });
                }
            }
        });


        return convertView;
    }

    /**
     * Returns the bean of the latest follow tap, or null before any tap.
     */
    public MeFanBean.ItemsBean getFanceInfo() {
        return info;
    }

    class ViewHolder {
        SelectableRoundedImageView ivHader;
        ImageView level_img;
        TextView tvNickName;
        TextView tvInfo;
        ProgressAttentionTextViewButton btnFollow;
        LinearLayout llWorks;
        ImageView iv_item_follow_vover;
        ImageView iv_item_follow_vover1;
        ImageView iv_item_follow_vover2;
        ImageView iv_item_follow_vover3;
    }
}
