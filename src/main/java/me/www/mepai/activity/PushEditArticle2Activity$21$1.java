/*
 * Runnable tied to a $21 upload listener; run passes only itself, so the listener is reached
 * through this$1.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class PushEditArticle2Activity$21$1 implements Runnable {
    final PushEditArticle2Activity$21 this$1;

    PushEditArticle2Activity$21$1(PushEditArticle2Activity$21 outer) {
        this.this$1 = outer;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(803, new Object[]{this});
    }
}
