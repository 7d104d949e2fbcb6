/*
 * Block status callback that forwards a user id and a boxed Boolean to OmasStub; being boxed,
 * isBlock may be null.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.interfaces.MPReportUserIsBlockInterface;

class ReadingDetailActivity$21 implements MPReportUserIsBlockInterface {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$21(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void userIsBlock(String userId, Boolean isBlock) {
        OmasStub.omasVoid(2285, new Object[]{this, userId, isBlock});
    }
}
