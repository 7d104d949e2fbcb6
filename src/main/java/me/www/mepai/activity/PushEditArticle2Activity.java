/*
 * Activity that holds the state for publishing a post: title, HTML body, cover and content image
 * paths, tag lists, reading projects, city and upload authorization. Every method body hands its
 * work to OmasStub with an integer key and an Object array. For instance methods the array starts
 * with this, followed by the parameters in declared order. Static methods start with their first
 * parameter, or pass an empty array. Nested listeners and type tokens hold the activity and reach
 * its state through the static access methods, and network results arrive in onSucceed, onFailed
 * and onFinish.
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
import me.www.mepai.adapter.ReadingProjectAdapter;
import me.www.mepai.adapter.TagAddAdapter;
import me.www.mepai.entity.Authorization;
import me.www.mepai.entity.ReadingProjectbean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.interfaces.OnRecyclerViewSearchTagClickListener;

/**
 * 发布文章 Activity 2
 */
@ContentView(R.layout.activity_push_article2)
public class PushEditArticle2Activity extends BaseActivity implements View.OnClickListener, TagFlowLayout.OnSelectListener {

    /**
     * Computed once, when the class loads.
     */
    private static final String TAG = PushEditArticle2Activity.class.getSimpleName();

    /**
     * A final int constant, so its value 50 is copied into every class that reads it, and those
     * classes need rebuilding after a change.
     */
    public static final int POST_READING_RESULT = 50;
    /**
     * Public string constants, each equal to its own name, so a value changed here also needs its
     * callers rebuilt.
     */
    public static final String EVENTS = "EVENTS";
    public static final String EDIT_EVENTS = "EDIT_EVENTS";
    public static final String CITY = "CITY";
    public static final String CITYID = "CITYID";

