/*
 * Click listener tied to one WelcomeLogoBean, captured at construction in val$wlBean, so each
 * instance carries the bean it was built for; clicks go to OmasStub under id 2338.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.WelcomeLogoBean;

class WelcomeActivity$5 implements View.OnClickListener {
    final WelcomeActivity this$0;
    final WelcomeLogoBean val$wlBean;

    WelcomeActivity$5(WelcomeActivity welcomeActivity, WelcomeLogoBean wlBean) {
        this$0 = welcomeActivity;
        val$wlBean = wlBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        OmasStub.omasVoid(2338, new Object[]{this, v});
    }
}
