/*
 * Receives the people picked in a selection list and forwards the list, together with itself, to
 * OmasStub under id 2220.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import java.util.List;

import me.www.mepai.entity.PeopleBean;
import me.www.mepai.interfaces.ISeletedAtPeopleListener;

class PostQuestionFirstStepActivity$3 implements ISeletedAtPeopleListener {
    final PostQuestionFirstStepActivity this$0;
    /**
     * start and count are final and fixed when the listener is created.
     */
    final int val$start;
    final int val$count;

    PostQuestionFirstStepActivity$3(PostQuestionFirstStepActivity activity, int start, int count) {
        this$0 = activity;
        val$start = start;
        val$count = count;
    }

    @Override
    public void onSelectedPeople(List<PeopleBean> peopleBeanList) {
        // start and count are not put in the array; they travel only as fields of this.
        OmasStub.omasVoid(2220, new Object[]{this, peopleBeanList});
    }
}
