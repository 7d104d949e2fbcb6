/*
 * Builds the tag section as a list of cards, each holding a nested vertical RecyclerView. The
 * constructor flattens its inputs into data: the whole users list as one element at index 0 when
 * it is non-empty, then every tag group. onBindViewHolder tells the two kinds apart with
 * instanceof. Tag groups get a HomeFIndTagsItemAdapter and the users element gets a
 * HomeFindUsersItemAdapter. getItemCount reports the size of data.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.HomeFIndBean;
import me.www.mepai.entity.User;
import me.www.mepai.util.Tools;

public class HomeFIndTagsAdapter extends RecyclerView.Adapter {

    private Context context;
    private ActiveHolder activeHolder;

    private List<HomeFIndBean.TagsBeanX> tags;
    private List<User> users;
    /**
     * Mixes one List of User with TagsBeanX entries. It is filled once in the constructor, so
     * groups added to tags later do not change its size.
     */
    private ArrayList<Object> data;

    public HomeFIndTagsAdapter(Context context, List<HomeFIndBean.TagsBeanX> tags, List<User> users) {
        this.context = context;
        this.tags = tags;
        this.users = users;
        data = new ArrayList<>();
        // Example: 3 users and 4 tag groups give a data size of 5, with the users card at position
        // 0 and the groups at 1 to 4. With no users, the groups start at 0.
        if (Tools.NotNull(users))
            if (users.size() > 0)
                data.add(users);
        if (Tools.NotNull(tags))
            data.addAll(tags);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        activeHolder = (ActiveHolder) holder;

        Object o = data.get(position);
        if (o instanceof HomeFIndBean.TagsBeanX) {
            // The cast requires the card's layout params to be margin params; the margin values
            // are pixels.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activeHolder.rlItem.getLayoutParams();
            layoutParams.bottomMargin = 26;
            layoutParams.topMargin = 30;
            // Parity is taken on the position in data. When the users card sits at 0, the first
            // tag group lands at 1 and gets the odd styling: left 0, right 30 and the second
            // background.
            if (position % 2 == 0) {
                activeHolder.rlTitle.setBackgroundResource(R.mipmap.label_bg_1);
                layoutParams.leftMargin = 30;
                layoutParams.rightMargin = 20;
                activeHolder.rlItem.setLayoutParams(layoutParams);
            } else {
                activeHolder.rlTitle.setBackgroundResource(R.mipmap.label_bg_2);
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 30;
                activeHolder.rlItem.setLayoutParams(layoutParams);
            }
            activeHolder.tvTitle.setText(((HomeFIndBean.TagsBeanX) o).name);

            // A new layout manager and adapter are created on every bind, so a recycled card never
            // keeps the previous row's inner list.
            activeHolder.rcTags.setLayoutManager(new LinearLayoutManager(context));
            List<HomeFIndBean.TagsBeanX.TagsBean> tagsBeans = ((HomeFIndBean.TagsBeanX) o).tags;
            activeHolder.rcTags.setAdapter(new HomeFIndTagsItemAdapter(context, tagsBeans));
        } else if (o instanceof List) {
            activeHolder.rlTitle.setBackgroundResource(R.mipmap.label_bg_1);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activeHolder.rlItem.getLayoutParams();
            layoutParams.bottomMargin = 26;
            layoutParams.leftMargin = 30;
            layoutParams.topMargin = 30;
            layoutParams.rightMargin = 20;
            activeHolder.rlItem.setLayoutParams(layoutParams);
            activeHolder.tvTitle.setText("推荐主持人");
            activeHolder.rcTags.setLayoutManager(new LinearLayoutManager(context));
            activeHolder.rcTags.setAdapter(new HomeFindUsersItemAdapter(context, users));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_find_tags, parent, false);
        ActiveHolder mainHolder = new ActiveHolder(view);
        return mainHolder;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ActiveHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        CardView rlItem;
        RelativeLayout rlTitle;
        RecyclerView rcTags;

        public ActiveHolder(View view) {
            super(view);
            rlTitle = view.findViewById(R.id.rl_title);
            rlItem = view.findViewById(R.id.home_choiceness_item_work);
            tvTitle = view.findViewById(R.id.tv_title);
            rcTags = view.findViewById(R.id.rc_tag);
        }
    }
}
