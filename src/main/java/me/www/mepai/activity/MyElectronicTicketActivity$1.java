/*
 * Click listener bound to a MyElectronicTicketActivity that sends itself and the clicked view to
 * OmasStub.omasVoid under a single key.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class MyElectronicTicketActivity$1 implements View.OnClickListener {
    final MyElectronicTicketActivity this$0;

    MyElectronicTicketActivity$1(MyElectronicTicketActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2119, new Object[]{this, v});
    }
}
