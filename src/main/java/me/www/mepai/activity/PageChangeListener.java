/*
 * Pager listener holding the image activity and a work image list, both fixed at construction. It
 * passes scroll, selection and scroll-state events with their values to OmasStub as 2014, 2015 and
 * 2013.
 */
package me.www.mepai.activity;

import android.support.v4.view.ViewPager;

import com.omes.scorpion.OmasStub;

import java.util.List;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final MPShowAllImageActivity activity;
    private final List workImageList;

    PageChangeListener(MPShowAllImageActivity mpShowAllImageActivity, List workImageList) {
        this.activity = mpShowAllImageActivity;
        this.workImageList = workImageList;
    }

    /**
     * Fires repeatedly during a drag or settle: position is the leftmost visible page, and the
     * offset runs from 0 toward 1 as the next page slides in.
     */
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        OmasStub.omasVoid(2014, new Object[]{this, position, positionOffset, positionOffsetPixels});
    }

    @Override public void onPageSelected(int position) {
        OmasStub.omasVoid(2015, new Object[]{this, position});
    }

    @Override public void onPageScrollStateChanged(int state) {
        OmasStub.omasVoid(2013, new Object[]{this, state});
    }
}
