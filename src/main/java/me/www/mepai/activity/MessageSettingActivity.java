/*
 * Message settings screen with a title text, a back layout and a RecyclerView. Creation, view
 * setup, data loading, clicks and the network success and failure callbacks each hand the activity
 * and their arguments to OmasStub under fixed keys.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

public class MessageSettingActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.tv_message)
    TextView tvMessage;

    @ViewInject(R.id.rc_message_setting)
    RecyclerView rcMessage;

    @ViewInject(R.id.title_back)
    LinearLayout back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2112, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(2110, new Object[]{this});
    }

    private void inirData() {
        OmasStub.omasVoid(2109, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2111, new Object[]{this, v});
    }

    /**
     * The integer what is boxed alongside the Response so OmasStub can match the reply to its
     * request.
     */
    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2114, new Object[]{this, new Integer(what), response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2113, new Object[]{this, new Integer(what), response});
    }
}
