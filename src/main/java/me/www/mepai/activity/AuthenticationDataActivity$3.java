/*
 * A second dialog button listener for AuthenticationDataActivity, shaped like the first one. It
 * uses its own pair of numbers, so its presses are handled apart from that listener's.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

class AuthenticationDataActivity$3 implements IDialogBtnClickListener {
    final AuthenticationDataActivity this$0;

    AuthenticationDataActivity$3(AuthenticationDataActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onCancel() {
        OmasStub.omasVoid(3107, new Object[]{this});
    }

    @Override
    public void onConfirm(int buttonId) {
        // The confirm press carries buttonId, boxed, next to this.
        OmasStub.omasVoid(3108, new Object[]{this, buttonId});
    }
}
