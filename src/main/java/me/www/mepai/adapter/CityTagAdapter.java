/*
 * Shows a RecyclerView of city tags as cards with a cover, tag text, a usage count and a city
 * label. TagZiHolder caches the four views, and onBindViewHolder fills them from the entry at the
 * position. A cover tap logs an analytics event and opens SuperTagActivity for that tag.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.FragmentCityBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class CityTagAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FragmentCityBean.TagsBeanX> children;
    private TagZiHolder tagZiHolder;
    public CityTagAdapter(Context context, List<FragmentCityBean.TagsBeanX> cityTagItemAdapter) {
        this.context = context;
        this.children = cityTagItemAdapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        tagZiHolder = (TagZiHolder) holder;
        tagZiHolder.tvTagText.setText(children.get(position).text);
        // An empty or null cover sets the placeholder directly. Otherwise Glide loads the path
        // wrapped in the host prefix and size suffix, using the same placeholder while loading and
        // on error.
        if (!TextUtils.isEmpty(children.get(position).cover)){
            GlideApp.with(context).load("https://images.photos.example" + children.get(position).cover + "!344w.jpg")
                    .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).centerCrop().into(tagZiHolder.ivZiTag);
        }else {
            tagZiHolder.ivZiTag.setImageResource(R.mipmap.tag_zhanwei);
        }

        tagZiHolder.ivZiTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context,"HomeLBSTag");

                // The tag id goes inside a Bundle under "TAGID", and that Bundle is put in the
                // intent as the "data" extra. The receiving screen must read the bundle first to
                // get the id.
                Bundle bundle = new Bundle();
                bundle.putString("TAGID",children.get(position).id);
                Intent intent = new Intent(context, SuperTagActivity.class);
                intent.putExtra("data",bundle);
                context.startActivity(intent);
            }
        });
        // The count gets its suffix only when present and not "0". For example, "37" shows 37
        // followed by the suffix, while "0" or missing clears the text.
        if (Tools.NotNull(children.get(position).total_used_count)) {
            if (!children.get(position).total_used_count.equals("0"))
                tagZiHolder.tvCount.setText(children.get(position).total_used_count + "组内容");
            else tagZiHolder.tvCount.setText("");
        } else {
            tagZiHolder.tvCount.setText("");
        }

        // The city name is shown only when both the city and its name pass Tools.NotNull.
        // Otherwise the fixed fallback label replaces whatever the recycled card held.
        if (Tools.NotNull(children.get(position).city)&&Tools.NotNull(children.get(position).city.city_name))
            tagZiHolder.tvAddress.setText(children.get(position).city.city_name);
        else tagZiHolder.tvAddress.setText("全国");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because the RecyclerView attaches them itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cirt_tag_item,parent,false);
        return new TagZiHolder(v);
    }

    @Override
    public int getItemCount() {
        return children.size();
    }


    class TagZiHolder extends RecyclerView.ViewHolder{
        ImageView ivZiTag;
        TextView tvTagText;
        TextView tvCount;
        TextView tvAddress;

        public TagZiHolder(View v) {
            super(v);
            ivZiTag = (ImageView) v.findViewById(R.id.iv_zi_tag);
            tvTagText = (TextView) v.findViewById(R.id.tv_zi_tag_text);
            tvCount = (TextView) v.findViewById(R.id.tv_count);
            tvAddress = (TextView) v.findViewById(R.id.tv_address);
        }
    }
}
