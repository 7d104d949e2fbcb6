/*
 * NoHttp response listener created with the reward listener ActivityNewWorkActivity$4, which it
 * keeps in this$1. Each of its four callbacks, onStart, onSucceed, onFailed and onFinish, passes
 * itself, the request code and, where given, the response to its own OmasStub entry: 1316, 1317,
 * 1314 and 1315 respectively.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

class ActivityNewWorkActivity$4$1 implements OnResponseListener {
    final ActivityNewWorkActivity$4 this$1;

    ActivityNewWorkActivity$4$1(ActivityNewWorkActivity$4 rewardListener) {
        this.this$1 = rewardListener;
    }

    @Override
    public void onStart(int what) {
        OmasStub.omasVoid(1316, new Object[]{this, what});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1317, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(1314, new Object[]{this, what, response});
    }

    @Override
    public void onFinish(int what) {
        // Entry 1315 receives only the request code, with no response, like onStart.
        OmasStub.omasVoid(1315, new Object[]{this, what});
    }
}
