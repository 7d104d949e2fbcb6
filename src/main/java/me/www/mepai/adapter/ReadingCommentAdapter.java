/*
 * Backs a ListView of reading comments, reusing a row holder stored in each view's tag. getView
 * binds the verification badge, host/model icons, avatar, nickname, relative time and content,
 * plus a quoted reply line when one exists. The delete icon is shown only when the comment's uid
 * matches the user id cached in the constructor. Tapping it checks the login again, asks for
 * confirmation and posts the comment id to the delete endpoint. When the server returns code
 * "100001", the adapter removes the row, refreshes the list and asks ReadingDetailActivity to
 * lower its comment count, so the context is expected to be that activity.
 */
package me.www.mepai.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.ReadingCommentBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class ReadingCommentAdapter extends BaseAdapter {
    /**
     * Public so the owner can assign it; it is passed through to Tools.pasreTextLinkAtTag for both
     * content and reply, and is null until assigned.
     */
    public ListView lv;
    private Context context;
    private List<ReadingCommentBean.ItemsBean> data;
    /**
     * Current user id as a string, read once in the constructor; any exception there, such as a
     * null user, leaves it at "0", and a later login does not update it.
     */
    private String mInfoId = "0";


    public ReadingCommentAdapter(Context context, List<ReadingCommentBean.ItemsBean> data) {
        this.context = context;
        this.data = data;

        try {
            mInfoId = "" + MPApplication.getInstance().getUser_2().id;
        } catch (Exception e) {

        }

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, not a comment id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        // A view without a tag is also treated as new, so only views carrying a holder are reused.
        if (convertView == null || convertView.getTag() == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_read_details_comment,
                    parent, false);
            holder = new ViewHolder();
            holder.ivHeader = (SelectableRoundedImageView) convertView.findViewById(R.id
                    .iv_item_event_details_comment_header_img);
            holder.tvNickName = (TextView) convertView.findViewById(R.id
                    .tv_item_event_details_comment_nick_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id
                    .tv_item_event_details_comment_time);
            holder.tvContent = (TextView) convertView.findViewById(R.id
                    .tv_item_event_details_comment_content);
            holder.level_img = (SelectableRoundedImageView) convertView.findViewById(R.id
                    .event_details_comment_level_img);
            holder.tvCommentDel = (ImageView) convertView.findViewById(R.id
                    .tv_item_event_details_comment_del);
            holder.tvReply = (TextView) convertView.findViewById(R.id
                    .tv_reply);
            holder.ivDelete = (ImageView) convertView.findViewById(R.id
                    .iv_delete);
            holder.llHostModel = (MPHostModelIconView) convertView.findViewById(R.id.ll_host_model);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // is_ident is a string here, and any value other than "0" shows the badge; ident_type 1, 2
        // or 3 picks the icon.
        if (!data.get(position).user.is_ident.equals("0")) {
            holder.level_img.setVisibility(View.VISIBLE);
            if (Tools.NotNull(data.get(position).user.ident_type)) {
                if (data.get(position).user.ident_type == 1) {
                    holder.level_img.setImageResource(R.mipmap.icon_golden);
                } else if (data.get(position).user.ident_type == 2) {
                    holder.level_img.setImageResource(R.mipmap.icon_blue);
                } else if (data.get(position).user.ident_type == 3) {
                    holder.level_img.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            holder.level_img.setVisibility(View.INVISIBLE);
        }

        holder.llHostModel.showHostAndModelWithUser(data.get(position).user);

        //设置评论者相关信息
        GlideApp.with(context).load("https://images.photo-share.example" + data.get(position).user
                .avatar + "!170x170.jpg").into(holder.ivHeader);

        holder.tvNickName.setText(data.get(position).user.nickname);
        holder.tvTime.setText(DateUtils.formatRelativeDate(data.get(position).create_time));

        // The content goes through the link/tag parser, with the list and row view, instead of a
        // plain setText.
        Tools.pasreTextLinkAtTag(holder.tvContent, data.get(position).content, context, lv,
                convertView, position, 1);


        //跳转到个人中心
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", data.get(position).user.id);
                context.startActivity(intent);
            }
        });
        //删除评论事件
        if (mInfoId.equals("" + data.get(position).uid)) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
        }
        // The reply line needs both reply_content and reading_id. Example: nickname "Ann" and
        // content "hi" give "Ann: hi"; with no nickname it is just "hi".
        if (Tools.NotNull(data.get(position).reply_content)
                && Tools.NotNull(data.get(position).reading_id)) {

            String strReplyContent = "";
            if (Tools.NotNull(data.get(position).reply_nickname)) {
                strReplyContent += data.get(position).reply_nickname + ": ";
            }
            if (Tools.NotNull(data.get(position).reply_content)) {
                strReplyContent += data.get(position).reply_content;
            }

            holder.tvReply.setVisibility(View.VISIBLE);

            Tools.pasreTextLinkAtTag(holder.tvReply, strReplyContent, context, lv,
                    convertView, position, 1);
        } else {
            holder.tvReply.setVisibility(View.GONE);
        }
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked again at tap time against the live user, not the cached
                // mInfoId.
                if (MPApplication.getInstance().getUser_2() == null) {
                    //没有登录
                    Tools.resetLoginInfo(context);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(null);
                    builder.setMessage("确认删除吗？删了就找不回来咯！");

                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The uid is compared again, ignoring case, with the live user id; on
                            // a mismatch the confirm button does nothing.
                            if (data.get(position).uid.equalsIgnoreCase("" + MPApplication
                                    .getInstance().getUser_2().id)) {
                                ClientRes clientRes = new ClientRes();
                                clientRes.comment_id = data.get(position).id;
                                // 160023 is the request code passed back as what to the listener;
                                // the request carries only comment_id.
                                PostServer.getInstance(context).netPost(160023,
                                        clientRes, "/v5/reading/comment/del", new
                                                OnResponseListener() {
                                                    @Override
                                                    public void onStart(int what) {

                                                    }

                                                    @Override
                                                    public void onSucceed(int what, Response response) {
                                                        try {

                                                            // The response body is parsed into ClientReq with
                                                            // Gson; any exception here, from parsing to a null
                                                            // code, is caught and only printed.
                                                            ClientReq clientReq = (ClientReq) GsonHelp
                                                                    .getJsonData(response.get()
                                                                            .toString(), new
                                                                            TypeToken<ClientReq>() {
                                                                            }.getType());
                                                            // "100001" means the delete succeeded; the server
                                                            // message is shown as a toast on both branches.
                                                            if (clientReq.code.equals("100001")) {
                                                                ToastUtil.showToast(context,
                                                                        clientReq
                                                                                .message);
                                                                //移除
                                                                data.remove(position);
                                                                //刷新数据
                                                                notifyDataSetChanged();
                                                                ((ReadingDetailActivity)
                                                                        context)
                                                                        .deleCommentCount();

                                                            } else {
                                                                ToastUtil.showToast(context,
                                                                        clientReq
                                                                                .message);
                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailed(int what, Response
                                                            response) {

                                                    }

                                                    @Override
                                                    public void onFinish(int what) {

                                                    }
                                                });
                            }
                        }
                    }).setNegativeButton("不删了", new DialogInterface.OnClickListener() {
                        // Cancelling does nothing beyond the dialog's default dismissal.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    builder.create().show();
                }

            }
        });

        return convertView;
    }

    /**
     * Holds the looked-up row views so a reused view skips findViewById.
     */
    class ViewHolder {
        SelectableRoundedImageView ivHeader;
        TextView tvNickName;
        TextView tvTime;
        TextView tvContent;
        ImageView level_img;
        ImageView tvCommentDel;
        TextView tvReply;
        ImageView ivDelete;
        MPHostModelIconView llHostModel;

    }
}
