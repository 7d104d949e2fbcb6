/*
 * Binds a class detail screen's comments into a RecyclerView and routes taps back to that screen.
 * Each row shows nickname, formatted content, relative time, avatar and a verification badge, plus
 * a quoted reply block when the comment has a reply target. Tapping the row or the quoted block
 * calls the screen's showLLComment with the comment id, position and the whole list, passing false
 * or true respectively as the last flag. The avatar opens the author's profile.
 */
package me.www.mepai.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.Tools;

public class CLasscommentListAdapter extends RecyclerView.Adapter {

    private List<ClassDetailBean.CommentsBean.ItemsBean> comments;
    /**
     * Typed as ClassDetailActivity rather than Context because the click handlers call its
     * showLLComment.
     */
    private ClassDetailActivity mContext;


    public CLasscommentListAdapter(ClassDetailActivity context, List<ClassDetailBean.CommentsBean.ItemsBean> commentsBeans){
        comments=commentsBeans;
        mContext=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_comment,parent,false);

        return new CLassCommentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns CLassCommentHolder, so this cast always matches.
        final CLassCommentHolder classCommentHolder= (CLassCommentHolder) holder;
        classCommentHolder.tvNickName.setText(comments.get(position).user.nickname);
        classCommentHolder.tvCommentData.setText(Tools.ClassCommentString(mContext,comments.get(position).content));
        classCommentHolder.getTvCommentTime.setText(DateUtils.formatRelativeDate(comments.get(position).create_time));

        // Exceptions while building the image request are swallowed, so one bad row does not stop
        // binding.
        try {
            GlideApp.with(mContext)
                    .load("https://images.photo-app.example"+comments.get(position).user.avatar + "!170x170.jpg")
                    .placeholder(R.mipmap.default_icon_head)
                    .error(R.mipmap.default_icon_head)
                    .into(classCommentHolder.avater);
        } catch (Exception e) {
        }
        // is_ident is a string here: exactly "0" hides the badge and any other value shows it.
        // ident_type 1, 2 or 3 then picks the icon, and other types leave the previous image on
        // the recycled view.
        if (comments.get(position).user.is_ident.equals("0")) {
            classCommentHolder.avaterLevel.setVisibility(View.GONE);
        } else {
            classCommentHolder.avaterLevel.setVisibility(View.VISIBLE);
            if (Tools.NotNull(comments.get(position).user.ident_type)) {
                if (comments.get(position).user.ident_type == 1) {
                    classCommentHolder.avaterLevel.setImageResource(R.mipmap.icon_golden);
                } else if (comments.get(position).user.ident_type == 2) {
                    classCommentHolder.avaterLevel.setImageResource(R.mipmap.icon_blue);
                } else if (comments.get(position).user.ident_type == 3) {
                    classCommentHolder.avaterLevel.setImageResource(R.mipmap.icon_balck);
                }
            }
        }
        // Opens the profile screen with the author id as the "uid" extra.
        classCommentHolder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", comments.get(position).user.id);
                mContext.startActivity(intent);
            }
        });

        // A row tap logs the reply analytics event and passes false as the last flag; the quoted
        // block below passes true and logs nothing.
        classCommentHolder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "ClassReply");
                mContext.showLLComment(comments.get(position).id,position,comments,false);
            }
        });

        classCommentHolder.llReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.showLLComment(comments.get(position).id,position,comments,true);
            }
        });

        // The quoted block hides when reply_id is null or "0", or when reply_nickname is null.
        // Otherwise it shows text such as "Ann :" followed by the reply content converted to a
        // spannable.
        if (comments.get(position).reply_id == null || comments.get(position).reply_id.equals("0") || comments.get(position).reply_nickname ==null) {
            classCommentHolder.llReplay.setVisibility(View.GONE);
        } else {
            classCommentHolder.tvReplayData.setText(TextUtils.concat(comments.get(position).reply_nickname+" :", Tools.convertNormalStringToSpannableString(mContext,comments.get(position).reply_content)));
            classCommentHolder.llReplay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Looks up every child view once per inflated row, so binding only sets values.
     */
    class CLassCommentHolder extends RecyclerView.ViewHolder {
        TextView tvCommentData;
        TextView tvReplayData;
        TextView tvNickName;
        TextView getTvCommentTime;
        SelectableRoundedImageView avater;
        SelectableRoundedImageView avaterLevel;
        LinearLayout llReplay;
        LinearLayout llComment;
        public CLassCommentHolder(View itemView){
            super(itemView);
            tvCommentData=itemView.findViewById(R.id.tv_comment_data);
            tvReplayData=itemView.findViewById(R.id.tv_data1);
            tvNickName=itemView.findViewById(R.id.tv_nickname);
            getTvCommentTime=itemView.findViewById(R.id.tv_comment_time);
            avater=itemView.findViewById(R.id.avater);
            avaterLevel=itemView.findViewById(R.id.avater_level_img);
            llReplay=itemView.findViewById(R.id.ll_replay);
            llComment=itemView.findViewById(R.id.ll_comment_item);
        }
    }
}
