/*
 * A Runnable tied to an AnswerDetailActivity. Each time it runs, it forwards only itself to
 * OmasStub.omasVoid under a fixed id.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class AnswerDetailActivity$17 implements Runnable {

    final /* synthetic */ AnswerDetailActivity this$0;

    AnswerDetailActivity$17(AnswerDetailActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {

        OmasStub.omasVoid(3183, new Object[]{this});
    }

}
