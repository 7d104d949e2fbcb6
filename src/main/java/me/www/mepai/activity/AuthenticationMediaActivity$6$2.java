/*
 * Second Runnable bound to the same COS result listener. It differs from
 * AuthenticationMediaActivity$6$1 only in the index it passes to OmasStub.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

class AuthenticationMediaActivity$6$2 implements Runnable {

    final AuthenticationMediaActivity$6 this$1;

    AuthenticationMediaActivity$6$2(AuthenticationMediaActivity$6 listener) {
        this.this$1 = listener;
    }

    public void run() {
        OmasStub.omasVoid(2189, new Object[]{this});
    }
}
