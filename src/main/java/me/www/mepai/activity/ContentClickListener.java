/*
 * Click listener that fixes a String at construction; onClick forwards only itself and the view
 * under index 2990, so the string is read through the content field.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class ContentClickListener implements View.OnClickListener {
	final ClassDetailActivity activity;
	final String content;

	ContentClickListener(ClassDetailActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(2990, new Object[]{this, v});
	}
}
