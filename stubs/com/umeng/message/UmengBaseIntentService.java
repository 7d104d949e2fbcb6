// Stand-in for Umeng push's UmengBaseIntentService (library not served): an IntentService that hands
// each push message intent (its JSON under "body") to a(context, intent), which subclasses override.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class UmengBaseIntentService extends IntentService {
    public UmengBaseIntentService() {
        super("UmengBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        a(this, intent);
    }

    protected void a(Context context, Intent intent) {
    }
}
