/*
 * Follows ViewPager paging for SearchActivity. Page selection, scroll progress and scroll-state
 * changes each go to OmasStub.omasVoid with the listener and that callback's values.
 */
package me.www.mepai.activity;

import android.support.v4.view.ViewPager;

import com.omes.scorpion.OmasStub;

class SearchActivity$4 implements ViewPager.OnPageChangeListener {
    final SearchActivity this$0;

    SearchActivity$4(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }

    @Override
    public void onPageSelected(int position) {
        OmasStub.omasVoid(2612, new Object[]{this, position});
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // As the pager moves from position toward the next page, positionOffset runs from 0 up to,
        // but not including, 1.
        OmasStub.omasVoid(2611, new Object[]{this, position, positionOffset, positionOffsetPixels});
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        OmasStub.omasVoid(2610, new Object[]{this, state});
    }
}
