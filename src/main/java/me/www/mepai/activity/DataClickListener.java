/*
 * Click listener holding an activity and a ClassDetailBean fixed at construction. A click passes
 * itself and the view under index 1443, leaving the bean to be read from its data field.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

import me.www.mepai.entity.ClassDetailBean;

class DataClickListener implements View.OnClickListener {
	final ClassDetailActivity activity;
	final ClassDetailBean data;

	DataClickListener(ClassDetailActivity activity, ClassDetailBean data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(1443, new Object[]{this, v});
	}
}
