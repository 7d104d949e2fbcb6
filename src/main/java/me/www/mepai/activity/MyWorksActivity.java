/*
 * Activity that shows a paged list of Event items in a pull-to-refresh RecyclerView, with a
 * TextView for the empty case. Every method here, from the lifecycle callbacks to the request
 * callbacks and activity results, forwards this activity and its arguments to OmasStub under a
 * fixed key. The events list and the page counters are therefore read and changed through those
 * calls. Paging starts at page 1 with 10 items per page, and the events list starts empty.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.kevin.wraprecyclerview.b_2;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.MyWorksAdapter;
import me.www.mepai.entity.Event;

public class MyWorksActivity extends BaseActivity {

    RecyclerView mRecyclerView;

    @ViewInject(R.id.rv_fragment_content)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    @ViewInject(R.id.tv_no_data)
    TextView noData;

    private MyWorksAdapter mAdapter;
    /**
     * Wraps mAdapter's type MyWorksAdapter; both adapters have no initializer and hold null until
     * assigned.
     */
    private b_2<MyWorksAdapter> mWrapAdapter;
    private List<Event> events = new ArrayList<>();
    private int pageSize = 10;
    private int pageCount = 1;

    // Accessor used by the inner classes.
    static int access$002(MyWorksActivity activity, int i) {
        // Passes the activity and the value i together and returns the int the stub gives back.
        return OmasStub.omasInt(870, new Object[]{activity, i});
    }

    @Override
    public void onPause() {
        // Pause and resume forward only the activity, with no extra arguments.
        OmasStub.omasVoid(881, new Object[]{this});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(878, new Object[]{this, savedInstanceState});
    }

    private void initViews() {
        OmasStub.omasVoid(873, new Object[]{this});
    }


    private void initRecyclerView() {
        OmasStub.omasVoid(872, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(871, new Object[]{this});
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        OmasStub.omasVoid(877, new Object[]{this, view});
    }

    public void getWorkData() {
        // Public and argument-free, so whatever it needs must come from this instance's fields.
        OmasStub.omasVoid(874, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(884, new Object[]{this, what, response});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(880, new Object[]{this, keyCode, event});
    }

    @Override
    public void onResume() {
        OmasStub.omasVoid(882, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(876, new Object[]{this});
    }

    @Override
    public void onStart(int what) {
        // NoHttp request-start callback that carries the request code; it is separate from the
        // lifecycle onStart(), which takes no argument.
        OmasStub.omasVoid(883, new Object[]{this, what});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(879, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code, the result code and the result Intent, which Android may pass as null,
        // are forwarded unchanged.
        OmasStub.omasVoid(875, new Object[]{this, requestCode, resultCode, data});
    }

}
