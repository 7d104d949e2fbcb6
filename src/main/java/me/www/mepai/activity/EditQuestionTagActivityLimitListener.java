/*
 * Receives the TagFlowLayout limit-quantity callback for an EditQuestionTagActivity. It forwards
 * itself and the boxed int value to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.TagFlowLayout;

class EditQuestionTagActivityLimitListener implements TagFlowLayout.OnLimitQuantityListener {

    final EditQuestionTagActivity this$0;

    EditQuestionTagActivityLimitListener(EditQuestionTagActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onLimitQuantity(int i) {
        OmasStub.omasVoid(779, new Object[]{this, Integer.valueOf(i)});
    }
}
