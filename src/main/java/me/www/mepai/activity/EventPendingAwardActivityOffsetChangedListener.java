/*
 * Follows the AppBarLayout as it scrolls on an EventPendingAwardActivity. verticalOffset is 0 when
 * the bar is fully expanded and grows more negative as it collapses. Each change goes to OmasStub
 * together with the bar.
 */
package me.www.mepai.activity;

import android.support.design.widget.AppBarLayout;

import com.omes.scorpion.OmasStub;

class EventPendingAwardActivityOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    final EventPendingAwardActivity this$0;

    EventPendingAwardActivityOffsetChangedListener(EventPendingAwardActivity this_) {
        this.this$0 = this_;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        OmasStub.omasVoid(3750, new Object[]{this, appBarLayout, verticalOffset});
    }
}
