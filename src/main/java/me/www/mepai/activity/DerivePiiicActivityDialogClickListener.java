/*
 * A dialog button listener bound to a DerivePiiicActivity. Each click is forwarded to OmasStub
 * with the listener, the dialog and the pressed button index.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class DerivePiiicActivityDialogClickListener implements
		DialogInterface.OnClickListener {

	final DerivePiiicActivity this$0;

	DerivePiiicActivityDialogClickListener(DerivePiiicActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		OmasStub.omasVoid(16, new Object[] { this, dialog, whichButton });
	}
}
