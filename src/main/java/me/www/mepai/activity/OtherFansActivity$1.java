/*
 * Item-click listener for OtherFansActivity. The position and row id are boxed into the argument
 * array together with the parent list and the clicked row view.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class OtherFansActivity$1 implements AdapterView.OnItemClickListener {
	final OtherFansActivity this$0;

	OtherFansActivity$1(OtherFansActivity activity) {
		this$0 = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OmasStub.omasVoid(1365, new Object[]{this, parent, view, Integer.valueOf(position), Long.valueOf(id), null});
	}
}
