/*
 * Item click listener for MPActivityArticleListActivity; each click forwards the listener, adapter
 * view, clicked view, position and row id, plus a trailing null, to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class MPActivityArticleListActivity$1 implements AdapterView.OnItemClickListener {
    final /* synthetic */ MPActivityArticleListActivity this$0;

    MPActivityArticleListActivity$1(MPActivityArticleListActivity this$0) {
        this.this$0 = this$0;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OmasStub.omasVoid(2780, new Object[]{this, parent, view, position, id, null});
    }
}
