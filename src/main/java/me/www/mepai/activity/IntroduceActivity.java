/*
 * Screen with a title bar, a text field and a size view, plus click, back-key and network-response
 * handlers. Every method, the static helper and onCreate included, places its receiver and
 * arguments into an Object array and calls OmasStub under a distinct fixed id. Behaviour and the
 * order of steps are settled behind those calls.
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

public class IntroduceActivity extends BaseActivity {

    /**
     * Set by xUtils view injection from the annotated id, as are the other three views; each is
     * null until injection has run.
     */
    @ViewInject(R.id.title_name)
    TextView title;

    @ViewInject(R.id.title_right_tv)
    TextView right;

    @ViewInject(R.id.introduce_size_et)
    TextView size;
    @ViewInject(R.id.introduce_content_et)
    EditText content;

    // Accessor used by the text watcher to reach updateWordCount
    static void access$000(IntroduceActivity activity, String s) {
        // The activity goes in the first slot, where instance methods put this, so both kinds of
        // call give OmasStub the same argument layout.
        OmasStub.omasVoid(1036, new Object[]{activity, s});
    }

    /**
     * xUtils binds this to clicks on title_back_iv and hands over the clicked view, which is
     * forwarded after this.
     */
    @OnClick(R.id.title_back_iv)
    public void back(View view) {
        OmasStub.omasVoid(1042, new Object[]{this, view});
    }
    /**
     * Bound to clicks on title_right_tv, the same view held by the injected field right.
     */
    @OnClick(R.id.title_right_tv)
    public void save(View view){
        OmasStub.omasVoid(1048, new Object[]{this, view});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1043, new Object[]{this});
    }



    /**
     * 监听输入框变动,实时更新字数显示
     * @param charText 输入内容
     */
    private void updateWordCount(String charText){
        OmasStub.omasVoid(1041, new Object[]{this, charText});
    }

    //监听事件
    private void initListener(){
        OmasStub.omasVoid(1038, new Object[]{this});
    }
    private void initData(){
        OmasStub.omasVoid(1037, new Object[]{this});
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(1044, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(1039, new Object[]{this});
    }
    private void postData() {
        OmasStub.omasVoid(1040, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response rsp) {
        // The request code what is autoboxed to Integer and placed before the response.
        OmasStub.omasVoid(1047, new Object[]{this, what, rsp});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(1045, new Object[]{this, what, response});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result from OmasStub is returned unchanged; Android reads true as meaning the key
        // event has been consumed.
        return OmasStub.omasBoolean(1046, new Object[]{this, keyCode, event});
    }


}
