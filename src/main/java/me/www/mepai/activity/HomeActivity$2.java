/*
 * Response listener for one string request that keeps the activity and an int id fixed at
 * construction. Each of the four NoHttp callbacks passes this instance and the boxed what code to
 * OmasStub under its own key, and success and failure also pass the Response; the mId field is not
 * touched by any of them.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

class HomeActivity$2 implements OnResponseListener<String> {
    private int mId;
    final HomeActivity homeActivity;
    final int id;

    HomeActivity$2(HomeActivity homeActivity, int i) {
        this.homeActivity = homeActivity;
        this.id = i;
    }

    @Override
    public void onStart(int i) {
        OmasStub.omasVoid(2235, new Object[]{this, Integer.valueOf(i)});
    }

    @Override
    public void onSucceed(int i, Response<String> responses) {
        OmasStub.omasVoid(2236, new Object[]{this, Integer.valueOf(i), responses});
    }

    @Override
    public void onFailed(int i, Response<String> responses) {
        OmasStub.omasVoid(2233, new Object[]{this, Integer.valueOf(i), responses});
    }

    @Override
    public void onFinish(int i) {
        OmasStub.omasVoid(2234, new Object[]{this, Integer.valueOf(i)});
    }
}
