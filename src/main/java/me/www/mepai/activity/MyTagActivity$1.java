/*
 * Click listener that keeps its owning MyTagActivity in this$0 and hands each click, with the
 * clicked view, to OmasStub under one fixed key.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class MyTagActivity$1 implements View.OnClickListener {
	final MyTagActivity this$0;

	MyTagActivity$1(MyTagActivity activity) {
		this$0 = activity;
	}

	public void onClick(View view) {
		OmasStub.omasVoid(3278, new Object[]{this, view});
	}
}
