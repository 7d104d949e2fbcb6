/*
 * Click listener bound to a CreateTagActivity; each click passes itself and the view to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class CreateTagClickListener implements View.OnClickListener {
    final CreateTagActivity activity;

    CreateTagClickListener(CreateTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2097, new Object[]{this, v});
    }
}
