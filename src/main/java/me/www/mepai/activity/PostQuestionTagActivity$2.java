/*
 * Handles taps on single tags in the flow layout: the view, its position and the layout go to
 * OmasStub, and its boolean result is returned to TagFlowLayout as the click result.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class PostQuestionTagActivity$2 implements TagFlowLayout.OnTagClickListener {
    final /* synthetic */ PostQuestionTagActivity this$0;

    PostQuestionTagActivity$2(PostQuestionTagActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return OmasStub.omasBoolean(215, new Object[]{this, view, position, parent});
    }
}
