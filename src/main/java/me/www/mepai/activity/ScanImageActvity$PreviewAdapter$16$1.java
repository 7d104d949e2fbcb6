/*
 * Runnable tied to the enclosing click listener in this$2; run passes only this runnable to
 * OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class ScanImageActvity$PreviewAdapter$16$1 implements Runnable {
    final ScanImageActvity$PreviewAdapter$16 this$2;

    ScanImageActvity$PreviewAdapter$16$1(ScanImageActvity$PreviewAdapter$16 listener) {
        this$2 = listener;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(2347, new Object[]{this});
    }
}
