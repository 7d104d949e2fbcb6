/*
 * View click listener for the home activity that passes the clicked view to OmasStub unchanged.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class HomeActivity$3 implements View.OnClickListener {
    final HomeActivity homeActivity;

    HomeActivity$3(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2381, new Object[]{this, v});
    }
}
