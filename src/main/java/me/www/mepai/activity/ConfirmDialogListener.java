/*
 * Dialog button listener bound to an AddCustomTagActivity. Its onClick passes itself, the dialog
 * and the boxed button id to OmasStub.omasVoid with id 855.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final AddCustomTagActivity activity;


	ConfirmDialogListener(AddCustomTagActivity activity0){
		activity = activity0;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		OmasStub.omasVoid(855, new Object[] { this, dialog, Integer.valueOf(id) });
	}
}
