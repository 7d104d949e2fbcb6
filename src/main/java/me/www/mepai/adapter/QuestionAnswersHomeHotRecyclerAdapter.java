/*
 * Shows hot answers to questions as RecyclerView cards built from the item_hot_answer layout.
 * mListItems is a raw ArrayList, and its entries are cast to QuestionBean.AnswerBean on every
 * read. Each card is inflated in onCreateViewHolder, and AnswerHolder wires its two click
 * listeners once. onBindViewHolder then fills the avatar, nickname, verified badge, relative time,
 * content and counts, and records the row index in the holder. A tap on the user panel opens that
 * user's space, while a tap on the card or its content logs FAQDetailstoAnswer and opens the
 * answer detail screen.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.QuestionBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;
import me.www.mepai.util.Util;

public class QuestionAnswersHomeHotRecyclerAdapter extends RecyclerView.Adapter<QuestionAnswersHomeHotRecyclerAdapter.AnswerHolder> {

    private static final String TAG = "QuestionAnswersHomeHotRecyclerAdapter";
    public RecyclerView rcView;
    private Context mContext;
    private ArrayList mListItems;
    private LayoutInflater mInflater;

    public QuestionAnswersHomeHotRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list by reference. This constructor is the one that supplies rows.
     */
    public QuestionAnswersHomeHotRecyclerAdapter(Context context, ArrayList mListItems) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mListItems = mListItems;
    }

    @Override
    public void onBindViewHolder(AnswerHolder answerHolder, final int position) {
        // The cast runs before the try block, so a non-AnswerBean entry fails outside it. Storing
        // position in the holder lets the listeners created in its constructor find the row
        // currently bound.
        QuestionBean.AnswerBean mAnswerBean = (QuestionBean.AnswerBean) mListItems.get(position);
        answerHolder.position = position;
        // The steps below read user and data directly. Any exception is swallowed silently, and
        // the remaining steps are skipped for this row.
        try {
            //设置头像
            GlideApp.with(mContext)
                    .load("https://images.photos.example" + mAnswerBean.user.avatar + "!170x170.jpg")
                    .error(R.mipmap.default_icon_head)
                    .into(answerHolder.mAnswerUserAvatarIV);

            //设置昵称
            if (Tools.NotNull(mAnswerBean.user.nickname)) {
                answerHolder.mAnswerUserNicknameTV.setText(mAnswerBean.user.nickname);
            }
            //设置认证
            if (mAnswerBean.user.is_ident > 0) {
                // An is_ident value above zero marks a verified user. The badge is set to GONE
                // otherwise, so a recycled card drops it.
                answerHolder.mAnswerLevelIV.setVisibility(View.VISIBLE);
            } else {
                answerHolder.mAnswerLevelIV.setVisibility(View.GONE);
            }

            //设置时间
            answerHolder.mAnswerTime.setText(DateUtils.formatRelativeDate(mAnswerBean.create_time));
            //设置内容
            Tools.pasreTextLinkAtTag(
                    answerHolder.mAnswerContentTV,
                    Util.replaceImagePathToText(mAnswerBean.data.content),
                    mContext,
                    new View.OnClickListener() {
                        // This listener captures the bind-time position, not the holder field. It
                        // packs the answer id under "answer_id" inside a Bundle stored as the
                        // "data" extra, the same shape the mAnswerCell listener uses.
                        @Override
                        public void onClick(View v) {
                            //单击进入回答页面
                            MobclickAgent.onEvent(mContext, "FAQDetailstoAnswer");
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(QuestionAnswersHomeHotRecyclerAdapter.this.mContext, AnswerDetailActivity.class);
                            bundle.putString("answer_id", ((QuestionBean.AnswerBean) (mListItems.get(position))).id);
                            intent.putExtra("data", bundle);
                            QuestionAnswersHomeHotRecyclerAdapter.this.mContext.startActivity(intent);
                        }
                    }
            );
            //设置赞数
            answerHolder.mAnswerLikeNumTV.setText("点赞" + mAnswerBean.up);
            //设置评论数
            answerHolder.mAnswerCommentNumTV.setText("评论" + mAnswerBean.comment_count);

        } catch (Exception e) {

        }

    }

    @Override
    public AnswerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates from the parent's context rather than mInflater, without attaching, since
        // RecyclerView attaches the holder itself.
        return new AnswerHolder(
                LayoutInflater
                        .from(viewGroup.getContext())
                        .inflate(R.layout.item_hot_answer, viewGroup, false)
        );
    }

    @Override
    public int getItemCount() {
        // Reads mListItems directly, so the list must have been supplied before the RecyclerView
        // asks for a count.
        return mListItems.size();
    }

    /**
     * Finds the card views once per inflation. Its listeners read the position field at click
     * time, so they always act on the row last bound to this holder.
     */
    class AnswerHolder extends RecyclerView.ViewHolder {

        LinearLayout mAnswerCell;//回答条目
        RelativeLayout mRelativeLayout;
        TextView mAnswerUserNicknameTV;//回答者昵称
        TextView mAnswerTime;//回答创建时间
        TextView mAnswerContentTV;//回答内容
        TextView mAnswerLikeNumTV;//回答点赞数
        TextView mAnswerCommentNumTV;//回答评论数
        SelectableRoundedImageView mAnswerLevelIV;//回答者认证标志
        SelectableRoundedImageView mAnswerUserAvatarIV;//回答者头像
        /**
         * Written by onBindViewHolder and read by both click listeners.
         */
        public int position;

        public AnswerHolder(View itemView) {
            super(itemView);
            mAnswerCell = (LinearLayout) itemView.findViewById(R.id.item_answer_hot_cell);
            mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativelayout_work_panel);
            mAnswerUserAvatarIV = (SelectableRoundedImageView) itemView.findViewById(R.id.item_answer_hot_user_avatar);
            mAnswerLevelIV = (SelectableRoundedImageView) itemView.findViewById(R.id.item_answer_hot_user_level_img);
            mAnswerUserNicknameTV = (TextView) itemView.findViewById(R.id.item_answer_hot_user_nickname);
            mAnswerTime = (TextView) itemView.findViewById(R.id.item_answer_hot_time);
            mAnswerContentTV = (TextView) itemView.findViewById(R.id.item_answer_hot_content);
            mAnswerLikeNumTV = (TextView) itemView.findViewById(R.id.item_answer_hot_zan_tv);
            mAnswerCommentNumTV = (TextView) itemView.findViewById(R.id.item_answer_hot_comment_tv);
            onBindHolderClick();
        }

        private void onBindHolderClick() {
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The uid passed to the user space screen comes from the answer bean itself,
                    // not its user object.
                    QuestionBean.AnswerBean answerBean = ((QuestionBean.AnswerBean) mListItems.get(position));
                    //设置界面跳转
                    Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                    intent.putExtra("uid", answerBean.uid);
                    mContext.startActivity(intent);
                }
            });

            // The card and the content text share this destination, extras and analytics event. A
            // change to one path needs the same change in the other.
            mAnswerCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //单击进入回答页面
                    MobclickAgent.onEvent(mContext, "FAQDetailstoAnswer");
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, AnswerDetailActivity.class);
                    bundle.putString("answer_id", ((QuestionBean.AnswerBean) (mListItems.get(position))).id);
                    intent.putExtra("data", bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
