/*
 * Shows the images of a work being edited as thumbnails, marks the one flagged as cover, and opens
 * a preview screen when a thumbnail is tapped. It builds on BaseRecyclerAdapter, using its
 * mInflater, mContext and list fields for inflation, loading and binding.
 */
package me.www.mepai.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.WorkEditPreviewImageActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.net.glide.GlideApp;

public class WorkEditAdapter extends BaseRecyclerAdapter<Event.DetailsBean, RecyclerView.ViewHolder> {
    public WorkEditAdapter(Context mContext, List<Event.DetailsBean> list) {
        super(mContext, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout for every item; viewType is ignored.
        View view = mInflater.inflate(R.layout.publish_image_item, parent, false);
        return new HorizontalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final HorizontalViewHolder horizontalHolder = (HorizontalViewHolder) holder;
        Event.DetailsBean bean = list.get(position);
        // The cover label shows only for a bean whose cover flag is set and is otherwise GONE,
        // freeing its space.
        if (bean.cover) {
            horizontalHolder.ivCover.setVisibility(View.VISIBLE);
        } else {
            horizontalHolder.ivCover.setVisibility(View.GONE);
        }
        // Loads the source URL plus a fixed suffix, showing the same placeholder image while
        // loading and on error.
        GlideApp.with(mContext).load(bean.getSrcUrl() + "!300w.jpg").placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(horizontalHolder.imageIv);
        horizontalHolder.imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext must be an Activity or this cast throws; the preview gets the tapped
                // position, request code 8080 and the whole list.
                WorkEditPreviewImageActivity.startPreviewPhotoActivityForResult((Activity) mContext, position, 8080, list);
            }
        });

    }

    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        TextView ivCover;

        public HorizontalViewHolder(View view) {
            super(view);
            this.imageIv = (ImageView) view.findViewById(R.id.iv_publish_item);
            this.ivCover = (TextView) view.findViewById(R.id.tv_cover_selected);
        }
    }
}
