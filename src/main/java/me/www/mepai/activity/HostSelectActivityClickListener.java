/*
 * Click listener tied to one HostSelectActivity; onClick forwards itself and the clicked view to
 * OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class HostSelectActivityClickListener implements View.OnClickListener {
	private final HostSelectActivity activity;

	HostSelectActivityClickListener(HostSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(2135, new Object[]{this, v});
	}
}
