/*
 * NoHttp response listener built from a city pick in InfoActivity$3. It carries cityName and
 * parent, so the OmasStub handlers, which receive this, the what code and any Response, can read
 * the chosen city from it.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

 class InfoActivity$3$1 implements OnResponseListener {
    final String cityName;
    final InfoActivity$3 parent;

     /**
      * Stores both arguments before any callback can run, so the handlers always see cityName as
      * passed here, null included.
      */
     InfoActivity$3$1(InfoActivity$3 infoActivity_3, String str) {
        parent = infoActivity_3;
        cityName = str;
    }

    @Override
    public void onFailed(int i, Response response) {
        OmasStub.omasVoid(1716, new Object[]{this, i, response});
    }

    @Override
    public void onFinish(int i) {
        OmasStub.omasVoid(1717, new Object[]{this, i});
    }

    @Override
    public void onStart(int i) {
        OmasStub.omasVoid(1718, new Object[]{this, i});
    }

    @Override
    public void onSucceed(int i, Response response) {
        OmasStub.omasVoid(1719, new Object[]{this, i, response});
    }
}
