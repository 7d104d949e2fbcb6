// Stand-in for JiGuang verification's AuthPageEventListener (library not served): events of the
// one-key login page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
