/*
 * Click listener bound to one content string captured at construction; onClick passes only itself
 * and the view, so the stub reads the string from this instance.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class HomeActivity$5 implements View.OnClickListener {
    final HomeActivity homeActivity;
    final String val$content;

    HomeActivity$5(HomeActivity homeActivity, String str) {
        this.homeActivity = homeActivity;
        this.val$content = str;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1446, new Object[]{this, v});
    }
}
