/*
 * Same shape as the other View click listeners here: onClick hands itself and the tapped view to
 * OmasStub.omasVoid under its own key.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class NotificationActivity$16 implements View.OnClickListener {
    final NotificationActivity this$0;

    NotificationActivity$16(NotificationActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1912, new Object[]{this, v});
    }
}
