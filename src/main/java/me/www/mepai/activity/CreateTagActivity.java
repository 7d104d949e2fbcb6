/*
 * Screen for creating a tag: a name field, a classify selector filled from a loaded list of
 * TagCategoryBean, and a submit control. Every override, xUtils click binding, network callback,
 * classify-selection callback and private helper for checking input, posting, loading categories,
 * toggling submit and showing the dialog forwards to OmasStub with a fixed integer. The selected
 * category, item list, progress dialog and dialog adapter live in fields shared across those
 * calls.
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

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.TagClassifySelectDialogAdapter;
import me.www.mepai.entity.TagCategoryBean;

public class CreateTagActivity extends BaseActivity implements View.OnClickListener, TagClassifySelectDialogAdapter.ITagClassifySelectItemClickListener {

    /**
     * Log tag taken from the class's simple name, so it follows any rename.
     */
    private final static String TAG = CreateTagActivity.class.getSimpleName();

    @ViewInject(R.id.et_input_tag_name)
    EditText etInputTagName;
    @ViewInject(R.id.et_select_tag_classify)
    EditText etSelectTagClassify;
    @ViewInject(R.id.right_linearlayout)
    LinearLayout linearLayoutSubmit;
    @ViewInject(R.id.right_tv_submit)
    TextView textViewSubmit;

    /**
     * Current choice from the classify list; it stays null until a selection is made through the
     * stub calls.
     */
    private TagCategoryBean selectedTagClassify;
    /**
     * Starts empty rather than null, so code that reads it before loading finishes sees zero
     * items.
     */
    private List<TagCategoryBean> tagClassifyItems = new ArrayList<>();
    private ProgressDialog loadingDialog;

    private TagClassifySelectDialogAdapter tagClassifySelectDialogAdapter;

    /**
     * Package-level static helper that lets other classes pass the activity and a flag to the stub
     * without a private method.
     */
    static void toggleFrom(CreateTagActivity activity, boolean enable) {
        OmasStub.omasVoid(3872, new Object[]{activity, enable});
    }

    public static void startCreateTagActivity(Context context) {
        OmasStub.omasVoid(3878, new Object[]{context});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(3884, new Object[]{this, savedInstanceState});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3887, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(3886, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3882, new Object[]{this});
    }

    /**
     * Bound by xUtils to one view id and forwards that view to the stub.
     */
    @OnClick(2131298124)
    public void back(View v) {
        OmasStub.omasVoid(3881, new Object[]{this, v});
    }

    /**
     * Serves both as the View.OnClickListener method and as the xUtils handler for three ids, so
     * clicks from either path reach the same stub call.
     */
    @Override
    @OnClick({2131297642, 2131296624, 2131296614})
    public void onClick(View view) {
        OmasStub.omasVoid(3883, new Object[]{this, view});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(3888, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(3885, new Object[]{this, what, response});
    }

    /**
     * Receives the position chosen in the classify dialog adapter and forwards it unchanged.
     */
    @Override
    public void onTagClassifySeletcted(int position) {
        OmasStub.omasVoid(3889, new Object[]{this, position});
    }

    /**
     * Returns the stub's boolean as the result of the input check.
     */
    private boolean checkMessage() {
        return OmasStub.omasBoolean(3873, new Object[]{this});
    }

    private void createTagPost() {
        OmasStub.omasVoid(3874, new Object[]{this});
    }

    private void loadTagClassify() {
        OmasStub.omasVoid(3876, new Object[]{this});
    }

    private void initUI() {
        OmasStub.omasVoid(3875, new Object[]{this});
    }

    private void updateSubmitStatuss(boolean enable) {
        OmasStub.omasVoid(3880, new Object[]{this, enable});
    }

    private void showTagClassifyDialog() {
        OmasStub.omasVoid(3877, new Object[]{this});
    }

    private void tagNameInputFocusableSwitch(boolean focus) {
        OmasStub.omasVoid(3879, new Object[]{this, focus});
    }

}
