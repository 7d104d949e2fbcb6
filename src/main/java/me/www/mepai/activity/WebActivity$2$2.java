/*
 * Receives a value through a raw ValueCallback and forwards it, together with this callback, to
 * OmasStub.
 */
package me.www.mepai.activity;

import android.webkit.ValueCallback;

import com.omes.scorpion.OmasStub;

class WebActivity$2$2 implements ValueCallback {
    final WebActivity$2 this$1;

    WebActivity$2$2(WebActivity$2 viewClient) {
        this$1 = viewClient;
    }

    @Override // android.webkit.ValueCallback
    public void onReceiveValue(Object value) {
        OmasStub.omasVoid(1343, new Object[]{this, value});
    }

    /**
     * The raw interface declares only onReceiveValue(Object), so calls through ValueCallback reach
     * id 1343; this String overload runs only when called directly with a String-typed argument.
     */
    public void onReceiveValue(String value) {
        OmasStub.omasVoid(1344, new Object[]{this, value});
    }
}
