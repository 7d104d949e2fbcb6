/*
 * Page-change listener bound to a MyCommentsActivity. Scroll offsets, the selected page and
 * scroll-state changes are each boxed with the listener into an Object array and sent to
 * OmasStub.omasVoid under separate keys.
 */
package me.www.mepai.activity;

import android.support.v4.view.ViewPager;

import com.omes.scorpion.OmasStub;

class MyCommentsActivity$1 implements ViewPager.OnPageChangeListener {
    final MyCommentsActivity this$0;

    MyCommentsActivity$1(MyCommentsActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        OmasStub.omasVoid(806, new Object[]{this, i, v, i1});
    }

    @Override
    public void onPageSelected(int i) {
        OmasStub.omasVoid(807, new Object[]{this, i});
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        OmasStub.omasVoid(805, new Object[]{this, i});
    }
}
