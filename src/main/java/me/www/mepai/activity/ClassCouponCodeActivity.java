/*
 * Lists the signed-in user's coupon codes ten at a time with pull-to-refresh and load-more,
 * fetched with NoHttpUtils.getCouponRequest for the stored uid. onResume and onRefresh both clear
 * the rows and request page 1, onLoadMore raises pageCount first, and getCouponCodeData sends
 * whatever page pageCount holds once the login check passes. onSucceed appends parsed rows when
 * the response state matches BOOL.TRUE and otherwise steps pageCount back, as onFailed does.
 * Tapping a row goes to ClassCouponCodeItemClickListener, and destroying the screen calls
 * GoHomeUtil.goHome.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.ClassCouponCodeAdapter;
import me.www.mepai.entity.CouponBean;
import me.www.mepai.entity.ReqMySelf;
import me.www.mepai.entity.UserInfoBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.util.BOOL;
import me.www.mepai.util.GoHomeUtil;
import me.www.mepai.util.I;
import me.www.mepai.util.KeyConst;
import me.www.mepai.util.NoHttpUtils;
import me.www.mepai.util.PermissionsUtil;
import me.www.mepai.util.SPTool;
import me.www.mepai.view.xlistview.XListView;

public class ClassCouponCodeActivity extends BaseActivity implements XListView.IXListViewListener {


    /**
     * Injected in onCreate; package-private so ClassCouponCodeItemClickListener can read rows
     * through it.
     */
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView couponCodeListView;
    @ViewInject(R.id.tv_no_data)
    TextView noData;


    /**
     * Rows backing the adapter; cleared and appended in place, never reassigned after onCreate.
     */
    private List<CouponBean> couponDataList;
    /**
     * Ten coupons per request; a shorter response marks the last page.
     */
    private int pageSize = 10;
    /**
     * Page to send, from 1. getCouponCodeData reads it, so callers set it first; a failure on page
     * 3 lowers it to 2 so the next load-more retries page 3.
     */
    private int pageCount = 1;
    private ClassCouponCodeAdapter couponAdapter;

    private boolean isGoHome = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_coupon_code);

        ViewUtils.inject(this);

        couponDataList = new ArrayList<CouponBean>();
        couponAdapter = new ClassCouponCodeAdapter(this, couponDataList);
        couponCodeListView.setAdapter(couponAdapter);
        couponCodeListView.setPullLoadEnable(true);
        couponCodeListView.setPullRefreshEnable(true);

        initListener();
    }

    private void initListener() {
        couponCodeListView.setXListViewListener(this);
        couponCodeListView.setOnItemClickListener(new ClassCouponCodeItemClickListener(this));
    }


    /**
     * 请求数据
     */
    public void getCouponCodeData() {
        // The callback passed here calls getCouponCodeData again from onPermissionGranted; a true
        // result sends the request at once.
        if (PermissionsUtil.checkLoginPermissions(ClassCouponCodeActivity.this, new ClassCouponCodePermissionsCallback(this))) {
            UserInfoBean userInfo = new SPTool<UserInfoBean>().getObject(this, UserInfoBean.class, KeyConst.USER_INFO);
            // No request is sent unless a stored user with a uid above 0 exists.
            if (userInfo != null && userInfo.getUid() > 0) {
                Request<ReqMySelf> coupon = NoHttpUtils.getCouponRequest(userInfo.getUid(), pageSize, pageCount);
                request(ClassCouponCodeResponseType.class, coupon);
            }
        }
    }

    @Override
    public void onRefresh() {
        pageCount = 1;
        // Unlike the city screens, rows are dropped before the request, so the list stays empty
        // while page 1 loads and after a failed refresh.
        couponDataList.clear();
        couponAdapter.notifyDataSetChanged();
        getCouponCodeData();
    }

    @Override
    public void onLoadMore() {
        pageCount++;
        getCouponCodeData();
    }



    @Override
    protected void onResume() {

        super.onResume();
        // Each resume repeats the refresh steps: empty the list, reset to page 1 and request it.
        couponDataList.clear();
        couponAdapter.notifyDataSetChanged();
        pageCount = 1;
        getCouponCodeData();
    }


    @Override
    protected void onDestroy() {
        // goHome runs before super.onDestroy on every destroy, including when back or either
        // button finishes the screen.
        GoHomeUtil.goHome(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.bt_go_to_give})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The give button only finishes the screen, like the back icon.
            case R.id.bt_go_to_give:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegister();
        // Finishes while pausing only when isGoHome is set and the local class name contains
        // "home"; isGoHome starts false.
        if (isGoHome && getClass() != null && getLocalClassName().contains("home")) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to onBackPressed, which finishes; returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(int what) {
        super.onStart(what);
        // A progress dialog is shown when each request starts, through the inherited onStart hook.
        showProgceesDialog();
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);

        String result = (String) response.get();
        Gson gson = new Gson();
        // The body is parsed twice: first as a raw ClientReq to read the state, then with the full
        // generic type for the rows.
        int state = gson.fromJson(result, ClientReq.class).getState();
        if (BOOL.TRUE.equals(state)) {

            // Hidden on any successful state, then shown again below if the page is empty and no
            // rows are held.
            noData.setVisibility(View.GONE);

            ClientReq<List<CouponBean>> couponBeanClientReq = gson.fromJson(result, new ClassCouponCodeListType(this).getType());
            List<CouponBean> couponBeanList = couponBeanClientReq.getData();
            if (couponBeanList != null && !couponBeanList.isEmpty()) {
                // A short page ends paging; 4 coupons against pageSize 10 sets the WITHOUTDATA
                // tag.
                if (couponBeanList.size() < pageSize) {
                    couponCodeListView.setTag(KeyConst.WITHOUTDATA);
                }
                couponDataList.addAll(couponBeanList);
                couponAdapter.notifyDataSetChanged();
            } else {
                I.e("===数据==null");
                // Empty data with no held rows shows the no-data view; with earlier rows it only
                // marks the end.
                if (couponDataList.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    couponCodeListView.setTag(KeyConst.WITHOUTDATA);
                }
            }

        } else if (pageCount > 1) {
            // A non-success state on a later page undoes the load-more increment.
            pageCount--;
        }

        // Indicators stop after the rows are applied, for success and failure states alike.
        couponCodeListView.stopRefresh();
        couponCodeListView.stopLoadMore();

    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        // A failed later page is lowered back so it is requested again; page 1 stays at 1.
        if (pageCount > 1) {
            pageCount--;
        }
        couponCodeListView.stopRefresh();
        couponCodeListView.stopLoadMore();
    }

}
