/*
 * Android activity whose layout comes from the xUtils @ContentView annotation and whose widgets
 * are bound through @ViewInject. It combines text inputs, two tag flow layouts, an emoji panel,
 * recycler lists and an AMap location client. It serves as click, text-watcher, emoji, focus and
 * request-result listener for itself. Every method body here passes its receiver and arguments to
 * an OmasStub call with a fixed integer index and returns that call's result cast to the declared
 * type. The static access$ methods give the numbered companion classes in this package a way to
 * reach the activity, and the companions route their own callbacks the same way.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.PublishAdapter;
import me.www.mepai.adapter.WorkProjectAdapter;
import me.www.mepai.entity.Authorization;
import me.www.mepai.entity.ImageFolderBean;
import me.www.mepai.entity.LocationBean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.entity.UpLoadBean;
import me.www.mepai.entity.WorkEventBean;
import me.www.mepai.view.emoji.EmojiView;

/**
 * Method bodies are run by the protected runtime, which OmasStub dispatches to by index.
 */
@ContentView(R.layout.activity_publish)
public class PublishActivity extends BaseActivity implements View.OnClickListener, TextWatcher, EmojiView.EventListener, View.OnFocusChangeListener {

    private static final String EVENTS = "EVENTS";

    @ViewInject(R.id.rc_tag)
    RecyclerView rcTag;
    @ViewInject(R.id.rc_project)
    RecyclerView rcProject;
    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.et_publish)
    EditText etContent;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;

    @ViewInject(R.id.et_publish_title)
    EditText etTitle;
    @ViewInject(R.id.tv_publish_at)
    ImageView atTv;
    @ViewInject(R.id.tv_publish_emoji)
    ImageView emojiTv;
    @ViewInject(R.id.tv_publish_tag)
    TextView tagTv;
    @ViewInject(R.id.tv_publish_position)
    TextView addressTv;
    @ViewInject(R.id.tv_event_details_address)
    TextView tvAddress;

    @ViewInject(R.id.tv_publish_tips)
    TextView inputTipsTv;
    @ViewInject(R.id.rel_publish)
    RecyclerView mRecycler;

    @ViewInject(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    LayoutInflater mInflater;

    @ViewInject(R.id.emojiview)
    EmojiView emojiView;

    @ViewInject(R.id.rl_tag)
    LinearLayout rlTag;

    @ViewInject(R.id.rl_event)
    RelativeLayout rlEvent;
    @ViewInject(R.id.tv_publish_event)
    TextView tvEvent;

    /**
     * mSelectImage, mAdapter and the other plain fields below have no initializer and start null.
     */
    private List<ImageFolderBean> mSelectImage;
    private PublishAdapter mAdapter;

    /**
     * 最后点击时间
     */
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private LocationBean selectLocation;

    private Authorization authorization;


    private UpLoadBean upLoadBean;
    private ProgressDialog dialog;

    /**
     * The constants 2 to 5 are private and distinct. RESULT_BACK_SETCOVER_EVENT is public, so
     * other classes can use the value 8080.
     */
    private static final int RESULT_BACK_SEACH_ATPEOPLE = 2;
    private static final int RESULT_BACK_SEACH_TAG = 3;
    private static final int RESULT_BACK_SEACH_ADDRESS = 4;
    private static final int RESULT_BACK_SEACH_EVENT = 5;
    public static final int RESULT_BACK_SETCOVER_EVENT = 8080;
    /**
     * Declared with TagBean, while the companion adapters extend the raw TagAdapter. Instances of
     * those raw subclasses can still be assigned here, with only an unchecked warning.
     */
    TagAdapter<TagBean> mTagAdapter;

    private WorkEventBean eventBean;
    private List<String> mEventname;
    private WorkProjectAdapter mReadingProjectAdapter;
    private WorkEventBean privateEventBean;

    /**
     * Holds the resource id of R.array.emoji_recent, not the array's contents.
     */
    int emoji_faces = R.array.emoji_recent;


    /**
     * AsyncTask extended as a raw type. AsyncTask runs doInBackground(Object[]) on its worker
     * thread, so index 1416 is the body that runs on execute. The Integer-returning Void... method
     * at index 1415 is only an overload.
     */
    class ClearWithoutHomeTask extends AsyncTask {
        /**
         * The task keeps a strong reference to the activity it was given for as long as the task
         * object lives.
         */
        private Activity activity;

        ClearWithoutHomeTask(Activity activity) {
            this.activity = activity;
        }

        protected Integer doInBackground(Void... params) {
            return (Integer) OmasStub.omasObject(1415, new Object[]{this, params});
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return OmasStub.omasObject(1416, new Object[]{this, params});
        }

    }

    /**
     * Static entry points that take the activity as their first argument, so other classes in this
     * package can call in. Each forwards to OmasStub under its own index and casts the result.
     */
    static AMapLocationClient access$000(PublishActivity activity) {
        return (AMapLocationClient) OmasStub.omasObject(3372, new Object[]{activity});
    }

    /**
     * The doubles are boxed into Double when stored. The array is sized seven, and positions 5 and
     * 6 stay null.
     */
    static void access$100(PublishActivity activity, double longitude, double latitude, String address, String simpleAdrress) {
        Object[] args = new Object[7];
        args[0] = activity;
        args[1] = longitude;
        args[2] = latitude;
        args[3] = address;
        args[4] = simpleAdrress;
        OmasStub.omasVoid(3373, args);
    }

    static void access$200(PublishActivity activity) {
        OmasStub.omasVoid(3374, new Object[]{activity});
    }

    static void access$300(PublishActivity activity) {
        OmasStub.omasVoid(3375, new Object[]{activity});
    }

    static List access$400(PublishActivity activity) {
        return (List) OmasStub.omasObject(3376, new Object[]{activity});
    }

    static List access$500(PublishActivity activity) {
        return (List) OmasStub.omasObject(3377, new Object[]{activity});
    }

    static long access$600(PublishActivity activity) {
        return OmasStub.omasLong(3378, new Object[]{activity});
    }

    /**
     * clickTime is boxed into a Long in slot 1, and the long that OmasStub.omasLong returns is
     * handed back to the caller.
     */
    static long access$602(PublishActivity activity, long clickTime) {
        Object[] args = new Object[3];
        args[0] = activity;
        args[1] = clickTime;
        return OmasStub.omasLong(3379, args);
    }

    static boolean access$700(PublishActivity activity) {
        return OmasStub.omasBoolean(3380, new Object[]{activity});
    }

    static void access$800(PublishActivity activity) {
        OmasStub.omasVoid(3381, new Object[]{activity});
    }

    /**
     * Field initializers have already run when Android calls this, so locationOption and events
     * are non-null here, while locationClient is still null.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(3410, new Object[]{this, savedInstanceState});
    }

    @Override
    protected void initHasPermissionData() {
        OmasStub.omasVoid(3404, new Object[]{this});
    }

    /**
     * Starts null, while a fresh default AMapLocationClientOption is created for each activity
     * instance during construction.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    /**
     * Starts as an empty ArrayList, so reading it before anything is added gives an empty list
     * rather than null.
     */
    private List<WorkEventBean> events = new ArrayList<>();

    private void initLocation() {
        OmasStub.omasVoid(3391, new Object[]{this});
    }

    private void initLocationInfo() {
        OmasStub.omasVoid(3392, new Object[]{this});
    }

    /**
     * Anonymous AMapLocationListener created as a field. The this it passes is the listener
     * object, not the activity, so index 2407 receives the listener together with the
     * AMapLocation.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            OmasStub.omasVoid(2407, new Object[]{this, amapLocation});
        }

    };

    private void stopLocation() {
        OmasStub.omasVoid(3400, new Object[]{this});
    }

    private void destroyLocation() {
        OmasStub.omasVoid(3385, new Object[]{this});
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // The result is cast to AMapLocationClientOption; if the stub returned any other type,
        // this cast would throw ClassCastException.
        return (AMapLocationClientOption) OmasStub.omasObject(3388, new Object[]{this});
    }


    /**
     * Public string keys, so other classes can refer to the same LAST_TITLE and LAST_CONTENT
     * values.
     */
    public static final String LAST_TITLE = "LAST_TITLE";
    public static final String LAST_CONTENT = "LAST_CONTENT";

    private void initView() {
        OmasStub.omasVoid(3394, new Object[]{this});
    }

    private void initContentInfo() {
        OmasStub.omasVoid(3389, new Object[]{this});
    }


    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(3411, new Object[]{this});
    }


    /**
     * This list and tagBeanList have no initializer and stay null until assigned.
     */
    private List<TagBean> totalTagBeanList;

    private void initData() {
        OmasStub.omasVoid(3390, new Object[]{this});
    }

    private List<TagBean> tagBeanList;

    private void initTagInfo() {
        OmasStub.omasVoid(3393, new Object[]{this});
    }

    private void categorySelectNotice(WorkEventBean eventbean) {
        OmasStub.omasVoid(3382, new Object[]{this, eventbean});
    }

    /**
     * Two overloads that differ by the extra String. Each goes to its own index, 3396 or 3397.
     */
    private void saveSelectedEventInfo(List<WorkEventBean> list) {
        OmasStub.omasVoid(3396, new Object[]{this, list});
    }

    private void saveSelectedEventInfo(List<WorkEventBean> list, String text) {
        OmasStub.omasVoid(3397, new Object[]{this, list, text});
    }

    private void saveSelectedTagInfo(List<TagBean> list) {
        OmasStub.omasVoid(3398, new Object[]{this, list});
    }

    private void doPublish() {
        OmasStub.omasVoid(3386, new Object[]{this});
    }


    private void sendData(Authorization authorization) {
        OmasStub.omasVoid(3399, new Object[]{this, authorization});
    }

    private void getAuthorization() {
        OmasStub.omasVoid(3387, new Object[]{this});
    }

    /**
     * Request callbacks keyed by the int what. onSucceed, onFailed and onFinish each box what into
     * an Integer before calling OmasStub.
     */
    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(3419, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(3413, new Object[]{this, what, response});
    }

    @Override
    public void onFinish(int what) {
        OmasStub.omasVoid(3414, new Object[]{this, what});
    }


    /**
     * Android calls beforeTextChanged, then onTextChanged, then afterTextChanged for each edit of
     * a watched text field. The three indices 3403, 3420 and 3402 therefore run in that order.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(3403, new Object[]{this, s, start, count, after});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(3418, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(3417, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(3409, new Object[]{this, v});
    }

    /**
     * Package-visible state that starts as 0, 0 and false until set.
     */
    int length;
    int appendLength;
    boolean hasPeople = false;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(3420, new Object[]{this, s, start, before, count});
    }

    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(3402, new Object[]{this, s});
    }

    private boolean categorySelected() {
        return OmasStub.omasBoolean(3383, new Object[]{this});
    }

    private boolean checkMessage() {
        return OmasStub.omasBoolean(3384, new Object[]{this});
    }


    private void saveCachePushCotent() {
        OmasStub.omasVoid(3395, new Object[]{this});
    }

    /**
     * Starts at 0. Inside showOverDialog, this field is shadowed by that method's own position
     * parameter.
     */
    int position = 0;

    /**
     * requestCode and resultCode are boxed as Integers next to the Intent, which Android may pass
     * as null when nothing is returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(3407, new Object[]{this, requestCode, resultCode, data});
    }

    void nameforMat(String tag) {
        OmasStub.omasVoid(3406, new Object[]{this, tag});
    }

    /**
     * Same seven-slot argument layout as access$100, with this in slot 0. The two reach OmasStub
     * with matching shapes under different indices, 3373 and 3401.
     */
    private void updateAddressContent(double longitude, double latitude, String address, String simpleAdrress) {
        Object[] args = new Object[7];
        args[0] = this;
        args[1] = longitude;
        args[2] = latitude;
        args[3] = address;
        args[4] = simpleAdrress;
        OmasStub.omasVoid(3401, args);
    }

    /**
     * The boolean from index 3416 goes back to Android, where true marks the key event as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(3416, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3408, new Object[]{this});
    }

    /**
     * EmojiView callback that hands the selected key string to index 3412.
     */
    @Override
    public void onEmojiSelected(String key) {
        OmasStub.omasVoid(3412, new Object[]{this, key});
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        OmasStub.omasVoid(3415, new Object[]{this, v, hasFocus});
    }


    public void inspectEvent() {
        OmasStub.omasVoid(3405, new Object[]{this});
    }

    /**
     * position and hint go to index 3421 as an Integer and a String.
     */
    public void showOverDialog(int position, String hint) {
        OmasStub.omasVoid(3421, new Object[]{this, position, hint});
    }
}
