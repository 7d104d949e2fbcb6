/*
 * Item click listener tied to its PrivateChatListActivity; onItemClick hands OmasStub index 1711
 * the listener, parent view, clicked view, position and row id, plus a trailing null.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class PrivateChatListActivity$2 implements AdapterView.OnItemClickListener {
    final PrivateChatListActivity this$0;

    PrivateChatListActivity$2(PrivateChatListActivity activity) { this$0 = activity; }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) { OmasStub.omasVoid(1711,new Object[]{this,adapterView,view,i,l,null}); }
}
