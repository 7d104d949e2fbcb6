/*
 * Activity holding xUtils @ViewInject fields for edit texts, images, layouts and text views, plus
 * strings for form values and image paths. Every lifecycle hook, click, picker result, network
 * reply and back or key event passes this and its arguments to OmasStub under a fixed number.
 * Package-level static methods take the activity as a parameter and forward it the same way under
 * their own numbers. Upload progress is kept in instance fields such as uploadImagePathList,
 * uploadPicSignList, loadNum and uploadImagePosition.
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
import android.widget.LinearLayout;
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

public class AuthenticationDataActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = PostQuestionFirstStepActivity.class.getSimpleName();
    private Authorization authorization;
    @ViewInject(R.id.et_user_data)
    EditText etUserData;
    @ViewInject(R.id.iv_push_Prove)
    ImageView ivPushProve;
    @ViewInject(R.id.iv_push_identity_phone)
    ImageView ivPushIdentity;
    @ViewInject(R.id.rl_push_Prove)
    RelativeLayout rlPushProve;
    @ViewInject(R.id.rl_push_identity_phone)
    RelativeLayout rlPushIdentityPhone;
    @ViewInject(R.id.et_name)
    EditText etName;
    @ViewInject(R.id.et_identity_num)
    EditText etIdentityNum;
    @ViewInject(R.id.et_phone)
    EditText etPhone;
    @ViewInject(R.id.btn_push_1)
    LinearLayout push1;
    @ViewInject(R.id.btn_push_2)
    LinearLayout push2;
    @ViewInject(R.id.rl_authentication)
    TextView rlAuthentication;
    @ViewInject(R.id.rl_necessary_1)
    LinearLayout rlNecessary1;
    @ViewInject(R.id.rl_necessary_2)
    LinearLayout rlNecessary2;
    @ViewInject(R.id.tv_necessary_1)
    TextView tvNecessary1;
    @ViewInject(R.id.tv_necessary_2)
    TextView tvNecessary2;
    @ViewInject(R.id.btn_ranking_back)
    ImageView btnBack;
    @ViewInject(R.id.tv_look)
    TextView tvlook;
    /**
     * Form strings start null; nothing in the declarations assigns them.
     */
    private String name,id_card,mobile,summary;
    /**
     * Package-private flag that is false on every new instance.
     */
    boolean is_necessary=false;
    private  int selectedPush;
    private  String prove_data;
    private  String id_card_photo;
    private  String path;
    private  String prove_data_path;
    private  String id_card_photo_path;
    private static final int PICK_PHOTO = 666;
    private ProgressDialog progressDialog;

    private CosXmlServiceConfig serviceConfig;
    /**
     * Both lists start null because no initializer creates them, so they must be built before
     * anything adds to them.
     */
    private List<String> uploadImagePathList;
    private List<Authorization.AuthorizationBean> uploadPicSignList;
    /**
     * Built once per instance from the cache directory, a slash, a random UUID and ".jpeg". Two
     * instances of this activity therefore get different file names, such as
     * "<cache>/<uuid-a>.jpeg" and "<cache>/<uuid-b>.jpeg".
     */
    private final String  imageCachePath = SDCardStoragePath.DEFAULT_IMAGE_CACHE_PATH+"/"+ UUID.randomUUID().toString() + ".jpeg";
    private ProgressDialog mPDialog;
    /**
     * loadNum has no initializer, so it starts at 0, and uploadImagePosition is set to 0
     * explicitly. Both counters therefore begin at 0.
     */
    private int loadNum;
    private int uploadImagePosition = 0;

    /**
     * Static methods take the activity explicitly, so callers without an instance method context
     * can reach it. Each one forwards under its own number.
     */
    static void access$000(AuthenticationDataActivity activity) {
        OmasStub.omasVoid(2524, new Object[]{activity});
    }

    static void access$100(AuthenticationDataActivity activity) {
        OmasStub.omasVoid(2525, new Object[]{activity});
    }

    /**
     * access$200 returns the stub's int; access$202 also sends a new int value and returns the
     * stub's int.
     */
    static int access$200(AuthenticationDataActivity activity) {
        return OmasStub.omasInt(2526, new Object[]{activity});
    }

    static int access$202(AuthenticationDataActivity activity, int value) {
        return OmasStub.omasInt(2527, new Object[]{activity, value});
    }

    /**
     * The String result is cast from Object, so a non-String value from the stub would throw
     * ClassCastException.
     */
    static String access$302(AuthenticationDataActivity activity, String value) {
        return (String) OmasStub.omasObject(2528, new Object[]{activity, value});
    }

    static String access$402(AuthenticationDataActivity activity, String value) {
        return (String) OmasStub.omasObject(2529, new Object[]{activity, value});
    }

    /**
     * Takes no activity, so no instance is passed along.
     */
    static String access$500() {
        return (String) OmasStub.omasObject(2530, new Object[0]);
    }

    static int access$600(AuthenticationDataActivity activity) {
        return OmasStub.omasInt(2531, new Object[]{activity});
    }

    static int access$602(AuthenticationDataActivity activity, int value) {
        return OmasStub.omasInt(2532, new Object[]{activity, value});
    }

    static void access$700(AuthenticationDataActivity activity) {
        OmasStub.omasVoid(2533, new Object[]{activity});
    }

    /**
     * position travels boxed as an Integer at index 1.
     */
    static void access$800(AuthenticationDataActivity activity, int position) {
        OmasStub.omasVoid(2534, new Object[]{activity, position});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // savedInstanceState is null on a first launch and non-null when Android recreates the
        // activity; both cases are forwarded unchanged.
        OmasStub.omasVoid(2547, new Object[]{this, savedInstanceState});
    }

    private void iniView() {
        OmasStub.omasVoid(2538, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(2539, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(2546, new Object[]{this, v});
    }

    private void startAlbum() {
        OmasStub.omasVoid(2542, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data can be null when the started activity returns nothing; it is forwarded as is with
        // both codes.
        OmasStub.omasVoid(2544, new Object[]{this, requestCode, resultCode, data});
    }

    private void pushIdent() {
        OmasStub.omasVoid(2540, new Object[]{this});
    }

    private void auuthentication() {
        OmasStub.omasVoid(2536, new Object[]{this});
    }

    private void authorization() {
        OmasStub.omasVoid(2535, new Object[]{this});
    }

    /**
     * Takes the list index to upload, unlike the no-argument variant on the edit screen.
     */
    private void uploadImages(int position) {
        OmasStub.omasVoid(2543, new Object[]{this, position});
    }

    private void createCosXml() {
        OmasStub.omasVoid(2537, new Object[]{this});
    }

    // 弹框显示 和 隐藏
    private void showOrHideProgressDialog(boolean isShow) {
        // isShow is boxed to Boolean before forwarding.
        OmasStub.omasVoid(2541, new Object[]{this, isShow});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // what and response reach the stub unchanged, so any branching on what happens there.
        OmasStub.omasVoid(2551, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2548, new Object[]{this, what, response});
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called here, so whether the screen closes depends on
        // the stub.
        OmasStub.omasVoid(2545, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean from omasBoolean goes back to Android: true marks the key consumed, and
        // false lets default handling such as back navigation go on.
        return OmasStub.omasBoolean(2549, new Object[]{this, keyCode, event});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(2550, new Object[]{this});
    }
}
