/*
 * Dialog button listener for AuthenticationEditActivity; cancel and confirm presses go to OmasStub
 * under two distinct numbers.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

class AuthenticationEditActivity$2 implements IDialogBtnClickListener {
    final AuthenticationEditActivity this$0;

    AuthenticationEditActivity$2(AuthenticationEditActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onCancel() {
        OmasStub.omasVoid(2714, new Object[]{this});
    }

    @Override
    public void onConfirm(int buttonId) {
        // buttonId is boxed and placed after this in the argument array.
        OmasStub.omasVoid(2715, new Object[]{this, buttonId});
    }
}
