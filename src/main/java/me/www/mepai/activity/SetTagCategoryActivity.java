/*
 * Activity built around a tag id, a TagInfoBean.TagCategory and a list of TagCategoryBean choices
 * shown through TagClassifySelectDialogAdapter. It implements that adapter's selection callback
 * and View.OnClickListener. xUtils binds two views and routes clicks from the back button, the
 * edit text and the right layout. Every method forwards its receiver and arguments to OmasStub
 * under a fixed integer id.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import me.www.mepai.entity.TagInfoBean;

public class SetTagCategoryActivity extends BaseActivity implements View.OnClickListener, TagClassifySelectDialogAdapter.ITagClassifySelectItemClickListener {
    /**
     * Simple class name, evaluated once when the class loads.
     */
    private static final String TAG = SetTagCategoryActivity.class.getSimpleName();

    @ViewInject(R.id.et_select_tag_classify)
    EditText etSelectTagClassify;

    @ViewInject(R.id.right_linearlayout)
    LinearLayout linearLayoutSubmit;

    private ProgressDialog loadingDialog;
    private TagInfoBean.TagCategory tagCategory;

    private String tag_id;

    /**
     * Holds one TagCategoryBean, the same type as the items in tagClassifyItems.
     */
    private TagCategoryBean selectedTagClassify;
    private TagClassifySelectDialogAdapter tagClassifySelectDialogAdapter;
    /**
     * Initialised eagerly to an empty ArrayList, so it is non-null from construction onward.
     */
    private List<TagCategoryBean> tagClassifyItems = new ArrayList<>();


    /**
     * The two starters differ only in the requestCode int of the second; both forward all their
     * arguments.
     */
    public static void startSetTagCategoryActivity(Context context, String tag_id, TagInfoBean.TagCategory category) {
        OmasStub.omasVoid(2144, new Object[]{context, tag_id, category});
    }

    public static void startSetTagCategoryActivityForResult(Context context, String tag_id, TagInfoBean.TagCategory category, int requestCode) {
        OmasStub.omasVoid(2145, new Object[]{context, tag_id, category, requestCode});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(2149, new Object[]{this, savedInstanceState});
    }

    private void initUI() {
        OmasStub.omasVoid(2141, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(2140, new Object[]{this});
    }

    private void loadTagClassify() {
        OmasStub.omasVoid(2142, new Object[]{this});
    }

    /**
     * xUtils routes clicks on title_back here, apart from onClick.
     */
    @OnClick(R.id.title_back)
    public void back(View view) {
        OmasStub.omasVoid(2146, new Object[]{this, view});
    }

    /**
     * The same method serves both as xUtils' click target for the edit text and submit layout and
     * as the View.OnClickListener override.
     */
    @OnClick({R.id.et_select_tag_classify, R.id.right_linearlayout})
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2148, new Object[]{this, v});
    }

    private void showTagClassifyDialog() {
        OmasStub.omasVoid(2143, new Object[]{this});
    }

    /**
     * 校验信息
     */
    private boolean checkMessage() {
        // Returns OmasStub's boolean unchanged.
        return OmasStub.omasBoolean(2137, new Object[]{this});
    }

    private void createTagPost() {
        OmasStub.omasVoid(2138, new Object[]{this});
    }

    private void finishForResult() {
        OmasStub.omasVoid(2139, new Object[]{this});
    }



    /**
     * Receives the int position reported by the adapter and forwards it with the activity.
     */
    @Override
    public void onTagClassifySeletcted(int position) {
        OmasStub.omasVoid(2154, new Object[]{this, position});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2147, new Object[]{this});
    }

    /**
     * Failure and success callbacks both carry a request code and a NoHttp Response.
     */
    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2150, new Object[]{this, what, response});
    }

    /**
     * A true result tells Android the key event was handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(2151, new Object[]{this, keyCode, event});
    }

    /**
     * onPause forwards only the activity.
     */
    @Override
    protected void onPause() {
        OmasStub.omasVoid(2152, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2153, new Object[]{this, what, response});
    }
}
