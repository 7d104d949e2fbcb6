/*
 * The listener's second Runnable, whose distinct number keeps it apart from the first.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class AuthenticationEditActivity$6$2 implements Runnable {
    final AuthenticationEditActivity$6 this$1;

    AuthenticationEditActivity$6$2(AuthenticationEditActivity$6 listener) {
        this$1 = listener;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(587, new Object[]{this});
    }
}
