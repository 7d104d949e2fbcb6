package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.ImageFolderBean;
import me.www.mepai.interfaces.OnRecyclerViewClickListener;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.view.SquareMatchWidthImageView;

/**
 * Grid of the device's photos for the article photo picker: square cells showing each photo; taps
 * and long taps go to the OnRecyclerViewClickListener with the cell's position.
 */
public class ImageGridAdapter extends BaseRecyclerAdapter<ImageFolderBean, ImageGridAdapter.ViewHolder> {
    private OnRecyclerViewClickListener clickListener;

    public ImageGridAdapter(Context context, List<ImageFolderBean> list) {
        super(context, list);
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener listener) {
        clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new SquareMatchWidthImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ImageFolderBean bean = list.get(position);
        GlideApp.with(mContext).load(bean.thumbnailsPath != null ? bean.thumbnailsPath : bean.path)
                .placeholder(R.mipmap.tag_zhanwei).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) clickListener.onItemLongClick(v, holder.getAdapterPosition());
                return clickListener != null;
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
