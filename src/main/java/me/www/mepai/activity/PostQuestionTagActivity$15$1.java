/*
 * Runnable bound to the COS upload listener held in this$1; run passes itself to OmasStub, so that
 * listener's captured state stays reachable.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class PostQuestionTagActivity$15$1 implements Runnable {
    final /* synthetic */ PostQuestionTagActivity$15 this$1;

    PostQuestionTagActivity$15$1(PostQuestionTagActivity$15 listener) {
        this.this$1 = listener;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(1299, new Object[]{this});
    }
}
