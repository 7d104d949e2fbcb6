/*
 * Page-change listener tied to a MyCollectActivity. Each of its three callbacks boxes the listener
 * and its own arguments into an Object array and hands them to OmasStub.omasVoid under that
 * callback's fixed key.
 */
package me.www.mepai.activity;

import android.support.v4.view.ViewPager;

import com.omes.scorpion.OmasStub;

class MyCollectActivity$1 implements ViewPager.OnPageChangeListener {
    final MyCollectActivity this$0;

    MyCollectActivity$1(MyCollectActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        OmasStub.omasVoid(2633, new Object[]{this, i, v, i1});
    }

    @Override
    public void onPageSelected(int i) {
        OmasStub.omasVoid(2634, new Object[]{this, i});
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        OmasStub.omasVoid(2632, new Object[]{this, i});
    }
}
