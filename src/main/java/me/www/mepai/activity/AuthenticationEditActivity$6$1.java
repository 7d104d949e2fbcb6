/*
 * A Runnable held by the edit screen's upload listener; run() hands itself to OmasStub under a
 * fixed number.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class AuthenticationEditActivity$6$1 implements Runnable {
    final AuthenticationEditActivity$6 this$1;

    AuthenticationEditActivity$6$1(AuthenticationEditActivity$6 listener) {
        this$1 = listener;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(2157, new Object[]{this});
    }
}
