/*
 * Shows up to three tags of one tag group, inside a card from HomeFIndTagsAdapter. Each row has a
 * cover image, the tag text wrapped in # signs, and a people-count view that stays hidden. Tapping
 * a row records a Umeng event and opens SuperTagActivity with the tag's id and text.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.HomeFIndBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class HomeFIndTagsItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private ActiveHolder activeHolder;

    private List<HomeFIndBean.TagsBeanX.TagsBean> tags;

    public HomeFIndTagsItemAdapter(Context context, List<HomeFIndBean.TagsBeanX.TagsBean> tags) {
        this.context = context;
        this.tags = tags;

    }

    @Override
    public int getItemCount() {
        // tags.size() is boxed for the check, so a null tags list throws before the check runs.
        // Otherwise the count is capped at 3: 5 tags give 3 rows, and 2 give 2.
        if (Tools.NotNull(tags.size())) {
            if (tags.size() > 3) {
                return 3;
            } else {
                return tags.size();
            }
        } else {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        activeHolder = (ActiveHolder) holder;
        // The cover URL is the host, then the cover path, then the !300w.jpg suffix. tag_zhanwei
        // shows while loading and on error. With no cover, no load starts and a recycled row keeps
        // its old image.
        if (Tools.NotNull(tags.get(position).cover)) {
            GlideApp.with(context).load("https://images.photo-cdn.example" + tags.get(position).cover + "!300w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(activeHolder.ivAvater);
        }

        if (Tools.NotNull(tags.get(position).text)) {
            // A tag text of e.g. "travel" is shown as "#travel#"; with no text, a recycled row
            // keeps its old name.
            activeHolder.tvName.setText("#" + tags.get(position).text + "#");
        }
        // This view is hidden on every bind, so the people count never appears in this list.
        activeHolder.tvPeopleCount.setVisibility(View.GONE);
        // The event is recorded before the activity starts. The id and text come from the position
        // captured at bind time.
        activeHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计友盟
                MobclickAgent.onEvent(context, "DiscoverTag");
                SuperTagActivity.startSuperTagActivity(context, tags.get(position).id, tags.get(position).text);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_find_tags_item, parent, false);
        ActiveHolder mainHolder = new ActiveHolder(view);
        return mainHolder;
    }

    public static class ActiveHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPeopleCount;
        ImageView ivAvater;
        RelativeLayout rlItem;

        public ActiveHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.tv_name);
            tvPeopleCount = view.findViewById(R.id.tv_people_count);
            ivAvater = view.findViewById(R.id.iv_avater);
            rlItem = view.findViewById(R.id.rl_item);
        }
    }
}
