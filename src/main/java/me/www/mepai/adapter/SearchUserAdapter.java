/*
 * Shows user search results as list rows with an avatar, a verification badge, a nickname, an
 * introduction and a follow button whose style reflects the pair is_followed and is_fans. getView
 * builds or reuses a hand-filled ViewHolder, binds the IDoUser at that position and sets a fresh
 * click listener. That listener posts a follow request and, on success, updates is_followed in the
 * shared data list and restyles only that row's button through updateTextViewRightSataus. The
 * three STAUS_ constants link the state rules in getView and the click handler to the three visual
 * styles.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.entity.IDoUser;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class SearchUserAdapter extends BaseAdapter {
    /**
     * Button styles: ADD when not following, YET when following a user who isn't a fan, and EASH
     * for every other state, including is_followed 1 with is_fans 1.
     */
    private static final int STAUS_ADD   = 1;
    private static final int STAUS_YET   = 2;
    private static final int STAUS_EASH  = 3;
    private Context          context;
    private List<IDoUser>    data;

    public SearchUserAdapter(Context context, List<IDoUser> data) {
        super();
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        final ViewHolder vh;
        // A row is reused only when it carries a holder tag. Otherwise a new row is inflated and
        // its views are looked up once.
        if (view == null || view.getTag() == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_serach_user, viewGroup, false);
            vh.ivHeader = view.findViewById(R.id.sriv_item_header);
            vh.level_img = view.findViewById(R.id.s_mifan_level_img);
            // The badge starts hidden, so a new row shows no badge until the ident checks below
            // make it visible.
            vh.level_img.setVisibility(View.INVISIBLE);
            vh.tvNickName = view.findViewById(R.id.tv_item_nickname);
            vh.tvInfo = view.findViewById(R.id.tv_item_info);
            vh.tvRight = view.findViewById(R.id.item_fans_care_right);
            vh.ivFollow = view.findViewById(R.id.iv_follow);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // The avatar URL is the host prefix, the avatar path and a 170x170 size suffix, with the
        // default head image as both placeholder and error image.
        GlideApp.with(context).load("https://images.photos.example" + data.get(i).avatar
                + "!170x170.jpg")
                .placeholder(R.mipmap.default_icon_head)
                .error(R.mipmap.default_icon_head)
                .into(vh.ivHeader);
        vh.tvNickName.setText(data.get(i).nickname);
        vh.tvInfo.setText(data.get(i).introduce);
        if (Tools.NotNull(data.get(i).is_ident)) {
            // is_ident is a string parsed with Integer.valueOf. A non-numeric value throws
            // NumberFormatException out of getView.
            if (Integer.valueOf(data.get(i).is_ident) > 0) {
                vh.level_img.setVisibility(View.VISIBLE);
                // Same badge mapping as in the reading list: ident_type 1, 2 and 3 give the
                // golden, blue and black icons.
                if (Tools.NotNull(data.get(i).ident_type)) {
                    if (data.get(i).ident_type == 1) {
                        vh.level_img.setImageResource(R.mipmap.icon_golden);
                    } else if (data.get(i).ident_type == 2) {
                        vh.level_img.setImageResource(R.mipmap.icon_blue);
                    } else if (data.get(i).ident_type == 3) {
                        vh.level_img.setImageResource(R.mipmap.icon_balck);
                    }
                }
            } else {
                vh.level_img.setVisibility(View.INVISIBLE);
            }
        } else {
            vh.level_img.setVisibility(View.INVISIBLE);
        }
        // && binds tighter than ||, so this branch covers only the two not-followed cases. Traced:
        // (is_followed, is_fans) of (0,1) or (0,0) gives ADD, (1,0) gives YET, and (1,1) or any
        // other pair gives EASH.
        if (data.get(i).is_followed == 0 && data.get(i).is_fans == 1 || data.get(i).is_followed == 0 && data.get(i).is_fans == 0) {
            vh.isFollowed = false;
            updateTextViewRightSataus(vh.tvRight, STAUS_ADD, viewGroup);
        } else if (this.data.get(i).is_followed == 1 && data.get(i).is_fans == 0) {
            vh.isFollowed = true;
            updateTextViewRightSataus(vh.tvRight, STAUS_YET, viewGroup);
        } else {
            vh.isFollowed = true;
            updateTextViewRightSataus(vh.tvRight, STAUS_EASH, viewGroup);
        }

        // A new listener capturing i and vh is set on every bind, so a recycled row's button acts
        // on the position it currently shows.
        vh.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "WorkFeedFollow");
                if (MPApplication.getInstance().getUser_2() == null) {
                    vh.tvRight.stopLoadingAnimation();
                    Tools.resetLoginInfo(context);
                    return;
                }
                ClientRes mClientReq = new ClientRes();
                // The user's id is turned into a string for the request's uid field.
                mClientReq.uid = data.get(i).id + "";
                PostServer.getInstance(context).netPost(102010,mClientReq, "/v1/profile/focus", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {
                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        // The loading animation is stopped before parsing, so it ends even if
                        // parsing throws.
                        vh.tvRight.stopLoadingAnimation();
                        try {
                            ClientReq clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                            }.getType());
                            // On code 100001 the local state is flipped based on the state before
                            // the tap. (0,1) becomes followed with the mutual style, (0,0) becomes
                            // followed with the one-way style, and any followed state goes back to
                            // 0 with the add style. Only this row's button is restyled, and
                            // notifyDataSetChanged isn't called.
                            if (clientReq.code.equals("100001")) {
                                if (SearchUserAdapter.this.data.get(i).is_followed == 0 && data.get(i).is_fans == 1) {
                                    SearchUserAdapter.this.data.get(i).is_followed = 1;
                                    updateTextViewRightSataus(vh.tvRight, STAUS_EASH, viewGroup);
                                } else if (SearchUserAdapter.this.data.get(i).is_followed == 0 && data.get(i).is_fans == 0) {
                                    SearchUserAdapter.this.data.get(i).is_followed = 1;
                                    updateTextViewRightSataus(vh.tvRight, STAUS_YET, viewGroup);
                                } else {
                                    SearchUserAdapter.this.data.get(i).is_followed = 0;
                                    updateTextViewRightSataus(vh.tvRight, STAUS_ADD, viewGroup);
                                }
                            } else if (clientReq.code.equals("100002")) {
                                ToastUtil.showToast(context, clientReq.message);
                                Tools.resetLoginInfo(context);
                            } else {
                                ToastUtil.showToast(context, clientReq.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailed(int what, Response response) {
                        // On a network failure, only the animation is stopped and the follow state
                        // stays as it was.
                        vh.tvRight.stopLoadingAnimation();
                    }

                    @Override
                    public void onFinish(int what) {
                    }
                });
            }
        });
        return view;
    }

    /**
     * Sets the text, left drawable, text color and background for one status. Any status other
     * than STAUS_ADD or STAUS_YET falls through to the mutual style. Colors are read from the
     * parent ViewGroup's resources.
     */
    private void updateTextViewRightSataus(ProgressAttentionTextViewButton tvRight, int status, ViewGroup viewGroup) {
        if (status == STAUS_ADD) {
            tvRight.setText("关 注");
            tvRight.setTextDrawableLeftResource(R.mipmap.home_icon_add);
            tvRight.setTextColor(viewGroup.getResources().getColor(R.color.color_33));
            tvRight.setTextBackgroundResource(R.drawable.bg_follow_33);
        } else if (status == STAUS_YET) {
            tvRight.setTextDrawableLeftResource(R.mipmap.me_icon_tick);
            tvRight.setText("已关注");
            tvRight.setTextColor(viewGroup.getResources().getColor(R.color.color_99));
            tvRight.setTextBackgroundResource(R.drawable.bg_home_recommend_nofollow);

        } else {
            tvRight.setTextColor(viewGroup.getResources().getColor(R.color.color_99));
            tvRight.setTextDrawableLeftResource(R.mipmap.me_icon_mutual);
            tvRight.setText("互相关注");
            tvRight.setTextBackgroundResource(R.drawable.bg_home_recommend_nofollow);
        }
    }


    /**
     * Holds the views looked up once per inflated row so that reused rows skip findViewById.
     */
    class ViewHolder {
        SelectableRoundedImageView ivHeader;
        SelectableRoundedImageView level_img;
        TextView                   tvNickName, tvInfo;
        ProgressAttentionTextViewButton   tvRight;
        ImageView                  ivFollow;
        boolean                    isFollowed = false;

    }
}
