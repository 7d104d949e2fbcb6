package com.ralvotro.multiphotopicker.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralvotro.multiphotopicker.model.ImageBucket;

import java.io.File;
import java.util.List;

import me.www.mepai.base.BaseListAdapter;

/**
 * Album rows: the album's newest image, its name with the image count, and a mark on the selected
 * album.
 */
public class ImageBucketAdapter extends BaseListAdapter<ImageBucket> {

    public ImageBucketAdapter(Context context, List<ImageBucket> buckets) {
        super(buckets, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            int size = (int) (64 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            holder = new Holder();
            holder.cover = new ImageView(context);
            holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(holder.cover, new LinearLayout.LayoutParams(size, size));
            holder.name = new TextView(context);
            holder.name.setPadding(size / 4, 0, 0, 0);
            row.addView(holder.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.mark = new TextView(context);
            holder.mark.setText("✓");
            row.addView(holder.mark);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (Holder) convertView.getTag();
        }
        ImageBucket bucket = list.get(position);
        holder.name.setText(bucket.bucketName + "(" + bucket.imageList.size() + ")");
        holder.mark.setVisibility(bucket.selected ? View.VISIBLE : View.GONE);
        if (bucket.imageList.size() > 0) {
            Glide.with(context).load(new File(bucket.imageList.get(bucket.imageList.size() - 1).thumbnailPath)).into(holder.cover);
        } else {
            holder.cover.setImageDrawable(null);
        }
        return convertView;
    }

    static class Holder {
        ImageView cover;
        TextView name, mark;
    }
}
