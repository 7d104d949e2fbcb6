/*
 * Screen with an account field, a code-request view, a code input and a submit button, all bound
 * by xUtils. Clicks on back, code request and submit, the NoHttp success callback, back and key
 * handling and onStop each pass to OmasStub by index. startUpdateMobileActivity is the static way
 * in, taking a Context and the mobile string, and a ProgressDialog field is kept for loading.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

/**
 * Method bodies are dispatched through OmasStub by index.
 */
public class UpdateMobileActivity extends BaseActivity {

    private static final String TAG = "UpdateMobileActivity";

    @ViewInject(R.id.title_back)
    LinearLayout backBtn;

    @ViewInject(R.id.title_name)
    TextView title;

    /**
     * Named passBtn but bound to R.id.title_right_tv in the title bar.
     */
    @ViewInject(R.id.title_right_tv)
    TextView passBtn;

    @ViewInject(R.id.bind_mobile_notice)
    TextView bindNotice;

    @ViewInject(R.id.old_account_bound_zh)
    EditText account;

    @ViewInject(R.id.old_account_bound_code)
    TextView pushYzm;

    @ViewInject(R.id.old_account_bound_yzm)
    EditText yzm;

    @ViewInject(R.id.old_account_bound_submit)
    TextView boundBtn;

    private ProgressDialog loadingDialog;

    /**
     * No instance exists at this point, so only the Context and mobile string are passed on.
     */
    public static void startUpdateMobileActivity(Context context, String mobile){
        OmasStub.omasVoid(888, new Object[]{context, mobile});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(892, new Object[]{this, savedInstanceState});
    }

    private void initView(){
        OmasStub.omasVoid(887, new Object[]{this});
    }

    @OnClick({R.id.title_back})
    public void back(View view){
        OmasStub.omasVoid(889, new Object[]{this, view});
    }

    @OnClick({R.id.old_account_bound_submit})
    public void submit(View view){
        OmasStub.omasVoid(896, new Object[]{this, view});
    }

    /**
     * Clicks on the view bound to old_account_bound_code, the same view as pushYzm, arrive here.
     */
    @OnClick({R.id.old_account_bound_code})
    public void getCodeTv(View view){
        OmasStub.omasVoid(890, new Object[]{this, view});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(895, new Object[]{this, what, response});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(891, new Object[]{this});
    }

    /**
     * The boolean tells Android whether the key was consumed; false keeps the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(893, new Object[]{this, keyCode, event});
    }

    /**
     * Android calls this when the screen leaves view, before any onDestroy.
     */
    @Override
    protected void onStop() {
        OmasStub.omasVoid(894, new Object[]{this});
    }
}
