/*
 * Item click listener for a CareActivity list that sends each click to OmasStub.omasVoid at index
 * 2274. It passes itself, the adapter view, the clicked row view, the position and the row id.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class CareActivity$1 implements AdapterView.OnItemClickListener {

	final  CareActivity activity;

	CareActivity$1(CareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// six slots, the last one is left empty
		Object[] args = new Object[6];
		args[0] = this;
		args[1] = parent;
		args[2] = view;
		// The position goes in boxed as Integer and the long row id as Long, filling slots three
		// and four.
		args[3] = position;
		args[4] = id;
		OmasStub.omasVoid(2274, args);
	}



}
