/*
 * A listener for the activity's XListView. Its onLoadMore and onRefresh methods each forward only
 * this object to OmasStub.omasVoid, and the two are told apart only by the id each one passes.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.xlistview.XListView;

class AnswerDetailActivity$3 implements XListView.IXListViewListener {

	final /* synthetic */ AnswerDetailActivity this$0;

	AnswerDetailActivity$3(final AnswerDetailActivity this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onLoadMore() {
		OmasStub.omasVoid(1531, new Object[]{this});
	}

	@Override
	public void onRefresh() {
		OmasStub.omasVoid(1532, new Object[]{this});
	}
}
