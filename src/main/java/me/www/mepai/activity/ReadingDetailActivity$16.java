/*
 * Menu item click listener that forwards this and the item to OmasStub. The returned boolean tells
 * Android whether the click was consumed.
 */
package me.www.mepai.activity;

import android.view.MenuItem;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$16 implements MenuItem.OnMenuItemClickListener {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$16(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public boolean onMenuItemClick(MenuItem item) {
        return OmasStub.omasBoolean(2071, new Object[]{this, item});
    }
}
