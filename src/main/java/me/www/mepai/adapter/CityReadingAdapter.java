/*
 * Binds a list of reading entries to RecyclerView cards showing a title, a cover and a city label.
 * onCreateViewHolder inflates the card and wraps it in TagZiHolder, which looks up the three views
 * once. onBindViewHolder then fills them from the entry at the position and makes the cover tap
 * open that reading's detail screen. The constructor's list is kept as given, so getItemCount
 * follows its current size.
 */
package me.www.mepai.adapter;

import android.content.Context;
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
import me.www.mepai.activity.ReadingDetailActivity;
import me.www.mepai.entity.FragmentCityBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class CityReadingAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FragmentCityBean.ReadingsBean> children;
    private TagZiHolder tagZiHolder;
    public CityReadingAdapter(Context context, List<FragmentCityBean.ReadingsBean> cityTagItemAdapter) {
        this.context = context;
        this.children = cityTagItemAdapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        tagZiHolder = (TagZiHolder) holder;
        tagZiHolder.tvTagText.setText(children.get(position).title);
        // An empty or null cover gets the placeholder set directly, so a recycled card never keeps
        // the previous entry's image. Otherwise the cover path goes between a fixed host prefix
        // and a size suffix, and Glide shows the same placeholder while loading and on error.
        if (!TextUtils.isEmpty(children.get(position).cover)){
            GlideApp.with(context).load("https://images.photos.example" + children.get(position).cover + "!344w.jpg")
                    .placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).centerCrop().into(tagZiHolder.ivZiTag);
        }else {
            tagZiHolder.ivZiTag.setImageResource(R.mipmap.tag_zhanwei);
        }

        // The listener keeps the position it was bound with. The tap logs an analytics event
        // before launching the detail activity with that entry's id.
        tagZiHolder.ivZiTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context,"HomeLBSArticle");
                ReadingDetailActivity.startReadingDetailActivity(context,children.get(position).id);
            }
        });
        // Both the city object and its name must pass Tools.NotNull for the name to be shown.
        // Otherwise the fixed fallback label is written, so the text is set on every bind.
        if (Tools.NotNull(children.get(position).city)&&Tools.NotNull(children.get(position).city.city_name))
            tagZiHolder.tvAddress.setText(children.get(position).city.city_name);
        else tagZiHolder.tvAddress.setText("全国");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cirt_reading_item,parent,false);
        return new TagZiHolder(v);
    }

    @Override
    public int getItemCount() {
        return children.size();
    }


    class TagZiHolder extends RecyclerView.ViewHolder{
        ImageView ivZiTag;
        TextView tvTagText;
        TextView tvAddress;

        public TagZiHolder(View v) {
            super(v);
            ivZiTag = (ImageView) v.findViewById(R.id.iv_zi_tag);
            tvTagText = (TextView) v.findViewById(R.id.tv_zi_tag_text);
            tvAddress = (TextView) v.findViewById(R.id.tv_address);
        }
    }
}
