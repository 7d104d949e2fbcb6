/*
 * Shows tutorial entries as cards with a cover, a title, the author's avatar, a verification badge
 * and a nickname. Tapping the nickname or avatar opens the author's space; tapping the card logs
 * two analytics events and opens the reading detail for the tutorial id. Each handler looks up the
 * bean again from the stored list, using the position captured when the row was bound.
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
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.StudyAcademyBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class StudyGonglueAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * Stored as passed, not copied; getItemCount and every bind read this same list.
     */
    private List<StudyAcademyBean.TutorialBean> mTutorialBean;

    public StudyGonglueAdapter(Context mContext,List<StudyAcademyBean.TutorialBean> bean) {
        this.mContext = mContext;
        this.mTutorialBean = bean;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is final so the click handlers can capture it. They index the list at tap time,
        // not at bind time.
        StudyOpenClassHolder studyHolder = (StudyOpenClassHolder) holder;

        //封面
        if (Tools.NotNull(mTutorialBean.get(position).cover)) {
            GlideApp.with(mContext)
                    .load("https://images.mepai.me" + mTutorialBean.get(position).cover + "!300w.jpg")
                    .placeholder(R.mipmap.tag_zhanwei)
                    .error(R.mipmap.tag_zhanwei)
                    .into(studyHolder.ivCover);
        }

        //用户名和头像
        if(Tools.NotNull(mTutorialBean.get(position).user)){
            GlideApp.with(mContext)
                    .load("https://images.mepai.me" + mTutorialBean.get(position).user.avatar + "!170x170.jpg")
                    .placeholder(R.mipmap.tag_zhanwei)
                    .error(R.mipmap.tag_zhanwei)
                    .into(studyHolder.avater);

            // Any is_ident other than "0" shows the badge, and ident_type 1, 2 or 3 picks the
            // golden, blue or black icon. is_ident "0" hides the badge but keeps its space.
            if(!mTutorialBean.get(position).user.is_ident.equals("0")){
                studyHolder.avaterLevel.setVisibility(View.VISIBLE);
                if(Tools.NotNull(mTutorialBean.get(position).user.ident_type)){
                    if(mTutorialBean.get(position).user.ident_type==1){
                        studyHolder.avaterLevel.setImageResource(R.mipmap.icon_golden);
                    }else if(mTutorialBean.get(position).user.ident_type==2){
                        studyHolder.avaterLevel.setImageResource(R.mipmap.icon_blue);
                    }else if(mTutorialBean.get(position).user.ident_type==3){
                        studyHolder.avaterLevel.setImageResource(R.mipmap.icon_balck);
                    }
                }
            }else{
                studyHolder.avaterLevel.setVisibility(View.INVISIBLE);
            }

            studyHolder.nickname.setText(mTutorialBean.get(position).user.nickname);
        }

        //文章标题
        if(Tools.NotNull(mTutorialBean.get(position).title)){
            // When the title is absent, the text is not reset and the reused view keeps its
            // earlier text.
            studyHolder.tvTitle.setText(mTutorialBean.get(position).title);
        }

        //进入用户中心
        studyHolder.nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tutorial without a user has no space to open, so the tap is ignored.
                if (mTutorialBean.get(position).user == null) {
                    return;
                }
                MobclickAgent.onEvent(mContext,"WorkFeedUser");
                //进入别人中心
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                //主键-要看的那个人的
                intent.putExtra("uid",mTutorialBean.get(position).user.id);
                mContext.startActivity(intent);
            }
        });

        // Like the nickname handler, this reads user.id on click and does nothing when user is
        // null for this position.
        studyHolder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTutorialBean.get(position).user == null) {
                    return;
                }
                MobclickAgent.onEvent(mContext,"WorkFeedUser");
                //进入别人中心
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                //主键-要看的那个人的
                intent.putExtra("uid",mTutorialBean.get(position).user.id);
                mContext.startActivity(intent);
            }
        });

        //打开攻略文章
        studyHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each card tap logs both "LearnGuide" and "LearnRecommend" before opening the
                // detail.
                MobclickAgent.onEvent(mContext, "LearnGuide");
                MobclickAgent.onEvent(mContext, "LearnRecommend");
                ReadingDetailActivity.startReadingDetailActivity(mContext, mTutorialBean.get(position).id);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gonglue, parent, false);
        return new StudyOpenClassHolder(view);
    }

    @Override
    public int getItemCount() {
        return mTutorialBean.size();
    }

    /**
     * An inner class distinct from the holder of the same name in StudyOpenClassAdapter.
     */
    class StudyOpenClassHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        SelectableRoundedImageView avater,avaterLevel;
        TextView nickname;
        TextView tvTitle;
        CardView mCardView;

        public StudyOpenClassHolder(View itemView) {
            super(itemView);
            mCardView = (CardView) itemView.findViewById(R.id.card_view);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);

            nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);

            avater = (SelectableRoundedImageView) itemView.findViewById(R.id.avater);
            avaterLevel = (SelectableRoundedImageView) itemView.findViewById(R.id.avater_level_img);
        }
    }
}
