/*
 * Dialog button listener holding its PublishActivity. Each click sends this listener, the dialog
 * and the which value to OmasStub.omasVoid with index 297.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

  class PublishActivity$3 implements DialogInterface.OnClickListener {
    final PublishActivity this$0;
    
    PublishActivity$3(PublishActivity activity) {
        super();
        this.this$0 = activity;
    }
    
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(297, new Object[]{this, dialog, which});
    }
}
