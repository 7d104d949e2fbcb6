/*
 * Click listener tied to one TagHostTeamActivity; onClick hands itself and the clicked View to
 * OmasStub.omasVoid under its own fixed id.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class TagHostTeamFourthClickListener implements View.OnClickListener {
    final TagHostTeamActivity activity;

    TagHostTeamFourthClickListener(TagHostTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3520, new Object[]{this, v});
    }
}
