/*
 * Screen for typing and sending a complaint; setup, listener wiring, posting, clicks, back and key
 * handling and the onSucceed and onFailed network callbacks each forward the receiver and their
 * arguments to OmasStub keyed by a fixed integer.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

public class ComplainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Title, text input and right-hand action view filled by xUtils injection.
     */
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.complain_et)
    EditText complain_et;
    @ViewInject(R.id.title_right_tv)
    TextView right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(2321, new Object[]{this, savedInstanceState});
    }

    private void initListener() {
        OmasStub.omasVoid(2316, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(2317, new Object[]{this});
    }

    private void postData() {
        OmasStub.omasVoid(2318, new Object[]{this});
    }

    @Override
    public void onClick(View view) {
        OmasStub.omasVoid(2320, new Object[]{this, view});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2319, new Object[]{this});
    }

    /**
     * The stub's boolean tells Android whether the key event was consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(2323, new Object[]{this, keyCode, event});
    }

    /**
     * Success and failure callbacks take the same what and response and differ only in the stub
     * index, so each outcome reaches its own stub call.
     */
    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2324, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2322, new Object[]{this, what, response});
    }
}
