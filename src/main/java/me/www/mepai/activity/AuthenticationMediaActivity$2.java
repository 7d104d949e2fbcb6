/*
 * Handles the confirm and cancel events of an IDialogBtnClickListener by forwarding them to
 * OmasStub. onConfirm boxes btn into an Integer and places it after this.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

class AuthenticationMediaActivity$2 implements IDialogBtnClickListener {

    final AuthenticationMediaActivity this$0;

    AuthenticationMediaActivity$2(AuthenticationMediaActivity activity) {
        this.this$0 = activity;
    }

    public void onConfirm(int btn) {
        OmasStub.omasVoid(2575, new Object[]{this, btn});
    }

    public void onCancel() {
        OmasStub.omasVoid(2574, new Object[]{this});
    }
}
