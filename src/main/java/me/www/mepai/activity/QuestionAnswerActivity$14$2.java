/*
 * Second runnable bound to the same listener type; run forwards itself alone, and parent gives
 * access to that listener.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class QuestionAnswerActivity$14$2 implements Runnable {
    final QuestionAnswerActivity$14 parent;
    QuestionAnswerActivity$14$2(QuestionAnswerActivity$14 parent) {
        this.parent = parent;
    }


    @Override
    public void run() {
        OmasStub.omasVoid(1549, new Object[]{this });
    }
}
