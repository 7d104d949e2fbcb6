/*
 * Listener for the flow layout's quantity limit, bound to the activity.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.TagFlowLayout;

class PushEditArticle2Activity$3 implements TagFlowLayout.OnLimitQuantityListener {
    final PushEditArticle2Activity this$0;

    PushEditArticle2Activity$3(PushEditArticle2Activity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onLimitQuantity(int num) {
        // The int count is boxed to Integer after the listener.
        OmasStub.omasVoid(2859, new Object[]{this, num});
    }
}
