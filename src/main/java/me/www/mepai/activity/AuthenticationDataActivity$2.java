/*
 * Listens to the cancel and confirm buttons of a dialog tied to AuthenticationDataActivity and
 * forwards each press to OmasStub with its own number.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

class AuthenticationDataActivity$2 implements IDialogBtnClickListener {
    final AuthenticationDataActivity this$0;

    AuthenticationDataActivity$2(AuthenticationDataActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onCancel() {
        OmasStub.omasVoid(1226, new Object[]{this});
    }

    @Override
    public void onConfirm(int buttonId) {
        // buttonId is boxed into the Object array after this, so the receiver gets it as an
        // Integer at index 1.
        OmasStub.omasVoid(1227, new Object[]{this, buttonId});
    }
}
