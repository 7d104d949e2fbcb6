/*
 * Page-change listener for the electronic-ticket pager. Scroll offsets, the selected index and
 * scroll-state changes each reach OmasStub with the listener first in the array, and the int and
 * float values are boxed by autoboxing.
 */
package me.www.mepai.activity;

import android.support.v4.view.ViewPager;

import com.omes.scorpion.OmasStub;

class MyElectronicTicketActivity$2 implements ViewPager.OnPageChangeListener {
    final MyElectronicTicketActivity this$0;

    MyElectronicTicketActivity$2(MyElectronicTicketActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        OmasStub.omasVoid(3622, new Object[]{this, i, v, i1});
    }

    @Override
    public void onPageSelected(int i) {
        OmasStub.omasVoid(3623, new Object[]{this, i});
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        OmasStub.omasVoid(3621, new Object[]{this, i});
    }
}
