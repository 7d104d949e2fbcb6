/*
 * Receives the four NoHttp request callbacks (start, success, failure, finish) for a listener
 * created by an EventPrizeWorkActivity$1. Each callback packs itself, the int request code and the
 * response where present into an Object array and forwards it to OmasStub under its own index.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

// Method bodies are dispatched through OmasStub by numeric method index.
class EventPrizeWorkActivity$1$1 implements OnResponseListener {
    /**
     * Set once by the constructor and final, so the enclosing listener cannot change during this
     * object's lifetime.
     */
    final EventPrizeWorkActivity$1 this$1;
    
    EventPrizeWorkActivity$1$1(EventPrizeWorkActivity$1 outer) {
        this$1 = outer;
    }

    @Override
    public void onFailed(int i, Response response) {
        // The int request code is autoboxed to Integer in slot 1, and the response goes in slot 2.
        OmasStub.omasVoid(1119, new Object[]{this, i, response});
    }

    @Override
    public void onFinish(int i) {
        OmasStub.omasVoid(1120, new Object[]{this, i});
    }

    @Override
    public void onStart(int i) {
        OmasStub.omasVoid(1121, new Object[]{this, i});
    }

    @Override
    public void onSucceed(int i, Response response) {
        OmasStub.omasVoid(1122, new Object[]{this, i, response});
    }
}
