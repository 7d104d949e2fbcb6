/*
 * This screen has a back button, two RelativeLayout rows and a text view, all bound through xUtils
 * ViewInject ids, and the activity itself implements View.OnClickListener. onCreate, initData,
 * initView, onClick, onKeyDown and onBackPressed each forward this object and their arguments to
 * OmasStub under a fixed id, so setup order and click routing are decided there. The boolean from
 * onKeyDown tells Android whether the key was consumed, and neither key override calls super in
 * its own body.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

/**
 * 身份验证
 */

public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.btn_ranking_back)
    ImageView back;

    @ViewInject(R.id.rl_authentication)
    RelativeLayout rlAuthentication;

    @ViewInject(R.id.rl_media_authentication)
    RelativeLayout rlMediaAuthentication;

    @ViewInject(R.id.tv_look)
    TextView tvLook;
    /**
     * A Bundle field that is not read directly anywhere in this class's bodies.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(3504, new Object[]{this, savedInstanceState});
    }

    private void initData() {
        OmasStub.omasVoid(3500, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(3501, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3503, new Object[]{this, v});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(3505, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3502, new Object[]{this});
    }

}
