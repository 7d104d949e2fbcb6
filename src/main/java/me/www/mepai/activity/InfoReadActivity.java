/*
 * List activity implementing XListView.IXListViewListener, so the list view can call onRefresh and
 * onLoadMore. Those callbacks, the onSucceed and onFailed overrides, lifecycle and key handling,
 * and two static start helpers all forward to OmasStub with a fixed index and an argument array.
 * Paging state starts at pageSize 20 and pageCount 1. Items are ReadingItemBean, the element type
 * that InfoReadActivity$2 fixes for Gson.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.InfoReadingtemAdapter;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.view.xlistview.XListView;

public class InfoReadActivity extends BaseActivity implements XListView.IXListViewListener {
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    private InfoReadingtemAdapter adapter;
    /**
     * An instance field, not static, so each activity object holds its own copy of 1010.
     */
    private final int RECOMMEND_REQUEST_CODE = 1010;
    /**
     * Package-private with no initializer, so it is null until something assigns it.
     */
    ArrayList<ReadingItemBean> list;
    /**
     * Both are mutable ints declared together: pageSize starts at 20 and pageCount at 1.
     */
    private int pageSize = 20, pageCount = 1;
    @ViewInject(R.id.tv_no_data)
    RelativeLayout noData;

    private void initData() {
        OmasStub.omasVoid(2671, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(2672, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(2673, new Object[]{this});
    }

    public static void startCareActivity(Context context) {
        // Static, so the array holds only the Context and no InfoReadActivity instance is needed
        // to call it.
        OmasStub.omasVoid(2674, new Object[]{context});
    }

    public static void startCareActivityForResul(Activity from, int code) {
        // Passes the source Activity and the boxed int code, with no instance of this class.
        OmasStub.omasVoid(2675, new Object[]{from, code});
    }

    @OnClick({R.id.title_back})
    public void back(View v) {
        OmasStub.omasVoid(2676, new Object[]{this, v});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(2677, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2678, new Object[]{this});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(2679, new Object[]{this, savedInstanceState});
    }

    @Override
    public void onFailed(int what, Response response) {
        // @Override means a supertype or implemented interface declares this; what and response go
        // to OmasStub in that order after this.
        OmasStub.omasVoid(2680, new Object[]{this, what, response});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns omasBoolean's value directly, which Android reads as whether the key was
        // handled.
        return OmasStub.omasBoolean(2681, new Object[]{this, keyCode, event});
    }

    @Override
    public void onLoadMore() {
        // Takes no arguments, so any paging decision must come from fields such as pageCount and
        // pageSize.
        OmasStub.omasVoid(2682, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(2683, new Object[]{this});
    }

    @Override
    public void onRefresh() {
        // Like onLoadMore, it sends only this, so a reset of paging state could only happen
        // through fields.
        OmasStub.omasVoid(2684, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(2685, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // Receives the what code and Response after this, so one handler index serves every
        // request this activity starts.
        OmasStub.omasVoid(2686, new Object[]{this, what, response});
    }
}
