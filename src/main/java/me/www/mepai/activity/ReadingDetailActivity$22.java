/*
 * NoHttp response listener. The library calls onStart, then onSucceed or onFailed, then onFinish,
 * and each call forwards this, the boxed request code what and the response if any to OmasStub.
 * The what value lets one listener tell apart several requests.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * Each instance holds the activity, so the forwarded handlers can update its views.
 */
class ReadingDetailActivity$22 implements OnResponseListener {
    final ReadingDetailActivity this$0;

    ReadingDetailActivity$22(ReadingDetailActivity activity) {
        this.this$0 = activity;
    }

    public void onStart(int what) {
        OmasStub.omasVoid(3633, new Object[]{this, Integer.valueOf(what)});
    }

    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(3634, new Object[]{this, Integer.valueOf(what), response});
    }

    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(3631, new Object[]{this, Integer.valueOf(what), response});
    }

    public void onFinish(int what) {
        OmasStub.omasVoid(3632, new Object[]{this, Integer.valueOf(what)});
    }
}
