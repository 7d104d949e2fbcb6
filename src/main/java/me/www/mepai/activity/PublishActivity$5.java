/*
 * Listener for a selection of people that stores two ints, start and count, fixed when it is
 * built. When people are chosen, only this instance and the list go to OmasStub.omasVoid index
 * 775, so the stored ints reach it through this object.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import java.util.List;

import me.www.mepai.entity.PeopleBean;
import me.www.mepai.interfaces.ISeletedAtPeopleListener;

  class PublishActivity$5 implements ISeletedAtPeopleListener {
    final PublishActivity this$0;
    final int val$count;
    final int val$start;
    
    PublishActivity$5(PublishActivity activity, int start, int count) {
        super();
        this.this$0 = activity;
        this.val$start = start;
        this.val$count = count;
    }
    
    public void onSelectedPeople(List<PeopleBean> people) { OmasStub.omasVoid(775, new Object[]{this, people});
}
}
