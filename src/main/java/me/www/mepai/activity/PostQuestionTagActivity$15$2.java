/*
 * A second Runnable tied to the same COS upload listener; run passes itself to OmasStub under an
 * index different from its sibling's.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class PostQuestionTagActivity$15$2 implements Runnable {
    final /* synthetic */ PostQuestionTagActivity$15 this$1;

    PostQuestionTagActivity$15$2(PostQuestionTagActivity$15 listener) {
        this.this$1 = listener;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(3808, new Object[]{this});
    }
}
