/*
 * Shows one coupon's details; every lifecycle override, key and back handler, click handler,
 * activity-result hook and the onStart and onSucceed network callbacks packs the receiver and its
 * arguments into an Object array and passes them to an OmasStub call keyed by a fixed integer,
 * returning what that call returns. The fields hold the coupon id, the loaded CouponDetailBean,
 * injected views and share-menu labels and icons. No method here reads or writes them directly, so
 * their state changes only inside those stub calls, in whatever order the Android lifecycle
 * invokes the overrides.
 */
package me.www.mepai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.CouponDetailBean;

public class ClassCouponDetailActivity extends BaseActivity {

    private static final String TAG = "ClassCouponDetailActivity";

    private String couponId;
    private CouponDetailBean cdb;

    /**
     * xUtils assigns each annotated field the view with the given id when injection runs; before
     * that the field is null.
     */
    @ViewInject(R.id.tv_coupon_code)
    TextView tvCouponCode;
    @ViewInject(R.id.tv_coupon_listern_class)
    TextView tvListernClass;
    @ViewInject(R.id.iv_item_coupon_banner)
    SelectableRoundedImageView ivCouponBanner;
    @ViewInject(R.id.tv_coupon_share)
    ImageView tvShareClass;

    /**
     * Five labels paired index for index with the five mipmap icons in shareImgs, so both arrays
     * must keep the same length and order.
     */
    String[] shareNames = new String[]{"微信好友", "朋友圈", "QQ空间", "QQ好友", "微博"};
    int[] shareImgs = new int[]{R.mipmap.btn_wechat_friends, R.mipmap.btn_wechat_circle, R.mipmap.btn_qq_space,
            R.mipmap.btn_qq_friends, R.mipmap.btn_weibo};

    /**
     * Package-level static accessor that hands the activity to the stub as the only array element
     * and casts the result, so a non-CouponDetailBean result would throw ClassCastException here.
     */
    static CouponDetailBean couponDetailOf(ClassCouponDetailActivity activity) {
        return (CouponDetailBean) OmasStub.omasObject(897, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(903, new Object[]{this, savedInstanceState});
    }

    /**
     * Four view ids are bound to this one method, and the clicked View is forwarded so the stub
     * can tell them apart.
     */
    @OnClick({2131296411, 2131298234, 2131298232, 2131297687})
    public void onClick(View v){
        OmasStub.omasVoid(902, new Object[]{this, v});
    }

    private void enableBtn(boolean enable){
        OmasStub.omasVoid(898, new Object[]{this, enable});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean from omasBoolean is returned to Android: true marks the key event consumed,
        // false lets default handling continue.
        return OmasStub.omasBoolean(905, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(901, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(900, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(907, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(906, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(904, new Object[]{this});
    }

    @Override
    public void onStart(int responseCode) {
        OmasStub.omasVoid(908, new Object[]{this, responseCode});
    }

    @Override
    public void onSucceed(int responseCode, Response response) {
        OmasStub.omasVoid(909, new Object[]{this, responseCode, response});
    }

    private void initData() {
        OmasStub.omasVoid(899, new Object[]{this});
    }

}
