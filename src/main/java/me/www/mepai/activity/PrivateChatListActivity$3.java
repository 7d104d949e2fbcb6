/*
 * Second item click listener for the same activity, told apart from the other only by its stub
 * index 3499; it passes the same five values and trailing null.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class PrivateChatListActivity$3 implements AdapterView.OnItemClickListener {
    final PrivateChatListActivity this$0;

    PrivateChatListActivity$3(PrivateChatListActivity activity) { this$0 = activity; }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) { OmasStub.omasVoid(3499,new Object[]{this,adapterView,view,i,l,null}); }
}
