/*
 * JVerifyUIClickCallback holding an OtherLoginActivity. When the verify SDK reports a click, it
 * passes itself, the context and the clicked view to OmasStub under id 3677.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import com.omes.scorpion.OmasStub;

class VerifyClickCallbackOne implements JVerifyUIClickCallback {

    final OtherLoginActivity activity;

    VerifyClickCallbackOne(OtherLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(Context context, View view) {
        OmasStub.omasVoid(3677, new Object[]{this, context, view});
    }
}
