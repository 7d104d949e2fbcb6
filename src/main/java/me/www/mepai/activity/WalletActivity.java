/*
 * Activity with a ViewPager, a SlidingTabLayout, coin and money text views and a convert button,
 * keeping a WalletInfoBean as state. Each method forwards itself and its arguments in an Object
 * array with a fixed integer to OmasStub, and onKeyDown also returns the stub's boolean.
 * updateMoneyTextView is the only public method that overrides nothing, so other classes can call
 * it directly.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.WalletInfoBean;

public class WalletActivity extends BaseActivity {

    @ViewInject(R.id.vp_wallet)
    ViewPager vp;
    @ViewInject(R.id.st_wallet_work)
    SlidingTabLayout tabLayout;
    @ViewInject(R.id.btn_ranking_back)
    ImageView ivBack;
    @ViewInject(R.id.tv_coin_tips)
    TextView coinTipsTV;
    @ViewInject(R.id.tv_coin_value)
    TextView coinValueTV;
    @ViewInject(R.id.tv_money_desc)
    TextView moneyDescTV;
    @ViewInject(R.id.rl_convert_btn)
    RelativeLayout rlConvertBtn;

    /**
     * Null until something assigns it.
     */
    private WalletInfoBean walletInfoBean;

    /**
     * Starts as an empty list, never null; tabName beside it holds exactly two titles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] tabName = {"收益记录", "支出记录"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2225, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(2223, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(2222, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2227, new Object[]{this, what, response});
    }

    public void updateMoneyTextView() {
        OmasStub.omasVoid(2228, new Object[]{this});
    }


    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2224, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Returns the stub's boolean unchanged; true marks the key event as handled.
        return OmasStub.omasBoolean(2226, new Object[]{this, i, keyevent});
    }
}
