/*
 * A second item click listener inside AnswerDetailActivity$8, with the same argument list as the
 * first. It passes itself, the parent, the row view, the position and the id under a different
 * fixed id.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class AnswerDetailActivity$8$2 implements AdapterView.OnItemClickListener {

	final /* synthetic */ AnswerDetailActivity$8 this$1;

	AnswerDetailActivity$8$2(final AnswerDetailActivity$8 this$1) {
		this.this$1 = this$1;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OmasStub.omasVoid(2239, new Object[]{this, parent, view, position, id, null});
	}
}
