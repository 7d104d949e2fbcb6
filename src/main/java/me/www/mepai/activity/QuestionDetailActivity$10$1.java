/*
 * Item-click listener owned by a QuestionDetailActivity$10 instance, which the constructor stores
 * in this$1.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class QuestionDetailActivity$10$1 implements AdapterView.OnItemClickListener {
    final /* synthetic */ QuestionDetailActivity$10 this$1;

    QuestionDetailActivity$10$1(QuestionDetailActivity$10 this$1) {
        super();
        this.this$1 = this$1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The array holds the listener, the adapter view, the clicked view, the boxed position and
        // id, and then one trailing null, in that order.
        OmasStub.omasVoid(3320, new Object[]{this, adapterView, view, position, id, null});
    }
}
