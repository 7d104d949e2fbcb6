package com.ralvotro.multiphotopicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralvotro.multiphotopicker.model.ImageItem;

import java.io.File;
import java.util.List;

import me.www.mepai.base.BaseListAdapter;
import me.www.mepai.view.SquareMatchWidthImageView;

/**
 * Square cells of one album's images; a picked image shows a check mark over it.
 */
public class ImageGridAdapter extends BaseListAdapter<ImageItem> {

    public ImageGridAdapter(Context context, List<ImageItem> images) {
        super(images, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            FrameLayout cell = new FrameLayout(context);
            holder = new Holder();
            holder.image = new SquareMatchWidthImageView(context);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(holder.image);
            holder.check = new TextView(context);
            holder.check.setText("✓");
            holder.check.setTextColor(Color.WHITE);
            cell.addView(holder.check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (Holder) convertView.getTag();
        }
        ImageItem item = list.get(position);
        Glide.with(context).load(new File(item.thumbnailPath != null ? item.thumbnailPath : item.sourcePath)).into(holder.image);
        holder.check.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class Holder {
        ImageView image;
        TextView check;
    }
}
