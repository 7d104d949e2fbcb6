/*
 * Item-click listener usable both as the app's OnItemClickListener and as Android's
 * AdapterView.OnItemClickListener, each forwarding to OmasStub under its own index, 2580 or 1584.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.OnItemClickListener;

class ItemClickListener implements OnItemClickListener, AdapterView.OnItemClickListener {
	final PermissionCallbackHandler owner;

    final OtherFollowedesActivity activity;

	/**
	 * Each constructor sets one reference and nulls the other, so for any instance exactly one of
	 * owner and activity is non-null.
	 */
	ItemClickListener(PermissionCallbackHandler owner) {
		this.owner = owner;
		this.activity = null;
	}

    ItemClickListener(OtherFollowedesActivity activity) {
        this.activity = activity;
        this.owner = null;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id, boolean longClick, String content) {
		// Eight slots for seven values, so args[7] stays null; with position 3 and id 42 the array
		// holds Integer 3 and Long 42 after boxing.
		Object[] args = new Object[8];
		args[0] = this;
		args[1] = parent;
		args[2] = view;
		args[3] = position;
		args[4] = id;
		args[5] = longClick;
		args[6] = content;
		OmasStub.omasVoid(2580, args);
	}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Six slots, the last an explicit null where the other overload sends its content string.
        OmasStub.omasVoid(1584, new Object[]{this, adapterView, view, position, l, null});
    }
}
