/*
 * Screen with an EditText for a tag description, a TextView named size, a title and a right-hand
 * title action. xUtils binds these views, routes title_back clicks to back and routes
 * title_right_tv clicks to save. Input checking, posting and the NoHttp success and failure
 * callbacks are single OmasStub calls with a fixed id and an Object array beginning with this, as
 * is every other method here.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;

/**
 * 设置标签简介
 */
public class TagIntroduceActivity extends BaseActivity {

    /**
     * All three strings start null until assigned.
     */
    private String tag_id;
    private String tag_name;
    private String description;

    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.introduce_size_et)
    TextView size;
    @ViewInject(R.id.introduce_content_et)
    EditText content;
    @ViewInject(R.id.title_right_tv)
    TextView right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(3049, new Object[]{this, savedInstanceState});
    }
    @Override
    protected void onPause() {
        OmasStub.omasVoid(3052, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(3053, new Object[]{this});
    }
    private void initListener() {
        OmasStub.omasVoid(3043, new Object[]{this});
    }

    /**
     * 检查输入内容
     */
    public boolean checkInputLength(){
        // This method is public and returns the boolean from OmasStub.omasBoolean unchanged.
        return OmasStub.omasBoolean(3047, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(3044, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(3042, new Object[]{this});
    }

    @OnClick(R.id.title_back)
    public void back(View v){
        OmasStub.omasVoid(3046, new Object[]{this, v});
    }

    @OnClick(R.id.title_right_tv)
    public void save(View v){
        OmasStub.omasVoid(3055, new Object[]{this, v});
    }

    //上传信息
    private void postData() {
        OmasStub.omasVoid(3045, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3048, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The stub's boolean goes back to Android: true consumes the key event, and false lets
        // default handling such as back navigation proceed.
        return OmasStub.omasBoolean(3051, new Object[]{this, keyCode, event});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(3054, new Object[]{this, what, response});
    }
    @Override
    public void onFailed(int what, Response response) {
        // Failure counterpart to onSucceed; it receives the same what code and Response and
        // forwards them the same way.
        OmasStub.omasVoid(3050, new Object[]{this, what, response});
    }


}