    /**
     * Fields marked ViewInject are bound by xUtils to the view with that id in the ContentView
     * layout, and are null until injection runs.
     */
    @ViewInject(R.id.ll_tag_add)
    LinearLayout llTagAdd;
    @ViewInject(R.id.rc_rag_add)
    RecyclerView rcTagAdd;
    @ViewInject(R.id.et_tag_add)
    EditText addTagEt;
    @ViewInject(R.id.fl)
    LinearLayout fl;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;
    /**
     * The class implements TagFlowLayout.OnSelectListener, whose onSelected below receives the set
     * of selected positions.
     */
    @ViewInject(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @ViewInject(R.id.rc_project)
    RecyclerView rcProject;
    @ViewInject(R.id.tv_publish_position)
    TextView tvAddress;
    /** 可选标签数量*/
    public static int SELECT_TAGS_NUM = 10;

    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;

    /**
     * is_show has the same name as the parameter of showProgressDialog, which hides the field
     * inside that method.
     */
    private boolean is_select_plan = false;
    private boolean is_show = true;
    /**
     * Private static and not final, so 20 and 30 are shared by every instance, and any change
     * lasts as long as the process.
     */
    private static int LOCAL_TAGS_NUM = 20;
    private static int TOTAL_TAGS_NUM = 30;
    /**
     * COS configuration and authorization fields have no initializer and are null until assigned.
     */
    private CosXmlServiceConfig serviceConfig;
    private List<Authorization.AuthorizationBean> uploadPicSignList;
    private Authorization authorization;
    private Authorization authorizationAll;
    /**
     * Starts as an empty list, while selectTagBeanList and the other tag lists below start as
     * null.
     */
    private List<TagBean> recommendTagBeanList = new ArrayList<>();
    List<TagBean> selectTagBeanList;
    List<TagBean> newSelectTagBeanList;
    TagAdapter<TagBean> mAdapter;
    LayoutInflater mInflater;
    List<TagBean> editSelectTagBeanList;
    /**
     * Position sets use the same Set<Integer> type that onSelected receives; both start as null.
     */
    Set<Integer> tagSelectedIndexSetx;
    Set<Integer> tagCurrentSelectedSet;
    /**
     * Package-private, so classes in this package can read it without an accessor.
     */
    boolean toPublish = false;
    private TagAddAdapter tagAddAdapter;
    /**
     * Starts empty, while tagAddAdapter starts null.
     */
    private List<TagBean> searchTagBeans = new ArrayList<>();
    private String mPostTitle;
    private List<TagBean>  localCacheTagBeanList;
    private List<TagBean> totalTagBeanList;
    /**
     * uploadImageList starts empty, while mContentImgList starts null.
     */
    private ArrayList<String> uploadImageList = new ArrayList<>();
    private String mHtmlString;
    private String mPostCover;
    private ArrayList<String> mContentImgList;
    private int uploadImagePosition = 0;
    /**
     * Private keys, each equal to its own name; the public FINISH below follows the same pattern.
     */
    private static final String POST_TITLE = "POST_TITLE";
    private static final String POST_COVER = "POST_COVER";
    private static final String HTML_STRING = "HTML_STRING";
    private String mCity_name;
    /**
     * Its element type matches the ClientReq<List<ReadingProjectbean>> that the $11 token
     * describes.
     */
    private List<ReadingProjectbean> mReadingProjectbeanList = new ArrayList<>();
    private ReadingProjectAdapter mReadingProjectAdapter;
    /**
     * Starts as an empty string, not null.
     */
    private String id = "";
    private String mCity_id;
    private List<String> mEdit_prejdect;
    public static final String FINISH = "FINISH";

    /**
     * X, Y, LOACTION and CITY_ID below start as empty strings, not null.
     */
    private ArrayList<String> needDeleteCoverPath = new ArrayList<>();
    private String X = "";
    private String Y = "";
    private String LOACTION = "";
    private String CITY_ID = "";
    /**
     * Both dialogs are null until created; access$1900 returns a ProgressDialog.
     */
    private ProgressDialog mDialog;
    private ProgressDialog mProgressDialog;

    /**
     * Made once per activity; the array passes this listener object first, not the activity.
     */
    OnRecyclerViewSearchTagClickListener searchTagListener = new OnRecyclerViewSearchTagClickListener() {
        @Override
        public void onItemClick(TagBean bean) {
            OmasStub.omasVoid(2958, new Object[]{this, bean});
        }
    };

    // Accessors used by the nested classes; resolved by name from native code.
    static List access$000(PushEditArticle2Activity activity) {
        // A null result passes the cast, and any non-List result throws ClassCastException here.
        return (List) OmasStub.omasObject(3551, new Object[]{activity});
    }

    /**
     * Returns the primitive straight from omasBoolean, so no cast is needed.
     */
    static boolean access$100(PushEditArticle2Activity activity) {
        return OmasStub.omasBoolean(3552, new Object[]{activity});
    }

    /**
     * Takes no activity, so the array is empty.
     */
    static String access$1000() {
        return (String) OmasStub.omasObject(3553, new Object[0]);
    }

    /**
     * Every accessor whose name ends in 02 takes a value and returns the same type; here the
     * boolean is boxed after the activity.
     */
    static boolean access$102(PushEditArticle2Activity activity, boolean value) {
        return OmasStub.omasBoolean(3554, new Object[]{activity, value});
    }

    /**
     * Same parameter shape as tagsSelected: a TagBean, then a flag.
     */
    static void access$1100(PushEditArticle2Activity activity, TagBean bean, boolean selected) {
        OmasStub.omasVoid(3555, new Object[]{activity, bean, selected});
    }

    /**
     * The result is cast to ArrayList, not List, so a List of another class fails the cast.
     */
    static ArrayList access$1200(PushEditArticle2Activity activity) {
        return (ArrayList) OmasStub.omasObject(3556, new Object[]{activity});
    }

    /**
     * The String goes into the array after the activity; a null String is allowed through.
     */
    static String access$1302(PushEditArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(3557, new Object[]{activity, value});
    }

    static ArrayList access$1400(PushEditArticle2Activity activity) {
        return (ArrayList) OmasStub.omasObject(3558, new Object[]{activity});
    }

    /**
     * No argument besides the activity.
     */
    static void access$1500(PushEditArticle2Activity activity) {
        OmasStub.omasVoid(3559, new Object[]{activity});
    }

    static void access$1600(PushEditArticle2Activity activity) {
        OmasStub.omasVoid(3560, new Object[]{activity});
    }

    /**
     * The boolean is boxed to Boolean.
     */
    static void access$1700(PushEditArticle2Activity activity, boolean value) {
        OmasStub.omasVoid(3561, new Object[]{activity, value});
    }

    /**
     * The int comes straight from omasInt.
     */
    static int access$1800(PushEditArticle2Activity activity) {
        return OmasStub.omasInt(3562, new Object[]{activity});
    }

    static ProgressDialog access$1900(PushEditArticle2Activity activity) {
        return (ProgressDialog) OmasStub.omasObject(3563, new Object[]{activity});
    }

    /**
     * Takes a String and returns nothing.
     */
    static void access$200(PushEditArticle2Activity activity, String value) {
        OmasStub.omasVoid(3564, new Object[]{activity, value});
    }

    static void access$2000(PushEditArticle2Activity activity) {
        OmasStub.omasVoid(3565, new Object[]{activity});
    }

    /**
     * The int is boxed to Integer.
     */
    static void access$2100(PushEditArticle2Activity activity, int value) {
        OmasStub.omasVoid(3566, new Object[]{activity, value});
    }

    static void access$300(PushEditArticle2Activity activity) {
        OmasStub.omasVoid(3567, new Object[]{activity});
    }

    /**
     * Reader paired with access$402, which takes a new value.
     */
    static String access$400(PushEditArticle2Activity activity) {
        return (String) OmasStub.omasObject(3568, new Object[]{activity});
    }

    static String access$402(PushEditArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(3569, new Object[]{activity, value});
    }

    /**
     * Reader paired with access$502, which takes a new value.
     */
    static String access$500(PushEditArticle2Activity activity) {
        return (String) OmasStub.omasObject(3570, new Object[]{activity});
    }

    static String access$502(PushEditArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(3571, new Object[]{activity, value});
    }

    static String access$602(PushEditArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(3572, new Object[]{activity, value});
    }

    static String access$702(PushEditArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(3573, new Object[]{activity, value});
    }

    static String access$802(PushEditArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(3574, new Object[]{activity, value});
    }

    static String access$902(PushEditArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(3575, new Object[]{activity, value});
    }

    /**
     * On a first launch the Bundle is null, and it is passed on as it is.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(3598, new Object[]{this, savedInstanceState});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3602, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(3585, new Object[]{this});
    }

    /**
     * Static entry point; context comes first, then the ten values in declared order. tags and
     * taglist are both List<TagBean>, so swapping them still compiles.
     */
    static public void startPushArticle2(Activity context, String postTitle, String htmlString, String postCover, String cityName, List<TagBean> tags,List<ReadingProjectbean> readingProjectbeanList,List<String> project,List<TagBean> taglist,String cityId,String data) {
        OmasStub.omasVoid(3591, new Object[]{context, postTitle, htmlString, postCover, cityName, tags, readingProjectbeanList, project, taglist, cityId, data});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(3603, new Object[]{this});
    }

    private void initComment() {
        OmasStub.omasVoid(3583, new Object[]{this});
    }

    private void initDate() {
        OmasStub.omasVoid(3584, new Object[]{this});
    }

    /**
     * The parameter named toString is an ordinary String argument.
     */
    private void searchTags(String toString) {
        OmasStub.omasVoid(3587, new Object[]{this, toString});
    }

    /**
     * Same parameter shape as access$1100, which lets nested classes reach it.
     */
    private void tagsSelected(TagBean tagBean, boolean flag) {
        OmasStub.omasVoid(3592, new Object[]{this, tagBean, flag});
    }

    /**
     * The given list is passed on as it is; the result is cast to a raw List, and null passes the
     * cast.
     */
    private List<TagBean> cleanLocalTags(List<TagBean> list) {
        return (List) OmasStub.omasObject(3577, new Object[]{this, list});
    }

    /**
     * what and response go on unchanged after the activity, with what boxed to Integer.
     */
    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(3599, new Object[]{this, what, response});
    }

