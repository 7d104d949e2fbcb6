/*
 * Screen for picking an avatar image and a nickname, with a next button. Its state covers the
 * user, submit readiness, an avatar file, a tips string, a path and a COS service config. Each
 * lifecycle hook, click, network success, activity result and helper passes itself and its
 * arguments to OmasStub under its own constant. getAddressPic and onKeyDown return what OmasStub
 * hands back, cast to File or boolean. The listeners, type tokens and upload listener in this
 * package hold references to this activity.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.Authorization;
import me.www.mepai.entity.User;

public class MPSetNickNameAndHeaderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These three views are filled by xUtils view injection and are null before it runs.
     */
    @ViewInject(R.id.info_img_iv)
    SelectableRoundedImageView imageView;
    @ViewInject(R.id.nick_tv)
    TextView nickNameTv;
    @ViewInject(R.id.next_bt)
    Button nextBtn;


    private ProgressDialog loadingDialog;


    private User user;
    private boolean canSubmit;
    /**
     * Explicitly false, which is also the default for a boolean field.
     */
    private boolean needToNextPage = false;

    private File corpAvaterFile = null;

    private static final int TAKE_PHOTO = 0;
    private static final int PICK_PHOTO = 1;
    private static final int CROP_PHOTO = 2;

    private static final int OUT_PUT_SIZE = 200;  //输出裁剪大小
    private String tips;
    private String path;

    private CosXmlServiceConfig serviceConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(1146, new Object[]{this, savedInstanceState});
    }

    private void initListener() {
        OmasStub.omasVoid(1137, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1145, new Object[]{this, v});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1148, new Object[]{this, what, response});
    }

    public void getCorpImageSaveFile() {
        OmasStub.omasVoid(1142, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned intent may be null, for example when the started activity was cancelled.
        OmasStub.omasVoid(1143, new Object[]{this, requestCode, resultCode, data});
    }

    private File getAddressPic(Intent data) {
        // The result is cast to File, so a non-File value throws ClassCastException, while null
        // passes through.
        return (File) OmasStub.omasObject(1135, new Object[]{this, data});
    }

    public void startPhotoZoom(Uri uri) {
        OmasStub.omasVoid(1149, new Object[]{this, uri});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true tells Android the key event is consumed; false lets default handling,
        // such as back navigation, go on.
        return OmasStub.omasBoolean(1147, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1144, new Object[]{this});
    }

    private void changeBtnState(boolean isCanSubmit) {
        OmasStub.omasVoid(1133, new Object[]{this, isCanSubmit});
    }

    private void selectePhoto() {
        OmasStub.omasVoid(1139, new Object[]{this});
    }

    private void createCosXml() {
        OmasStub.omasVoid(1134, new Object[]{this});
    }

    private void getImgAuth() {
        OmasStub.omasVoid(1136, new Object[]{this});
    }

    private void postImg(Authorization authorization) {
        OmasStub.omasVoid(1138, new Object[]{this, authorization});
    }

    private void showProgressDialog() {
        OmasStub.omasVoid(1140, new Object[]{this});
    }

    private void stopProgressDialog() {
        OmasStub.omasVoid(1141, new Object[]{this});
    }
}
