/*
 * NoHttp response listener carrying the settings activity and a string value, both fixed at
 * construction. It passes start, success, failure and finish, with the request number and any
 * response, to OmasStub under 2515, 2516, 2513 and 2514.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

class UpdateResponseListener implements OnResponseListener {
    private final MPPrivateSettingActivity activity;
    private final String value;

    UpdateResponseListener(MPPrivateSettingActivity mpPrivateSettingActivity, String value) {
        this.activity = mpPrivateSettingActivity;
        this.value = value;
    }

    @Override public void onStart(int what) {
        OmasStub.omasVoid(2515, new Object[]{this, what});
    }

    @Override public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2516, new Object[]{this, what, response});
    }

    @Override public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2513, new Object[]{this, what, response});
    }

    /**
     * NoHttp calls onFinish after either onSucceed or onFailed, so work placed here runs on both
     * outcomes.
     */
    @Override public void onFinish(int what) {
        OmasStub.omasVoid(2514, new Object[]{this, what});
    }
}
