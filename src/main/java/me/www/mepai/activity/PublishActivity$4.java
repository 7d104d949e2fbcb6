/*
 * Dialog button listener holding its PublishActivity. Each click sends this listener, the dialog
 * and the which value to OmasStub.omasVoid with index 1302.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

  class PublishActivity$4 implements DialogInterface.OnClickListener {
    final PublishActivity this$0;
    
    PublishActivity$4(PublishActivity activity) {
        super();
        this.this$0 = activity;
    }
    
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(1302, new Object[]{this, dialog, which});
    }
}
