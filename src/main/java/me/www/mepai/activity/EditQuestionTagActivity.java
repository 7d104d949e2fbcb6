/*
 * A tag-picking screen for a question, whose layout is set by the xUtils @ContentView annotation.
 * It holds a tag flow layout, an input field, a search-result RecyclerView and title-bar controls.
 * The activity keeps several TagBean lists (selected, total, local cache, recommended and search
 * results), plus index sets and flags. Every method, including the nohttp callbacks onSucceed,
 * onFailed and onFinish, forwards to OmasStub with fixed ids. The companion listener, adapter and
 * Gson type-token classes in this package each keep a reference to this activity.
 */
package me.www.mepai.activity;

import android.app.Activity;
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
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.TagAddAdapter;
import me.www.mepai.entity.TagBean;
import me.www.mepai.interfaces.OnRecyclerViewSearchTagClickListener;

@ContentView(R.layout.activity_tag)
public class EditQuestionTagActivity extends BaseActivity implements View.OnClickListener, TagFlowLayout.OnSelectListener {

    private static final String TAG = EditQuestionTagActivity.class.getSimpleName();

    private static final String EVENTS = "EVENTS";
    /**
     * Public, static and not final, so any class can change it, and the change applies to every
     * instance.
     */
    public static int SELECT_TAGS_NUM = 10;
    /**
     * At their initial values, SELECT_TAGS_NUM plus LOCAL_TAGS_NUM equals TOTAL_TAGS_NUM (10 + 20
     * = 30). None of them is final, so changing one does not update the others.
     */
    private static int LOCAL_TAGS_NUM = 20;
    private static int TOTAL_TAGS_NUM = 30;

    @ViewInject(R.id.fl)
    LinearLayout fl;
    @ViewInject(R.id.et_tag_add)
    EditText addTagEt;
    @ViewInject(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @ViewInject(R.id.title_back)
    LinearLayout backIv;
    @ViewInject(R.id.title_right_tv)
    TextView mOKTv;
    @ViewInject(R.id.title_name)
    TextView titleNameTv;
    /**
     * is_show starts as true, while toPublish, is_edit and is_check start as false, and
     * tagSelectIndex starts at 0.
     */
    private boolean is_show = true;
    /**
     * Only some lists are created up front: mTagBeans, recommendTagBeanList, searchTagBeans and
     * selectTagBeanList. totalTagBeanList, localCacheTagBeanList, editSelectTagBeanList and both
     * Sets start as null.
     */
    private List<TagBean> mTagBeans = new ArrayList<>();
    private List<TagBean> totalTagBeanList;
    private List<TagBean> localCacheTagBeanList;
    private List<TagBean> recommendTagBeanList = new ArrayList<>();
    LayoutInflater mInflater;
    TagAdapter<TagBean> mAdapter;
    Set<Integer> tagSelectedIndexSetx;
    Set<Integer> tagCurrentSelectedSet;
    boolean toPublish = false;
    private boolean is_edit = false;
    private List<TagBean> searchTagBeans = new ArrayList<>();
    @ViewInject(R.id.ll_tag_add)
    LinearLayout llTagAdd;
    @ViewInject(R.id.rc_rag_add)
    RecyclerView rcTagAdd;
    private TagAddAdapter tagAddAdapter;
    private boolean is_check = false;
    private int tagSelectIndex = 0;
    List<TagBean> editSelectTagBeanList;
    List<TagBean> selectTagBeanList = new ArrayList<>();
    private String mQuestion_title;
    private String mQuestionId;
    private String mQuestionContent;
    private ArrayList<String> mImgs;
    private String tag_text;

    // Static accessors resolved by name from the native layer
    static List access$000(EditQuestionTagActivity activity) {
        return (List) OmasStub.omasObject(1752, new Object[]{activity});
    }

    static boolean access$100(EditQuestionTagActivity activity) {
        return OmasStub.omasBoolean(1753, new Object[]{activity});
    }

    /**
     * Takes a boolean value and returns the boolean the stub gives back.
     */
    static boolean access$102(EditQuestionTagActivity activity, boolean value) {
        return OmasStub.omasBoolean(1754, new Object[]{activity, value});
    }

    static void access$200(EditQuestionTagActivity activity, String text) {
        OmasStub.omasVoid(1755, new Object[]{activity, text});
    }

    static void access$300(EditQuestionTagActivity activity) {
        OmasStub.omasVoid(1756, new Object[]{activity});
    }

    /**
     * Static and without an activity argument, so it sends an empty argument array.
     */
    static String access$400() {
        return (String) OmasStub.omasObject(1757, new Object[0]);
    }

    static void access$500(EditQuestionTagActivity activity, TagBean bean, boolean isAdd) {
        OmasStub.omasVoid(1758, new Object[]{activity, bean, isAdd});
    }

    /**
     * A static entry point that needs no instance. It forwards the calling Activity, the boxed
     * request code, the tag string and the current selection.
     */
    public static void createTagActivitySelectTags(Activity context, int requestCode, String tagStrList, List<TagBean> currentSelectTags) {
        OmasStub.omasVoid(1760, new Object[]{context, requestCode, tagStrList, currentSelectTags});
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1771, new Object[]{this, savedInstanceState});
    }

    private void initComment() {
        OmasStub.omasVoid(1764, new Object[]{this});
    }

    private void initDate() {
        OmasStub.omasVoid(1765, new Object[]{this});
    }

    private void getSelectTagForResult() {
        OmasStub.omasVoid(1763, new Object[]{this});
    }

    /**
     * The cast to List<TagBean> is unchecked, so a wrong element type only shows up later, when an
     * element is read.
     */
    private List<TagBean> cleanLocalTags(final List<TagBean> localTags) {
        return (List<TagBean>) OmasStub.omasObject(1759, new Object[]{this, localTags});
    }

    private void createTagPost() {
        OmasStub.omasVoid(1761, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(1766, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(1776, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(1775, new Object[]{this});
    }

    @Override
    public void onClick(View view) {
        OmasStub.omasVoid(1770, new Object[]{this, view});
    }


    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1769, new Object[]{this});
    }

    public void setEditTag(String name) {
        OmasStub.omasVoid(1779, new Object[]{this, name});
    }

    /**
     * @param tagBean
     * @param isAdd   true为添加  false为删除
     */
    private void tagsSelected(TagBean tagBean, boolean isAdd) {
        OmasStub.omasVoid(1768, new Object[]{this, tagBean, isAdd});
    }

    private void searchTags(String tagName) {
        OmasStub.omasVoid(1767, new Object[]{this, tagName});
    }

    @Override
    public void onSelected(Set<Integer> selectedPositions) {
        OmasStub.omasVoid(1777, new Object[]{this, selectedPositions});
    }

    /**
     * Inside this anonymous listener, `this` is the listener object, not the activity. That
     * listener is what reaches the stub.
     */
    OnRecyclerViewSearchTagClickListener searchTagListener = new OnRecyclerViewSearchTagClickListener() {
        @Override
        public void onItemClick(TagBean tagBean) {
            OmasStub.omasVoid(1579, new Object[]{this, tagBean});
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode is boxed on the way in, and the stub's boolean is returned directly as the
        // consumed flag.
        return OmasStub.omasBoolean(1774, new Object[]{this, keyCode, event});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1778, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(1772, new Object[]{this, what, response});
    }

    @Override
    public void onFinish(int what) {
        OmasStub.omasVoid(1773, new Object[]{this, what});
    }

    private String getHTTPImagePath(String img_name) {
        return (String) OmasStub.omasObject(1762, new Object[]{this, img_name});
    }


}
