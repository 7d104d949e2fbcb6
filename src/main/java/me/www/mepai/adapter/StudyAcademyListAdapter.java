/*
 * Binds each VideoClassListBean in the list to a card that shows its cover, title, view count,
 * video duration and publisher info, and wires taps to open the class detail or the publisher's
 * space. The follow button posts the publisher id to "/v1/profile/focus". When the server answers
 * "100001", the button sets publisher.is_followed to 1 on the bean and refreshes the whole list,
 * so later binds keep the button hidden. The recommend badge appears only after
 * setShowRecommendImg(true) and only for beans whose is_recommend is positive. The list is kept as
 * passed, so callers that change it must call the notify methods themselves.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.component.button.ProgressAttentionTextViewButton;
import me.www.mepai.entity.VideoClassListBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;
import me.www.mepai.view.MPHostModelIconView;

public class StudyAcademyListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Backing list read by getItemCount and onBindViewHolder. It is stored as given, not copied,
     * and a successful follow changes its beans in place.
     */
    List<VideoClassListBean> recommend;
    /**
     * False by default, so every recommend badge stays hidden until setShowRecommendImg(true) is
     * called. The flag is read only during binding.
     */
    private boolean showRecommendImg = false;

    public StudyAcademyListAdapter(Context mContext,List<VideoClassListBean> recommend) {
        this.mContext = mContext;
        this.recommend = recommend;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StudyAcademyViewHolder studyAcademyViewHolder = (StudyAcademyViewHolder) holder;
        // vclb is final so the click listeners below can read this position's bean. Holders are
        // reused, so each bind replaces the listeners set by the previous bind.
        final VideoClassListBean vclb=recommend.get(position);

        studyAcademyViewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "LearnDetails");
                ClassDetailActivity.startClassDetail(mContext,vclb.id);
            }
        });

        studyAcademyViewHolder.title.setText(vclb.subject);
        // The cover path sits between the image host prefix and the "!720w.jpg" suffix. For
        // example, cover "/a/b.jpg" loads host + "/a/b.jpg!720w.jpg". The placeholder also serves
        // as the error image.
        GlideApp.with(mContext)
                .load("https://images.mepai.me" + vclb.cover + "!720w.jpg")
                .placeholder(R.mipmap.tag_zhanwei)
                .error(R.mipmap.tag_zhanwei)
                .centerCrop().dontAnimate()
                .into(studyAcademyViewHolder.ivCover);

        // is_recommend is a string and must parse as an integer here. GONE removes the badge from
        // the layout instead of keeping its space.
        if(Integer.valueOf(vclb.is_recommend) > 0 && showRecommendImg){
            studyAcademyViewHolder.classRecommend.setVisibility(View.VISIBLE);
        }else{
            studyAcademyViewHolder.classRecommend.setVisibility(View.GONE);
        }


        studyAcademyViewHolder.llHostModel.showHostAndModelWithUser(vclb.publisher);
        studyAcademyViewHolder.tvPlayback.setText(vclb.view_count);

        //显示视频时长
        if(Tools.NotNull(vclb.video.length) && Integer.valueOf(vclb.video.length) >0){
            studyAcademyViewHolder.tvComment.setVisibility(View.VISIBLE);
            studyAcademyViewHolder.tvComment.setText(Util.durationFormatToString(vclb.video.length));
        }else{
            //视频时长为空 隐藏
            studyAcademyViewHolder.tvComment.setVisibility(View.INVISIBLE);
        }

        // Avatar, nickname, badge, follow state and profile taps are all bound only when a
        // publisher exists.
        if(Tools.NotNull(vclb.publisher)){
            GlideApp.with(mContext)
                    .load("https://images.mepai.me" + vclb.publisher.avatar+"!170x170.jpg")
                    .placeholder(R.mipmap.default_icon_head)
                    .error(R.mipmap.default_icon_head)
                    .into(studyAcademyViewHolder.avater);

            studyAcademyViewHolder.tvNickname.setText(vclb.publisher.nickname);

            // is_ident "0" hides the badge. Otherwise ident_type 1, 2 or 3 picks the golden, blue
            // or black icon, and any other value leaves the image the view already had.
            if(vclb.publisher.is_ident.equals("0")){
                studyAcademyViewHolder.level.setVisibility(View.INVISIBLE);
            }else{
                studyAcademyViewHolder.level.setVisibility(View.VISIBLE);
                if(Tools.NotNull(vclb.publisher.ident_type)){
                    if(vclb.publisher.ident_type == 1){
                        studyAcademyViewHolder.level.setImageResource(R.mipmap.icon_golden);
                    }else if(vclb.publisher.ident_type == 2){
                        studyAcademyViewHolder.level.setImageResource(R.mipmap.icon_blue);
                    }else if(vclb.publisher.ident_type == 3){
                        studyAcademyViewHolder.level.setImageResource(R.mipmap.icon_balck);
                    }
                }
            }

            // The follow button shows only when is_followed is exactly 0.
            if(vclb.publisher.is_followed == 0){
                studyAcademyViewHolder.tvFollow.setVisibility(View.VISIBLE);
            }else{
                studyAcademyViewHolder.tvFollow.setVisibility(View.GONE);
            }

            // The nickname and the avatar panel do the same thing: each logs "WorkFeedUser" and
            // opens SomeoneSpaceNewActivity with the publisher id as the "uid" extra.
            studyAcademyViewHolder.tvNickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "WorkFeedUser");
                    //进入别人中心
                    Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                    //主键-要看的那个人的
                    intent.putExtra("uid",vclb.publisher.id);
                    mContext.startActivity(intent);
                }
            });

            studyAcademyViewHolder.rlAvatarPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "WorkFeedUser");
                    //进入别人中心
                    Intent intent = new Intent(mContext,SomeoneSpaceNewActivity.class);
                    //主键-要看的那个人的
                    intent.putExtra("uid",vclb.publisher.id);
                    mContext.startActivity(intent);
                }
            });
        }else{
            // Without a publisher there is no one to follow, so the button is removed from the
            // layout.
            studyAcademyViewHolder.tvFollow.setVisibility(View.GONE);
        }

        // This listener is set on every item. Users only reach it where the button is visible,
        // that is, where a publisher exists and is_followed is 0.
        studyAcademyViewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "WorkFeedFollow");

                // With no logged-in user, the login info is reset and no request is sent.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(mContext);
                    return;
                }

                ClientRes res=new ClientRes();
                res.uid=vclb.publisher.id;
                // 102010 is the request code handed back as what to each callback. The body
                // carries only the publisher id.
                PostServer.getInstance(mContext).netPost(102010,res, "/v1/profile/focus", new OnResponseListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(int what, Response response) {
                        // Both onSucceed and onFailed stop the loading animation, so the button
                        // leaves its loading state whatever the outcome.
                        studyAcademyViewHolder.tvFollow.stopLoadingAnimation();

                        try {
                            ClientReq jsonData=(ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                            }.getType());

                            // "100001" means the follow succeeded. "100002" means the login has
                            // expired: the server message is shown and the login info is reset.
                            // Any other code only shows the server message.
                            if (jsonData.code.equals("100001")) {

                                //临时变更---已被关注---为了全部刷新
                                vclb.publisher.is_followed=1;
                                // The rebind triggered here reads is_followed 1 and hides the
                                // button. The direct setVisibility below hides it at once for this
                                // holder.
                                notifyDataSetChanged();

                                studyAcademyViewHolder.tvFollow.setVisibility(View.GONE);
                                ToastUtil.showToast(mContext,"关注成功");
                            } else if (jsonData.code.equals("100002")) {
                                //登录失效
                                ToastUtil.showToast(mContext,jsonData.message);
                                Tools.resetLoginInfo(mContext);
                            } else {
                                //关注失败 ！
                                ToastUtil.showToast(mContext,jsonData.message);
                            }
                        } catch (Exception e) {
                            // A response that fails to parse is only logged, and the button stays
                            // visible.
                            e.printStackTrace();
                            //服务端返回错误
                        }
                    }

                    @Override
                    public void onFailed(int what, Response response) {
                        // A network failure shows the user nothing; it only ends the loading
                        // animation.
                        studyAcademyViewHolder.tvFollow.stopLoadingAnimation();
                        //网络请求失败
                    }

                    @Override
                    public void onFinish(int what) {

                    }
                });


            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_academy_list, parent, false);
        return new StudyAcademyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the live list, so adding or removing beans changes the count only after a notify
        // call.
        return recommend.size();
    }


    /**
     * Does not refresh rows. Call notifyDataSetChanged afterwards so visible items pick up the new
     * flag.
     */
    public void setShowRecommendImg(boolean bool){
        showRecommendImg = bool;
    }

    /**
     * Looks up the item's views once per inflated layout, so binds do not repeat findViewById.
     */
    class StudyAcademyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover,classRecommend;
        MPHostModelIconView llHostModel;
        TextView title,tvPlayback,tvComment,tvNickname;
        CardView mCardView;
        ProgressAttentionTextViewButton tvFollow;

        SelectableRoundedImageView avater;
        SelectableRoundedImageView level;
        RelativeLayout rlAvatarPanel;

        public StudyAcademyViewHolder(View itemView) {
            super(itemView);
            mCardView = (CardView) itemView.findViewById(R.id.card_view);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            llHostModel = (MPHostModelIconView) itemView.findViewById(R.id.ll_host_model);

            tvPlayback = (TextView) itemView.findViewById(R.id.tv_playback);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);

            tvFollow = (ProgressAttentionTextViewButton) itemView.findViewById(R.id.btn_item_home_list_follow);
            //头像布局里面的各控件
            tvNickname=(TextView)itemView.findViewById(R.id.hc_work_nickname);
            // The generic findViewById infers the target type, so these lookups need no cast.
            classRecommend = itemView.findViewById(R.id.class_recommend);

            //头像
            avater=(SelectableRoundedImageView)itemView.findViewById(R.id.hc_work_avatar);
            level = itemView.findViewById(R.id.hc_work_avatar_level_img);
            rlAvatarPanel = itemView.findViewById(R.id.hc_work_user_panel);
        }
    }
}
