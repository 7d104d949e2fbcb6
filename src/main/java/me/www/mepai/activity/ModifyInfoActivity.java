/*
 * Lets the signed-in user edit nickname, intro and avatar. Nickname and intro are each saved at
 * once through their own profile request sent from inline edit panels. The avatar goes through
 * gallery pick or camera capture, then a 1:1 crop written to a file, which is compressed to JPEG
 * bytes; those bytes are sent only when the title "done" button is tapped. The flags
 * savingNickname, savingIntro and submitting record which request is in flight, and the shared
 * onResponse and onErrorResponse read them to decide which views to restore.
 */
package me.www.mepai.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.opensource.imagecrop.CropImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

import me.www.mepai.R;
import me.www.mepai.base.BaseActivity;
import me.www.mepai.util.ImageLoader;
import me.www.mepai.util.Tools;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.http.ResponseListener;
import me.www.mepai.http.res.ResUserInfo;
import me.www.mepai.component.view.CircleImageView;

/**
 * 修改个人信息
 */
public class ModifyInfoActivity extends BaseActivity implements ResponseListener {

    /**
     * Request codes passed to startActivityForResult. They must stay distinct so onActivityResult
     * can tell which screen returned.
     */
    private final int requestPick = 1;
    private final int requestCapture = 2;
    private final int requestCropResult = 3;
    private final int requestCropFile = 4;
    private boolean fromCamera = false;
    private CircleImageView headerImage;
    private TextView nicknameText;
    private TextView introText;
    private RelativeLayout headerLayout;
    private RelativeLayout nicknameLayout;
    private RelativeLayout introLayout;
    private RelativeLayout backLayout;
    private RelativeLayout introEditLayout;
    private RelativeLayout nicknameEditLayout;
    private RelativeLayout nameLayout;
    private Dialog photoDialog;
    private TextView titleText;
    private TextView titleNext;
    private Button nicknameCancelButton;
    private Button nicknameOkButton;
    private Button introCancelButton;
    private Button introOkButton;
    private ResUserInfo userInfo;
    private EditText nicknameEdit;
    private EditText introEdit;
    /**
     * Set when the avatar upload starts. A reply then closes the screen, and a failure clears the
     * flag so the user can retry.
     */
    private boolean submitting = false;
    /**
     * Holds the submitted nickname so onResponse can show it once the save succeeds.
     */
    private String nickname;
    private boolean savingNickname = false;
    private boolean savingIntro = false;
    private final int takePhotoCode = 2;

    @Override
    protected final void initView() {
        setContentView(R.layout.activity_modifyinfo);
        // Cached login info. It supplies the initial nickname, intro and avatar path, and the
        // access token sent with each request.
        userInfo = (ResUserInfo) aCache.getAsObject("ResUserInfo");
        findViewById(R.id.fragment_share).setVisibility(View.GONE);
        backLayout = (RelativeLayout) findViewById(R.id.fragment_back_rl);
        titleText = (TextView) findViewById(R.id.fragment_title_tv);
        titleNext = (TextView) findViewById(R.id.fragment_title_next);
        titleNext.setVisibility(View.VISIBLE);
        titleNext.setText("完成");
        titleText.setText("基本信息");
        headerLayout = (RelativeLayout) findViewById(R.id.activity_modify_header);
        nicknameLayout = (RelativeLayout) findViewById(R.id.activity_modify_nickname);
        nicknameEditLayout = (RelativeLayout) findViewById(R.id.activity_modify_edit_name);
        nameLayout = (RelativeLayout) findViewById(R.id.activity_modify_name);
        nicknameCancelButton = (Button) findViewById(R.id.activity_modify_nickname_cancel);
        nicknameOkButton = (Button) findViewById(R.id.activity_modify_nickname_ok);
        nicknameEdit = (EditText) findViewById(R.id.activity_modify_edit);
        nicknameText = (TextView) findViewById(R.id.activity_modify_nickname_tv);
        introLayout = (RelativeLayout) findViewById(R.id.activity_modify_intro);
        introEditLayout = (RelativeLayout) findViewById(R.id.activity_modify_edit_intro);
        introCancelButton = (Button) findViewById(R.id.activity_modify_intro_cancel);
        introOkButton = (Button) findViewById(R.id.activity_modify_intro_ok);
        introEdit = (EditText) findViewById(R.id.activity_modify_intro_edit);
        introText = (TextView) findViewById(R.id.activity_modify_intro_tv);
        headerImage = (CircleImageView) findViewById(R.id.activity_modify_header_iv);
        nicknameText.setText(userInfo.data.user_name);
        introText.setText(userInfo.data.user_intro);
        // The avatar field is a relative path, appended to the image host prefix before loading.
        ImageLoader.display(context, "http://images.photoapp.example/" + userInfo.data.user_avatar, headerImage);
        ImageLoader.display(ModifyInfoActivity.this, "http://images.photoapp.example/" + userInfo.data.user_avatar, headerImage);
    }

