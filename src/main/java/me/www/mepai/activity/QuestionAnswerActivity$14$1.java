/*
 * Runnable tied to an upload listener; run passes only itself to OmasStub, reaching the listener
 * through parent.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class QuestionAnswerActivity$14$1 implements Runnable {
    final QuestionAnswerActivity$14 parent;

    QuestionAnswerActivity$14$1(QuestionAnswerActivity$14 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(2707, new Object[]{this });
    }
}
