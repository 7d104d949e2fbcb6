/*
 * The upload listener's second Runnable. Its own number keeps it apart from the first, and this$1
 * links it back to the same listener.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class AuthenticationDataActivity$9$2 implements Runnable {
    final AuthenticationDataActivity$9 this$1;

    AuthenticationDataActivity$9$2(AuthenticationDataActivity$9 listener) {
        this$1 = listener;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(2355, new Object[]{this});
    }
}
