/*
 * People-picker callback: the chosen list goes to OmasStub with this listener, which carries the
 * activity and the start and count captured when the listener was built.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import java.util.List;

import me.www.mepai.entity.PeopleBean;
import me.www.mepai.interfaces.ISeletedAtPeopleListener;

class QuestionAnswerActivity$4 implements ISeletedAtPeopleListener {
    final int start;
    final int count;
    final QuestionAnswerActivity activity;

    QuestionAnswerActivity$4(QuestionAnswerActivity activity, int start, int count) {
        this.activity = activity;
        this.start = start;
        this.count = count;
    }

    @Override
    public void onSelectedPeople(List<PeopleBean> selected) {
        OmasStub.omasVoid(3365, new Object[]{this,  selected});
    }
}
