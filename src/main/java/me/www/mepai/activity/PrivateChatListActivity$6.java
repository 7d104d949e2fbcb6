/*
 * Click listener bound to PrivateChatListActivity; each click sends the listener and the clicked
 * view to OmasStub index 695.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class PrivateChatListActivity$6 implements View.OnClickListener {
    final PrivateChatListActivity this$0;

    PrivateChatListActivity$6(PrivateChatListActivity activity) { this$0 = activity; }

    @Override
    public void onClick(View view) { OmasStub.omasVoid(695,new Object[]{this,view}); }
}
