/*
 * Value callback tied to the certificate activity that forwards any received value, with itself,
 * to OmasStub.
 */
package me.www.mepai.activity;

import android.webkit.ValueCallback;

import com.omes.scorpion.OmasStub;

class MPSignPhotographerCertActivity$3 implements ValueCallback {
    final /* synthetic */ MPSignPhotographerCertActivity activity;

    MPSignPhotographerCertActivity$3(MPSignPhotographerCertActivity mPSignPhotographerCertActivity) {
        this.activity = mPSignPhotographerCertActivity;
    }

    public void onReceiveValue(Object o) {
        OmasStub.omasVoid(2169, new Object[]{this, o});
    }

    /**
     * Calls through the raw ValueCallback interface land in the Object overload; this one runs
     * only when called with a String-typed argument.
     */
    public void onReceiveValue(String o) {
        OmasStub.omasVoid(2170, new Object[]{this, o});
    }
}
