/*
 * Activity screen with old and new password fields of type ClearEditText, a tips text and two
 * checkboxes. The activity is itself the CompoundButton.OnCheckedChangeListener. Its lifecycle,
 * key, click, checked-change and network callbacks each go to OmasStub under a distinct index,
 * with the activity passed first. Views are injected by xUtils from layout ids, and the back and
 * submit handlers are bound with @OnClick. The nested class $1 supplies a Gson type token for raw
 * ClientReq replies.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import com.example.provinceselector.ClearEditText;

// Method bodies are dispatched through the OmasStub runtime by index.
public class ChangePwdActivity2 extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "ChangePwdActivity2";
    /**
     * Both strings have no initializer, so they are null until they are assigned.
     */
    String oldPassword, newPassword;
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.pwd_new)
    ClearEditText pwd_new;
    @ViewInject(R.id.pwd_old)
    ClearEditText pwd_old;
    /**
     * The tips text view sits beside the two password fields.
     */
    @ViewInject(R.id.pwd_tips)
    TextView tips;
    /**
     * Two checkboxes; since the activity implements OnCheckedChangeListener, any of them
     * registered with it reports to onCheckedChanged.
     */
    @ViewInject(R.id.pwd_cb_1)
    CheckBox cb_1;
    @ViewInject(R.id.pwd_cb_2)
    CheckBox cb_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(509, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(505, new Object[]{this});
    }

    /**
     * Private helper with no arguments beyond the activity, sent to index 504.
     */
    private void initListener() {
        OmasStub.omasVoid(504, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(507, new Object[]{this});
    }

    @OnClick(R.id.title_back)
    public void back(View view) {
        OmasStub.omasVoid(506, new Object[]{this, view});
    }

    /**
     * Click handler for the pwd_submit id, which has no matching injected field.
     */
    @OnClick(R.id.pwd_submit)
    public void submit(View view) {
        OmasStub.omasVoid(512, new Object[]{this, view});
    }

    /**
     * Whether the key is consumed is exactly what OmasStub.omasBoolean returns.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(510, new Object[]{this, keyCode, event});
    }

    /**
     * Success callback for a NoHttp request; what is boxed as Integer and sent with the Response
     * to index 511.
     */
    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(511, new Object[]{this, what, response});
    }

    /**
     * The button is passed on along with the new state boxed as Boolean, so the receiver can tell
     * which checkbox changed.
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        OmasStub.omasVoid(508, new Object[]{this, buttonView, isChecked});
    }
}
