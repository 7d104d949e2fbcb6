/*
 * Binds a list of event comments to rows showing the author's avatar, nickname, relative time,
 * content with links and tags, and an identity badge, and lets the signed-in author delete their
 * own comment. The constructor used decides which host, a fragment or one of three activities, is
 * told to lower its comment count after a delete; the two-argument constructor sets none of them.
 * A delete runs from the icon tap through a login check, a confirmation dialog, an ownership
 * recheck and a POST. When the response code matches, the host is told, the item is removed from
 * the list and the rows are rebound. The list is kept by reference, so that removal also changes
 * the caller's list.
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
import me.www.mepai.activity.ScanImageActvity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.fragment.HomeWorkFragment;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.DateUtils;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.MPHostModelIconView;

public class EventDetailsCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Never assigned in this class: the creator sets it directly, and it is only passed on to
     * Tools.pasreTextLinkAtTag with each row.
     */
    public ListView lv;
    /**
     * At most one of these four hosts is set, by the constructor that was called. After a delete
     * they are checked in this order: fragment, someone-space, scan-image, opus details.
     */
    private HomeWorkFragment homeWorkFragment;
    private OpusDetailsActivity mOpusDetailsActivity;
    private SomeoneSpaceNewActivity mSomeoneSpaceNewActivity;
    private ScanImageActvity mScanImageActvity;
    /**
     * Must be non-null, because getCount and every bind read it directly. Deletes remove items
     * from this same list object.
     */
    private List<Event.EventCommentBean> data;

    /**
     * No host is set, so a delete removes the row but no screen updates its comment count.
     */
    public EventDetailsCommentAdapter(Context context, List<Event.EventCommentBean> data) {
        this.context = context;
        this.data = data;
    }

    public EventDetailsCommentAdapter(HomeWorkFragment homeWorkFragment, Context context, List<Event.EventCommentBean> data) {
        this.context = context;
        this.data = data;
        this.homeWorkFragment = homeWorkFragment;

    }

    public EventDetailsCommentAdapter(Context context, SomeoneSpaceNewActivity someoneSpaceNewActivity, List<Event.EventCommentBean> data) {
        this.mSomeoneSpaceNewActivity = someoneSpaceNewActivity;
        this.data = data;
        this.context = context;
    }

    public EventDetailsCommentAdapter(Context context, ScanImageActvity scanImageActvity, List<Event.EventCommentBean> data) {
        this.mScanImageActvity = scanImageActvity;
        this.data = data;
        this.context = context;
    }

    public EventDetailsCommentAdapter(Context context, OpusDetailsActivity opusDetailsActivity, List<Event.EventCommentBean> data) {
        this.mOpusDetailsActivity = opusDetailsActivity;
        this.data = data;
        this.context = context;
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
        // The id is only the position, so ids shift for later rows once an item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag is inflated again rather than reused, so the cast in the
        // else branch only ever sees a tag set here.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_event_details_comment, parent, false);
            holder = new ViewHolder();
            holder.ivHeader = convertView.findViewById(R.id.iv_item_event_details_comment_header_img);
            holder.ivHeaderlevel = convertView.findViewById(R.id.event_details_comment_level_img);
            holder.tvNickName = convertView.findViewById(R.id.tv_item_event_details_comment_nick_name);
            holder.tvTime = convertView.findViewById(R.id.tv_item_event_details_comment_time);
            holder.tvContent = convertView.findViewById(R.id.tv_item_event_details_comment_content);
            holder.level_img = convertView.findViewById(R.id.event_details_comment_level_img);
            holder.tvCommentDel = convertView.findViewById(R.id.tv_item_event_details_comment_del);
            holder.llHostModel = convertView.findViewById(R.id.ll_host_model);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The avatar path is placed between a fixed host prefix and a size suffix. The default
        // head image shows while loading and on failure.
        GlideApp.with(context).load("https://images.photos.example" + data.get(position).user.avatar + "!170x170.jpg")
                .placeholder(R.mipmap.default_icon_head)
                .error(R.mipmap.default_icon_head)
                .into(holder.ivHeader);
        holder.tvNickName.setText(data.get(position).user.nickname);
        holder.tvTime.setText(DateUtils.formatRelativeDate(data.get(position).create_time));
        // Tools.pasreTextLinkAtTag fills the content view from the raw text. It also gets the
        // list, the row view and the position.
        Tools.pasreTextLinkAtTag(holder.tvContent, data.get(position).content, context, lv, convertView, position);
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                // Opens the author's space, keyed by the author's user id under the "uid" extra.
                intent.putExtra("uid", data.get(position).user.id);
                context.startActivity(intent);
            }
        });
        //是自己 就可以删除
        if (MPApplication.getInstance().getUser_2() != null && data.get(position).uid.equalsIgnoreCase("" + MPApplication.getInstance().getUser_2().id)) {
            holder.tvCommentDel.setVisibility(View.VISIBLE);
        } else {
            holder.tvCommentDel.setVisibility(View.GONE);
        }

        // Any is_ident above 0 shows the badge. INVISIBLE rather than GONE keeps the badge's space
        // in the layout.
        if (data.get(position).user.is_ident > 0) {
            holder.ivHeaderlevel.setVisibility(View.VISIBLE);
            // Only ident_type values 1, 2 and 3 pick an icon. Any other value, or a missing one,
            // leaves whatever image the recycled view already had.
            if (Tools.NotNull(data.get(position).user.ident_type)) {
                if (data.get(position).user.ident_type == 1) {
                    holder.ivHeaderlevel.setImageResource(R.mipmap.icon_golden);
                } else if (data.get(position).user.ident_type == 2) {
                    holder.ivHeaderlevel.setImageResource(R.mipmap.icon_blue);
                } else if (data.get(position).user.ident_type == 3) {
                    holder.ivHeaderlevel.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            holder.ivHeaderlevel.setVisibility(View.INVISIBLE);
        }

        holder.llHostModel.showHostAndModelWithUser(data.get(position).user);

        holder.tvCommentDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no signed-in user, Tools.resetLoginInfo runs instead of the dialog.
                if (MPApplication.getInstance().getUser_2() == null) {
                    Tools.resetLoginInfo(context);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(null);
                    builder.setMessage("确认删除吗？删了就找不回来咯！");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ownership is checked again at confirm time. If the ids no longer
                            // match, confirming sends nothing.
                            if (data.get(position).uid.equalsIgnoreCase("" + MPApplication.getInstance().getUser_2().id)) {
                                ClientRes res = new ClientRes();
                                res.comment_id = data.get(position).id;
                                // The same request code is passed here and checked in onSucceed,
                                // so responses for other requests on this listener are ignored.
                                PostServer.getInstance(context).netPost(105010, res, "/v2/works/delete-comment", new OnResponseListener() {
                                    @Override
                                    public void onStart(int what) {

                                    }

                                    @Override
                                    public void onSucceed(int what, Response response) {
                                        if (what == 105010) {
                                            try {
                                                // The whole response body is parsed into ClientReq.
                                                // A parse error falls into the catch below and
                                                // leaves the row in place.
                                                ClientReq jsonData = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {
                                                }.getType());
                                                // Only this exact code string removes the row.
                                                // Either way the server's message is shown as a
                                                // toast.
                                                if (jsonData.code.equals("100001")) {
                                                    ToastUtil.showToast(context, jsonData.message);
                                                    // Only the first non-null host in the chain is told.
                                                    if (homeWorkFragment != null) {
                                                        homeWorkFragment.deleteCommentCount();
                                                    } else if (mSomeoneSpaceNewActivity != null) {
                                                        mSomeoneSpaceNewActivity.deleteCommentCount();
                                                    }else if (mScanImageActvity != null) {
                                                        mScanImageActvity.deleteCommentCount();
                                                    }else if (mOpusDetailsActivity!=null){
                                                        mOpusDetailsActivity. deleteCommentCountitem();
                                                    }
                                                    // The position is the one captured when this row was
                                                    // bound. notifyDataSetChanged then rebinds every row
                                                    // against the shortened list.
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

                                    // A failed request shows nothing and keeps the row.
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
                    // Cancelling only closes the dialog; no request is made.
                    builder.setNegativeButton("不删了", new DialogInterface.OnClickListener() {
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
     * Stored in each row's tag so reused rows skip the findViewById lookups.
     */
    class ViewHolder {
        SelectableRoundedImageView ivHeader;
        TextView tvNickName;
        TextView tvTime;
        TextView tvContent;
        ImageView tvCommentDel;
        MPHostModelIconView llHostModel;
        SelectableRoundedImageView ivHeaderlevel;
        ImageView level_img;
    }
}
