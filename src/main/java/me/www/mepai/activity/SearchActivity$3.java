/*
 * Handles item taps in an AdapterView for SearchActivity by passing the listener, parent, view,
 * position and id to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class SearchActivity$3 implements AdapterView.OnItemClickListener {
    final SearchActivity this$0;

    SearchActivity$3(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Six slots are allocated but only indices 0 to 4 are set, so index 5 stays null. Position
        // and id are boxed to Integer and Long.
        Object[] args = new Object[6];
        args[0] = this;
        args[1] = parent;
        args[2] = view;
        args[3] = position;
        args[4] = id;
        OmasStub.omasVoid(1259, args);
    }
}
