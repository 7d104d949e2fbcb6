/*
 * Displays the comments under an answer as list rows and turns taps on them into actions. getView
 * fills a recycled row from a comment entry and wires the text and cell taps to open the host
 * answer screen's comment input, aimed at that comment. It also opens the author's profile from
 * the avatar and shows a delete control only on the current user's own comments. Deleting asks for
 * confirmation and posts the comment id to the server. On the success code it drops the entry from
 * the shared list, redraws the rows and asks the answer screen to reload its data.
 */
package me.www.mepai.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import me.www.mepai.activity.AnswerDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.AnswerCommentBean;
import me.www.mepai.entity.CacheCommentInputContent;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class AnswerInfoAdapter extends BaseAdapter {

    private Context context;
    /**
     * Reassigned on every getView call, so it only refers to the row being bound at that moment.
     */
    private viewholder mViewHolder;
    /**
     * The same list object the caller passed in; a successful delete removes from it in place, so
     * the caller's list changes too.
     */
    private List<AnswerCommentBean> data;
    /**
     * Current user's id as a string, compared with each comment's uid to decide whether the delete
     * icon shows; it stays "0" when the user lookup in the constructor fails.
     */
    private String mInfoId = "0";

    public AnswerInfoAdapter(Context context, List<AnswerCommentBean> data) {
        this.context = context;
        this.data = data;
        // Any exception from the user lookup, such as a null user when nobody is signed in, is
        // swallowed so the adapter can still be built; mInfoId then keeps its default.
        try {
            mInfoId = "" + MPApplication.getInstance().getUser_2().id;
        }catch (Exception e){

        }
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AnswerCommentBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when an entry is removed.
        return position;
    }

    /**
     * Every listener is rebuilt on each call and captures this position, so taps act on whichever
     * entry the row currently shows.
     */
    @Override
    public View getView(final int postion, View convertView, ViewGroup parent) {
        mViewHolder = null;
        // A convert view without a tag is treated as new, so the holder tag is the only sign of
        // reuse; a new row is inflated without attaching to parent because the list view adds it
        // itself.
        if (convertView != null && convertView.getTag() != null) {
            mViewHolder = (viewholder) convertView.getTag();
        } else {
            mViewHolder = new viewholder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_answer_comment, parent, false);
            mViewHolder.avater =  convertView.findViewById(R.id.iv_answer_avater);
            mViewHolder.avaterLayout = convertView.findViewById(R.id.icon);
            mViewHolder.userLevel =convertView.findViewById(R.id.answer_user_level_img);
            mViewHolder.commentName =  convertView.findViewById(R.id.commnet_name);
            mViewHolder.commentTime =convertView.findViewById(R.id.commnet_time);
            mViewHolder.commentContent = convertView.findViewById(R.id.answer_comment_content);
            mViewHolder.linearLayoutCell = convertView.findViewById(R.id.answer_linear_layout_cell);
            mViewHolder.ivDelete = convertView.findViewById(R.id.iv_delete);
            convertView.setTag(mViewHolder);
        }

        final AnswerCommentBean info = data.get(postion);




        // Renders the content with tappable link spans; the listener passed in builds the same
        // reply target as the cell tap below.
        Tools.pasreTextLinkAtTag(mViewHolder.commentContent, info.content, context, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "AnswerDetailsReplyComment");
                AnswerCommentBean commentBean = data.get(postion);
                CacheCommentInputContent inputContent = new CacheCommentInputContent();
                inputContent.eventId = commentBean.answer_id;
                // With both nickname and id present, the input is aimed at this comment: nickname
                // Ann gives the hint "回复@Ann " and replayId equal to the comment id. Otherwise the
                // hint is a single space and replayId is "0".
                if (commentBean.user.nickname != null && commentBean.id != null) {
                    inputContent.hintContent = "回复@" + commentBean.user.nickname + " ";
                    inputContent.replayId = commentBean.id;
                } else {
                    inputContent.hintContent = " ";
                    inputContent.replayId = "0";
                }
                // Only an AnswerDetailActivity host receives the input; in any other context the
                // tap only logs the analytics event.
                if(context instanceof AnswerDetailActivity){
                    ((AnswerDetailActivity)context).showCommentContent(inputContent);
                }
            }
        });

        mViewHolder.commentName.setText(info.user.nickname);
        // The avatar URL is the image host plus the user's avatar path plus a size suffix; the
        // default head icon covers both loading and failure.
        GlideApp.with(context)
                .load("https://images.photo-app.example" + info.user.avatar+"!344w.jpg")
                .placeholder(R.mipmap.default_icon_head)
                .error(R.mipmap.default_icon_head)
                .centerCrop()
                .into(mViewHolder.avater);

        mViewHolder.commentTime.setText(DateUtils.formatRelativeDate(info.create_time));
        // The badge shows for any positive is_ident. ident_type 1, 2 and 3 pick the golden, blue
        // and black icons; any other value, or a null type, leaves whatever image the recycled
        // view already had.
        if (info.user.is_ident > 0) {
            mViewHolder.userLevel.setVisibility(View.VISIBLE);
            if (Tools.NotNull(info.user.ident_type)) {
                if (info.user.ident_type == 1) {
                    mViewHolder.userLevel.setImageResource(R.mipmap.icon_golden);
                } else if (info.user.ident_type == 2) {
                    mViewHolder.userLevel.setImageResource(R.mipmap.icon_blue);
                } else if (info.user.ident_type == 3) {
                    mViewHolder.userLevel.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between verified and unverified users.
            mViewHolder.userLevel.setVisibility(View.INVISIBLE);
        }



        mViewHolder.avaterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnswerCommentBean commentBean = data.get(postion);
                SomeoneSpaceNewActivity.startSomeoneSpaceNewActivity(context, commentBean.user.id, commentBean.user.nickname,"");
            }
        });
        mViewHolder.linearLayoutCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "AnswerDetailsReplyComment");
                AnswerCommentBean commentBean = data.get(postion);
                CacheCommentInputContent inputContent = new CacheCommentInputContent();
                inputContent.eventId = commentBean.answer_id;
                if (commentBean.user.nickname != null && commentBean.id != null) {
                    inputContent.hintContent = "回复@" + commentBean.user.nickname + " ";
                    inputContent.replayId = commentBean.id;
                } else {
                    inputContent.hintContent = " ";
                    inputContent.replayId = "0";
                }
                if(context instanceof AnswerDetailActivity){
                    ((AnswerDetailActivity)context).showCommentContent(inputContent);
                }
            }
        });
        // Delete shows only when the comment's uid string equals mInfoId, so with mInfoId left at
        // "0" it stays hidden unless a uid is literally "0".
        if(mInfoId.equals("" + data.get(postion).uid)){
            mViewHolder.ivDelete.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.ivDelete.setVisibility(View.GONE);
        }
        mViewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If there is no signed-in user at tap time, resetLoginInfo runs instead of the
                // dialog.
                if(MPApplication.getInstance().getUser_2() == null)
                {
                    Tools.resetLoginInfo(context);
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(null);
                    builder.setMessage("确认删除吗？删了就找不回来咯！");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Ownership is checked again against the live user id, ignoring case,
                            // so if the signed-in user changed after binding, no request is sent.
                            if (data.get(postion).uid.equalsIgnoreCase("" + MPApplication.getInstance().getUser_2().id)) {
                                ClientRes res = new ClientRes();
                                res.comment_id = data.get(postion).id;
                                // Request code 160025 tags this call for the listener, and only
                                // the comment id is sent. Start, failure and finish are ignored,
                                // so a network failure gives no feedback.
                                PostServer.getInstance(context).netPost(160025, res, "/v5/question/answer/comment/del", new OnResponseListener() {
                                    @Override
                                    public void onStart(int i) {

                                    }

                                    @Override
                                    public void onSucceed(int i, Response response) {
                                        try {
                                            ClientReq list = (ClientReq) GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                            }.getType());

                                            // Code "100001" is the success case: toast, remove the
                                            // entry at the bound position, redraw, then have the
                                            // answer screen reload. Any other code only shows the
                                            // server's message, and parse errors are printed and
                                            // ignored.
                                            if (list.code.equals("100001")) {
                                                ToastUtil.showToast(context, list.message);
                                                data.remove(postion);
                                                notifyDataSetChanged();
                                                ((AnswerDetailActivity)context).iniData();
                                            } else {
                                                ToastUtil.showToast(context, list.message);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailed(int i, Response response) {

                                    }

                                    @Override
                                    public void onFinish(int i) {

                                    }
                                });

                            }
                        }
                    }).setNegativeButton("不删了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    });
                    builder.create().show();
                }

            }
        });
        return convertView;
    }



    /**
     * Caches a row's child views so reuse skips findViewById; it is stored as the convert view's
     * tag.
     */
    class viewholder {
        SelectableRoundedImageView avater;
        RelativeLayout avaterLayout;
        SelectableRoundedImageView userLevel;
        TextView commentName;
        TextView commentTime;



        ImageView ivDelete;
        LinearLayout linearLayoutCell;
        TextView commentContent;






    }
}
