/*
 * Editor action listener bound to the activity, for keyboard action keys in a TextView.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class PushEditArticle2Activity$5 implements TextView.OnEditorActionListener {
    final PushEditArticle2Activity this$0;

    PushEditArticle2Activity$5(PushEditArticle2Activity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Android treats a true result as the action being handled; event may be null.
        return OmasStub.omasBoolean(2214, new Object[]{this, v, actionId, event});
    }
}
