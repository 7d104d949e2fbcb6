// Stand-in for Umeng push's UmengNotifyClickActivity (library not served): the Activity a vendor
// channel opens for a push click; onMessage gets the click's intent (none arrive here).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

public class UmengNotifyClickActivity extends Activity {
    public void onMessage(Intent intent) {
    }
}
