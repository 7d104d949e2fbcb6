/*
 * Implementation of b_2.a_2. A successful analysis forwards the bitmap and the result text to
 * OmasStub; a failed one forwards only this. Each path uses its own key.
 */
package me.www.mepai.activity;

import android.graphics.Bitmap;

import com.omes.scorpion.OmasStub;
import com.uuzuche.lib_zxing.activity.b_2;

class ReadingDetailActivity$15$1 implements b_2.a_2 {
    final ReadingDetailActivity$15 this$1;

    ReadingDetailActivity$15$1(ReadingDetailActivity$15 target) {
        this.this$1 = target;
    }

    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        OmasStub.omasVoid(2615, new Object[]{this, mBitmap, result});
    }

    public void onAnalyzeFailed() {
        OmasStub.omasVoid(2614, new Object[]{this});
    }
}
