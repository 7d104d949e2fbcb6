/*
 * Page-change listener for a ViewPager that keeps the owning QuestionDetailActivity in this$0.
 */
package me.www.mepai.activity;

import android.support.v4.view.ViewPager;

import com.omes.scorpion.OmasStub;

class QuestionDetailActivity$2 implements ViewPager.OnPageChangeListener {
    final /* synthetic */ QuestionDetailActivity this$0;

    QuestionDetailActivity$2(QuestionDetailActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each of the three callbacks boxes its primitive arguments into an Object array, puts
        // this first, and hands the array to OmasStub.omasVoid under its own integer key.
        OmasStub.omasVoid(564, new Object[]{this, position, positionOffset, positionOffsetPixels});
    }

    @Override
    public void onPageSelected(int position) {
        OmasStub.omasVoid(565, new Object[]{this, position});
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        OmasStub.omasVoid(563, new Object[]{this, state});
    }
}
