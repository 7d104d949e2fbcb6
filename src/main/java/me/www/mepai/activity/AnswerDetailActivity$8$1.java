/*
 * An item click listener nested inside the permission callback AnswerDetailActivity$8, whose
 * instance it keeps in this$1. Its onItemClick forwards itself, the adapter view, the row view,
 * the position and the row id to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class AnswerDetailActivity$8$1 implements AdapterView.OnItemClickListener {

	final /* synthetic */ AnswerDetailActivity$8 this$1;

	AnswerDetailActivity$8$1(final AnswerDetailActivity$8 this$1) {
		this.this$1 = this$1;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OmasStub.omasVoid(353, new Object[]{this, parent, view, position, id, null});
	}
}
