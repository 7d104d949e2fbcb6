/*
 * Runnable bound to the second upload listener; run forwards only itself to OmasStub under a fixed
 * key.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class PushArticle2Activity$20$1 implements Runnable {
    final PushArticle2Activity$20 this$1;

    PushArticle2Activity$20$1(PushArticle2Activity$20 listener) {
        this$1 = listener;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(2702, new Object[]{this});
    }
}
