/*
 * NoHttp response listener created by the collect button's click listener. NoHttp calls onStart
 * first and onFinish last, with onSucceed or onFailed between them. Each callback passes this
 * listener, the what code that identifies the request and any Response to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

class ScanImageActvity$PreviewAdapter$8$1 implements OnResponseListener {
    final ScanImageActvity$PreviewAdapter$8 this$2;

    ScanImageActvity$PreviewAdapter$8$1(ScanImageActvity$PreviewAdapter$8 listener) {
        this$2 = listener;
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2340, new Object[]{this, what, response});
    }

    @Override
    public void onFinish(int what) {
        OmasStub.omasVoid(2341, new Object[]{this, what});
    }

    @Override
    public void onStart(int what) {
        OmasStub.omasVoid(2342, new Object[]{this, what});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2343, new Object[]{this, what, response});
    }
}
