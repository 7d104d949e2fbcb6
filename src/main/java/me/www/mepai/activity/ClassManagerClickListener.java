/*
 * Click listener tied to one ClassManagerActivity; each click hands itself and the clicked View to
 * OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ClassManagerClickListener implements View.OnClickListener {
    final ClassManagerActivity activity;

    ClassManagerClickListener(ClassManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2973, new Object[]{this, v});
    }
}
