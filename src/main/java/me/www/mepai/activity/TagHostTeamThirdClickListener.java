/*
 * Click listener holding a TagHostTeamActivity; onClick forwards itself and the clicked View to
 * OmasStub.omasVoid under a fixed id of its own.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class TagHostTeamThirdClickListener implements View.OnClickListener {
    final TagHostTeamActivity activity;

    TagHostTeamThirdClickListener(TagHostTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3519, new Object[]{this, v});
    }
}