    @Override
    public void onFinish(int what) {
        OmasStub.omasVoid(3600, new Object[]{this, what});
    }

    /**
     * Package-private counter that starts at 0 for each instance.
     */
    int retryCount = 0;

    /**
     * The parameter hides the field with the same name.
     */
    private void showProgressDialog(boolean is_show) {
        OmasStub.omasVoid(3590, new Object[]{this, is_show});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(3605, new Object[]{this, what, response});
    }

    /**
     * The method shares its name with the authorization field, which Java allows because fields
     * and methods have separate names.
     */
    private void authorization() {
        OmasStub.omasVoid(3576, new Object[]{this});
    }

    /**
     * 创建上传工具
     */
    private void createCosXml() {
        OmasStub.omasVoid(3578, new Object[]{this});
    }

    /**
     * 标签
     */
    private void getSelectTagForResult() {
        OmasStub.omasVoid(3582, new Object[]{this});
    }

    /**
     * One handler for every view that uses this activity as its click listener; the clicked View
     * is passed on.
     */
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3597, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3596, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Android treats true as the key being handled.
        return OmasStub.omasBoolean(3601, new Object[]{this, keyCode, event});
    }

    /**
     * 添加标签到标签流
     *
     * @param name 标签名
     */
    public void setEditTag(String name) {
        OmasStub.omasVoid(3606, new Object[]{this, name});
    }

    /**
     * Receives the set of selected positions from the tag flow layout.
     */
    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        OmasStub.omasVoid(3604, new Object[]{this, selectPosSet});
    }

    private void pushArticle() {
        OmasStub.omasVoid(3586, new Object[]{this});
    }

    private String getHTTPImagePath(String imgString) {
        // A null result passes the String cast.
        return (String) OmasStub.omasObject(3581, new Object[]{this, imgString});
    }

    /**
     * 获取authorization
     */
    private void getAuthorization() {
        OmasStub.omasVoid(3580, new Object[]{this});
    }

    /**
     * 获取推荐标签
     */
    private void createTagPost() {
        OmasStub.omasVoid(3579, new Object[]{this});
    }

    /**
     * Overload that also passes a title string after the flag.
     */
    private void showOrHideProgressDialog(boolean isShow, String title) {
        OmasStub.omasVoid(3589, new Object[]{this, isShow, title});
    }

    private void showOrHideProgressDialog(boolean isShow) {
        // Overload without a title; its key differs from the overload above.
        OmasStub.omasVoid(3588, new Object[]{this, isShow});
    }

    /**
     * 上传图片
     */
    private void uploadImages() {
        OmasStub.omasVoid(3595, new Object[]{this});
    }

    /**
     * 断点续传
     */
    private void uploadImageGoon() {
        OmasStub.omasVoid(3594, new Object[]{this});
    }

    private void uploadContentImages(int position) {
        // The position int is boxed after the activity.
        OmasStub.omasVoid(3593, new Object[]{this, position});
    }
}
