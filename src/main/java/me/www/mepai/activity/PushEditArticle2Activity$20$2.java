/*
 * Runnable tied to a $20 upload listener; run passes only itself, so the listener is reached
 * through this$1.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class PushEditArticle2Activity$20$2 implements Runnable {
    final PushEditArticle2Activity$20 this$1;

    PushEditArticle2Activity$20$2(PushEditArticle2Activity$20 outer) {
        this.this$1 = outer;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(3027, new Object[]{this});
    }
}
