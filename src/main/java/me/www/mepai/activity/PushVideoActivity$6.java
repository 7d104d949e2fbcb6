/*
 * Tag click listener for a TagFlowLayout. Each click passes the clicked view, its position and the
 * parent layout to OmasStub.omasBoolean under key 2565, and the click handler returns that
 * boolean.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class PushVideoActivity$6 implements TagFlowLayout.OnTagClickListener {
    final PushVideoActivity this$0;

    PushVideoActivity$6(PushVideoActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return OmasStub.omasBoolean(2565, new Object[]{this, view, position, parent});
    }
}
