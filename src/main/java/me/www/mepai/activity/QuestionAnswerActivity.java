/*
 * Screen for composing an answer: it implements click and text-watch callbacks, holds injected
 * views for a rich editor, scroll view, layout, emoji panel and button, and keeps upload state
 * (COS config, Authorization, image path and signature lists, a QAAnswers entity). Every method,
 * the inline touch listener included, passes its receiver and arguments to OmasStub with its own
 * integer id and returns that call's result where a value is needed. The numbered listener and
 * type-token classes beside it each keep a reference back to this activity.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.db.entity.QAAnswers;
import me.www.mepai.entity.Authorization;
import me.www.mepai.util.SDCardStoragePath;
import me.www.mepai.view.RichEditText;
import me.www.mepai.view.emoji.EmojiView;

/**
 * Module：添加回答
 */
public class QuestionAnswerActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Request code 110; Android hands the requestCode an activity was started with back to
     * onActivityResult, so any check there must use this same value.
     */
    private static final int RESULT_BACK_SELECT_IMAGE = 110;

    private static final String TAG = QuestionAnswerActivity.class.getSimpleName();
    @ViewInject(R.id.et_answer_area)
    RichEditText richEditText;

    @ViewInject(R.id.et_answer_scrollview)
    ScrollView richScrollView;
    @ViewInject(R.id.rl_tv_bg)
    RelativeLayout mRLAddImgAndPeople;

    @ViewInject(R.id.emoji_view)
    EmojiView emojiView;

    @ViewInject(R.id.post_question_expression)
    ImageView btnemoji;
    private boolean isGoHome = false;//是否发送后跳转至主菜单
    private boolean isSendComment = false;//是否发表评论

    private ProgressDialog progressDialog;
    private String questionId;
    private String answerId;
    /**
     * Both start as null, so any use must come after they are assigned.
     */
    private CosXmlServiceConfig serviceConfig;
    private Authorization authorization;
    /**
     * Image lists start as null, so they must be created before anything is added to them.
     */
    private List<String> uploadImagePathList;
    private List<Authorization.AuthorizationBean> uploadPicSignList;
    private ArrayList<String> uploadImageList;
    /**
     * Upload index starting at zero; uploadImages takes a parameter of the same name that hides
     * this field inside that method.
     */
    private int uploadImagePosition = 0;
    private QAAnswers qaAnswers;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(3166, new Object[]{this,  savedInstanceState});
    }

    private void cacheAnswerContent() {
        OmasStub.omasVoid(3151, new Object[]{this});
    }

    private boolean checkInputContentLength() {
        return OmasStub.omasBoolean(3152, new Object[]{this});
    }

    /**
     * Built once per instance: cache folder, a slash, a random 36-character UUID and .jpeg, so
     * separate activity instances get separate file names.
     */
    private final String imageCachePath = SDCardStoragePath.DEFAULT_IMAGE_CACHE_PATH + "/" + UUID.randomUUID().toString() + ".jpeg";

    private void createCosXml() {
        OmasStub.omasVoid(3153, new Object[]{this});
    }

    private void getAuthorization() {
        OmasStub.omasVoid(3154, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(3167, new Object[]{this});
    }

    private String getHTTPImagePath(String imagePath) {
        return (String) OmasStub.omasObject(3155, new Object[]{this,  imagePath});
    }

    private void initEvent() {
        OmasStub.omasVoid(3156, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3170, new Object[]{this});
    }

    /**
     * These fields have no modifier, so classes in this package, the listener classes here
     * included, can read and write them directly.
     */
    int position = 0;
    int length = 0;
    boolean hasPeople = false;
    int appendLength = 0;

    /**
     * Android calls beforeTextChanged, onTextChanged, then afterTextChanged for each edit;
     * changing s here starts that cycle again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(3160, new Object[]{this,  s});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(3161, new Object[]{this,  s,  start,  count,  after});
    }

    void nameforMat(String name) {
        OmasStub.omasVoid(3162, new Object[]{this,  name});
    }

    /**
     * Created with each activity instance; a true result from onTouch tells Android the touch was
     * consumed.
     */
    View.OnTouchListener voTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return OmasStub.omasBoolean(2380, new Object[]{this,  v,  event});
        }
    };

    /**
     * requestCode names which started activity replied and resultCode its outcome; data may be
     * null when no Intent came back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(3163, new Object[]{this,  requestCode,  resultCode,  data});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(3171, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(3169, new Object[]{this,  keyCode,  event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3164, new Object[]{this});
    }

    public void reback() {
        OmasStub.omasVoid(3174, new Object[]{this});
    }

    /**
     * xUtils routes clicks from all seven listed ids here, so the body must tell them apart by the
     * view's id.
     */
    @OnClick(value = {R.id.csl_top_back, R.id.btn_top_right, R.id.btn_cutpic, R.id.btn_choosefromlist, R.id.rl_cancel, R.id.btn_send, R.id.tv_more})
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3165, new Object[]{this,  v});
    }

    /**
     * what is the tag the request was queued with, letting one callback pair serve several
     * requests.
     */
    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(3172, new Object[]{this,  what,  response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(3168, new Object[]{this,  what,  response});
    }

    int retryCount = 0;

    private void postCreateQuestionAnswer() {
        OmasStub.omasVoid(3157, new Object[]{this});
    }

    private void uploadImages(int uploadImagePosition) {
        OmasStub.omasVoid(3159, new Object[]{this,  uploadImagePosition});
    }

    private void uploadImageGoon() {
        OmasStub.omasVoid(3158, new Object[]{this});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(3173, new Object[]{this,  s,  start,  before,  count});
    }
}
