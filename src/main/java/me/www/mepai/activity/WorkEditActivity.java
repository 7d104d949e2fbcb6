/*
 * Activity for editing a work's text, title, tags, projects, events, location and images. Its
 * lifecycle callbacks, view listeners (click, text change, focus, emoji choice) and nohttp network
 * callbacks each hand the receiver and their arguments to OmasStub under a fixed numeric id, so
 * the behavior runs behind those calls. The fields are the state these callbacks share: injected
 * views, the adapters, lists of tags, projects, events and image details, and strings for content,
 * ids, city and event text. Callers open it through either static creatActivityWorkEdit overload.
 * The static access$ helpers read or set values of a given activity.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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
import me.www.mepai.adapter.WorkEditAdapter;
import me.www.mepai.adapter.WorkProjectAdapter;
import me.www.mepai.entity.Event;
import me.www.mepai.entity.LocationBean;
import me.www.mepai.entity.TagBean;
import me.www.mepai.entity.WorkEditBean;
import me.www.mepai.entity.WorkEventBean;
import me.www.mepai.view.emoji.EmojiView;

@ContentView(R.layout.activity_work_edit)
public class WorkEditActivity extends BaseActivity implements View.OnClickListener, TextWatcher, EmojiView.EventListener, View.OnFocusChangeListener {
    private static final String WORK_TITLE = "WORK_TITLE";

    private static final String WORK_CONTENT = "WORKCONTENT";
    private static final String WORK_ID = "WORKID";
    private static final String CITY = "IS_CITY";
    private static final String TAGS = "TAGS";
    private static final String PROJECT = "project";
    private static final String EVENT_NAME = "EVENT_NAME";
    private static final String EVENT_SIZE = "EVENT_SIZE";
    /**
     * The request codes 2 to 5 are distinct, so each one can be matched on its own against the
     * requestCode that reaches onActivityResult.
     */
    private static final int RESULT_BACK_SEACH_ATPEOPLE = 2;
    private static final int RESULT_BACK_SEACH_TAG = 3;
    private static final int RESULT_BACK_SEACH_EVENT = 4;
    private static final int RESULT_BACK_SEACH_ADDRESS = 5;
    private static final String WORK_IMG_DETAILS = "work_images_details";
    @ViewInject(R.id.et_publish)
    EditText etContent;
    @ViewInject(R.id.tv_publish_tips)
    TextView inputTipsTv;
    @ViewInject(R.id.tv_publish_at)
    ImageView atTv;
    @ViewInject(R.id.tv_publish_tag)
    TextView tagTv;
    @ViewInject(R.id.tv_publish_position)
    TextView addressTv;
    @ViewInject(R.id.tv_publish_emoji)
    ImageView emojiTv;
    private WorkEditAdapter mAdapter;
    private List<TagBean> tagBeanList = new ArrayList<>();
    @ViewInject(R.id.rl_tag)
    LinearLayout llTagEdit;
    private List<Event.DetailsBean> detailsBeans;
    private String workTitle;
    private WorkEditBean upLoadBean;
    @ViewInject(R.id.rc_project)
    RecyclerView rcProject;
    private WorkProjectAdapter mReadingProjectAdapter;
    private List<String> mEventname;
    @ViewInject(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    LayoutInflater mInflater;
    /**
     * Typed as TagAdapter<TagBean>, while the adapter classes defined for this activity extend the
     * raw TagAdapter and take items as Object or as TagBean.
     */
    TagAdapter<TagBean> mTagAdapter;
    private List<TagBean> mTagBeanlist;
    private ProgressDialog mPDialog;
    @ViewInject(R.id.rel_publish)
    RecyclerView imgDetailsRecycler;
    private LocationBean selectLocation;
    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;
    @ViewInject(R.id.emojiview)
    EmojiView emojiView;
    //文字事件选择
    @ViewInject(R.id.rl_event)
    RelativeLayout rlEvent;
    @ViewInject(R.id.tv_publish_event)
    TextView tvEvent;
    @ViewInject(R.id.et_publish_title)
    EditText etWorkTitle;
    private long lastClickTime = 0;
    /**
     * Public static constant 1000, readable from other classes without an instance; the code here
     * states no unit for it.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * These lists and the strings below start empty rather than null, but detailsBeans,
     * mEventname, mTagBeanlist, upLoadBean and selectLocation have no initializer and start null.
     */
    private List<Event.TagsBean> tags = new ArrayList<>();
    private List<String> projects = new ArrayList<>();
    private List<WorkEventBean> events = new ArrayList<>();
    private List<TagBean> temp = new ArrayList<>();
    private String content = "";
    private String works_id = "";
    private String event_name_string = "";
    private String event_size_string = "";
    private String city = "";
    private String city_edit = "";
    int emoji_faces = R.array.emoji_recent;//默认显示最近使用的emoji表情

    /**
     * Each static helper below takes the activity and returns one value (a List, a WorkEditBean, a
     * long, a boolean or a String) from OmasStub under its own id.
     */
    static List access$000(WorkEditActivity activity) {
        return (List) OmasStub.omasObject(1049, new Object[]{activity});
    }

    static List access$100(WorkEditActivity activity) {
        return (List) OmasStub.omasObject(1050, new Object[]{activity});
    }

    static List access$200(WorkEditActivity activity) {
        return (List) OmasStub.omasObject(1051, new Object[]{activity});
    }

    static List access$300(WorkEditActivity activity) {
        return (List) OmasStub.omasObject(1052, new Object[]{activity});
    }

    static WorkEditBean access$400(WorkEditActivity activity) {
        return (WorkEditBean) OmasStub.omasObject(1053, new Object[]{activity});
    }

    static long access$500(WorkEditActivity activity) {
        return OmasStub.omasLong(1054, new Object[]{activity});
    }

    /**
     * Takes the activity and a long time, passes both to OmasStub, and returns the long that comes
     * back.
     */
    static long access$502(WorkEditActivity activity, long time) {
        Object[] args = new Object[3];
        args[0] = activity;
        args[1] = time;
        return OmasStub.omasLong(1055, args);
    }

    static boolean access$600(WorkEditActivity activity) {
        return OmasStub.omasBoolean(1056, new Object[]{activity});
    }

    /**
     * Takes the activity and a show flag and hands both to OmasStub; nothing is returned.
     */
    static void access$700(WorkEditActivity activity, boolean isShow) {
        OmasStub.omasVoid(1057, new Object[]{activity, isShow});
    }

    static String access$800(WorkEditActivity activity) {
        return (String) OmasStub.omasObject(1058, new Object[]{activity});
    }

    /**
     * Opens the screen from a caller Activity with the work id, tags, title, content, project
     * names, image details and city, and passes them to OmasStub in that order.
     */
    public static void creatActivityWorkEdit(Activity activity, String works_id, List<Event.TagsBean> tags, String workTitle, String upLoadBeancontent, List<String> projects, List<Event.DetailsBean> detailsBeans, String city) {
        OmasStub.omasVoid(1061, new Object[]{activity, works_id, tags, workTitle, upLoadBeancontent, projects, detailsBeans, city});
    }

    /**
     * Wider overload that adds city_edit and event_name_string and puts both city strings before
     * projects, so its argument order differs from the other overload; swapping same-typed strings
     * would not be caught at compile time.
     */
    public static void creatActivityWorkEdit(Activity activity, String works_id, List<Event.TagsBean> tags, String workTitle, String upLoadBeancontent, String city, String city_edit, List<String> projects, List<Event.DetailsBean> detailsBeans, String event_name_string) {
        OmasStub.omasVoid(1060, new Object[]{activity, works_id, tags, workTitle, upLoadBeancontent, city, city_edit, projects, detailsBeans, event_name_string});
    }

    /**
     * Android calls this once when the activity is created; savedInstanceState is null on a fresh
     * start and holds saved state after the activity is recreated.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1077, new Object[]{this, savedInstanceState});
    }

    /**
     * Private setup steps that take no input and only forward the activity to OmasStub.
     */
    private void initData() {
        OmasStub.omasVoid(1063, new Object[]{this});
    }


    private void initView() {
        OmasStub.omasVoid(1065, new Object[]{this});
    }

    private void initTagInfo() {
        OmasStub.omasVoid(1064, new Object[]{this});
    }

    /**
     * Android calls the TextWatcher methods in this order for each edit: beforeTextChanged,
     * onTextChanged, then afterTextChanged; editing s inside afterTextChanged fires the watcher
     * again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        OmasStub.omasVoid(1070, new Object[]{this, s});
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        OmasStub.omasVoid(1071, new Object[]{this, s, start, count, after});
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OmasStub.omasVoid(1087, new Object[]{this, s, start, before, count});
    }

    /**
     * Gets the chosen emoji from EmojiView's listener as a unicode string and forwards it.
     */
    @Override
    public void onEmojiSelected(String unicode) {
        OmasStub.omasVoid(1079, new Object[]{this, unicode});
    }

    /**
     * hasFocus is true when v gains focus and false when it loses it.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        OmasStub.omasVoid(1082, new Object[]{this, v, hasFocus});
    }

    /**
     * onPause and onResume come in pairs as the screen leaves and returns to the foreground; both
     * forward only the activity.
     */
    @Override
    protected void onPause() {
        OmasStub.omasVoid(1084, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(1085, new Object[]{this});
    }

    private void saveCachePushCotent() {
        OmasStub.omasVoid(1066, new Object[]{this});
    }

    /**
     * Each save helper takes the list to store as its only argument.
     */
    private void saveSelectedTagInfo(List<TagBean> tag_selected_list) {
        OmasStub.omasVoid(1068, new Object[]{this, tag_selected_list});
    }

    private void saveSelectedEventInfo(List<WorkEventBean> event_list) {
        OmasStub.omasVoid(1067, new Object[]{this, event_list});
    }

    /**
     * requestCode is the code a screen was started with, resultCode is the result that screen set,
     * and data may be null when it returned no Intent.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        OmasStub.omasVoid(1074, new Object[]{this, requestCode, resultCode, data});
    }

    public void inspectEvent() {
        OmasStub.omasVoid(1072, new Object[]{this});
    }

    /**
     * Takes one content string and forwards it with the activity; it returns nothing, so any
     * effect stays in the activity's state.
     */
    void nameforMat(String cotents) {
        OmasStub.omasVoid(1073, new Object[]{this, cotents});
    }

    /**
     * Returning true tells Android the key event was consumed and should not be handled further.
     */
    @Override
    public boolean onKeyDown(
            final int keyCode,
            final KeyEvent event) {
        return OmasStub.omasBoolean(1083, new Object[]{this, keyCode, event});
    }

    /**
     * A single handler shared by every view that registers this activity as its click listener; v
     * identifies the view that was clicked.
     */
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1076, new Object[]{this, v});
    }


    /**
     * 进度对话框
     *
     * @param isShow
     */
    private void showOrHideProgressDialog(boolean isShow) {
        OmasStub.omasVoid(1069, new Object[]{this, isShow});
    }

    /**
     * nohttp callbacks: what is the id given when the request was queued and response carries the
     * result; onFinish gets only the id.
     */
    @Override
    public void onSucceed(final int what, final Response response) {
        OmasStub.omasVoid(1086, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(1080, new Object[]{this, what, response});
    }

    @Override
    public void onFinish(int what) {
        OmasStub.omasVoid(1081, new Object[]{this, what});
    }

    /**
     * Private check that takes no input and returns the boolean OmasStub gives back for this
     * activity.
     */
    private boolean checkMessage() {
        return OmasStub.omasBoolean(1059, new Object[]{this});
    }

    /**
     * Last lifecycle call before the activity is released.
     */
    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(1078, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1075, new Object[]{this});
    }

    private void finishForResult() {
        OmasStub.omasVoid(1062, new Object[]{this});
    }

    /**
     * isSuccess is an int, not a boolean, and msg is a string; both go to OmasStub along with the
     * activity.
     */
    public void showOverDialog(final int isSuccess, String msg) {
        OmasStub.omasVoid(1088, new Object[]{this, isSuccess, msg});
    }
}
