/*
 * Tag adapter for a TagFlowLayout over the list given to its constructor. Both getView overloads
 * hand the parent, position and item to OmasStub.omasObject and cast the result to the tag's View,
 * under keys 1529 and 1530.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.www.mepai.entity.TagBean;

class PushVideoActivity$7 extends TagAdapter {
    final PushVideoActivity this$0;

    PushVideoActivity$7(PushVideoActivity activity, List list) {
        super(list);
        this.this$0 = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object item) {
        return (View) OmasStub.omasObject(1529, new Object[]{this, parent, position, item});
    }

    /**
     * Calls made through the TagAdapter type resolve to the Object overload, so this TagBean
     * overload runs only when it is called directly.
     */
    public View getView(FlowLayout parent, int position, TagBean tag) {
        return (View) OmasStub.omasObject(1530, new Object[]{this, parent, position, tag});
    }
}
