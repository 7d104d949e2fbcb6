/*
 * Reading-list screen on BaseActivity that is also the XListView refresh and load-more listener.
 * Each lifecycle, click, key and network callback, as well as the private init steps, boxes its
 * primitives and passes this and its arguments to an OmasStub method with a fixed integer.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.ReadingListAdapter;
import me.www.mepai.entity.ReadingListBean;
import me.www.mepai.view.xlistview.XListView;

public class ReadingActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Filled in by xUtils injection from the list view id, so it is null before injection.
     */
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    /**
     * Paging starts at page 1, not 0, with a page size of 20.
     */
    private int pageSize = 20;
    private int pageCount = 1;
    /**
     * No start value, so list and adapter are null until assigned.
     */
    ArrayList<ReadingListBean.DataBean> list;
    private ReadingListAdapter adapter;


    private void initData() {
        OmasStub.omasVoid(1428, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(1429, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(1430, new Object[]{this});
    }

    /**
     * xUtils binds this method to clicks on the btn_back view.
     */
    @OnClick(R.id.btn_back)
    public void back(View v) {
        OmasStub.omasVoid(1431, new Object[]{this, v});
    }

    public void onBackPressed() {
        OmasStub.omasVoid(1432, new Object[]{this});
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1433, new Object[]{this, savedInstanceState});
    }

    public void onFailed(int what, Response response) {
        // what is boxed explicitly with Integer.valueOf before it goes into the array.
        OmasStub.omasVoid(1434, new Object[]{this, Integer.valueOf(what), response});
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The returned boolean tells Android whether the key press was handled.
        return OmasStub.omasBoolean(1435, new Object[]{this, Integer.valueOf(keyCode), event});
    }

    /**
     * onLoadMore and onRefresh are the two IXListViewListener hooks this class provides for the
     * list.
     */
    public void onLoadMore() {
        OmasStub.omasVoid(1436, new Object[]{this});
    }

    protected void onPause() {
        OmasStub.omasVoid(1437, new Object[]{this});
    }

    public void onRefresh() {
        OmasStub.omasVoid(1438, new Object[]{this});
    }

    protected void onResume() {
        OmasStub.omasVoid(1439, new Object[]{this});
    }

    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1440, new Object[]{this, Integer.valueOf(what), response});
    }
}
