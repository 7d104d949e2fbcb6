/*
 * Confirm and cancel listener for a dialog owned by a PushArticleActivity; onConfirm boxes its
 * type argument and passes it with this to OmasStub.omasVoid, while onCancel passes only this.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

class PushArticleActivity$15 implements IDialogBtnClickListener {
    final PushArticleActivity activity;

    PushArticleActivity$15(PushArticleActivity pushArticleActivity) {
        activity = pushArticleActivity;
    }

    public void onConfirm(int type) {
        OmasStub.omasVoid(1528, new Object[]{this, Integer.valueOf(type)});
    }

    public void onCancel() {
        OmasStub.omasVoid(1527, new Object[]{this});
    }
}
