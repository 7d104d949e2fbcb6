/*
 * Screen listing works contributed to an event, holding the bound views, a category filter, paging
 * counters and the loaded Event list. Views are bound through xUtils ViewInject and OnClick
 * annotations. Every method in the class forwards its receiver, if any, and its arguments to
 * OmasStub with a fixed integer and returns whatever that call yields. This covers the launcher,
 * the lifecycle and key callbacks, the setup helpers for views, listeners and the recycler,
 * category switching, the work fetch and the network callbacks. The inner classes $1 to $3 hold
 * this activity in their this$0 field.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.entity.Event;

public class MyEventContributeActivity extends BaseActivity {

    /**
     * Public key name, visible to any caller building an Intent for this screen.
     */
    public static final String EVENT_DATA = "EVENT_DATA";
    @ViewInject(R.id.tv_no_data)
    TextView noData;
    @ViewInject(R.id.rc_type_cc)
    RecyclerView rcType;
    /**
     * Category filter, set to the string "0" before any change made through changeCategory.
     */
    String category_id = "0";
    @ViewInject(R.id.rv_fragment_content)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    RecyclerView mRecyclerView;
    /**
     * Adapter for the works list; b_2 wraps it in mWrapAdapter.
     */
    private MyWorksAdapter mAdapter;
    private b_2<MyWorksAdapter> mWrapAdapter;
    private ProgressDialog pDialog;
    private ActivityInfoBean mData;
    /**
     * Both lists start empty rather than null, so code reading them before the first response sees
     * zero items.
     */
    private List<ActivityInfoBean.CategoryBean> mCategory = new ArrayList<>();
    private List<Event> events = new ArrayList<>();
    /**
     * Ten items per page. pageCount starts at 1, so the first request is for page 1.
     */
    private int pageSize = 10;
    private int pageCount = 1;

    // Synthetic accessor used by the inner classes to set pageCount
    static int access$002(MyEventContributeActivity activity, int value) {
        // Takes the activity and a new value and returns the int that OmasStub.omasInt yields.
        return OmasStub.omasInt(3830, new Object[]{activity, value});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(3841, new Object[]{this, savedInstanceState});
    }

    /**
     * 启动本Activity
     *
     * @param context 启动者
     */
    public static void startMyEventContributeActivity(Context context, ActivityInfoBean mData) {
        // Static launcher: passes the starting context and the ActivityInfoBean to OmasStub; no
        // instance exists yet, so no this is passed.
        OmasStub.omasVoid(3835, new Object[]{context, mData});
    }


    /**
     * Passes the new category id string, unchanged, with this activity.
     */
    public void changeCategory(String category_id) {
        OmasStub.omasVoid(3836, new Object[]{this, category_id});
    }

    /**
     * 获取作品数据
     */
    public void getWorkData() {
        OmasStub.omasVoid(3837, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(3831, new Object[]{this});
    }

    private void initRecyclerView() {
        OmasStub.omasVoid(3832, new Object[]{this});
    }

    private void initViews() {
        OmasStub.omasVoid(3833, new Object[]{this});
    }

    /**
     * Bound to the view whose id is the numeric constant given here; the same constant appears on
     * back handlers in the other activities.
     */
    @OnClick(2131296445)
    public void onClick(View view) {
        OmasStub.omasVoid(3840, new Object[]{this, view});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes all three result values, including a possibly null Intent, without inspecting
        // them.
        OmasStub.omasVoid(3838, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean returned to the framework comes from OmasStub.omasBoolean, so whether the
        // key counts as consumed is decided there.
        return OmasStub.omasBoolean(3843, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3839, new Object[]{this});
    }

    @Override
    public void onResume() {
        OmasStub.omasVoid(3845, new Object[]{this});
    }

    @Override
    public void onPause() {
        OmasStub.omasVoid(3844, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(3842, new Object[]{this});
    }

    /**
     * 显示或隐藏dialog
     *
     * @param show 是否显示
     */
    private void showOrHideProgressDialog(boolean show) {
        // Passes the show flag boxed as a Boolean along with this activity.
        OmasStub.omasVoid(3834, new Object[]{this, show});
    }

    @Override
    public void onStart(int what) {
        // Request start callback, given the integer what code of the request.
        OmasStub.omasVoid(3846, new Object[]{this, what});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // Success callback; what and the raw nohttp Response are passed on unparsed.
        OmasStub.omasVoid(3847, new Object[]{this, what, response});
    }

}
