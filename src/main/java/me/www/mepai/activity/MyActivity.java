/*
 * List screen backed by an XListView, a MyActivityAdapter over a list of ActivityBean and a
 * no-data text, acting as the list's refresh and load-more listener. Lifecycle, click, key, data
 * loading, activity results and the network start and success callbacks all forward the activity
 * and their arguments to OmasStub under fixed keys.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.MyActivityAdapter;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.view.xlistview.XListView;

public class MyActivity extends BaseActivity implements XListView.IXListViewListener {

    @ViewInject(R.id.item_act_gv)
    XListView gv;

    @ViewInject(R.id.tv_no_data)
    TextView noData;
    List<ActivityBean> list;
    MyActivityAdapter adapter;
    /**
     * These start at 10 and 1; no shown Java writes them, so any change happens behind OmasStub.
     */
    private int pageSize = 10;
    private int pageCount = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(786, new Object[]{this, savedInstanceState});
    }

    @OnClick({R.id.title_back})
    public void onClick(View v) {
        OmasStub.omasVoid(785, new Object[]{this, v});
    }

    private void initListener() {
        OmasStub.omasVoid(781, new Object[]{this});
    }

    public void getData() {
        OmasStub.omasVoid(782, new Object[]{this});
    }

    @Override
    public void onStart(int what) {
        OmasStub.omasVoid(793, new Object[]{this, new Integer(what)});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are boxed into Integers and passed with the result Intent,
        // which may be null when the started activity sets no data.
        OmasStub.omasVoid(783, new Object[]{this, new Integer(requestCode), new Integer(resultCode), data});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(787, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(794, new Object[]{this, new Integer(what), response});
    }

    /**
     * Pull-to-refresh and load-more both come from XListView and forward only the activity, so any
     * page bookkeeping lives behind OmasStub.
     */
    @Override
    public void onRefresh() {
        OmasStub.omasVoid(791, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(789, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(784, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(788, new Object[]{this, new Integer(keyCode), event});
    }

    @Override
    public void onResume() {
        OmasStub.omasVoid(792, new Object[]{this});
    }

    @Override
    public void onPause() {
        OmasStub.omasVoid(790, new Object[]{this});
    }
}
