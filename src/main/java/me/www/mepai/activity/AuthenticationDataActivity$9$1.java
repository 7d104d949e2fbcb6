/*
 * A Runnable owned by the upload listener; run() passes only itself to OmasStub under a fixed
 * number, so the work can be queued like any Runnable.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class AuthenticationDataActivity$9$1 implements Runnable {
    final AuthenticationDataActivity$9 this$1;

    AuthenticationDataActivity$9$1(AuthenticationDataActivity$9 listener) {
        this$1 = listener;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(3444, new Object[]{this});
    }
}
