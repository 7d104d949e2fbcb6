/*
 * Shows the image URIs passed in the intent, in a bundle under "url" with the list under "uri", as
 * swipeable pages of a ViewPager. PhotoPagerAdapter builds the pages and also receives the
 * layout's PhotoView.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.adapter.PhotoPagerAdapter;
import me.www.mepai.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity extends BaseActivity {
    private ViewPager viewPager;
    private PhotoView photoView;
    @Override
    protected final void initView() {
        setContentView(R.layout.activity_photoview);
        viewPager = (ViewPager) findViewById(R.id.vp);
        photoView = (PhotoView) findViewById(R.id.photoView);
        Bundle bundle = getIntent().getBundleExtra("url");
        ArrayList<String> arrayList = bundle.getStringArrayList("uri");
        // With an empty list no adapter is set, so the pager shows nothing.
        if(arrayList.size() != 0){
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, arrayList, photoView);
            viewPager.setAdapter(adapter);
        }
    }

    @Override
    protected final void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
