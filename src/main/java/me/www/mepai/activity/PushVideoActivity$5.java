/*
 * Tag adapter for a TagFlowLayout, built over the list given to its constructor. Each getView
 * overload forwards the parent layout, position and item to OmasStub.omasObject and casts the
 * result to the View shown for that tag.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.www.mepai.entity.TagBean;

class PushVideoActivity$5 extends TagAdapter {
    final PushVideoActivity this$0;

    PushVideoActivity$5(PushVideoActivity activity, List list) {
        super(list);
        this.this$0 = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object item) {
        return (View) OmasStub.omasObject(316, new Object[]{this, parent, position, item});
    }

    /**
     * Typed overload under key 317. Calls made through the TagAdapter type resolve to the Object
     * overload above, so this one runs only when a caller passes a TagBean directly.
     */
    public View getView(FlowLayout parent, int position, TagBean tag) {
        return (View) OmasStub.omasObject(317, new Object[]{this, parent, position, tag});
    }
}
