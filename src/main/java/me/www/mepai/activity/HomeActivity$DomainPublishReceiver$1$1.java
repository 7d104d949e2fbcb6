/*
 * Dialog button handler kept under the DomainPublishReceiver confirm listener; it forwards the
 * dialog and the boxed clicked-button code to OmasStub.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class HomeActivity$DomainPublishReceiver$1$1 implements DialogInterface.OnClickListener {
    final HomeActivity$DomainPublishReceiver$1 this$2;

    HomeActivity$DomainPublishReceiver$1$1(HomeActivity$DomainPublishReceiver$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        OmasStub.omasVoid(759, new Object[]{this, dialogInterface, Integer.valueOf(i)});
    }
}
