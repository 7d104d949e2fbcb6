/*
 * Tab selection listener for the home activity's radio group; it boxes the newly checked id, which
 * Android sets to -1 when the selection is cleared, and passes it to OmasStub.
 */
package me.www.mepai.activity;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.omes.scorpion.OmasStub;

class HomeActivity$4 implements RadioGroup.OnCheckedChangeListener {
    final HomeActivity homeActivity;

    HomeActivity$4(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        OmasStub.omasVoid(2250, new Object[]{this, group, Integer.valueOf(checkedId)});
    }
}
