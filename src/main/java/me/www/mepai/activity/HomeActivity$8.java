/*
 * Editor-action listener whose boolean comes from OmasStub; returning true tells the TextView the
 * action was handled.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class HomeActivity$8 implements TextView.OnEditorActionListener {
    final HomeActivity homeActivity;

    HomeActivity$8(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null when the action came from the input method rather than a key press,
        // and it is passed along as null.
        return OmasStub.omasBoolean(1921, new Object[]{this, v, Integer.valueOf(actionId), event});
    }
}
