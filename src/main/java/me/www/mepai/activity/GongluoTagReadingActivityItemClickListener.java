/*
 * List item click listener bound to one GongluoTagReadingActivity. Each item tap forwards the
 * adapter view, row view, position and row id to OmasStub, along with itself.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class GongluoTagReadingActivityItemClickListener implements AdapterView.OnItemClickListener {
	private final GongluoTagReadingActivity activity;

	GongluoTagReadingActivityItemClickListener(GongluoTagReadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OmasStub.omasVoid(1364, new Object[]{this, parent, view, position, id});
	}
}
