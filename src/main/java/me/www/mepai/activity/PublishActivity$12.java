/*
 * Dialog button listener tied to a PublishActivity. A click passes this instance, the dialog and
 * the pressed button's which value to OmasStub.omasVoid under index 2734.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class PublishActivity$12 implements DialogInterface.OnClickListener {
    final PublishActivity this$0;
    
    PublishActivity$12(PublishActivity activity) {
        super();
        this.this$0 = activity;
    }
    
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(2734, new Object[]{this, dialog, which});
    }
}
