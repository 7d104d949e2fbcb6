/*
 * Adapter that gives one tag view for each item of the list passed to its constructor, which goes
 * to TagAdapter. Both getView overloads send this adapter, the parent, the position and the item
 * to OmasStub under their own ids, then cast the result to a View.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.www.mepai.entity.TagBean;

class WorkEditActivity$1
        extends TagAdapter {
    /**
     * Enclosing activity, set once in the constructor.
     */
    final WorkEditActivity this$0;

    WorkEditActivity$1(WorkEditActivity activity, List datas) {
        super(datas);
        this.this$0 = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object t) {
        return (View) OmasStub.omasObject(1698, new Object[]{this, parent, position, t});
    }

    public View getView(FlowLayout parent, int position, TagBean tagBean) {
        return (View) OmasStub.omasObject(1699, new Object[]{this, parent, position, tagBean});
    }
}
