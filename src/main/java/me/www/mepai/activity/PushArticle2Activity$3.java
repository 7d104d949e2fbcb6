/*
 * Listener told when the flow layout reaches a selection limit; the limit is boxed and forwarded
 * with the listener to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.TagFlowLayout;

class PushArticle2Activity$3 implements TagFlowLayout.OnLimitQuantityListener {
    final PushArticle2Activity this$0;

    PushArticle2Activity$3(PushArticle2Activity activity) {
        this$0 = activity;
    }

    @Override
    public void onLimitQuantity(int limit) {
        OmasStub.omasVoid(2749, new Object[]{this, limit});
    }
}
