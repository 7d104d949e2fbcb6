/*
 * Click listener for MySubscribeTagActivity that hands itself and the clicked view to
 * OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class MySubscribeTagActivity$1 implements View.OnClickListener {
    final MySubscribeTagActivity this$0;

    MySubscribeTagActivity$1(MySubscribeTagActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2386, new Object[]{this, v});
    }
}
