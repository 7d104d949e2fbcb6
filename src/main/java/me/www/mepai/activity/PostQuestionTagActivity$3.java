/*
 * Listens for the flow layout's selection limit; the int limit it reports goes with the listener
 * to OmasStub, which decides any reaction.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.TagFlowLayout;

class PostQuestionTagActivity$3 implements TagFlowLayout.OnLimitQuantityListener {
    final /* synthetic */ PostQuestionTagActivity this$0;

    PostQuestionTagActivity$3(PostQuestionTagActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onLimitQuantity(int limit) {
        OmasStub.omasVoid(726, new Object[]{this, limit});
    }
}
