/*
 * Reacts to taps on the SlidingTabLayout of an EventActivity. A first selection and a repeat tap
 * on the current tab each pass this listener and the tab position to OmasStub under separate keys.
 */
package me.www.mepai.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.omes.scorpion.OmasStub;

class EventActivityTabSelectListener implements OnTabSelectListener {
    final EventActivity this$0;

    EventActivityTabSelectListener(EventActivity this_) {
        this.this$0 = this_;
    }

    @Override
    public void onTabSelect(int position) {
        OmasStub.omasVoid(1582, new Object[]{this, position});
    }

    @Override
    public void onTabReselect(int position) {
        OmasStub.omasVoid(1581, new Object[]{this, position});
    }
}
