/*
 * Forwards list item clicks for a WorkCommentsActivity to OmasStub, passing this listener plus the
 * adapter view, clicked view, position and row id.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class WorkCommentsActivity$1 implements AdapterView.OnItemClickListener {
    final WorkCommentsActivity this$0;

    WorkCommentsActivity$1(WorkCommentsActivity workcommentsactivity) {
        this$0 = workcommentsactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The int and long are boxed into the argument array, and its last slot is null.
        OmasStub.omasVoid(657, new Object[]{this, adapterview, view, i, l, null});
    }
}
