/*
 * Tag click listener tied to the activity.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class PushEditArticle2Activity$2 implements TagFlowLayout.OnTagClickListener {
    final PushEditArticle2Activity this$0;

    PushEditArticle2Activity$2(PushEditArticle2Activity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The boolean result comes straight from omasBoolean, with the listener, view, position
        // and parent boxed into the array in that order.
        return OmasStub.omasBoolean(1697, new Object[]{this, view, position, parent});
    }
}
