/*
 * String-request listener created under the HomeActivity$29 dialog click handler. NoHttp calls
 * onStart, onSucceed, onFailed and onFinish for a request. Each callback passes this instance and
 * the boxed what code to OmasStub, and success and failure also pass the Response, each under its
 * own key.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

class HomeActivity$29$1 implements OnResponseListener<String> {
    final HomeActivity$29 this$1;

    HomeActivity$29$1(HomeActivity$29 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onStart(int what) {
        OmasStub.omasVoid(3468, new Object[]{this, Integer.valueOf(what)});
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        OmasStub.omasVoid(3469, new Object[]{this, Integer.valueOf(what), response});
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        OmasStub.omasVoid(3466, new Object[]{this, Integer.valueOf(what), response});
    }

    @Override
    public void onFinish(int what) {
        OmasStub.omasVoid(3467, new Object[]{this, Integer.valueOf(what)});
    }
}
