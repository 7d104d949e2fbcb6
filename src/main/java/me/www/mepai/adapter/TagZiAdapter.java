/*
 * Shows child tags as cover images with captions, and tapping a cover opens SuperTagActivity for
 * that child. onCreateViewHolder inflates tag_zi_item into a TagZiHolder, and onBindViewHolder
 * fills it from the children entry at that position. The children list is stored by reference, so
 * getItemCount reflects its current size.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.TagInfoBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class TagZiAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TagInfoBean.ChildrenBean> children;
    /**
     * Only the holder bound most recently; each bind replaces it.
     */
    private TagZiHolder tagZiHolder;

    public TagZiAdapter(Context context, List<TagInfoBean.ChildrenBean> children) {
        this.context = context;
        this.children = children;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        tagZiHolder = (TagZiHolder) holder;
        tagZiHolder.tvTagText.setText(children.get(position).text);
        // The image URL is the entry's cover path placed between a fixed host prefix and a width
        // suffix, and it is drawn center-cropped.
        GlideApp.with(context).load("https://images.photos.example" + children.get(position).cover + "!344w.jpg")
                .centerCrop().into(tagZiHolder.ivZiTag);
        tagZiHolder.ivZiTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"TagsontagDetails");
                // TAGID is always set, while labelName is set only when text passes Tools.NotNull.
                // Both travel inside one Bundle under the data extra, so the receiving screen
                // reads them from that bundle rather than from top-level extras.
                Bundle bundle = new Bundle();
                bundle.putString("TAGID", children.get(position).id);
                if (Tools.NotNull(children.get(position).text))
                {
                    bundle.putString("labelName",children.get(position).text);
                }

                Intent intent=new Intent(context,SuperTagActivity.class);
                intent.putExtra("data",bundle);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_zi_item, parent, false);
        return new TagZiHolder(view);
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    /**
     * Caches the cover and caption views of one row so that binding does not look them up again.
     */
    class TagZiHolder extends RecyclerView.ViewHolder {
        ImageView ivZiTag;
        TextView tvTagText;

        public TagZiHolder(View view) {
            super(view);
            ivZiTag = (ImageView) view.findViewById(R.id.iv_zi_tag);
            tvTagText = (TextView) view.findViewById(R.id.tv_zi_tag_text);
        }
    }




}
