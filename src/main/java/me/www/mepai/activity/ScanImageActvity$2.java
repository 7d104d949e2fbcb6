/*
 * Page-change listener for the image pager; the three callbacks pass this listener and their
 * arguments to OmasStub.omasVoid, one fixed index each.
 */
package me.www.mepai.activity;

import android.support.v4.view.ViewPager;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$2 implements ViewPager.OnPageChangeListener {
    final ScanImageActvity this$0;

    ScanImageActvity$2(ScanImageActvity activity) {
        this$0 = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        OmasStub.omasVoid(3440, new Object[]{this, state});
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 up to but not including 1, so a swipe a quarter of the way
        // from page 2 to page 3 arrives as position 2 with offset 0.25.
        OmasStub.omasVoid(3441, new Object[]{this, position, positionOffset, positionOffsetPixels});
    }

    @Override
    public void onPageSelected(int position) {
        OmasStub.omasVoid(3442, new Object[]{this, position});
    }
}
