/*
 * Supplies tag views to a TagFlowLayout from a list handed to the superclass, and keeps the owning
 * EditQuestionTagActivity. Both getView methods forward to OmasStub with different ids and cast
 * the result to View.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.www.mepai.entity.TagBean;

class EditQuestionTagActivityTagAdapter extends TagAdapter {

	final EditQuestionTagActivity this$0;

	EditQuestionTagActivityTagAdapter(EditQuestionTagActivity activity, List list) {
		super(list);
		this$0 = activity;
	}

	@Override
	public View getView(FlowLayout flowlayout, int i, Object obj) {
		return (View) OmasStub.omasObject(3636, new Object[] { this,
				flowlayout, Integer.valueOf(i), obj });
	}

	/**
	 * This is an overload, not an override, of the raw getView. It runs only when a caller's
	 * static argument type is TagBean, and the library's Object-typed call goes to the method
	 * above.
	 */
	public View getView(FlowLayout parent, int position, TagBean tagBean) {
		return (View) OmasStub.omasObject(3637, new Object[] { this, parent,
				Integer.valueOf(position), tagBean });
	}
}
