/*
 * Activity with an editable text field, a tips label and a title bar whose right-side text and
 * back control are bound by xUtils to save and back. Every method forwards this activity and its
 * arguments to OmasStub under a fixed key, including setup, the request callbacks and the two
 * EditText helpers. The flag canSubmit starts false.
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

public class NameChangeActivity extends BaseActivity {
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.title_right_tv)
    TextView right;
    @ViewInject(R.id.name_change_tv)
    EditText name;
    @ViewInject(R.id.name_tips_tv)
    TextView tips;
    boolean canSubmit = false;

    // Accessor used by the inner classes.
    static void access$000(NameChangeActivity activity) {
        // Takes only the activity and returns nothing, so any effect it has lands on that
        // instance's state.
        OmasStub.omasVoid(149, new Object[]{activity});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(156, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(152, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(150, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(151, new Object[]{this});
    }

    /**
     * xUtils binds this method to the view with the given resource id and passes in the view that
     * was clicked.
     */
    @OnClick(2131298124)
    public void back(View view) {
        OmasStub.omasVoid(154, new Object[]{this, view});
    }

    @OnClick(2131298129)
    public void save(View view) {
        // Bound the same way to a different view id; the click is forwarded with the clicked view.
        OmasStub.omasVoid(160, new Object[]{this, view});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(155, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // Success and failure callbacks forward the request code what and the NoHttp response as
        // received.
        OmasStub.omasVoid(159, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(157, new Object[]{this, what, response});
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(158, new Object[]{this, keyCode, event});
    }

    private void postData() {
        // Private and argument-free, so its inputs can come only from this activity's state.
        OmasStub.omasVoid(153, new Object[]{this});
    }

    /**
     * Both helpers take the EditText to act on as a parameter, so they can serve any field, not
     * just name.
     */
    public void setEditTextInputSpeChat(EditText editText) {
        OmasStub.omasVoid(162, new Object[]{this, editText});
    }

    public void setEditTextInhibitInputSpace(EditText editText) {
        OmasStub.omasVoid(161, new Object[]{this, editText});
    }
}
