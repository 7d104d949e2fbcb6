// Stand-in for JiGuang verification's RequestCallback (library not served).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
