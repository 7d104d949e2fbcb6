/*
 * Editor action listener for a text field; the boolean from OmasStub is returned directly, and
 * true tells Android the action was consumed.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class PushArticle2Activity$5 implements TextView.OnEditorActionListener {
    final PushArticle2Activity this$0;

    PushArticle2Activity$5(PushArticle2Activity activity) {
        this$0 = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return OmasStub.omasBoolean(1704, new Object[]{this, v, actionId, event});
    }
}
