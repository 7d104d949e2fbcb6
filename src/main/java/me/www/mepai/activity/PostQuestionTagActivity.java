/*
 * Activity for choosing tags for a question. It takes a title, content and image paths through
 * static launchers and shows tags in a TagFlowLayout, a search RecyclerView and an add-tag field.
 * It reacts to clicks, tag selection, key presses and NoHttp results. Each method wraps its
 * receiver and arguments in an Object array and casts what OmasStub returns, so the work happens
 * behind those indices. Tag lists, selected index sets, the upload position and the retry count
 * live in fields shared with nested listener classes, which keep this activity as this$0.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.TagAddAdapter;
import me.www.mepai.entity.Authorization;
import me.www.mepai.entity.TagBean;
import me.www.mepai.interfaces.OnRecyclerViewSearchTagClickListener;

// Method bodies are dispatched through OmasStub by index.
@ContentView(R.layout.activity_tag)
public class PostQuestionTagActivity extends BaseActivity implements View.OnClickListener, TagFlowLayout.OnSelectListener {
    private static final String EVENTS = "EVENTS";
    private final static String TAG = PostQuestionTagActivity.class.getSimpleName();
    /**
     * This cap of 10 is public and non-final, so any class can change it at runtime; the limits of
     * 20 and 30 below are private.
     */
    public static int SELECT_TAGS_NUM = 10;
    private static int LOCAL_TAGS_NUM = 20;
    private static int TOTAL_TAGS_NUM = 30;
    TagAdapter<TagBean> mAdapter;
    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    @ViewInject(R.id.ll_tag_add)
    LinearLayout llTagAdd;
    @ViewInject(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @ViewInject(R.id.fl)
    LinearLayout fl;
    @ViewInject(R.id.et_tag_add)
    EditText addTagEt;
    @ViewInject(R.id.rc_rag_add)
    RecyclerView rcTagAdd;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;
    /**
     * Holds Integer positions, the form in which TagFlowLayout reports selections through
     * onSelected.
     */
    Set<Integer> tagCurrentSelectedSet;
    /**
     * Starts true, while every other boolean flag here starts false.
     */
    private boolean is_show = true;
    /**
     * Lists created empty here can be read before any response arrives; the lists declared without
     * an initializer start null.
     */
    private List<TagBean> mTagBeans = new ArrayList<>();
    private List<TagBean> recommendTagBeanList = new ArrayList<>();
    private TagAddAdapter tagAddAdapter;
    LayoutInflater mInflater;
    Set<Integer> tagSelectedIndexSetx;
    boolean toPublish = false;
    private boolean is_edit = false;
    private ArrayList<String> mImgs;
    private String mQuestion_title;
    private String mQuestionContent;
    private List<TagBean> localCacheTagBeanList;
    List<TagBean> editSelectTagBeanList;
    private List<TagBean> totalTagBeanList;
    List<TagBean> selectTagBeanList;
    private List<TagBean> searchTagBeans = new ArrayList<>();
    private boolean is_check = false;
    private int tagSelectIndex = 0;
    /**
     * Index into the images being uploaded, starting at 0 like tagSelectIndex.
     */
    private int uploadImagePosition = 0;
    private Authorization authorization;
    private ProgressDialog progressDialog;
    private CosXmlServiceConfig serviceConfig;
    private String tag_text;
    /**
     * Inside this listener `this` is the listener, not the activity, so OmasStub receives the
     * listener and the chosen TagBean.
     */
    OnRecyclerViewSearchTagClickListener searchTagListener = new OnRecyclerViewSearchTagClickListener() {
        @Override
        public void onItemClick(TagBean bean) {
            OmasStub.omasVoid(2691, new Object[]{this, bean});
        }
    };
    /**
     * Package-visible counter starting at 0, so nested classes can read and change it directly.
     */
    int retryCount = 0;

    /**
     * Static helpers that take the activity as their first argument. access$000 returns a boolean
     * and access$002 takes one, and both forward through OmasStub.
     */
    static boolean access$000(PostQuestionTagActivity activity) {
        return OmasStub.omasBoolean(175, new Object[]{activity});
    }

    static boolean access$002(PostQuestionTagActivity activity, boolean value) {
        return OmasStub.omasBoolean(176, new Object[]{activity, value});
    }

    static void access$100(PostQuestionTagActivity activity, String text) {
        OmasStub.omasVoid(177, new Object[]{activity, text});
    }

    static void access$200(PostQuestionTagActivity activity) {
        OmasStub.omasVoid(178, new Object[]{activity});
    }

    /**
     * The only helper with no instance argument; its String comes back from OmasStub with an
     * unchecked cast.
     */
    static String access$300() {
        return (String) OmasStub.omasObject(179, new Object[0]);
    }

    static void access$400(PostQuestionTagActivity activity, TagBean tb, boolean result) {
        OmasStub.omasVoid(180, new Object[]{activity, tb, result});
    }

    static int access$500(PostQuestionTagActivity activity) {
        return OmasStub.omasInt(181, new Object[]{activity});
    }

    static ProgressDialog access$600(PostQuestionTagActivity activity) {
        return (ProgressDialog) OmasStub.omasObject(182, new Object[]{activity});
    }

    static void access$700(PostQuestionTagActivity activity) {
        OmasStub.omasVoid(183, new Object[]{activity});
    }

    static void access$800(PostQuestionTagActivity activity, int position) {
        OmasStub.omasVoid(184, new Object[]{activity, position});
    }

    /**
     * Static launcher that takes the calling Activity, a request code, image paths, a question
     * title and content.
     */
    public static void createTagActivityWithSelectTags(Activity context, int requestCode,ArrayList<String> imgs,String questionTitle,String content){
        OmasStub.omasVoid(188, new Object[]{context, requestCode, imgs, questionTitle, content});
    }
    /**
     * Same as the launcher above, plus a list of tags to show as already selected.
     */
    public static void createTagActivitySelectTags(Activity context, int requestCode,ArrayList<String> imgs,String questionTitle,String content,List<TagBean> selectTags){
        OmasStub.omasVoid(187, new Object[]{context, requestCode, imgs, questionTitle, content, selectTags});
    }

    /**
     * savedInstanceState is null on a first launch and non-null when Android recreates the
     * activity.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(203, new Object[]{this, savedInstanceState});
    }

    /**
     * Receives the raw query text; any empty-string handling happens behind OmasStub.
     */
    private void searchTags(String sth) {
        OmasStub.omasVoid(197, new Object[]{this, sth});
    }

    private void initDate() {
        OmasStub.omasVoid(194, new Object[]{this});
    }

    /**
     * The result is cast to List without checking its elements, so a non-list value fails here
     * with ClassCastException, and a wrong element type fails only when an element is read.
     */
    private List<TagBean> cleanLocalTags(List<TagBean> tagBeanList) {
        return (List<TagBean>) OmasStub.omasObject(185, new Object[]{this, tagBeanList});
    }


    public void setEditTag(String name) {
        OmasStub.omasVoid(211, new Object[]{this, name});
    }

    private void initView() {
        OmasStub.omasVoid(195, new Object[]{this});
    }

    private void getSelectTagForResult() {
        OmasStub.omasVoid(192, new Object[]{this});
    }

    /**
     * Receives the whole set of selected positions, not just the one that changed.
     */
    @Override
    public void onSelected(Set<Integer> set) {
        OmasStub.omasVoid(209, new Object[]{this, set});
    }

    private void tagsSelected(TagBean tb, boolean result) {
        OmasStub.omasVoid(198, new Object[]{this, tb, result});
    }


    private void getAuthorization() {
        OmasStub.omasVoid(190, new Object[]{this});
    }

    /**
     * Upload path and signature lists start null until they are assigned.
     */
    private List<String> uploadImagePathList;
    private List<Authorization.AuthorizationBean> uploadPicSignList;
    /**
     * Takes the index of the image to upload; uploadImageGoon takes none, so it must rely on
     * shared fields such as uploadImagePosition.
     */
    private void uploadImages(int position) {
        OmasStub.omasVoid(200, new Object[]{this, position});
    }
    private void uploadImageGoon() {
        OmasStub.omasVoid(199, new Object[]{this});
    }

    private String getHTTPImagePath(String imagePath) {
        return (String) OmasStub.omasObject(191, new Object[]{this, imagePath});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(208, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(207, new Object[]{this});
    }

    private void initComment() {
        OmasStub.omasVoid(193, new Object[]{this});
    }

    /**
     * In NoHttp callbacks, what is the id the request was queued with, so one handler can tell
     * apart several requests.
     */
    @Override
    public void onFinish(int what) {
        OmasStub.omasVoid(205, new Object[]{this, what});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(204, new Object[]{this, what, response});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(210, new Object[]{this, what, response});
    }

    /**
     * The boolean from OmasStub goes back to Android to say whether the key event was consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(206, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(201, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(202, new Object[]{this, v});
    }


    /**
     * These three take no arguments and work only on the activity's fields.
     */
    private void postQuestionCreate() {
        OmasStub.omasVoid(196, new Object[]{this});
    }
    private void  createTagPost(){
        OmasStub.omasVoid(189, new Object[]{this});
    }

    private void createCosXml() {
        OmasStub.omasVoid(186, new Object[]{this});
    }
}
