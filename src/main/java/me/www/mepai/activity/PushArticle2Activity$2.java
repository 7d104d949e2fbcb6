/*
 * Click listener for tags in the flow layout; the boolean OmasStub returns is handed back to the
 * layout as the click result.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class PushArticle2Activity$2 implements TagFlowLayout.OnTagClickListener {
    final PushArticle2Activity this$0;

    PushArticle2Activity$2(PushArticle2Activity activity) {
        this$0 = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return OmasStub.omasBoolean(2337, new Object[]{this, view, position, parent});
    }
}
