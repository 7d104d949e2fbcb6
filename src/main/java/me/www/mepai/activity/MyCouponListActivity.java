/*
 * Activity that shows the user's coupon codes in a pull-to-refresh XListView, with an empty-state
 * layout and a receive button. It implements the XListView listener for refresh and load-more and
 * the network callbacks onStart and onSucceed, so paging requests and their replies pass through
 * this one activity. Every method hands its arguments to OmasStub under its own key.
 * getCouponCodeData is the public entry point for fetching the list.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.MyClassCouponCodeAdapter;
import me.www.mepai.entity.CouponBean;
import me.www.mepai.view.xlistview.XListView;

public class MyCouponListActivity extends BaseActivity implements XListView.IXListViewListener {
    private MyClassCouponCodeAdapter couponAdapter;
    private List<CouponBean> couponDataList;
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView couponCodeListView;
    /**
     * Paging state starts at ten items per page and page 1; onRefresh and onLoadMore are the
     * listener entry points tied to it.
     */
    private int pageSize = 10;
    private int pageCount = 1;
    @ViewInject(R.id.ll_no_data)
    LinearLayout llNoData;
    @ViewInject(R.id.tv_coupon_receive)
    TextView tvCouponReceive;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1787, new Object[]{this, savedInstanceState});
    }

    private void initListener() {
        OmasStub.omasVoid(1782, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(1788, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Its return value decides whether Android treats the key event as consumed.
        return OmasStub.omasBoolean(1789, new Object[]{this, keyCode, event});
    }

    /**
     * 获取优惠码列表
     */
    public void getCouponCodeData() {
        OmasStub.omasVoid(1783, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(1784, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1785, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(1793, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(1791, new Object[]{this});
    }

    /**
     * xUtils binds both the message icon and the receive text to this one method, so a click on
     * either arrives here carrying its own view.
     */
    @OnClick({R.id.iv_act_message, R.id.tv_coupon_receive})
    public void onClick(View v) {
        OmasStub.omasVoid(1786, new Object[]{this, v});
    }

    @Override
    public void onRefresh() {
        OmasStub.omasVoid(1792, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(1790, new Object[]{this});
    }


    /**
     * Network callback for the start of a request, given only the request code, which is forwarded
     * with the activity.
     */
    @Override
    public void onStart(int what) {
        OmasStub.omasVoid(1794, new Object[]{this, what});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1795, new Object[]{this, what, response});
    }
}
