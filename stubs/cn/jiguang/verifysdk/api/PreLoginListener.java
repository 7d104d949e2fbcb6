// Stand-in for JiGuang verification's PreLoginListener (library not served).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
