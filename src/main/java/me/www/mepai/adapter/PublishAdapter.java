/*
 * Shows the images picked for publishing in a RecyclerView, each with a cover marker and a tap
 * that opens a preview screen. list, mContext and mInflater are not declared here; they come from
 * BaseRecyclerAdapter. onCreateViewHolder always builds a HorizontalViewHolder, which is what lets
 * onBindViewHolder cast the holder it receives.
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
import me.www.mepai.activity.PreviewImageActivity;
import me.www.mepai.entity.ImageFolderBean;
import me.www.mepai.net.glide.GlideApp;

public class PublishAdapter extends BaseRecyclerAdapter<ImageFolderBean, RecyclerView.ViewHolder> {


    public PublishAdapter(Context context, List<ImageFolderBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        HorizontalViewHolder holderReal = (HorizontalViewHolder) holder;
        ImageFolderBean imageFolderBean = list.get(position);

        // Only the image flagged as cover shows the marker. The explicit GONE branch clears the
        // marker on recycled holders.
        if (imageFolderBean.isCover()) {
            holderReal.ivCover.setVisibility(View.VISIBLE);
        } else {
            holderReal.ivCover.setVisibility(View.GONE);
        }

        // The same placeholder drawable is shown while loading and when the path fails to load.
        GlideApp.with(mContext)
                .load(imageFolderBean.path)
                .placeholder(R.mipmap.tag_zhanwei)
                .error(R.mipmap.tag_zhanwei)
                .into(holderReal.imageIv);
        holderReal.imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity for this cast. The preview starts for a result
                // under request code 8080, with the position captured at bind time.
                PreviewImageActivity.startPreviewPhotoActivityForResult((Activity) mContext, position, 8080, false, true, true);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.publish_image_item, parent, false);
        return new HorizontalViewHolder(view);
    }

    /**
     * Looks up the thumbnail and the cover marker once for each inflated publish_image_item view.
     */
    public class HorizontalViewHolder extends RecyclerView.ViewHolder {

        ImageView imageIv;
        TextView ivCover;

        public HorizontalViewHolder(View view) {
            super(view);
            imageIv = (ImageView) view.findViewById(R.id.iv_publish_item);
            ivCover = (TextView) view.findViewById(R.id.tv_cover_selected);
        }
    }
}
