/*
 * Activity whose every method body goes to OmasStub.omasVoid, omasObject, omasInt or omasBoolean
 * with a fixed index and an array of arguments. Instance methods put this first; the static access
 * methods put the passed activity first. All behaviour and call order therefore sit behind those
 * calls, and the Java side only fixes signatures, return casts and argument positions. Views are
 * filled by xUtils @ViewInject from layout ids, and back() is bound by @OnClick. Helper classes in
 * this package keep a reference to the activity and forward their own callbacks the same way.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.ActiveInfoLevelsAdapter;
import me.www.mepai.entity.Authorization;
import me.www.mepai.entity.InfoLevelsBean;
import me.www.mepai.entity.User;

public class InfoActivity extends BaseActivity implements View.OnClickListener {
    private static final int TAKE_PHOTO = 0;
    private static final int PICK_PHOTO = 1;
    private static final int CROP_PHOTO = 2;
    private static final int OUT_PUT_SIZE = 200;
    /**
     * Starts as null, so anything reading it must handle the null case.
     */
    private File corpAvaterFile = null;
    /**
     * path, sexInput and serviceConfig start as null and sexStr starts at 0, since none has an
     * initializer.
     */
    private String path;
    private String sexInput;
    private CosXmlServiceConfig serviceConfig;
    private int sexStr;
    /**
     * xUtils sets these view fields from their layout ids only when injection runs; before that
     * they are null.
     */
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.info_img_iv)
    ImageView img;
    @ViewInject(R.id.info_name_tv)
    TextView name;
    @ViewInject(R.id.info_des_tv)
    TextView des;
    @ViewInject(R.id.info_sex_tv)
    TextView sex;
    @ViewInject(R.id.info_city_tv)
    TextView tvCity;
    @ViewInject(R.id.rc_levels)
    RecyclerView rcLevels;
    @ViewInject(R.id.identy_content_tv)
    TextView identyTv;
    @ViewInject(R.id.above_fl)
    RelativeLayout aboveFl;
    /**
     * Starts false, as no initializer is given.
     */
    private boolean clickIdentyRl;
    private ActiveInfoLevelsAdapter mActiveInfoLevelsAdapter;
    @ViewInject(R.id.info_identy_ll)
    RelativeLayout identyRl;
    private InfoLevelsBean selectInfoLevelBean;
    private User user;
    private ProgressDialog loadingDialog;
    @ViewInject(R.id.tv_authentication)
    TextView tvAuthentication;
    @ViewInject(R.id.info_authentication)
    RelativeLayout rlAuthentication;
    @ViewInject(R.id.info_teacherdes_ll)
    RelativeLayout info_teacherdes_ll;
    @ViewInject(R.id.info_teacherdes_tv)
    TextView info_teacherdes_tv;
    /**
     * Starts as an empty list rather than null, so it can be appended to straight away.
     */
    private List<InfoLevelsBean> listAll = new ArrayList<>();

    // Method bodies are dispatched to the native OmasStub by index.
    static void access$000(InfoActivity activity) {
        // Static, so code holding only an activity reference can call it; the activity takes slot
        // 0 of the array in place of this.
        OmasStub.omasVoid(382, new Object[]{activity});
    }

    static void access$100(InfoActivity activity) {
        OmasStub.omasVoid(383, new Object[]{activity});
    }

    static ProgressDialog access$200(InfoActivity activity) {
        // The object from OmasStub is cast to ProgressDialog. null passes through, and any other
        // type would throw ClassCastException here.
        return (ProgressDialog) OmasStub.omasObject(384, new Object[]{activity});
    }

    static ProgressDialog access$202(InfoActivity activity, ProgressDialog dialog) {
        // Sends both the activity and the dialog; the value returned is whatever OmasStub yields,
        // cast as in access$200.
        return (ProgressDialog) OmasStub.omasObject(385, new Object[]{activity, dialog});
    }

    static int access$302(InfoActivity activity, int value) {
        // value is boxed into the array, so 1 travels as Integer 1. The int from omasInt is
        // returned unchanged.
        return OmasStub.omasInt(386, new Object[]{activity, value});
    }

    static String access$402(InfoActivity activity, String value) {
        // Same pattern with a String argument and a String-cast result.
        return (String) OmasStub.omasObject(387, new Object[]{activity, value});
    }

    static void access$500(InfoActivity activity) {
        OmasStub.omasVoid(388, new Object[]{activity});
    }

    static User access$600(InfoActivity activity) {
        // Cast to User; a null from OmasStub is returned as null.
        return (User) OmasStub.omasObject(389, new Object[]{activity});
    }

    private void createCosXml() {
        // Private helpers like this one pass only this, or this plus their one argument, so
        // anything they use beyond that argument must come from the activity's fields.
        OmasStub.omasVoid(390, new Object[]{this});
    }

    private File getAddressPic(Intent data) {
        // The Intent goes through as given, null included, and the result is cast to File.
        return (File) OmasStub.omasObject(391, new Object[]{this, data});
    }

    private void getImgAuth() {
        OmasStub.omasVoid(392, new Object[]{this});
    }

    private void initInfo() {
        OmasStub.omasVoid(393, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(394, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(395, new Object[]{this});
    }

    private void loadLevel() {
        OmasStub.omasVoid(396, new Object[]{this});
    }

    private void postData() {
        OmasStub.omasVoid(397, new Object[]{this});
    }

    private void postImg(Authorization auth) {
        // The Authorization travels in slot 1, after this.
        OmasStub.omasVoid(398, new Object[]{this, auth});
    }

    private void selectePhoto() {
        OmasStub.omasVoid(399, new Object[]{this});
    }

    private void showLevelSelectRc() {
        OmasStub.omasVoid(400, new Object[]{this});
    }

    private void showSexDialog() {
        OmasStub.omasVoid(401, new Object[]{this});
    }

    private void stopProgressDialog() {
        OmasStub.omasVoid(402, new Object[]{this});
    }

    @OnClick({R.id.title_back})
    public void back(View v) {
        // xUtils calls this on clicks of R.id.title_back, passing that view as v.
        OmasStub.omasVoid(403, new Object[]{this, v});
    }

    public void getCorpImageSaveFile() {
        OmasStub.omasVoid(404, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two ints are boxed and sent in the order requestCode, resultCode, data. Position in
        // the array is the only thing that tells the two codes apart.
        OmasStub.omasVoid(405, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(406, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(407, new Object[]{this, v});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole creation step, including the saved Bundle, goes to OmasStub.
        OmasStub.omasVoid(408, new Object[]{this, savedInstanceState});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean from omasBoolean is returned as is; under Android's contract, true marks the
        // key event as handled.
        return OmasStub.omasBoolean(409, new Object[]{this, keyCode, event});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(410, new Object[]{this});
    }

    @Override
    protected void onStop() {
        OmasStub.omasVoid(411, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // View.OnClickListener does not declare this method, so @Override means a supertype of
        // BaseActivity's line declares it.
        OmasStub.omasVoid(412, new Object[]{this, what, response});
    }

    public void startPhotoZoom(Uri uri) {
        OmasStub.omasVoid(413, new Object[]{this, uri});
    }

    public void updateUserSelect(InfoLevelsBean selectInfoLevelBean) {
        // The parameter shadows the field of the same name. The value reaches OmasStub only as an
        // array element, so this body does not assign the field.
        OmasStub.omasVoid(414, new Object[]{this, selectInfoLevelBean});
    }
}
