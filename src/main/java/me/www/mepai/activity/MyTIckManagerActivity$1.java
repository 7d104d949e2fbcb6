/*
 * Click listener for MyTIckManagerActivity; each click hands itself and the view to
 * OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class MyTIckManagerActivity$1 implements View.OnClickListener {
    final MyTIckManagerActivity this$0;

    MyTIckManagerActivity$1(MyTIckManagerActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2190, new Object[]{this, v});
    }
}
