/*
 * Activity for composing a question, holding a title EditText, a RichEditText body, an EmojiView
 * and COS upload configuration. Each method here, including lifecycle, click, key, text-watch and
 * static helper methods, packs its receiver (if any) and arguments into an Object array and passes
 * them to OmasStub with a fixed integer. Each method returns whatever OmasStub gives back, cast
 * where needed. The fields below hold the state those calls share.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.kevin.wraprecyclerview.b_2;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.QuestionSearchTitleRecyclerViewAdapter;
import me.www.mepai.entity.QuestionBean;
import me.www.mepai.entity.QuestionCachePO;
import me.www.mepai.entity.QuestionClassifyBean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.view.RichEditText;
import me.www.mepai.view.emoji.EmojiView;

/**
 * 创建问题页面
 */

public class PostQuestionFirstStepActivity extends BaseActivity implements View.OnClickListener,
        EmojiView.EventListener, TextWatcher {

    private static final String TAG = PostQuestionFirstStepActivity.class.getSimpleName();

    /**
     * Paging state starts at page 1 with 10 items per page; no method body here assigns these
     * fields directly.
     */
    private List<QuestionBean> mListItems = new ArrayList<>();
    private int pageCount = 1;
    private int pageSize = 10;
    private ArrayList<String> uploadImageList = new ArrayList<>();
    /**
     * These views stay null until xUtils injection runs for this activity.
     */
    @ViewInject(R.id.iv_keyboard)
    ImageView ivKeyBoard;
    @ViewInject(R.id.et_question_area)
    RichEditText richEditText;
    @ViewInject(R.id.emojiview)
    EmojiView emojiView;
    @ViewInject(R.id.edittext_question_title)
    EditText editTextQuestionTitle;

    @ViewInject(R.id.et_answer_scrollview)
    ScrollView richScrollView;

    private QuestionSearchTitleRecyclerViewAdapter mAdapter;
    private b_2<QuestionSearchTitleRecyclerViewAdapter> mWrapAdapter;
    private List<QuestionClassifyBean> tagItems;
    private List<TagBean> mTagBeans = new ArrayList<>();
    public static String TAG_NAME = "TAG_NAME";
    public static String TAG_ID = "EDIT_ARTICLE_ID";
    private static final int RESULT_BACK_SELECT_IMAGE = 110;

    /**
     * 创建成功的问题 RESULT_CODE
     */
    public static final int QUESTION_CREATE_RESULT_CODE = 11001;
    private CosXmlServiceConfig serviceConfig;
    public static final String POST_OK = "POSTOK";
    /**
     * Read and replaced through access$000 and access$002 below.
     */
    private QuestionCachePO cacheQuestion;
    /**
     * These fields are package-private and start at 0 and false.
     */
    int position = 0;
    int length = 0;
    boolean hasPeople = false;
    int appendLength = 0;

    /**
     * The cast throws ClassCastException if OmasStub returns another type; a null result passes
     * through as null.
     */
    static QuestionCachePO access$000(PostQuestionFirstStepActivity activity) {
        return (QuestionCachePO) OmasStub.omasObject(2639, new Object[]{activity});
    }

    /**
     * Takes a replacement cache object and returns a QuestionCachePO from OmasStub.
     */
    static QuestionCachePO access$002(PostQuestionFirstStepActivity activity, QuestionCachePO cacheQuestion) {
        return (QuestionCachePO) OmasStub.omasObject(2640, new Object[]{activity, cacheQuestion});
    }

    static boolean access$100(PostQuestionFirstStepActivity activity) {
        return OmasStub.omasBoolean(2641, new Object[]{activity});
    }

    /**
     * This method is static and has no arguments, so an empty array is passed.
     */
    static String access$200() {
        return (String) OmasStub.omasObject(2642, new Object[0]);
    }

    /**
     * This method is static, so only the context and the two strings are forwarded; no activity
     * instance exists yet.
     */
    public static void startPostQuestionActivity(Context context, String question_classify_id, String classify_name) {
        OmasStub.omasVoid(2649, new Object[]{context, question_classify_id, classify_name});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // savedInstanceState is null on a first launch and is forwarded unchanged.
        OmasStub.omasVoid(2656, new Object[]{this, savedInstanceState});
    }

    private void initEvent() {
        OmasStub.omasVoid(2647, new Object[]{this});
    }

    private void paramInit() {
        OmasStub.omasVoid(2648, new Object[]{this});
    }

    private void createCosXml() {
        OmasStub.omasVoid(2645, new Object[]{this});
    }

    /**
     * Inside the anonymous class, this is the touch listener, not the activity, so OmasStub
     * receives the listener.
     */
    View.OnTouchListener voTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return OmasStub.omasBoolean(2221, new Object[]{this, view, motionEvent});
        }
    };

    /**
     * xUtils binds the six listed view ids here. Because the class is also a View.OnClickListener,
     * any view given this activity as its listener also arrives here.
     */
    @Override
    @OnClick({R.id.tv_cancel_post, R.id.iv_cancel_post, R.id.iv_near_person, R.id.iv_add_pics, R.id.tv_right_content, R.id.lay_postaccount})
    public void onClick(View v) {
        OmasStub.omasVoid(2655, new Object[]{this, v});
    }

    void nameforMat(String string){
        // The string is forwarded with id 2652; nothing is returned.
        OmasStub.omasVoid(2652, new Object[]{this, string});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data may be null, for example when the started screen is cancelled.
        OmasStub.omasVoid(2653, new Object[]{this, requestCode, resultCode, data});
    }

    /**
     * 输入内容长度检查
     */
    private boolean checkInputContentLength() {
        // The length check's result comes back directly from OmasStub id 2643.
        return OmasStub.omasBoolean(2643, new Object[]{this});
    }

    /**
     * 输入内容【不】为空
     */
    private boolean checkInputContentNotNull() {
        return OmasStub.omasBoolean(2644, new Object[]{this});
    }

    /**
     * The selected emoji string arrives through EmojiView.EventListener.
     */
    @Override
    public void onEmojiSelected(String emojiUnicode) {
        OmasStub.omasVoid(2658, new Object[]{this, emojiUnicode});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Android treats true as the key being consumed; super.onKeyDown is not called in this
        // body.
        return OmasStub.omasBoolean(2659, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called in this body.
        OmasStub.omasVoid(2654, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(2657, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(2661, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(2660, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // Overrides BaseActivity's success callback; the request code what and the response are
        // forwarded unchanged.
        OmasStub.omasVoid(2662, new Object[]{this, what, response});
    }


    public void reback() {
        OmasStub.omasVoid(2664, new Object[]{this});
    }

    private void getQuestionSearchList(String strTitleContent) {
        // The title text is the only input passed along with the activity.
        OmasStub.omasVoid(2646, new Object[]{this, strTitleContent});
    }
    @Override
    public void afterTextChanged(Editable editable) {
        // The activity itself is also a TextWatcher; its three callbacks use ids 2650, 2651 and
        // 2663.
        OmasStub.omasVoid(2650, new Object[]{this, editable});
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        OmasStub.omasVoid(2651, new Object[]{this, charSequence, start, count, after});
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(2663, new Object[]{this, s, start, before, count});
    }

}
