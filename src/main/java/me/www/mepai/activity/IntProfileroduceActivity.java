/*
 * Screen with a title bar, a text field and a view for its size, plus click, back-key and
 * network-response handlers. Each method, including onCreate and the static helper, puts its
 * receiver and arguments into an Object array and calls OmasStub under a distinct fixed id.
 * Whatever each step does, and the order in which steps run, is decided behind those calls.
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

public class IntProfileroduceActivity extends BaseActivity {

    /**
     * xUtils view injection fills this from the layout id in the annotation, as it does for the
     * other three views; each stays null until injection has run.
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
    static void access$000(IntProfileroduceActivity activity, String s) {
        // The activity goes in the first array slot, where instance methods put this, so OmasStub
        // receives the same argument layout from both.
        OmasStub.omasVoid(2736, new Object[]{activity, s});
    }

    /**
     * xUtils binds this to clicks on title_back_iv and passes the clicked view, which is forwarded
     * as the second element.
     */
    @OnClick(R.id.title_back_iv)
    public void back(View view) {
        OmasStub.omasVoid(2742, new Object[]{this, view});
    }
    /**
     * Bound to clicks on title_right_tv, the same view that is injected into the field right.
     */
    @OnClick(R.id.title_right_tv)
    public void save(View view){
        OmasStub.omasVoid(2748, new Object[]{this, view});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2743, new Object[]{this});
    }



    /**
     * 监听输入框变动,实时更新字数显示
     * @param charText 输入内容
     */
    private void updateWordCount(String charText){
        OmasStub.omasVoid(2741, new Object[]{this, charText});
    }

    //监听事件
    private void initListener(){
        OmasStub.omasVoid(2738, new Object[]{this});
    }
    private void initData(){
        OmasStub.omasVoid(2737, new Object[]{this});
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(2744, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(2739, new Object[]{this});
    }
    private void postData() {
        OmasStub.omasVoid(2740, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response rsp) {
        // The request code what is autoboxed to Integer in the array, next to the response.
        OmasStub.omasVoid(2747, new Object[]{this, what, rsp});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2745, new Object[]{this, what, response});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean from OmasStub goes straight back to Android, which takes true to mean the
        // key event was consumed.
        return OmasStub.omasBoolean(2746, new Object[]{this, keyCode, event});
    }


}
