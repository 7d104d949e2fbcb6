// Stand-in for JiGuang verification's VerifyListener (library not served): the answer to a one-key
// login, with the token as content on success.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
