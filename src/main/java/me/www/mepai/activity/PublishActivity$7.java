/*
 * Tag click listener for a TagFlowLayout. The clicked view, its position and the parent layout go
 * to OmasStub.omasBoolean index 3676, and that boolean is returned to the layout as the click
 * result.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class PublishActivity$7 implements TagFlowLayout.OnTagClickListener {
    final PublishActivity this$0;
    
    PublishActivity$7(PublishActivity activity) {
        super();
        this.this$0 = activity;
    }
    
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return OmasStub.omasBoolean(3676, new Object[]{this, view, position, parent});
}
}
