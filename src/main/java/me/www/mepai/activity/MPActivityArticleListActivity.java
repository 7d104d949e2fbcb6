/*
 * Activity that shows ReadingItemBean entries in an XListView, with an empty-state layout and a
 * title. As the IXListViewListener it receives refresh and load-more callbacks; its paging state
 * is the page size and page counter, and list and adapter hold the rows. Each method hands its
 * receiver and arguments to OmasStub under a fixed selector, so the order of setup and requests is
 * decided inside those calls.
 */
package me.www.mepai.activity;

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

public class MPActivityArticleListActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Paging state: 20 rows per request, with the counter starting at 1 rather than 0.
     */
    private int pageSize = 20, pageCount = 1;
    /**
     * Null until assigned.
     */
    ArrayList<ReadingItemBean> list;
    private InfoReadingtemAdapter adapter;
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    /**
     * Starts as an empty string rather than null.
     */
    private String activityId = "";
    @ViewInject(R.id.tv_no_data_text)
    TextView tvNoData;
    @ViewInject(R.id.tv_no_data)
    RelativeLayout noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Bundle is null on a first launch.
        OmasStub.omasVoid(946, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(943, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(941, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // The what value is the request code used to match this response to its request.
        OmasStub.omasVoid(953, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(947, new Object[]{this, what, response});
    }



    private void initListener() {
        OmasStub.omasVoid(942, new Object[]{this});
    }

    @OnClick(R.id.title_back)
    public void back(View v) {
        OmasStub.omasVoid(944, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(945, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result tells Android the key was consumed, which skips the default back handling.
        return OmasStub.omasBoolean(948, new Object[]{this, keyCode, event});
    }


    @Override
    protected void onResume() {
        OmasStub.omasVoid(952, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(950, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        // Called by XListView when more rows are requested; only the activity is passed.
        OmasStub.omasVoid(949, new Object[]{this});
    }

    @Override
    public void onRefresh() {
        // Called by XListView on a refresh; only the activity is passed.
        OmasStub.omasVoid(951, new Object[]{this});
    }
}
