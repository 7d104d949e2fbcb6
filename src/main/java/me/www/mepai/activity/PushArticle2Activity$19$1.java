/*
 * Runnable holding the upload listener; run forwards only itself to OmasStub, so any state comes
 * through that listener.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class PushArticle2Activity$19$1 implements Runnable {
    final PushArticle2Activity$19 this$1;

    PushArticle2Activity$19$1(PushArticle2Activity$19 listener) {
        this$1 = listener;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(1705, new Object[]{this});
    }
}
