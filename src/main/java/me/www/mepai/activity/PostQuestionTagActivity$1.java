/*
 * Supplies views for a TagFlowLayout from the list given to the TagAdapter superclass, keeping the
 * enclosing activity in this$0; both getView overloads pass the adapter, parent, position and item
 * to OmasStub under separate indices.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.www.mepai.entity.TagBean;

class PostQuestionTagActivity$1 extends TagAdapter {
    final /* synthetic */ PostQuestionTagActivity this$0;

    PostQuestionTagActivity$1(PostQuestionTagActivity activity, List datas) {
        super(datas);
        this.this$0 = activity;
    }

    public View getView(FlowLayout parent, int position, TagBean tagBean) {
        return (View) OmasStub.omasObject(671, new Object[]{this, parent, position, tagBean});
    }

    /**
     * Only this Object overload overrides the raw TagAdapter method, so it is the one the layout
     * calls.
     */
    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        return (View) OmasStub.omasObject(670, new Object[]{this, parent, position, o});
    }
}
