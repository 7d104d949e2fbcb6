package me.www.mepai.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import me.www.mepai.base.BasePagerAdapter;

import uk.co.senab.photoview.PhotoView;

/**
 * Pages of zoomable photos, one per picture address.
 */
public class PhotoPagerAdapter extends BasePagerAdapter<String> {

    public PhotoPagerAdapter(Context context, List<String> urls, PhotoView photoView) {
        super(context, urls);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        Glide.with(context).load(items.get(position)).into(view);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }
}
