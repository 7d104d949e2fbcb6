/*
 * Activity whose lifecycle callbacks, click and tag-selection handlers, network result handlers
 * and helper methods all forward their receiver and arguments to OmasStub under fixed numeric
 * keys, casting the returned object where a value is expected. The fields hold the state those
 * dispatched bodies share: tag lists and selected-index sets for the flow layout, upload path
 * lists with a position counter, authorization results, location strings and progress dialogs.
 * Inner listener classes reach private members through the static accessors below. Views come from
 * the layout named in ContentView and are injected by xUtils, so they stay null until that
 * injection runs.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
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
import me.www.mepai.entity.LocationBean;
import me.www.mepai.entity.ReadingProjectbean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.interfaces.OnRecyclerViewSearchTagClickListener;

// 方法体由 OmasStub 按编号分派执行
@ContentView(R.layout.activity_push_article2)
public class PushArticle2Activity extends BaseActivity implements View.OnClickListener, TagFlowLayout.OnSelectListener {

    /**
     * Evaluates to the simple class name, PushArticle2Activity.
     */
    private static final String TAG = PushArticle2Activity.class.getSimpleName();

    /**
     * Each of these keys has a value equal to its own name; only EVENTS is public.
     */
    public static final String EVENTS = "EVENTS";
    private static final String POST_TITLE = "POST_TITLE";
    private static final String POST_COVER = "POST_COVER";
    private static final String HTML_STRING = "HTML_STRING";

    /**
     * Private constant with the value 4.
     */
    private static final int RESULT_BACK_SEACH_ADDRESS =4;

    /**
     * These limits are static but not final, so any code can change them at runtime; they start at
     * 10, 20 and 30, and although 30 equals 10 plus 20, nothing keeps them in step.
     */
    public static int SELECT_TAGS_NUM = 10;
    private static int LOCAL_TAGS_NUM = 20;
    private static int TOTAL_TAGS_NUM = 30;

    /**
     * Both start null and are set only by the dispatched bodies.
     */
    private Authorization authorization;
    private Authorization authorizationAll;

    /**
     * Starts true, unlike the other boolean flags declared below, which start false.
     */
    private boolean canceled = true;

    //上传图片地址集合
    private ArrayList<String> uploadImageList = new ArrayList<>();
    /**
     * Index into uploadImageList, starting at 0; keep it within 0 to the list size while the
     * dispatched upload steps advance it.
     */
    private int uploadImagePosition = 0;

    /**
     * Has no initializer, so it is null until assigned, unlike uploadImageList.
     */
    private ArrayList<String> mContentImgList;
    //封面地址
    private String mPostCover;
    //文章标题
    private String mPostTitle;
    //文章内容
    private String mHtmlString;

    /**
     * Null until assigned, so readers must not assume a list is present before authorization has
     * been stored.
     */
    private List<Authorization.AuthorizationBean> uploadPicSignList;

    /**
     * Created empty rather than null, so it can be handed to an adapter before any project data
     * arrives.
     */
    private List<ReadingProjectbean> mReadingProjectbeanList = new ArrayList<>();

    private ReadingProjectAdapter mReadingProjectAdapter;

    private CosXmlServiceConfig serviceConfig;

    private TagAddAdapter tagAddAdapter;

    /**
     * Starts true.
     */
    private boolean is_show = true;

    /**
     * Package-private and starts false.
     */
    boolean toPublish = false;

    /**
     * Created eagerly, so adding paths never needs a null check.
     */
    private ArrayList<String> needDeleteCoverPath = new ArrayList<>();

    //开启该activity的入口static方法
    public static void startPushArticle2(Activity activity,
                                         String post_title,
                                         String post_cover,
                                         String htmlString,
                                         List<TagBean> editSelectTagBeanList,
                                         List<ReadingProjectbean> readingProjectbeanList) {
        // Static entry point: the caller's activity and the five values go to OmasStub in this
        // fixed order, and the arguments are passed as given.
        OmasStub.omasVoid(1207, new Object[]{activity, post_title, post_cover, htmlString, editSelectTagBeanList, readingProjectbeanList});
    }

    /**
     * Injected by xUtils from the matching view id; null before injection.
     */
    @ViewInject(R.id.rc_rag_add)
    RecyclerView rcTagAdd;

    @ViewInject(R.id.rc_project)
    RecyclerView rcProject;

    @ViewInject(R.id.et_tag_add)
    EditText addTagEt;

    @ViewInject(R.id.ll_tag_add)
    LinearLayout llTagAdd;

    // 供内部类访问私有成员的访问器
    static boolean access$000(PushArticle2Activity activity) {
        return OmasStub.omasBoolean(1165, new Object[]{activity});
    }

    static List access$100(PushArticle2Activity activity) {
        return (List) OmasStub.omasObject(1166, new Object[]{activity});
    }

    /**
     * Every accessor whose name ends in 02 takes a new value and returns a value of that same
     * type, String here and boolean for access$202.
     */
    static String access$1002(PushArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(1167, new Object[]{activity, value});
    }

    /**
     * The only accessor with no activity argument; it sends an empty array, so it cannot reach any
     * instance state.
     */
    static String access$1100() {
        return (String) OmasStub.omasObject(1168, new Object[0]);
    }

    static void access$1200(PushArticle2Activity activity, TagBean tagBean, boolean isSelected) {
        OmasStub.omasVoid(1169, new Object[]{activity, tagBean, isSelected});
    }

    static ArrayList access$1300(PushArticle2Activity activity) {
        return (ArrayList) OmasStub.omasObject(1170, new Object[]{activity});
    }

    static String access$1402(PushArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(1171, new Object[]{activity, value});
    }

    static ArrayList access$1500(PushArticle2Activity activity) {
        return (ArrayList) OmasStub.omasObject(1172, new Object[]{activity});
    }

    static void access$1600(PushArticle2Activity activity) {
        OmasStub.omasVoid(1173, new Object[]{activity});
    }

    static void access$1700(PushArticle2Activity activity) {
        OmasStub.omasVoid(1174, new Object[]{activity});
    }

    static void access$1800(PushArticle2Activity activity, boolean show) {
        OmasStub.omasVoid(1175, new Object[]{activity, show});
    }

    /**
     * Returns a primitive int through omasInt, so no cast or unboxing is needed.
     */
    static int access$1900(PushArticle2Activity activity) {
        return OmasStub.omasInt(1176, new Object[]{activity});
    }

    static boolean access$200(PushArticle2Activity activity) {
        return OmasStub.omasBoolean(1177, new Object[]{activity});
    }

    /**
     * The result is cast to ProgressDialog; any other returned type would throw ClassCastException
     * here.
     */
    static ProgressDialog access$2000(PushArticle2Activity activity) {
        return (ProgressDialog) OmasStub.omasObject(1178, new Object[]{activity});
    }

    static boolean access$202(PushArticle2Activity activity, boolean value) {
        return OmasStub.omasBoolean(1179, new Object[]{activity, value});
    }

    static void access$2100(PushArticle2Activity activity) {
        OmasStub.omasVoid(1180, new Object[]{activity});
    }

    static void access$2200(PushArticle2Activity activity, int position) {
        OmasStub.omasVoid(1181, new Object[]{activity, position});
    }

    static void access$300(PushArticle2Activity activity, String value) {
        OmasStub.omasVoid(1182, new Object[]{activity, value});
    }

    static void access$400(PushArticle2Activity activity) {
        OmasStub.omasVoid(1183, new Object[]{activity});
    }

    static String access$500(PushArticle2Activity activity) {
        return (String) OmasStub.omasObject(1184, new Object[]{activity});
    }

    static String access$502(PushArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(1185, new Object[]{activity, value});
    }

    static String access$600(PushArticle2Activity activity) {
        return (String) OmasStub.omasObject(1186, new Object[]{activity});
    }

    static String access$602(PushArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(1187, new Object[]{activity, value});
    }

    static String access$702(PushArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(1188, new Object[]{activity, value});
    }

    static String access$802(PushArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(1189, new Object[]{activity, value});
    }

    static String access$902(PushArticle2Activity activity, String value) {
        return (String) OmasStub.omasObject(1190, new Object[]{activity, value});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // savedInstanceState is null on a first launch, as the Nullable annotation marks.
        OmasStub.omasVoid(1215, new Object[]{this, savedInstanceState});
    }

    /**
     * Null until a location is chosen.
     */
    private LocationBean selectLocation;

    /**
     * Both start null; they are separate from the empty-string CITY_ID and LOACTION fields below.
     */
    private String mCity_id;
    private String mCity_name;

    @ViewInject(R.id.tv_publish_position)
    TextView addressTv;

    private void initDate(){
        OmasStub.omasVoid(1199, new Object[]{this});
    }


    @ViewInject(R.id.title_name)
    TextView titleNameTv;

    private void initComment(){
        OmasStub.omasVoid(1198, new Object[]{this});
    }

    @ViewInject(R.id.title_back)
    LinearLayout backIv;

    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;

    @ViewInject(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;

    /**
     * Starts as an empty list; the two lists after it are null until assigned.
     */
    private List<TagBean> recommendTagBeanList = new ArrayList<>();
    List<TagBean> editSelectTagBeanList;
    List<TagBean> selectTagBeanList;
    LayoutInflater mInflater;

    /**
     * Both sets are null until assigned.
     */
    Set<Integer> tagCurrentSelectedSet;
    Set<Integer> tagSelectedIndexSetx;

    private void initView() {
        OmasStub.omasVoid(1201, new Object[]{this});
    }

    private void initLocationInfo() {
        OmasStub.omasVoid(1200, new Object[]{this});
    }
    /**
     * The client starts null while its option object is created eagerly, so options can be set
     * before a client exists.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * These four start as empty strings rather than null.
     */
    private String X = "";
    private String Y = "";
    private String LOACTION = "";
    private String CITY_ID = "";

    /**
     * Public, so code outside this class can push a tag string into the screen.
     */
    public void setEditTag(String tag) {
        OmasStub.omasVoid(1224, new Object[]{this, tag});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(1221, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(1220, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        // This override has no visible super call, so whether the default back handling runs
        // depends on the dispatched body.
        OmasStub.omasVoid(1213, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        // A single handler serves every registered click; the dispatched body has to tell the
        // sources apart by the View passed in.
        OmasStub.omasVoid(1214, new Object[]{this, v});
    }

    /**
     * Typed TagAdapter of TagBean, unlike the raw adapter subclass used for the flow layout.
     */
    TagAdapter<TagBean> mAdapter;

    /**
     * 标签选填处理
     * @param tagBean    点击的tag
     * @param isSelected 选中状态
     */
    private void tagsSelected(TagBean tagBean, boolean isSelected) {
        // The boolean is autoboxed into the argument array.
        OmasStub.omasVoid(1208, new Object[]{this, tagBean, isSelected});
    }

    private List<TagBean> cleanLocalTags(List<TagBean> localCacheTagBeanList){
        // The parameter shares its name with the field declared further down and hides it inside
        // this method; the raw List returned is cast without checking element types.
        return (List) OmasStub.omasObject(1192, new Object[]{this, localCacheTagBeanList});
    }

    private void getSelectTagForResult() {
        OmasStub.omasVoid(1197, new Object[]{this});
    }

    /**
     * Injected by xUtils from the matching view id; null before injection.
     */
    @ViewInject(R.id.fl)
    LinearLayout fl;

    /**
     * Created empty, so search results can be added without a null check.
     */
    private List<TagBean> searchTagBeans = new ArrayList<>();

    OnRecyclerViewSearchTagClickListener searchTagListener = new OnRecyclerViewSearchTagClickListener() {
        @Override
        public void onItemClick(TagBean bean) {
            // Inside this anonymous listener, this is the listener rather than the activity, so
            // the dispatch receives the listener object.
            OmasStub.omasVoid(3670, new Object[]{this, bean});
        }
    };
    
    /**
     * Starts false.
     */
    private boolean is_select_plan = false;

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // The layout passes the set of currently selected positions.
        OmasStub.omasVoid(1222, new Object[]{this, selectPosSet});
    }

    /**
     * Null until assigned, as is the local cache list below.
     */
    private List<TagBean> totalTagBeanList;

    private List<TagBean> localCacheTagBeanList;

    private void pushArticle() {
        OmasStub.omasVoid(1202, new Object[]{this});
    }

    /**
     * Two separate ProgressDialog fields exist; access$2000 exposes one of them to inner classes.
     */
    private ProgressDialog mProgressDialog;


    private ProgressDialog mDialog;

    private void showProgressDialog(boolean isShowProgress) {
        OmasStub.omasVoid(1206, new Object[]{this, isShowProgress});
    }

    /**
     * Each overload has its own dispatch key; the one-argument version does not visibly call the
     * two-argument one.
     */
    private void showOrHideProgressDialog(boolean show, String msg) {
        OmasStub.omasVoid(1205, new Object[]{this, show, msg});
    }

    private void showOrHideProgressDialog(boolean show) {
        OmasStub.omasVoid(1204, new Object[]{this, show});
    }

    /**
     * Public constants: the value 50 and a string key equal to its own name.
     */
    public static final int POST_READING_RESULT = 50;
    public static final String FINISH = "FINISH";

    private void getAuthorization() {
        OmasStub.omasVoid(1195, new Object[]{this});
    }

    private void searchTags(String search_tag) {
        OmasStub.omasVoid(1203, new Object[]{this, search_tag});
    }

    private String getHTTPImagePath(String imagePath) {
        return (String) OmasStub.omasObject(1196, new Object[]{this, imagePath});
    }


    private void uploadContentImages(int position) {
        // The position argument is passed separately from the uploadImagePosition field; the two
        // are not tied together in the code shown here.
        OmasStub.omasVoid(1209, new Object[]{this, position});
    }

    private void uploadImages() {
        OmasStub.omasVoid(1211, new Object[]{this});
    }

    private void uploadImageGoon() {
        OmasStub.omasVoid(1210, new Object[]{this});
    }

    private void createTagPost() {
        OmasStub.omasVoid(1194, new Object[]{this});
    }

    private void createCosXml() {
        OmasStub.omasVoid(1193, new Object[]{this});
    }

    private void authorization() {
        OmasStub.omasVoid(1191, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // what identifies which request finished, so this one handler serves every request this
        // screen issues.
        OmasStub.omasVoid(1223, new Object[]{this, what, response});
    }

    /**
     * Package-private counter starting at 0.
     */
    int retryCount = 0;

    @Override
    public void onFinish(int what) {
        // Receives only the request identifier, with no response.
        OmasStub.omasVoid(1218, new Object[]{this, what});
    }

    @Override
    public void onFailed(int what, Response response) {
        // Gets the same request identifier as onSucceed.
        OmasStub.omasVoid(1217, new Object[]{this, what, response});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data can be null, for example when the started screen returns without an Intent.
        OmasStub.omasVoid(1212, new Object[]{this, requestCode, resultCode, data});
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean from OmasStub is returned directly; true tells Android the key event was
        // consumed.
        return OmasStub.omasBoolean(1219, new Object[]{this, keyCode, event});
    }

    @Override
    protected void onDestroy() {
        // Final lifecycle callback; its cleanup is done entirely by the dispatched body.
        OmasStub.omasVoid(1216, new Object[]{this});
    }

}
