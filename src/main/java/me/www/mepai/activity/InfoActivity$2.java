/*
 * NoHttp response listener for InfoActivity. Each of its four callbacks goes to OmasStub with this
 * first and the request's what code boxed second. onSucceed and onFailed also pass the Response
 * third.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

 class InfoActivity$2 implements OnResponseListener {
    final InfoActivity activity;

     InfoActivity$2(InfoActivity infoActivity) {
        activity = infoActivity;
    }

    @Override
    public void onFailed(int i, Response response) {
        OmasStub.omasVoid(2635, new Object[]{this, i, response});
    }

    @Override
    public void onFinish(int i) {
        OmasStub.omasVoid(2636, new Object[]{this, i});
    }

    @Override
    public void onStart(int i) {
        OmasStub.omasVoid(2637, new Object[]{this, i});
    }

    @Override
    public void onSucceed(int i, Response response) {
        OmasStub.omasVoid(2638, new Object[]{this, i, response});
    }
}
