/*
 * Binds each comment on a work to a list row showing the author's avatar, nickname, verification
 * badge, relative time and linked text, and lets the author delete their own comment. getView
 * inflates or reuses a row through ViewHolder and fills it from the comment at that position. It
 * also wires two taps: the avatar opens the commenter's space, and the delete icon asks for
 * confirmation and posts the comment id to the server. On a success code, the fragment and host
 * activity are told before the row is removed from the shared list and the list is redrawn.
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
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.fragment.WorkDetailCommentFragment;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class WorkDetailsCommentAdapter extends BaseAdapter {
    /**
     * ListView handed to Tools.pasreTextLinkAtTag for each row; nothing in this class assigns it,
     * so the owner sets it after construction.
     */
    public ListView lv;
    private Context context;
    /**
     * The list is held by reference, not copied, so a successful delete removes the entry from the
     * caller's list as well.
     */
    private List<Event.EventCommentBean> data = null;
    /**
     * Fragment told to reload after a delete; only the first constructor sets it.
     */
    private WorkDetailCommentFragment mWorkDetailCommentFragment;

    private LayoutInflater mInflater;

    /**
     * Used when deletes should also refresh the comment fragment; it also prepares an inflater,
     * though getView inflates from the parent's context instead.
     */
    public WorkDetailsCommentAdapter(WorkDetailCommentFragment mWorkDetailCommentFragment, Context context, List<Event.EventCommentBean> data) {
        this.context = context;
        this.data = data;
        this.mWorkDetailCommentFragment = mWorkDetailCommentFragment;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Leaves the fragment and the inflater unset.
     */
    public WorkDetailsCommentAdapter(Context context, List<Event.EventCommentBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 获取类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so every position reports the single type normal.
        return normal;
    }

    public static final int normal = 10;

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
        // Positions double as ids, so an item's id shifts when an earlier comment is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates the layout and caches its child views in a ViewHolder stored as the
        // tag; a recycled row reads the holder back, so every field below is set again for the
        // comment now shown.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_details_comment, parent, false);
            holder.ivHeader = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_item_event_details_comment_header_img);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_event_details_comment_time);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_item_event_details_comment_content);
            holder.tvCommentDel = (ImageView) convertView.findViewById(R.id.tv_item_event_details_comment_del);
            holder.tvNickName = (TextView) convertView.findViewById(R.id.tv_item_event_details_comment_nick_name);
            holder.llHostModel = (MPHostModelIconView) convertView.findViewById(R.id.ll_host_model);
            holder.level_img = (SelectableRoundedImageView)convertView.findViewById(R.id.event_details_comment_level_img);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A verified user (is_ident above zero) gets a visible badge whose image is chosen by
        // ident_type, with 1, 2 and 3 each mapping to one icon; any other value keeps the image
        // the view already had. Unverified users get INVISIBLE, which keeps the badge's space in
        // the layout.
        if (data.get(position).user.is_ident>0){
            holder.level_img.setVisibility(View.VISIBLE);
            if (Tools.NotNull(Integer.valueOf(data.get(position).user.ident_type))){
                if (data.get(position).user.ident_type==1){
                    holder.level_img.setImageResource(R.mipmap.icon_golden);
                }else if (data.get(position).user.ident_type==2){
                    holder.level_img.setImageResource(R.mipmap.icon_blue);
                }else if (data.get(position).user.ident_type==3){
                    holder.level_img.setImageResource(R.mipmap.icon_balck);
                }
            }
        }else {
            holder.level_img.setVisibility(View.INVISIBLE);
        }

        holder.llHostModel.showHostAndModelWithUser(data.get(position).user);
        // The avatar path is placed between a fixed host prefix and a size suffix before Glide
        // loads it into the round image view.
        GlideApp.with(context).load("https://images.photo-share.example" + data.get(position).user.avatar + "!170x170.jpg").into(holder.ivHeader);
        holder.tvNickName.setText(data.get(position).user.nickname);

        holder.tvTime.setText(DateUtils.formatRelativeDate(data.get(position).create_time));
        // Renders the comment text with tappable links and tags, passing the list, this row and
        // its position along.
        Tools.pasreTextLinkAtTag(holder.tvContent, data.get(position).content, context, lv, convertView, position);

        // The listener captures this call's position and is replaced on every getView, so a
        // recycled row opens the profile of the comment it currently shows.
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", data.get(position).user.id);
                context.startActivity(intent);
            }
        });
        // The delete icon appears only when someone is logged in and the comment's uid equals that
        // user's id turned into a string, ignoring case; e.g. uid "42" and user id 42 give
        // "42".equalsIgnoreCase("42") and a visible icon.
        if (MPApplication.getInstance().getUser_2() != null && data.get(position).uid.equalsIgnoreCase(MPApplication.getInstance().getUser_2().id + "")) {
            holder.tvCommentDel.setVisibility(View.VISIBLE);
        } else {
            holder.tvCommentDel.setVisibility(View.GONE);
        }
        holder.tvCommentDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is checked again on tap; with no user, login info is reset instead of
                // showing the dialog.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(context);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(null);
                    builder.setMessage("确认删除吗？删了就找不回来咯！");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ownership is checked again when the user confirms, not only when the
                            // row was drawn.
                            if (data.get(position).uid.equalsIgnoreCase(MPApplication.getInstance().getUser_2().id + "")) {
                                ClientRes res = new ClientRes();
                                res.comment_id = data.get(position).id;
                                // Posts only the comment id to the delete endpoint, tagged with
                                // request code 105010, which onSucceed checks before handling the
                                // reply.
                                PostServer.getInstance(context).netPost(105010, res, "/v2/works/delete-comment", new OnResponseListener() {
                                    @Override
                                    public void onStart(int what) {

                                    }

                                    @Override
                                    public void onSucceed(int what, Response response) {
                                        if (what == 105010) {
                                            try {
                                                // The reply body is parsed into ClientReq; a parse
                                                // failure or a missing code throws and is caught
                                                // below, leaving the list untouched.
                                                ClientReq jsonData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                                }.getType());
                                                // Only this code removes the row; any other code
                                                // just shows the server's message.
                                                if (jsonData.code.equals("100001")) {
                                                    ToastUtil.showToast(context, jsonData.message);

                                                    // When hosted by OpusDetailsActivity, the fragment
                                                    // reloads its data and the activity is told through
                                                    // removeComment before the local row is dropped.
                                                    if (context instanceof OpusDetailsActivity){
                                                        mWorkDetailCommentFragment.loadRefreshData();
                                                        ((OpusDetailsActivity) context).removeComment();
                                                    }

                                                    // Removes by the captured position and redraws; the
                                                    // caller's list loses the entry too.
                                                    data.remove(position);
                                                    notifyDataSetChanged();

                                                } else {
                                                    ToastUtil.showToast(context, jsonData.message);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailed(int what, Response response) {

                                    }

                                    @Override
                                    public void onFinish(int what) {

                                    }
                                });
                            }
                        }
                    });
                    builder.setNegativeButton("不删了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private int position;
        SelectableRoundedImageView ivHeader;
        ImageView tvCommentDel;
        TextView tvTime;
        TextView tvContent;
        TextView tvNickName;
        MPHostModelIconView llHostModel;
        ImageView level_img;

    }
}
