/*
 * Editor action listener for the activity's text input; the boolean from OmasStub index 2091 is
 * returned as-is, and true tells Android the action was consumed.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class PrivateChatListActivity$4 implements TextView.OnEditorActionListener {
    final PrivateChatListActivity this$0;

    PrivateChatListActivity$4(PrivateChatListActivity activity) { this$0 = activity; }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) { return OmasStub.omasBoolean(2091,new Object[]{this,textView,i,keyEvent}); }
}
