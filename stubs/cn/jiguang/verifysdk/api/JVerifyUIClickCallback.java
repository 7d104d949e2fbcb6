// Stand-in for JiGuang verification's JVerifyUIClickCallback (library not served): a click on a
// custom view of the one-key login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
