/*
 * Click listener tied to one TagHostManageActivity; onClick forwards itself and the clicked View
 * to OmasStub.omasVoid under a fixed id.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class TagHostManageClickListener implements View.OnClickListener {
    final TagHostManageActivity activity;

    TagHostManageClickListener(TagHostManageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3639, new Object[]{this, v});
    }
}
