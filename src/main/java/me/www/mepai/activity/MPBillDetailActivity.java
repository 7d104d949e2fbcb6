/*
 * Bill detail screen with injected views for the header image, name, amount, type, number, intro
 * and time, all inside a scroll view. A caller opens it through the static
 * startMPBillDetailActivity, giving a transaction string and an int type. Each method, including
 * the click and network callbacks, passes its receiver and arguments to OmasStub under a fixed
 * selector.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.MPBillDetailBean;

public class MPBillDetailActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.space_img)
    SelectableRoundedImageView headerIV;
    @ViewInject(R.id.tv_name)
    TextView tvName;
    @ViewInject(R.id.tv_money)
    TextView tvMoney;
    @ViewInject(R.id.tv_type)
    TextView topTvType;
    @ViewInject(R.id.tv_bill_num)
    TextView tvBillNum;
    @ViewInject(R.id.tv_bill_intro)
    TextView tvBillIntro;
    @ViewInject(R.id.tv_bill_time)
    TextView tvBillTime;
    @ViewInject(R.id.tv_bill_type)
    TextView tvBillType;
    @ViewInject(R.id.sc_bill)
    ScrollView sc;

    /**
     * Null until created; shown or hidden through showOrHideProgressDialog.
     */
    ProgressDialog mPDialog;
    /**
     * The class names only two values for this, IN_TYPE = 1 and COST_TYPE = 2.
     */
    int type;

    MPBillDetailBean detailBean;

    String transactionID, uid, nickname;

    /**
     * Public string constants that name the transaction id and the transaction type.
     */
    public static final String TRANSACTIONID = "transaction_id", TRANSACTION_TYPE = "transaction_type";
    /**
     * Distinct int codes; any other int has no named meaning in this class.
     */
    public static final int IN_TYPE = 1;
    public static final int COST_TYPE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1928, new Object[]{this, savedInstanceState});
    }

    /**
     * 加载账单数据
     */
    private void loadBillInfo() {
        OmasStub.omasVoid(1923, new Object[]{this});
    }

    private void initdata() {
        OmasStub.omasVoid(1922, new Object[]{this});
    }

    /**
     * Static, so the array starts with the caller's context instead of an activity, followed by
     * the transaction string and then the int type.
     */
    public static void startMPBillDetailActivity(Context context, String transaction, int type) {
        OmasStub.omasVoid(1925, new Object[]{context, transaction, type});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1926, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(1930, new Object[]{this, keyCode, event});
    }

    /**
     * Both flags are passed in order, isShow then isNeedTitle.
     */
    private void showOrHideProgressDialog(boolean isShow, boolean isNeedTitle) {
        OmasStub.omasVoid(1924, new Object[]{this, isShow, isNeedTitle});
    }

    @Override
    @OnClick({R.id.title_back, R.id.send_money_submit_tv})
    public void onClick(View v) {
        OmasStub.omasVoid(1927, new Object[]{this, v});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // The what value is the request code that matches this response to its request.
        OmasStub.omasVoid(1931, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(1929, new Object[]{this, what, response});
    }
}
