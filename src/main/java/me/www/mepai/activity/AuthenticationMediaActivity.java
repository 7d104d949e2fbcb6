/*
 * An Android activity that gathers text from four EditTexts and shows two pickable image slots. It
 * holds a COS service config, lists of image paths and upload signatures, an upload position
 * counter and two progress dialogs, and it receives NoHttp responses through onSucceed and
 * onFailed. Every method body forwards to OmasStub with a fixed index and an Object[] made of the
 * receiver and the arguments. Primitives are boxed, and results come back through omasInt,
 * omasBoolean or a cast of omasObject. The nested listener and Runnable classes reach this shared
 * state only through the static access$ methods.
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

// Method bodies are dispatched to the OmasStub runtime by method index.
public class AuthenticationMediaActivity  extends BaseActivity implements View.OnClickListener {

    private static final int PICK_PHOTO = 666;

    /**
     * Built once per instance during construction, so each activity gets its own random UUID file
     * name ending in .jpeg under the default image cache directory. A second instance never reuses
     * the first one's file.
     */
    private final String imageCachePath = SDCardStoragePath.DEFAULT_IMAGE_CACHE_PATH + "/" + UUID.randomUUID().toString() + ".jpeg";
    private static final String TAG = PostQuestionFirstStepActivity.class.getSimpleName();
    @ViewInject(R.id.rl_push_identity_phone)
    RelativeLayout rlPushIdentityPhone;
    @ViewInject(R.id.rl_push_Prove)
    RelativeLayout rlPushProve;

    @ViewInject(R.id.iv_push_identity_phone)
    ImageView ivPushIdentity;
    @ViewInject(R.id.iv_push_Prove)
    ImageView ivPushProve;

    @ViewInject(R.id.btn_ranking_back)
    ImageView btnBack;
    @ViewInject(R.id.et_user_data)
    EditText etUserData;
    @ViewInject(R.id.et_name)
    EditText etName;
    @ViewInject(R.id.et_identity_num)
    EditText etIdentityNum;
    @ViewInject(R.id.et_phone)
    EditText etPhone;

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

    private String id_card;
    private String mobile;
    private String summary;
    private String name;

    /**
     * Starts false. The counters selectedPush and loadNum default to 0, and the path and photo
     * strings default to null until they are assigned.
     */
    boolean is_necessary = false;
    private ProgressDialog progressDialog;

    private int selectedPush;

    private String path;
    private Authorization authorization;
    private List<String> uploadImagePathList;
    private List<Authorization.AuthorizationBean> uploadPicSignList;
    private CosXmlServiceConfig serviceConfig;
    /**
     * Explicitly 0, so an upload that steps through uploadImagePathList by position starts at the
     * first entry.
     */
    private int uploadImagePosition = 0;
    private ProgressDialog mPDialog;

    private int loadNum;
    private String id_card_photo_path;
    private String id_card_photo;
    private String prove_data_path;
    private String prove_data;

    // Accessors used by the nested listener classes
    static void access$000(AuthenticationMediaActivity activity) {
        OmasStub.omasVoid(2750, new Object[]{activity});
    }

    static void access$100(AuthenticationMediaActivity activity) {
        OmasStub.omasVoid(2751, new Object[]{activity});
    }

    /**
     * The int comes back unboxed from omasInt, so callers get a primitive and never null.
     */
    static int access$200(AuthenticationMediaActivity activity) {
        return OmasStub.omasInt(2752, new Object[]{activity});
    }

    static int access$202(AuthenticationMediaActivity activity, int value) {
        return OmasStub.omasInt(2753, new Object[]{activity, value});
    }

    /**
     * The Object from omasObject is cast to String. Any other returned type would throw
     * ClassCastException at this cast.
     */
    static String access$302(AuthenticationMediaActivity activity, String value) {
        return (String) OmasStub.omasObject(2754, new Object[]{activity, value});
    }

    static String access$402(AuthenticationMediaActivity activity, String value) {
        return (String) OmasStub.omasObject(2755, new Object[]{activity, value});
    }

    static String access$500() {
        // No activity is passed, and the argument array is empty.
        return (String) OmasStub.omasObject(2756, new Object[0]);
    }

    static int access$600(AuthenticationMediaActivity activity) {
        return OmasStub.omasInt(2757, new Object[]{activity});
    }

    static int access$602(AuthenticationMediaActivity activity, int value) {
        return OmasStub.omasInt(2758, new Object[]{activity, value});
    }

    static void access$700(AuthenticationMediaActivity activity) {
        OmasStub.omasVoid(2759, new Object[]{activity});
    }

    static void access$800(AuthenticationMediaActivity activity, int position) {
        // position is autoboxed, so a call with 3 sends {activity, Integer.valueOf(3)}.
        OmasStub.omasVoid(2760, new Object[]{activity, position});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android passes null on a first launch and a non-null Bundle when the activity is
        // recreated from saved state.
        OmasStub.omasVoid(2773, new Object[]{this, savedInstanceState});
    }

    @Override
    protected void onResume() {
        // Android calls this after onCreate and again each time the activity returns to the
        // foreground, so the work here can repeat.
        OmasStub.omasVoid(2776, new Object[]{this});
    }

    private void createCosXml(){
        OmasStub.omasVoid(2763, new Object[]{this});
    }

    private void initData(){
        OmasStub.omasVoid(2765, new Object[]{this});
    }

    private void iniView() {
        OmasStub.omasVoid(2764, new Object[]{this});
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data can be null when the returning activity set no result Intent. It is forwarded as
        // is, beside the boxed codes.
        OmasStub.omasVoid(2770, new Object[]{this, requestCode, resultCode, data});
    }

    private void startAlbum() {
        OmasStub.omasVoid(2768, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        // The activity implements View.OnClickListener, so every view that registers it arrives
        // here and is told apart by v.
        OmasStub.omasVoid(2772, new Object[]{this, v});
    }

    private void showOrHideProgressDialog(boolean isShow) {
        // The flag is boxed into a Boolean, so a single index covers both showing and hiding.
        OmasStub.omasVoid(2767, new Object[]{this, isShow});
    }

    private void authorization() {
        OmasStub.omasVoid(2761, new Object[]{this});
    }

    private void auuthentication() {
        OmasStub.omasVoid(2762, new Object[]{this});
    }

    private void pushIdent() {
        OmasStub.omasVoid(2766, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // what is the integer the NoHttp request was queued with, which lets one handler tell
        // several requests apart.
        OmasStub.omasVoid(2777, new Object[]{this, what, response});
    }

    private void uploadImages(int position){
        OmasStub.omasVoid(2769, new Object[]{this, position});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2774, new Object[]{this, what, response});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Android treats true as the key event being consumed. false lets default handling, such
        // as back navigation, go ahead.
        return OmasStub.omasBoolean(2775, new Object[]{this, keyCode, event});
    }




    @Override
    public void onBackPressed() {
        // Android calls this on the back gesture unless onKeyDown already consumed the key.
        OmasStub.omasVoid(2771, new Object[]{this});
    }

}
