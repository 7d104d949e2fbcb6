/*
 * Handles tag taps in a TagFlowLayout for an EditQuestionTagActivity. It forwards the view, the
 * boxed position and the layout, and returns the stub's boolean as the click-handled result.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class EditQuestionTagActivityTagClickListener implements TagFlowLayout.OnTagClickListener {

    final EditQuestionTagActivity this$0;

    EditQuestionTagActivityTagClickListener(EditQuestionTagActivity activity) {
        this$0 = activity;
    }

    @Override
    public boolean onTagClick(View view, int i, FlowLayout flowlayout) {
        return OmasStub.omasBoolean(3019, new Object[]{this, view, Integer.valueOf(i), flowlayout});
    }
}
