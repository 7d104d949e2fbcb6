/*
 * Second dialog button handler under the DomainPublishReceiver confirm listener; it forwards the
 * dialog and the boxed which code under a separate key.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class HomeActivity$DomainPublishReceiver$1$2 implements DialogInterface.OnClickListener {
    final HomeActivity$DomainPublishReceiver$1 this$2;

    HomeActivity$DomainPublishReceiver$1$2(HomeActivity$DomainPublishReceiver$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(2718, new Object[]{this, dialog, Integer.valueOf(which)});
    }
}
