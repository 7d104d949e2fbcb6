/*
 * Listens for editor actions on a text field of SearchActivity. It passes itself, the view, the
 * action id and the key event to OmasStub.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class SearchActivity$1 implements TextView.OnEditorActionListener {
    final SearchActivity this$0;

    SearchActivity$1(SearchActivity searchActivity) {
        this.this$0 = searchActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The boolean comes back unchanged. True tells the field that the action was consumed.
        return OmasStub.omasBoolean(845, new Object[]{this, v, actionId, event});
    }
}
