/*
 * A second dialog button listener for DerivePiiicActivity. It forwards itself, the dialog and the
 * button index to OmasStub under a different id from the first listener.
 */
package me.www.mepai.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class DerivePiiicActivityDialogClickListener2 implements
		DialogInterface.OnClickListener {

	final DerivePiiicActivity this$0;

	DerivePiiicActivityDialogClickListener2(DerivePiiicActivity activity) {
		this$0 = activity;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		OmasStub.omasVoid(2592, new Object[] { this, dialoginterface, i });
	}
}
