/*
 * Bridges the pager's pull-to-close hooks to the activity: each callback packs this listener and
 * its arguments into an array and passes it to OmasStub under its own fixed index.
 */
package me.www.mepai.activity;

import android.widget.ScrollView;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.viewpager.PhotoViewPager;

class ScanImageActvity$1 implements PhotoViewPager.PullCloseInterface {
    final ScanImageActvity this$0;

    ScanImageActvity$1(ScanImageActvity activity) {
        this$0 = activity;
    }

    @Override
    public ScrollView getCurrentScrollView(int position) {
        return (ScrollView) OmasStub.omasObject(3422, new Object[]{this, position});
    }

    @Override
    public void shouldClosePage() {
        OmasStub.omasVoid(3423, new Object[]{this});
    }
}
