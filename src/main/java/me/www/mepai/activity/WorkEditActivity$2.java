package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * position indexes the data of the adapter set on the parent flow layout.
 */
class WorkEditActivity$2
        implements TagFlowLayout.OnTagClickListener {
    final WorkEditActivity this$0;

    WorkEditActivity$2(WorkEditActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return OmasStub.omasBoolean(693, new Object[]{this, view, position, parent});
    }
}
