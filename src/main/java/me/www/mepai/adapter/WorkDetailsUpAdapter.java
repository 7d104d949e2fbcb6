/*
 * Lists WorkUpListBean users as rows of avatar, nickname and verification badge, with the row's
 * time field hidden. getView reuses rows through a ViewHolder kept in the view tag, reads the user
 * through getItem, and makes the avatar open that user's space.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.WorkUpListBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class WorkDetailsUpAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and never modified here.
     */
    private List<WorkUpListBean.UpUserBean> data = null;

    /**
     * create a new WorkDetailsUpAdapter
     *
     * @param context The current context
     * @param data    The objects to represent in the ListView
     */
    public WorkDetailsUpAdapter(Context context, List<WorkUpListBean.UpUserBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the typed bean, so getView needs no cast.
     */
    @Override
    public WorkUpListBean.UpUserBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view with no tag is treated like a missing one and a fresh row is inflated, so the
        // cast in the else branch finds a holder set by this adapter.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_details_up, parent, false);
            holder = new ViewHolder();
            holder.ivHeader = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_item_event_details_comment_header_img);
            holder.tvNickName = (TextView) convertView.findViewById(R.id.tv_item_event_details_comment_nick_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_event_details_comment_time);
            holder.level_img = (ImageView) convertView.findViewById(R.id.event_details_comment_level_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WorkUpListBean.UpUserBean userBean = getItem(position);

        // The badge shows for is_ident above zero, with 1, 2 and 3 picking the icon; other users
        // get INVISIBLE, so avatar and name keep their positions.
        if (userBean.is_ident>0){
            holder.level_img.setVisibility(View.VISIBLE);
            if (Tools.NotNull(Integer.valueOf(userBean.ident_type))){
                int level = userBean.ident_type;
                if (level==1){
                    holder.level_img.setImageResource(R.mipmap.icon_golden);
                }else if (level==2){
                    holder.level_img.setImageResource(R.mipmap.icon_blue);
                }else if (level==3){
                    holder.level_img.setImageResource(R.mipmap.icon_balck);
                }
            }
        }
        else {
            holder.level_img.setVisibility(View.INVISIBLE);
        }

        // Glide shows the default head icon when the avatar fails to load.
        GlideApp.with(context).load(userBean.getAvatarStr()).error(R.mipmap.default_icon_head).into(holder.ivHeader);
        holder.tvNickName.setText(userBean.nickname);

        // The shared layout's time field is hidden in every row, because these rows carry no time.
        holder.tvTime.setVisibility(View.INVISIBLE);


        // userBean is final and captured, so the tap opens the user bound by this getView call.
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                intent.putExtra("uid", userBean.id);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    class ViewHolder {
        SelectableRoundedImageView ivHeader;
        TextView tvTime;
        TextView tvNickName;
        ImageView level_img;
    }
}
