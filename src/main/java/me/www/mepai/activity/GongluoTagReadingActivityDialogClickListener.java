/*
 * Dialog button listener that keeps a GongluoTagReadingActivityClickListener. Its onClick forwards
 * itself, the dialog and the pressed button's which value to OmasStub.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class GongluoTagReadingActivityDialogClickListener implements DialogInterface.OnClickListener {
	private final GongluoTagReadingActivityClickListener clickListener;

	GongluoTagReadingActivityDialogClickListener(
			GongluoTagReadingActivityClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		OmasStub.omasVoid(2132, new Object[]{this, dialog, which});
	}
}
