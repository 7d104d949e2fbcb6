/*
 * Dialog button listener tied to a NotificationActivity: onCancel passes itself, and onConfirm
 * passes itself plus the request code, to OmasStub.omasVoid under separate keys.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.IDialogBtnClickListener;

class NotificationActivity$1 implements IDialogBtnClickListener {
    final NotificationActivity this$0;

    NotificationActivity$1(NotificationActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onCancel() {
        OmasStub.omasVoid(2409, new Object[]{this});
    }

    @Override
    public void onConfirm(int requestCode) {
        OmasStub.omasVoid(2410, new Object[]{this, requestCode});
    }
}
