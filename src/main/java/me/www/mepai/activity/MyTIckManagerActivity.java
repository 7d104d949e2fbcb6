/*
 * Screen listing the user's notice tickets in an XListView, with a back image view, paged twenty
 * at a time from page 1 into a MyTickBean list. Creation, the data, listener and view setup
 * helpers, the network callbacks, back and key handling, refresh, load-more and activity results
 * each pass their receiver and arguments to OmasStub with a fixed integer. Its inner TypeTokens $2
 * to $5 describe a raw ClientReq, a list of MyTickBean and a single TickBean.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.MyTickListAdapter;
import me.www.mepai.entity.MyTickBean;
import me.www.mepai.view.xlistview.XListView;

/**
 * 我的通告票活动
 */
public class MyTIckManagerActivity extends BaseActivity implements XListView.IXListViewListener {

    private MyTickListAdapter adapter;

    /**
     * No initializer, so it stays null until assigned.
     */
    ArrayList<MyTickBean> list;

    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    @ViewInject(R.id.btn_ranking_back)
    ImageView ivBack;

    /**
     * Twenty per page. pageCount begins at 1.
     */
    private int pageSize = 20;
    private int pageCount = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(861, new Object[]{this, savedInstanceState});
    }

    /**
     * 初始化数据
     */
    private void initData() {
        OmasStub.omasVoid(856, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(857, new Object[]{this});
    }

    /**
     * 初始化视图
     */
    private void initView() {
        OmasStub.omasVoid(858, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // Success callback; what and the Response go on unchanged.
        OmasStub.omasVoid(866, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(862, new Object[]{this, what, response});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(860, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key-handled result comes from OmasStub.omasBoolean.
        return OmasStub.omasBoolean(863, new Object[]{this, keyCode, event});
    }

    @Override
    public void onRefresh() {
        // Refresh from the list's listener interface.
        OmasStub.omasVoid(865, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        // Load-more from the list's listener interface.
        OmasStub.omasVoid(864, new Object[]{this});
    }

    /**
     * 接收数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code, result code and a possibly null Intent are passed on as they are.
        OmasStub.omasVoid(859, new Object[]{this, requestCode, resultCode, data});
    }
}
