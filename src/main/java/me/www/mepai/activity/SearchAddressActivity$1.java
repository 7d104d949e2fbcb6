/*
 * Listens for key events on a view of SearchAddressActivity and passes the listener, view, key
 * code and event to OmasStub.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.view.View;

import com.omes.scorpion.OmasStub;

class SearchAddressActivity$1 implements View.OnKeyListener {
    final SearchAddressActivity this$0;

    SearchAddressActivity$1(SearchAddressActivity searchAddressActivity) {
        this.this$0 = searchAddressActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Android calls this for both key down and key up, so the event's action separates them.
        // True consumes the event.
        return OmasStub.omasBoolean(2017, new Object[]{this, v, keyCode, event});
    }
}
