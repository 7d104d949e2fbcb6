/*
 * Click listener that forwards itself and the clicked view to OmasStub under id 601; the activity
 * is held in this$0.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class WelcomeActivity$4 implements View.OnClickListener {
    final WelcomeActivity this$0;

    WelcomeActivity$4(WelcomeActivity welcomeActivity) {
        this$0 = welcomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        OmasStub.omasVoid(601, new Object[]{this, v});
    }
}
