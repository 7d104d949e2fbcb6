/*
 * Click listener that also carries a content string fixed when it is built; onClick passes only
 * itself and the tapped view to OmasStub, so the string travels inside the listener.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class NotificationActivity$12 implements View.OnClickListener {
    final NotificationActivity this$0;
    final String val$content;

    NotificationActivity$12(NotificationActivity activity, String content) {
        this$0 = activity;
        val$content = content;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(600, new Object[]{this, v});
    }
}
