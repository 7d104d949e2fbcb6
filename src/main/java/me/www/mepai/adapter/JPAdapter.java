/*
 * Binds a list of Event entries to cards inflated from event_prize_work_item. Each card shows a
 * Glide-loaded cover, the author's avatar and nickname, a level badge picked by ident_type, and a
 * play icon when source_type is "1". The isNewWork flag is fixed at construction and switches
 * every card between two forms. When it is true, the award name and prize icon are hidden and the
 * user row is moved by fixed margins; when it is false, the award name is shown. Tapping the card
 * opens OpusDetailsActivity, and tapping the avatar opens SomeoneSpaceNewActivity.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.OpusDetailsActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class JPAdapter extends RecyclerView.Adapter {
    private Context                           context;
    private List<Event>                       data;
    /**
     * Set once in the constructor, so every bind takes the same branch and margins set in one
     * branch never need undoing in the other.
     */
    private boolean                           isNewWork;

    public JPAdapter(Context context, List<Event> data, boolean isNewWork) {
        this.context = context;
        this.data = data;
        this.isNewWork = isNewWork;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        if (isNewWork) {
            // The margins are in pixels, because setMargins takes pixels. The params object is
            // changed in place rather than replaced.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.rlUserContainer.getLayoutParams();
            params.setMargins(0, 60, 0, 0);

            RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) viewHolder.name.getLayoutParams();
            nameParams.setMargins(5, 68, 0, 0);
            viewHolder.awaredName.setVisibility(View.GONE);
            viewHolder.prizedIcon.setVisibility(View.GONE);
        } else {
            viewHolder.awaredName.setVisibility(View.VISIBLE);
            viewHolder.prizedIcon.setVisibility(View.VISIBLE);

            viewHolder.awaredName.setText(data.get(position).awards_name);
        }
        // The cover URL joins a fixed host, the cover path and a size suffix, so cover is expected
        // to start with a path separator.
        GlideApp.with(context).load("https://images.photoshare.example" + data.get(position).cover + "!344w.jpg").into(viewHolder.cover);
        // is_ident is turned into text and then parsed as an integer. Any value above 0 shows the
        // badge, and 0 or less hides it.
        String is_Ident = data.get(position).user.is_ident + "";
        // source_type must be non-null here. "1" shows the play overlay and any other value hides
        // it.
        if (data.get(position).source_type.equals("1")) {//视频
            viewHolder.ivPlayBtn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivPlayBtn.setVisibility(View.GONE);
        }
        if (Integer.parseInt(is_Ident) > 0) {
            viewHolder.avaterLv.setVisibility(View.VISIBLE);
            // An ident_type of 1, 2 or 3 picks the golden, blue or black badge. Any other value
            // leaves whatever image the recycled view last held.
            if (Tools.NotNull(data.get(position).user.ident_type)) {
                if (data.get(position).user.ident_type == 1) {
                    viewHolder.avaterLv.setImageResource(R.mipmap.icon_golden);

                } else if (data.get(position).user.ident_type == 2) {
                    viewHolder.avaterLv.setImageResource(R.mipmap.icon_blue);

                } else if (data.get(position).user.ident_type == 3) {
                    viewHolder.avaterLv.setImageResource(R.mipmap.icon_balck);

                }
            }

        } else {
            viewHolder.avaterLv.setVisibility(View.GONE);

        }
        // The listener captures the position from bind time. It sends the event id inside a Bundle
        // stored under the extra "data".
        viewHolder.llPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("eventId", data.get(position).id);
                Intent intent = new Intent(context, OpusDetailsActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });
        viewHolder.name.setText(data.get(position).user.nickname);
        // If the avatar fails to load, Glide shows default_icon_head instead.
        GlideApp.with(context).load("https://images.photoshare.example" + data.get(position).user.avatar + "!170x170.jpg").error(R.mipmap.default_icon_head).into(viewHolder.avater);
        viewHolder.avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                // The target activity receives the author's user id under the key "uid".
                intent.putExtra("uid", data.get(position).user.id);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.event_prize_work_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the adapter position.
        return i;
    }

    /**
     * Looks up each child view once when the holder is created, so binding does not have to search
     * the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout                       rlUserContainer;
        ImageView cover;
        ImageView                       prizedIcon;
        SelectableRoundedImageView avater;
        SelectableRoundedImageView avaterLv;

        TextView name;
        TextView awaredName;
        CardView                        llPrize;
        ImageView                       ivPlayBtn;

        public ViewHolder(View itemView) {
            super(itemView);

            rlUserContainer = (RelativeLayout) itemView.findViewById(R.id.rl_prize_user);
            cover = (ImageView) itemView.findViewById(R.id.iv_prize_cover_item);
            prizedIcon = (ImageView) itemView.findViewById(R.id.activity_work_prize_icon);
            avater = (SelectableRoundedImageView) itemView.findViewById(R.id.prize_user_avatar);
            avaterLv = (SelectableRoundedImageView) itemView.findViewById(R.id.prize_user_avatar_level_img);
            name = (TextView) itemView.findViewById(R.id.tv_prize_user_name);
            awaredName = (TextView) itemView.findViewById(R.id.tv_prize_awards_name);
            llPrize = (CardView) itemView.findViewById(R.id.ll_prize);
            ivPlayBtn = (ImageView) itemView.findViewById(R.id.iv_video_log);
        }
    }
}
