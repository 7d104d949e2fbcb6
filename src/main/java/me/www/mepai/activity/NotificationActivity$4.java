/*
 * Click listener that keeps its NotificationActivity in this$0; onClick passes itself and the
 * tapped view to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class NotificationActivity$4 implements View.OnClickListener {
    final NotificationActivity this$0;

    NotificationActivity$4(NotificationActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(853, new Object[]{this, v});
    }
}
