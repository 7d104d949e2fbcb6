/*
 * Activity that shows a paged XListView of FanceInfoBean.DataBean.FanceInfo entries, keyed by the
 * string mOtherUID, with a label for the no-data case. It implements the XListView refresh and
 * load-more callbacks and receives request results in onSucceed. Every method forwards this
 * activity and its arguments to OmasStub under a fixed key. Paging starts at page 1 with 20 items
 * per page.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.FansItemAdapter;
import me.www.mepai.entity.FanceInfoBean;
import me.www.mepai.view.xlistview.XListView;

public class OtherFansActivity extends BaseActivity implements XListView.IXListViewListener {
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    @ViewInject(R.id.no_data)
    TextView noData;

    private String mOtherUID;
    private int pageSize = 20;
    private int pageCount = 1;
    /**
     * Unlike the page counters, the adapter and list have no initializer, so each holds null until
     * it is assigned.
     */
    FansItemAdapter adapter;
    ArrayList<FanceInfoBean.DataBean.FanceInfo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(3429, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(3426, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(3424, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(3425, new Object[]{this});
    }

    @OnClick(2131298124)
    public void back(View view) {
        // xUtils binds this method to the view with the given resource id and passes the clicked
        // view on.
        OmasStub.omasVoid(3427, new Object[]{this, view});
    }

    @Override
    protected void onResume() {
        // Resume and pause forward only the activity, with no extra arguments.
        OmasStub.omasVoid(3434, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3432, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3428, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // Only success is handled here; the request code and the NoHttp response are forwarded
        // unchanged.
        OmasStub.omasVoid(3435, new Object[]{this, what, response});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(3430, new Object[]{this, keyCode, event});
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more callbacks from XListView.IXListViewListener; each forwards with
        // only this activity as argument.
        OmasStub.omasVoid(3433, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(3431, new Object[]{this});
    }
}
