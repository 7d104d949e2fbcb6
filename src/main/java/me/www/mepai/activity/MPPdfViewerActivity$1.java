/*
 * Page change listener held by an MPPdfViewerActivity in this$0. ViewPager calls onPageScrolled
 * during a drag, onPageSelected when a page becomes current and onPageScrollStateChanged when the
 * scroll state changes. Each callback forwards the listener and its arguments to
 * OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.support.v4.view.ViewPager;

import com.omes.scorpion.OmasStub;

class MPPdfViewerActivity$1 implements ViewPager.OnPageChangeListener {
    final /* synthetic */ MPPdfViewerActivity this$0;

    MPPdfViewerActivity$1(MPPdfViewerActivity this$0) {
        this.this$0 = this$0;
    }

    public void onPageScrollStateChanged(int state) {
        OmasStub.omasVoid(2077, new Object[]{this, state});
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        OmasStub.omasVoid(2078, new Object[]{this, position, positionOffset, positionOffsetPixels});
    }

    public void onPageSelected(int position) {
        OmasStub.omasVoid(2079, new Object[]{this, position});
    }
}
