/*
 * Click listener holding one GongluoTagReadingActivity; onClick forwards itself and the clicked
 * view to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;

class GongluoTagReadingActivityClickListener implements View.OnClickListener {
	private final GongluoTagReadingActivity activity;

	GongluoTagReadingActivityClickListener(GongluoTagReadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OmasStub.omasVoid(3324, new Object[]{this, v});
	}
}
