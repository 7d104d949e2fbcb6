/*
 * Click listener tied to a MyManageTagActivity. Each click passes this listener and the clicked
 * view to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class MyManageTagActivity$2 implements View.OnClickListener {
    final MyManageTagActivity this$0;

    MyManageTagActivity$2(MyManageTagActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1158, new Object[]{this, v});
    }
}
