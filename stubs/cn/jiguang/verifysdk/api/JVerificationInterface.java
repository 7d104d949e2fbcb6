// Stand-in for JiGuang phone-number verification (library not served): the operators' verification
// can't be had here, so it is never available and every request answers NOT_AVAILABLE.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    static final int NOT_AVAILABLE = -1;
    static final String MESSAGE = "verification not available here";

    public static void init(Context context, RequestCallback<String> callback) {
        callback.onResult(NOT_AVAILABLE, MESSAGE);
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(NOT_AVAILABLE, MESSAGE);
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        listener.onResult(NOT_AVAILABLE, MESSAGE, null);
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        callback.onResult(NOT_AVAILABLE, MESSAGE);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }
}
