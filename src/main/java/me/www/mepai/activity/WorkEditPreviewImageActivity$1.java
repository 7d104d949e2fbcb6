/*
 * Page-change listener for the preview pager, holding the activity in this$0. ViewPager calls
 * onPageScrolled during a drag or settle with an offset from 0 up to 1, onPageSelected when a new
 * page becomes current, and onPageScrollStateChanged when the scroll state changes; each sends its
 * arguments to OmasStub.
 */
package me.www.mepai.activity;

import android.support.v4.view.ViewPager;

import com.omes.scorpion.OmasStub;

class WorkEditPreviewImageActivity$1
        implements ViewPager.OnPageChangeListener {
    final WorkEditPreviewImageActivity this$0;

    WorkEditPreviewImageActivity$1(WorkEditPreviewImageActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        OmasStub.omasVoid(173, new Object[]{this, position, positionOffset, positionOffsetPixels});
    }

    @Override
    public void onPageSelected(int position) {
        OmasStub.omasVoid(174, new Object[]{this, position});
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        OmasStub.omasVoid(172, new Object[]{this, state});
    }
}
