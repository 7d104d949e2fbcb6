/*
 * Activity that keeps a list of RegisterRecommendBean items, a TagAdapter over them and a set of
 * selected tag indexes, alongside views filled by xUtils @ViewInject. Every lifecycle, click,
 * selection, key and network callback, and each private helper, passes the instance and its
 * arguments to OmasStub with a fixed numeric id, so loading, saving and sending the selection
 * happen in those calls. The static accessor returns a LayoutInflater for nested classes that hold
 * the activity.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.entity.RegisterRecommendBean;

/**
 * the class for register follow page
 */
public class RegisterFollowActivity extends BaseActivity
        implements View.OnClickListener, TagFlowLayout.OnSelectListener {
    @ViewInject(R.id.tv_follow_ok)
    TextView tvFollowOKBtn;                        //底部ok按钮
    @ViewInject(R.id.tfl_flowlayout)
    TagFlowLayout tflFollowClassify;                //标签列表布局
    /**
     * Starts as an empty list, not null, so code that reads it before data arrives sees zero
     * items.
     */
    private List<RegisterRecommendBean> registerClassifyList = new ArrayList<>();
    /**
     * A HashSet, so each tag index is held at most once, with no order.
     */
    private Set<Integer> tagSelectedIndexSetx = new HashSet<>();
    private ProgressDialog loadingDialog;
    private TagAdapter<RegisterRecommendBean> registerClassifyAdapter;
    private LayoutInflater mInflater;
    /**
     * Public, unlike the TAG in the other activities, so other classes can read it.
     */
    public static final String TAG = RegisterFollowActivity.class.getSimpleName();

    // accessor used by the inner classes
    static LayoutInflater access$000(RegisterFollowActivity activity) {
        // Takes the activity, returns what OmasStub gives for id 2294, and casts it to
        // LayoutInflater.
        return (LayoutInflater) OmasStub.omasObject(2294, new Object[] { activity });
    }

    /**
     * init register classify data to tag flow layout
     */
    private void initRegisterClassify() {
        OmasStub.omasVoid(2295, new Object[] { this });
    }

    /**
     * init view
     */
    private void initUI() {
        OmasStub.omasVoid(2296, new Object[] { this });
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2301, new Object[] { this });
    }

    @Override
    @OnClick({2131298124, 2131298291})
    public void onClick(View v) {
        OmasStub.omasVoid(2302, new Object[] { this, v });
    }

    /**
     * save user select classify result
     */
    private void pushSelectClassifyResult() {
        OmasStub.omasVoid(2299, new Object[] { this });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2303, new Object[] { this, savedInstanceState });
    }

    private void loadSaveRegisterClassify() {
        OmasStub.omasVoid(2298, new Object[] { this });
    }

    /**
     * get tag recommend list
     */
    private void loadRegisterClassify() {
        OmasStub.omasVoid(2297, new Object[] { this });
    }

    /**
     * 改变底部ok按钮状态
     *
     * @param enable
     */
    private void switchFollowBtnStatus(boolean enable) {
        // The flag is boxed to Boolean before it goes into the array.
        OmasStub.omasVoid(2300, new Object[] { this, Boolean.valueOf(enable) });
    }

    @Override
    protected void onDestroy() {
        OmasStub.omasVoid(2304, new Object[] { this });
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2305, new Object[] { this, Integer.valueOf(what), response });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(2306, new Object[] { this, Integer.valueOf(keyCode), event });
    }

    @Override
    public void onSelected(Set<Integer> selected) {
        // From TagFlowLayout.OnSelectListener; the set of selected positions goes unchanged into
        // the array with the activity.
        OmasStub.omasVoid(2309, new Object[] { this, selected });
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(2307, new Object[] { this });
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(2308, new Object[] { this });
    }

    @Override
    protected void onStop() {
        OmasStub.omasVoid(2310, new Object[] { this });
    }

    @Override
    public void onSucceed(int what, Response response) {
        // The request code what is boxed so that the success and failure callbacks can pass it in
        // the Object array.
        OmasStub.omasVoid(2311, new Object[] { this, Integer.valueOf(what), response });
    }
}
