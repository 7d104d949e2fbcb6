/*
 * Handles the two buttons of a dialog for the editor. Cancel and confirm each forward to
 * OmasStub.omasVoid with their own id, and confirm also passes the chosen index boxed as an
 * Integer.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

class PushEditArticleActivity$10 implements IDialogBtnClickListener {
    final PushEditArticleActivity this$0;

    PushEditArticleActivity$10(PushEditArticleActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCancel() {
        OmasStub.omasVoid(2353,new Object[]{this});
    }

    @Override
    public void onConfirm(int which) {
        OmasStub.omasVoid(2354,new Object[]{this, Integer.valueOf(which)});
    }
}
