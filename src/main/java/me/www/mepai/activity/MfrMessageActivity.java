/*
 * Subclass of UmengNotifyClickActivity. onCreate, a private helper and onMessage, which receives
 * the Intent the base class delivers, all forward themselves and their arguments to OmasStub.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;

import com.omes.scorpion.OmasStub;
import com.umeng.message.UmengNotifyClickActivity;

public class MfrMessageActivity extends UmengNotifyClickActivity {
    private static String TAG = MfrMessageActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(2196, new Object[]{this, savedInstanceState});
    }

    private void startWelcomeActivity() {
        OmasStub.omasVoid(2195, new Object[]{this});
    }

    @Override
    public void onMessage(Intent intent) {
        OmasStub.omasVoid(2197, new Object[]{this, intent});
    }
}
