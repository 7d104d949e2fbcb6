/*
 * NoHttp response listener for a request started from score selection. NoHttp calls onStart first
 * and onFinish last, with onSucceed or onFailed between them. Each callback passes this listener,
 * the what code that identifies the request and any Response to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

class ScanImageActvity$PreviewAdapter$15$1$2 implements OnResponseListener {
    final ScanImageActvity$PreviewAdapter$15$1 this$3;

    ScanImageActvity$PreviewAdapter$15$1$2(ScanImageActvity$PreviewAdapter$15$1 listener) {
        this$3 = listener;
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(1379, new Object[]{this, what, response});
    }

    @Override
    public void onFinish(int what) {
        OmasStub.omasVoid(1380, new Object[]{this, what});
    }

    @Override
    public void onStart(int what) {
        OmasStub.omasVoid(1381, new Object[]{this, what});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1382, new Object[]{this, what, response});
    }
}
