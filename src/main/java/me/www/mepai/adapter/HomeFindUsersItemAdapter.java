/*
 * Shows at most the first three users of a list as rows with avatar, nickname and verification
 * badge. Tapping a row opens that user's space, passing the user id as a string. UserHolder looks
 * up its views once, and onBindViewHolder casts each holder and fills it from the user at that
 * position.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.entity.User;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class HomeFindUsersItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<User> users;
    /**
     * Overwritten on every bind, so it holds only the most recently bound holder.
     */
    private UserHolder activeHolder;

    public HomeFindUsersItemAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getItemCount() {

        // Caps the count at three rows: five users give 3, two users give 2. Binding therefore
        // never reads past index 2.
        if (Tools.NotNull(users.size())) {
            if (users.size() > 3)
                return 3;
            else
                return users.size();
        } else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        activeHolder = (UserHolder) holder;
        // The avatar is requested only when a path exists, and the default head image covers
        // loading and errors.
        if (Tools.NotNull(users.get(position).avatar)) {
            GlideApp.with(context).load("https://img.photoshare.example" + users.get(position).avatar + "!170x170.jpg")
                    .placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(activeHolder.headerIV);
        }
        if (Tools.NotNull(users.get(position).nickname))
            activeHolder.tvName.setText(users.get(position).nickname);
        // is_ident is parsed as an integer, so it must be a numeric string or parseInt throws
        // NumberFormatException. Any value above zero shows the badge, and ident_type 1 to 3 picks
        // its icon.
        if (Integer.parseInt(users.get(position).is_ident) > 0) {
            activeHolder.levelIV.setVisibility(View.VISIBLE);
            if (Tools.NotNull(users.get(position).ident_type)) {
                if (users.get(position).ident_type == 1) {
                    activeHolder.levelIV.setImageResource(R.mipmap.icon_golden);
                } else if (users.get(position).ident_type == 2) {
                    activeHolder.levelIV.setImageResource(R.mipmap.icon_blue);
                } else if (users.get(position).ident_type == 3) {
                    activeHolder.levelIV.setImageResource(R.mipmap.icon_balck);
                }
            }
        } else {
            activeHolder.levelIV.setVisibility(View.INVISIBLE);
        }
        activeHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SomeoneSpaceNewActivity.class);
                // The user id is sent as a String extra under "uid", read from users when the row
                // is tapped.
                intent.putExtra("uid", String.valueOf(users.get(position).id));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_find_users_item, parent, false);
        return new UserHolder(view);
    }

    /**
     * Static, so a holder keeps no reference to the adapter and only stores the four row views
     * found in its constructor.
     */
    public static class UserHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        SelectableRoundedImageView headerIV;
        SelectableRoundedImageView levelIV;
        RelativeLayout rlItem;

        public UserHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            headerIV = view.findViewById(R.id.hc_work_avatar);
            levelIV = view.findViewById(R.id.hc_work_avatar_level_img);
            rlItem = view.findViewById(R.id.rl_item);
        }
    }
}
