/*
 * Activity with fewer injected views than the data screen: one image, one layout, one name field,
 * a back image and a text view. It has one proof path and a summary field. Its lifecycle, click,
 * picker, network and key handlers all pass this and their arguments to OmasStub under fixed
 * numbers. uploadImages takes no position, so the shown signature keeps no per-index upload
 * counter. Static methods forward the activity under their own numbers.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;
import java.util.UUID;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.Authorization;
import me.www.mepai.util.SDCardStoragePath;

/**
 * 类描述：身份认证界面
 * 方法体由 OmasStub 按编号转交受保护的运行时执行
 */

public class AuthenticationEditActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = PostQuestionFirstStepActivity.class.getSimpleName();
    private Authorization authorization;
    /**
     * Injected by xUtils from these layout ids; each is null until injection runs.
     */
    @ViewInject(R.id.iv_push_Prove)
    ImageView ivPushProve;
    @ViewInject(R.id.rl_push_Prove)
    RelativeLayout rlPush;
    @ViewInject(R.id.et_name)
    EditText etName;
    @ViewInject(R.id.btn_ranking_back)
    ImageView btnBack;
    @ViewInject(R.id.rl_authentication)
    TextView rlAuthentication;
    /**
     * selectedPush defaults to 0, and the strings default to null.
     */
    private  int selectedPush;
    private  String prove_data;
    private  String path;
    private  String prove_data_path;
    private static final int PICK_PHOTO = 666;
    private ProgressDialog progressDialog;

    private CosXmlServiceConfig serviceConfig;
    /**
     * Lists are not created by their declarations and start null.
     */
    private List<String> uploadImagePathList;
    private List<Authorization.AuthorizationBean> uploadPicSignList;
    /**
     * Each instance picks a random UUID once, so the cache file name is fixed for that instance's
     * lifetime, e.g. "<cache>/<uuid>.jpeg".
     */
    private final String  imageCachePath = SDCardStoragePath.DEFAULT_IMAGE_CACHE_PATH+"/"+ UUID.randomUUID().toString() + ".jpeg";
    private ProgressDialog mPDialog;
    private String summary;

    /**
     * Package-level static methods that take the activity as a parameter and forward it under
     * their own numbers.
     */
    static void access$000(AuthenticationEditActivity activity) {
        OmasStub.omasVoid(2884, new Object[]{activity});
    }

    static void access$100(AuthenticationEditActivity activity) {
        OmasStub.omasVoid(2885, new Object[]{activity});
    }

    static void access$200(AuthenticationEditActivity activity) {
        OmasStub.omasVoid(2886, new Object[]{activity});
    }

    /**
     * Returns the stub's Object cast to String; any other type would raise ClassCastException.
     */
    static String access$302(AuthenticationEditActivity activity, String value) {
        return (String) OmasStub.omasObject(2887, new Object[]{activity, value});
    }

    static void access$400(AuthenticationEditActivity activity) {
        OmasStub.omasVoid(2888, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // savedInstanceState is null on first launch and set on recreation, and it is forwarded
        // either way.
        OmasStub.omasVoid(2901, new Object[]{this, savedInstanceState});
    }

    private void iniView() {
        OmasStub.omasVoid(2892, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(2893, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2900, new Object[]{this, v});
    }

    private void authorization() {
        OmasStub.omasVoid(2889, new Object[]{this});
    }

    private void auuthentication() {
        OmasStub.omasVoid(2890, new Object[]{this});
    }

    private void pushIdent() {
        OmasStub.omasVoid(2894, new Object[]{this});
    }

    private void startAlbum() {
        OmasStub.omasVoid(2896, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data may be null when nothing is returned; it is passed along with both codes.
        OmasStub.omasVoid(2898, new Object[]{this, requestCode, resultCode, data});
    }

    private void uploadImages() {
        OmasStub.omasVoid(2897, new Object[]{this});
    }

    private void createCosXml() {
        OmasStub.omasVoid(2891, new Object[]{this});
    }

    // 弹框显示 和 隐藏
    private void showOrHideProgressDialog(boolean isShow) {
        // isShow is boxed to Boolean in the array.
        OmasStub.omasVoid(2895, new Object[]{this, isShow});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // what and response are forwarded untouched.
        OmasStub.omasVoid(2905, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2902, new Object[]{this, what, response});
    }


    @Override
    public void onBackPressed() {
        // The default back handling is not invoked here.
        OmasStub.omasVoid(2899, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true tells Android the key was consumed; false lets the default action run.
        return OmasStub.omasBoolean(2903, new Object[]{this, keyCode, event});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(2904, new Object[]{this});
    }
}
