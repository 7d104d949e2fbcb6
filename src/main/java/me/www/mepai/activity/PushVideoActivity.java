/*
 * Screen for composing and publishing a video post. @ContentView binds its layout, @ViewInject
 * fields receive its views, and the class itself listens for clicks, text changes, emoji picks and
 * focus changes. Each lifecycle, listener and helper method passes its receiver and arguments to
 * one OmasStub call under a fixed numeric key. It uses omasVoid, omasObject, omasBoolean or
 * omasLong to match the return type, and casts object results. The fields hold the chosen tags and
 * events, media, location, authorization, upload data, the location client and a progress dialog.
 * The static access$ methods are entry points that take the activity as their first argument and
 * are routed the same way.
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
import com.luck.picture.lib.entity.LocalMedia;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.WorkProjectAdapter;
import me.www.mepai.entity.Authorization;
import me.www.mepai.entity.LocationBean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.entity.UpLoadBean;
import me.www.mepai.entity.WorkEventBean;
import me.www.mepai.view.emoji.EmojiView;

@ContentView(R.layout.activity_push_video)
public class PushVideoActivity extends BaseActivity implements View.OnClickListener, TextWatcher
        , EmojiView.EventListener, View.OnFocusChangeListener {

    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;

    //作品分类
    @ViewInject(R.id.tv_publish_event)
    TextView tvEvent;
    //作品标题
    @ViewInject(R.id.et_publish_title)
    EditText etTitle;
    @ViewInject(R.id.et_publish)
    EditText etContent;
    @ViewInject(R.id.emojiview)
    EmojiView emojiView;
    @ViewInject(R.id.iv_cover)
    ImageView ivCover;
    @ViewInject(R.id.tv_publish_tips)
    TextView inputTipsTv;

    //按钮旁标签
    @ViewInject(R.id.tv_publish_tag)
    TextView tagTv;
    @ViewInject(R.id.tv_publish_at)
    ImageView atTv;
    @ViewInject(R.id.tv_publish_emoji)
    ImageView emojiTv;

    @ViewInject(R.id.tv_publish_position)
    TextView addressTv;

    @ViewInject(R.id.rl_event)
    RelativeLayout rlEvent;
    @ViewInject(R.id.rl_tag)
    LinearLayout rlTag;
    @ViewInject(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;

    @ViewInject(R.id.tv_event_details_address)
    TextView tvAddress;

    @ViewInject(R.id.rc_project)
    RecyclerView rcProject;

    private WorkProjectAdapter mReadingProjectAdapter;

    @ViewInject(R.id.rc_tag)
    RecyclerView rcTag;

    TagAdapter<TagBean> mTagAdapter;

    private List<TagBean> tagBeanList;
    private List<TagBean> totalTagBeanList;
    LayoutInflater mInflater;
    /**
     * Holds the resource id of the recent-emoji array, not its contents; resolve it through
     * Resources to get the entries.
     */
    int emoji_faces = R.array.emoji_recent;

    private LocalMedia mMedia;
    private List<LocalMedia> selectList;
    public static final String VIDEO_FILE = "VIDEO_FILE";

    //选择的目标
    private LocationBean selectLocation;

    /**
     * Request codes 2 to 5. Keep them distinct from each other and from RESULT_BACK_SETCOVER_EVENT
     * (8080), so that no two results share a code.
     */
    private static final int RESULT_BACK_SEACH_ATPEOPLE = 2;
    private static final int RESULT_BACK_SEACH_TAG = 3;
    private static final int RESULT_BACK_SEACH_ADDRESS = 4;
    private static final int RESULT_BACK_SEACH_EVENT = 5;

    private static final String EVENTS = "EVENTS";
    //选择的事件绑定记录
    private List<WorkEventBean> events = new ArrayList<>();
    private WorkEventBean eventBean;
    private List<String> mEventname;

    public static final int RESULT_BACK_SETCOVER_EVENT = 8080;

    private Authorization authorization;

    private UpLoadBean upLoadBean;
    //定位
    private AMapLocationClient locationClient = null;
    /**
     * Built eagerly with the library's default constructor. getDefaultOption returns an
     * AMapLocationClientOption through its own key, 619.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    private ProgressDialog dialog;

    /**
     * Static, so the activity is passed in explicitly. It returns the AMapLocationClient cast from
     * key 603.
     */
    static AMapLocationClient access$000(PushVideoActivity activity) {
        return (AMapLocationClient) OmasStub.omasObject(603, new Object[]{activity});
    }

    /**
     * Boxes lat and lon to Double in slots 1 and 2 of a seven-slot array, with address and poiName
     * in slots 3 and 4. Slots 5 and 6 stay null.
     */
    static void access$100(PushVideoActivity activity, double lat, double lon, String address, String poiName) {
        Object[] args = new Object[7];
        args[0] = activity;
        args[1] = lat;
        args[2] = lon;
        args[3] = address;
        args[4] = poiName;
        OmasStub.omasVoid(604, args);
    }

    /**
     * access$200, access$300 and access$800 take only the activity and return nothing, each under
     * its own key: 605, 606 and 612.
     */
    static void access$200(PushVideoActivity activity) {
        OmasStub.omasVoid(605, new Object[]{activity});
    }

    static void access$300(PushVideoActivity activity) {
        OmasStub.omasVoid(606, new Object[]{activity});
    }

    /**
     * Both return a raw List cast from omasObject. The element type is unchecked, so callers cast
     * the items themselves.
     */
    static List access$400(PushVideoActivity activity) {
        return (List) OmasStub.omasObject(607, new Object[]{activity});
    }

    static List access$500(PushVideoActivity activity) {
        return (List) OmasStub.omasObject(608, new Object[]{activity});
    }

    static long access$600(PushVideoActivity activity) {
        return OmasStub.omasLong(609, new Object[]{activity});
    }

    /**
     * access$600 reads a long under key 609, and this method sends one under key 610. Its array
     * holds the activity, the long boxed to Long, and a null third slot.
     */
    static long access$602(PushVideoActivity activity, long time) {
        Object[] args = new Object[3];
        args[0] = activity;
        args[1] = time;
        return OmasStub.omasLong(610, args);
    }

    static boolean access$700(PushVideoActivity activity) {
        return OmasStub.omasBoolean(611, new Object[]{activity});
    }

    static void access$800(PushVideoActivity activity) {
        OmasStub.omasVoid(612, new Object[]{activity});
    }

    /**
     * Hook declared by BaseActivity. This override hands only the activity to key 635.
     */
    @Override
    protected void initHasPermissionData() {
        OmasStub.omasVoid(635, new Object[]{this});
    }

    /**
     * savedInstanceState is null on a fresh start and non-null when the activity is recreated;
     * both cases reach key 641.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(641, new Object[]{this, savedInstanceState});
    }

    private void initData() {
        OmasStub.omasVoid(621, new Object[]{this});
    }

    /**
     * onResume, onPause and onDestroy each forward only the activity, under keys 649, 648 and 642.
     */
    @Override
    protected void onResume() {
        OmasStub.omasVoid(649, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(648, new Object[]{this});
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(642, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(625, new Object[]{this});
    }

    private void initContentInfo() {
        OmasStub.omasVoid(620, new Object[]{this});
    }

    private void initLocationInfo() {
        OmasStub.omasVoid(623, new Object[]{this});
    }

    private void initTagInfo() {
        OmasStub.omasVoid(624, new Object[]{this});
    }

    private void categorySelectNotice(WorkEventBean bean) {
        OmasStub.omasVoid(613, new Object[]{this, bean});
    }

    private boolean categorySelected() {
        return OmasStub.omasBoolean(614, new Object[]{this});
    }

    private boolean checkMessage() {
        return OmasStub.omasBoolean(615, new Object[]{this});
    }

    private void getAuthorization() {
        OmasStub.omasVoid(618, new Object[]{this});
    }

    /**
     * The parameter shadows the authorization field, so the argument, not the field, is what
     * reaches key 630.
     */
    private void sendData(Authorization authorization) {
        OmasStub.omasVoid(630, new Object[]{this, authorization});
    }

    private void doPublish() {
        OmasStub.omasVoid(617, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(640, new Object[]{this, v});
    }

    @Override
    public void onEmojiSelected(String key) {
        OmasStub.omasVoid(643, new Object[]{this, key});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(639, new Object[]{this});
    }

    private void saveCachePushCotent() {
        OmasStub.omasVoid(626, new Object[]{this});
    }

    /**
     * Two overloads: one takes the list alone (key 627), the other adds a name (key 628). Java
     * picks between them by argument count.
     */
    private void saveSelectedEventInfo(List<WorkEventBean> list) {
        OmasStub.omasVoid(627, new Object[]{this, list});
    }

    private void saveSelectedEventInfo(List<WorkEventBean> list, String name) {
        OmasStub.omasVoid(628, new Object[]{this, list, name});
    }

    private void saveSelectedTagInfo(List<TagBean> list) {
        OmasStub.omasVoid(629, new Object[]{this, list});
    }

    /**
     * Network callbacks. what identifies the request and is boxed to Integer; onSucceed and
     * onFailed also pass the NoHttp Response.
     */
    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(650, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(644, new Object[]{this, what, response});
    }

    @Override
    public void onFinish(int what) {
        OmasStub.omasVoid(645, new Object[]{this, what});
    }

    public void showOverDialog(int tag, String content) {
        OmasStub.omasVoid(652, new Object[]{this, tag, content});
    }

    /**
     * requestCode and resultCode arrive boxed to Integer. data may be null when the started screen
     * returns no Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(638, new Object[]{this, requestCode, resultCode, data});
    }

    /**
     * The returned boolean tells Android whether the key event was handled; true consumes it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(647, new Object[]{this, keyCode, event});
    }

    public void inspectEvent() {
        OmasStub.omasVoid(636, new Object[]{this});
    }

    void nameforMat(String name) {
        OmasStub.omasVoid(637, new Object[]{this, name});
    }

    /**
     * Inner task that also keeps the activity passed to it. Because it extends raw AsyncTask, the
     * framework's background step is the Object[] override.
     */
    class ClearWithoutHomeTask extends AsyncTask {
        private Activity activity;

        ClearWithoutHomeTask(Activity activity) {
            this.activity = activity;
        }

        /**
         * With a raw superclass the abstract method erases to doInBackground(Object[]), so this
         * Void varargs overload runs only when called directly.
         */
        protected Integer doInBackground(Void... params) {
            return (Integer) OmasStub.omasObject(1700, new Object[]{this, params});
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return (Object) OmasStub.omasObject(1701, new Object[]{this, params});
        }
    }

    /**
     * The three TextWatcher callbacks each forward the text and its offsets, with the ints boxed
     * to Integer, under keys 651, 633 and 634.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(651, new Object[]{this, s, start, before, count});
    }

    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(633, new Object[]{this, s});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(634, new Object[]{this, s, start, count, after});
    }

    //定位回调接口
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            OmasStub.omasVoid(3666, new Object[]{this, amapLocation});
        }
    };

    /**
     * 更新反地址信息
     *
     * @param lat
     * @param lon
     */
    private void updateAddressContent(double lat, double lon, String Address, String poiname) {
        // Uses the same seven-slot layout as access$100, with this in slot 0 and key 632.
        Object[] args = new Object[7];
        args[0] = this;
        args[1] = lat;
        args[2] = lon;
        args[3] = Address;
        args[4] = poiname;
        OmasStub.omasVoid(632, args);
    }

    private AMapLocationClientOption getDefaultOption() {
        return (AMapLocationClientOption) OmasStub.omasObject(619, new Object[]{this});
    }

    private void initLocation() {
        OmasStub.omasVoid(622, new Object[]{this});
    }


    /**
     * 销毁定位
     */
    private void destroyLocation() {
        OmasStub.omasVoid(616, new Object[]{this});
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        OmasStub.omasVoid(631, new Object[]{this});
    }

    /**
     * These fields are declared after the methods, but their initialisers still run at
     * construction. So lastClickTime is 0 before any handler runs.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    /**
     * Receives the view whose focus changed, with hasFocus boxed to Boolean, under key 646.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        OmasStub.omasVoid(646, new Object[]{this, v, hasFocus});
    }
}
