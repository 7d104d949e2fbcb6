/*
 * Backs a RecyclerView of subscribed tags: one cover card per tag, then a trailing card that opens
 * the tag category screen. As in the follow header, getItemCount reserves one extra slot and
 * getItemViewType gives the position equal to the list size the add type. Tag cards load the cover
 * through Glide from a fixed host with a width suffix and show the tag text between hash marks. A
 * tap on a tag card opens SuperTagActivity with that tag's id and text.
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

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.activity.TagClassifyActivity;
import me.www.mepai.entity.HomeWorkSubBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class HomeWorlSubscribeHeaderAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The tags to show; the trailing card is not part of this list.
     */
    private List<HomeWorkSubBean.TagsBeanX> item;
    private final int TYPE_NORMAL = 0;
    private final int TYPE_ADD = 1;
    private ActiveHolder activeHolder;
    private AddHolder mAddHolder;

    public HomeWorlSubscribeHeaderAdapter(Context context, List<HomeWorkSubBean.TagsBeanX> dataBean) {
        this.context = context;
        this.item = dataBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type except TYPE_NORMAL gets the add card layout.
        if (viewType == TYPE_NORMAL) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_work_subscribe_header, parent, false);
            return new ActiveHolder(rootView);
        } else {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_work_subscribe_add, parent, false);
            return new AddHolder(rootView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ActiveHolder) {
            activeHolder = (ActiveHolder) holder;
            // The cover is loaded only when present; without one, a recycled card keeps the cover
            // it showed before.
            if (Tools.NotNull(item.get(position).cover)) {
                // The URL is the host, the cover path and a width suffix, e.g. "/t/c.jpg" becomes
                // host + "/t/c.jpg!344w.jpg".
                GlideApp.with(context).load("https://images.photo-host.example" + item.get(position).cover + "!344w.jpg")
                        .into(activeHolder.mIvTagCover);
            }
            if (Tools.NotNull(item.get(position).text)) {
                // The tag text is wrapped in hash marks, e.g. "sky" is shown as "#sky#"; a null
                // text leaves the previous label.
                activeHolder.mIvTagName.setText("#" + item.get(position).text + "#");
            }

            activeHolder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag's id and text are read at tap time from the position captured at
                    // bind.
                    SuperTagActivity.startSuperTagActivity(context, item.get(position).id, item.get(position).text);
                }
            });
        } else if (holder instanceof AddHolder) {
            mAddHolder = (AddHolder) holder;
            mAddHolder.hcUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点更多跳转
                    context.startActivity(new Intent(context, TagClassifyActivity.class));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One extra slot for the trailing card, so an empty list still shows it.
        return item.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 tags, positions 0 and 1 are tag cards and position 2 is the add card.
        if (position == item.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    public static class ActiveHolder extends RecyclerView.ViewHolder {
        CardView mCardView;
        ImageView mIvTagCover;
        TextView mIvTagName;

        public ActiveHolder(View itemView) {
            super(itemView);
            mCardView = itemView.findViewById(R.id.card_item_home_tag);
            mIvTagCover = itemView.findViewById(R.id.iv_home_tag_cover);
            mIvTagName = itemView.findViewById(R.id.tv_home_item_tag_name);
        }
    }

    public static class AddHolder extends RecyclerView.ViewHolder {
        CardView hcUserAvatar;

        public AddHolder(View itemView) {
            super(itemView);
            // The add layout reuses the tag card's id, so the whole card is the click target.
            hcUserAvatar = itemView.findViewById(R.id.card_item_home_tag);
        }
    }


}
