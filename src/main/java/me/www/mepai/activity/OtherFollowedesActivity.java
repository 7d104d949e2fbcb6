/*
 * Screen listing FanceInfo entries in an XListView, with pull-to-refresh and load-more callbacks
 * plus network success and failure handlers. Every lifecycle, list, click, key and response method
 * passes itself and its arguments to OmasStub under its own fixed id, so what each does is decided
 * there. The state those calls share sits in the fields: the current list, the other user's id, a
 * page counter starting at 1, a page size of 20 and the adapter. InfoRunnable and
 * FollowedesClientReqToken hold a reference back to this activity.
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
import me.www.mepai.adapter.CareItemAdapter;
import me.www.mepai.entity.FanceInfoBean;
import me.www.mepai.view.xlistview.XListView;

public class OtherFollowedesActivity extends BaseActivity implements XListView.IXListViewListener {


    @ViewInject(R.id.title_name)
    TextView title;

    @ViewInject(R.id.tv_no_data)
    RelativeLayout noData;

    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;


    /**
     * Entries shown by the list; it has no initializer, so it is null until assigned.
     */
    ArrayList<FanceInfoBean.DataBean.FanceInfo> list;
    private String mOtherUID;
    private int pageCount = 1;
    private int pageSize = 20;
    private CareItemAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(3309, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(3306, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(3304, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(3305, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3313, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(3315, new Object[]{this});
    }

    @Override
    public void onRefresh() {
        OmasStub.omasVoid(3314, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(3312, new Object[]{this});
    }

    @OnClick(R.id.title_back)
    public void back(View view) {
        OmasStub.omasVoid(3307, new Object[]{this, view});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3308, new Object[]{this});
    }


    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(3316, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(3310, new Object[]{this, what, response});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns OmasStub's boolean; under Android's key contract, true marks the key event as
        // consumed.
        return OmasStub.omasBoolean(3311, new Object[]{this, keyCode, event});
    }
}
