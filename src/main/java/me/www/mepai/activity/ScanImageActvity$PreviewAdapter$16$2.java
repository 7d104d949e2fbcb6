/*
 * NoHttp response listener for a request started from this page's click listener. NoHttp calls
 * onStart first and onFinish last, with onSucceed or onFailed between them. Each callback passes
 * this listener, the what code and any Response to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

class ScanImageActvity$PreviewAdapter$16$2 implements OnResponseListener {
    final ScanImageActvity$PreviewAdapter$16 this$2;

    ScanImageActvity$PreviewAdapter$16$2(ScanImageActvity$PreviewAdapter$16 listener) {
        this$2 = listener;
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2251, new Object[]{this, what, response});
    }

    @Override
    public void onFinish(int what) {
        OmasStub.omasVoid(2252, new Object[]{this, what});
    }

    @Override
    public void onStart(int what) {
        OmasStub.omasVoid(2253, new Object[]{this, what});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2254, new Object[]{this, what, response});
    }
}