    @Override
    protected final void initData() {
        // Registers this activity for every clickable view in the layout. The photo dialog's items
        // are registered separately in onClick each time the dialog is built.
        titleNext.setOnClickListener(this);
        headerLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        nicknameCancelButton.setOnClickListener(this);
        nicknameOkButton.setOnClickListener(this);
        introLayout.setOnClickListener(this);
        introCancelButton.setOnClickListener(this);
        introOkButton.setOnClickListener(this);
        introLayout.setOnClickListener(this);
        headerImage.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_back_rl:
                finish();
                break;
            // The dialog is rebuilt on each tap and is not cancelable, so only its three items
            // close it.
            case R.id.activity_modify_header_iv: {
                View view = View.inflate(context, R.layout.dialog_modifyme_header, null);
                TextView photoText = (TextView) view.findViewById(R.id.choose_photo);
                TextView photographText = (TextView) view.findViewById(R.id.choose_photograph);
                TextView cancelText = (TextView) view.findViewById(R.id.choose_cancel);
                photoText.setOnClickListener(this);
                photographText.setOnClickListener(this);
                cancelText.setOnClickListener(this);
                photoDialog = new Dialog(context, R.style.dialog);
                photoDialog.setContentView(view);
                photoDialog.setCancelable(false);
                photoDialog.show();
            }
            break;
            // Replaces the nickname row with the inline edit panel. Cancel or a successful save
            // swaps them back.
            case R.id.activity_modify_name:
                nicknameEdit.setHint("不能超过14个字");
                nicknameEdit.setTextSize(getResources().getDimension(R.dimen.text_6sp));
                nicknameEditLayout.setVisibility(View.VISIBLE);
                nicknameEdit.setFocusable(true);
                nameLayout.setVisibility(View.GONE);
                break;
            case R.id.activity_modify_nickname_cancel:
                nicknameEditLayout.setVisibility(View.GONE);
                nameLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_modify_nickname_ok: {
                // The button is disabled to block double submission. Every early exit below
                // re-enables it, and the response handlers re-enable it after a request.
                nicknameOkButton.setEnabled(false);
                nickname = nicknameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.show("请输入昵称");
                    nicknameOkButton.setEnabled(true);
                    break;
                }
                // The limit counts Java chars. For example, a 17-char nickname is rejected and the
                // toast reports 17 - 14 = 3 chars over.
                int outFont = nickname.length();
                if (outFont > 14) {
                    nicknameOkButton.setEnabled(true);
                    outFont = outFont - 14;
                    ToastUtil.show("已经超出了" + outFont + "个字啦!!!");
                    hideKeyboard(nicknameEdit);
                    break;
                }
                if (!Tools.isNetworkConnected(context)) {
                    ToastUtil.show("请检查您的网络是否连接");
                    nicknameOkButton.setEnabled(true);
                    break;
                }
                // The flag must be set before the request so the shared response handlers know a
                // nickname save is pending.
                savingNickname = true;
                hideKeyboard(nicknameEdit);
                requestData(nickname, userInfo.data.access_token);
            }
            break;
            case R.id.activity_modify_intro:
                introLayout.setVisibility(View.GONE);
                introEditLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_modify_intro_cancel:
                showIntroView();
                break;
            case R.id.activity_modify_intro_ok: {
                introOkButton.setEnabled(false);
                String text = introEdit.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.show("请输入您的简介");
                    introOkButton.setEnabled(true);
                    break;
                }
                int outFont = text.length();
                // Intro limit is 70 chars. For example, 75 chars gives a toast of 75 - 70 = 5
                // over.
                if (outFont > 70) {
                    introOkButton.setEnabled(true);
                    outFont = outFont - 70;
                    ToastUtil.show("已经超出了" + outFont + "个字啦!!!");
                    hideKeyboard(introEdit);
                    break;
                }
                if (!Tools.isNetworkConnected(context)) {
                    ToastUtil.show("请检查您的网络是否连接");
                    introOkButton.setEnabled(true);
                    break;
                }
                savingIntro = true;
                // The new intro is shown before the server answers. On failure the label keeps
                // this text.
                introText.setText(text);
                requestIntro(text, userInfo.data.access_token);
                hideKeyboard(introEdit);
                break;
            }
            case R.id.choose_photo:
                // Gallery pick. The result arrives in onActivityResult with the image URI in data.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickIntent, requestPick);
                dismissPhotoDialog();
                break;
            case R.id.choose_photograph:
                Intent capturIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full-size photo to image.jpg in the external storage root.
                // onActivityResult reads the same path back instead of relying on the result
                // intent.
                capturIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), "image.jpg")));
                startActivityForResult(capturIntent, requestCapture);
                dismissPhotoDialog();
                break;
            case R.id.choose_cancel:
                // Dismissed directly here because this item is only reachable while the dialog
                // exists.
                photoDialog.dismiss();
                photoDialog = null;
                break;
            case R.id.fragment_title_next: {
                submitting = true;
                // Builds the avatar upload. If building the parameters throws, the screen closes
                // without sending anything.
                HashMap<String, String> params = buildUploadParams("access_token", userInfo.data.access_token);
                if (params == null) {
                    finish();
                    break;
                }
                // The progress dialog is closed by onResponse, or by onErrorResponse for this
                // upload.
                showDialog("正在提交您的修改信息,请稍等");
                requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=edit_profile", params, this);
            }
            break;
            default:
                break;
        }
    }

    private void hideKeyboard(EditText v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Nickname save. It hits the same profile endpoint as the intro and avatar calls, differing
     * only in the field sent.
     */
    private void requestData(String nickname, String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("user_name", nickname);
        requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=edit_profile", params, this);
    }

    /**
     * Intro save, sent under the "descry" field.
     */
    private void requestIntro(String text, String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("descry", text);
        requestNet("https://www.photoapp.example/index.php?app=keyiweb&mod=SjUserCenter&act=edit_profile", params, this);
    }

    private void showIntroView() {
        introLayout.setVisibility(View.VISIBLE);
        introEditLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open photo dialog before the window goes away, so the dialog does not
        // outlive its activity.
        dismissPhotoDialog();
        super.onDestroy();
    }

    /**
     * The null and isShowing checks make repeated calls harmless, for example one from a dialog
     * item followed by one from onDestroy.
     */
    private void dismissPhotoDialog() {
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the current avatar and its bytes as
        // they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestPick://从相册选择照片
                    fromCamera = false;
                    if (data != null) {
                        startCrop(data.getData());
                    }
                    break;
                case requestCapture://拍照
                    fromCamera = true;
                    // The capture result is read back from the file named when the camera was
                    // launched, then sent to the crop screen.
                    startCrop(Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                            "image.jpg")));
                    break;
                case requestCropResult:
                    // Reads a bitmap passed back in the "data" extra and only updates the preview.
                    // avatarBytes is not set on this path.
                    if (data != null) {
                        Bundle exras = data.getExtras();
                        if (exras != null) {
                            Bitmap bitmap = exras.getParcelable("data");
                            String str = "bitmap的宽:" + bitmap.getWidth() + "......bitmap的高:" + bitmap.getHeight();
                            headerImage.setImageBitmap(bitmap);
                        }
                    }
                    break;
                case requestCropFile:
                    if (cropFile != null) {
                        // Decodes the cropped file, compresses it as JPEG at quality 80 into
                        // avatarBytes for the later upload, and shows it as the preview.
                        Bitmap bitmap = decodeUri(cropFile);
                        // If the file cannot be decoded, any earlier avatarBytes is kept.
                        if (bitmap == null) break;
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        avatarBytes = out.toByteArray();
                        headerImage.setImageBitmap(bitmap);
                    }
                    break;
            }
        }
    }

    /**
     * Returns null when the URI cannot be opened or the stream is not a decodable image.
     */
    private Bitmap decodeUri(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Fixed output path shared by startCrop, which tells the crop screen to write here, and the
     * requestCropFile branch, which reads the result from here.
     */
    private Uri cropFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "imagess.jpg"));

    /**
     * Asks the crop screen for a square crop scaled to 900 by 900, upscaling smaller images,
     * written to cropFile. The result returns under requestCropFile.
     */
    private void startCrop(Uri uri) {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.setData(uri);
        Bundle bundle = new Bundle();
        bundle.putInt("aspectX", 1);
        bundle.putInt("aspectY", 1);
        bundle.putInt("outputX", 900);
        bundle.putInt("outputY", 900);
        bundle.putBoolean("scale", true);
        bundle.putBoolean("scaleUpIfNeeded", true);
        bundle.putParcelable(MediaStore.EXTRA_OUTPUT, cropFile);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCropFile);
    }

    /**
     * JPEG bytes of the cropped avatar. They are null until a crop has been decoded.
     */
    private byte[] avatarBytes;

    /**
     * Base64-encodes the avatar bytes and adds the file extension and the given token. Any
     * exception turns the whole result into null, which the caller treats as nothing to upload.
     */
    private HashMap<String, String> buildUploadParams(String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("avatar_file", Base64.encodeToString(avatarBytes, Base64.DEFAULT));
            params.put("avtar_file_extension", "jpg");
            params.put(key, value);
        } catch (Exception e) {
            params = null;
        }
        return params;
    }

    /**
     * The reply body is not read: any response counts as success for every flag that is set,
     * checked in the order intro, nickname, upload.
     */
    @Override
    public void onResponse(String url, String response) {
        closeDialog();
        if (savingIntro) {
            ToastUtil.show("修改个性简介成功");
            showIntroView();
            savingIntro = false;
            introOkButton.setEnabled(true);
        }
        if (savingNickname) {
            ToastUtil.show("昵称修改成功");
            nicknameEditLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.VISIBLE);
            nicknameText.setText(nickname);
            savingNickname = false;
            nicknameOkButton.setEnabled(true);
        }
        if (submitting) {
            ToastUtil.show("提交成功,请手动刷新");
            finish();
        }
    }

    @Override
    public void onErrorResponse(String url, VolleyError error) {
        String str = "失败:" + error.getMessage();
        // Shows the error message, falling back to a fixed text when it is null, then clears the
        // flag and re-enables the button so the user can try again.
        if (savingIntro) {
            if(error.getMessage() != null){
                ToastUtil.show(error.getMessage());
            } else {
                ToastUtil.show("修改个性简介失败");
            }
            savingIntro = false;
            introOkButton.setEnabled(true);
        }
        if (savingNickname) {
            ToastUtil.show(error.getMessage());
            savingNickname = false;
            nicknameOkButton.setEnabled(true);
        }
        // The dialog is closed and the flag cleared, so tapping done again starts a fresh upload.
        if(submitting){
            ToastUtil.show("提交失败,请重试");
            closeDialog();
            submitting = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume here pair with page end and pause in onPause for analytics timing.
        com.umeng.analytics.MobclickAgent.onPageStart("ModifyInfoActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("ModifyInfoActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}
