/*
 * WebView value callback whose two onReceiveValue overloads forward this and the value to OmasStub
 * under separate keys. A call made through the raw ValueCallback interface lands on the Object
 * overload.
 */
package me.www.mepai.activity;

import android.webkit.ValueCallback;

import com.omes.scorpion.OmasStub;

class ReadingDetailActivity$14$1 implements ValueCallback {
    final ReadingDetailActivity$14 this$1;

    ReadingDetailActivity$14$1(ReadingDetailActivity$14 client) {
        this.this$1 = client;
    }

    public void onReceiveValue(String s) {
        OmasStub.omasVoid(3363, new Object[]{this, s});
    }

    public void onReceiveValue(Object value) {
        OmasStub.omasVoid(3362, new Object[]{this, value});
    }
}
