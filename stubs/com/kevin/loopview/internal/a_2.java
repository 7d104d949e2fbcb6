// Stand-in for com.kevin loopview's page adapter (not served; obfuscated names kept): one image page per
// LoopData item, a tap calls the item click listener.
package com.kevin.loopview.internal;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class a_2 extends PagerAdapter {

    /** Item click listener. */
    public interface b_2 {
        void onItemClick(PagerAdapter adapter, View view, int position, int itemPosition);
    }

    private final LoopData data;
    b_2 listener;

    public a_2(LoopData data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.a.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(container.getContext()).load(data.a.get(position).b).into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(a_2.this, v, position, position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
