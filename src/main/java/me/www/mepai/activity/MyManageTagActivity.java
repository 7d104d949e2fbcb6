/*
 * Screen for tags the user manages, built on a PullToRefreshRecyclerView with an add-tag row, a
 * title and an empty-state text. It pages through results twenty at a time from page 1 and
 * collects them in managerAll. Launching, creation, setup, back handling, key events, refresh,
 * load-more and the success and failure network callbacks all forward to OmasStub with a fixed
 * integer per method. Three static accessors give the inner classes an int-returning call, access
 * to a List and a no-result call on the activity.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.kevin.wraprecyclerview.b_2;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.MyTagManagerNewAdapter;
import me.www.mepai.entity.MyManagerTagBean;
import me.www.mepai.view.xlistview.XListView;

/**
 * 管理的标签
 */
public class MyManageTagActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * The b_2 wrapper around mMAdapter.
     */
    private b_2<MyTagManagerNewAdapter> mWrapAdapter;
    private MyTagManagerNewAdapter mMAdapter;
    /**
     * Page size of 20. pagecount starts at 1, so the first fetch asks for page 1.
     */
    private int pageSize = 20;
    private int pagecount = 1;
    // 定义我管理的数据集合
    private List<MyManagerTagBean> managerAll = new ArrayList<>();
    /**
     * Has no ViewInject annotation, unlike the fields around it, so the framework does not bind
     * it.
     */
    RecyclerView lvManager;
    @ViewInject(R.id.rl_tag_add)
    RelativeLayout rlTagAdd;
    @ViewInject(R.id.xlv_follow)
    PullToRefreshRecyclerView swip;
    // 标题对象
    @ViewInject(R.id.tv_title)
    TextView tvTitle;

    // 没有关注的标签
    @ViewInject(R.id.tv_no_follow_tag)
    TextView tvNoFollowTag;

    // Synthetic accessors used by the inner classes
    static int access$002(MyManageTagActivity activity, int value) {
        // Returns the int from OmasStub.omasInt, given the activity and the value.
        return OmasStub.omasInt(1734, new Object[]{activity, value});
    }

    static List access$100(MyManageTagActivity activity) {
        // The result of OmasStub.omasObject is cast to a raw List; a non-List result would throw
        // ClassCastException here.
        return (List) OmasStub.omasObject(1735, new Object[]{activity});
    }

    static void access$200(MyManageTagActivity activity) {
        // Passes only the activity; no arguments and no result.
        OmasStub.omasVoid(1736, new Object[]{activity});
    }

    /**
     * 打开管理的标签
     * @param currentActivity
     * @param requestNo
     */
    public static void startMyManageTagActivityForResul(Activity currentActivity, int requestNo) {
        // Static launcher taking the calling Activity and a request number, which lets the caller
        // match the result later.
        OmasStub.omasVoid(1739, new Object[]{currentActivity, requestNo});
    }

    @OnClick(2131296445)
    public void back(View view) {
        // Runs on a click on the view with the numeric id in the annotation; the view is passed
        // through.
        OmasStub.omasVoid(1740, new Object[]{this, view});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1742, new Object[]{this, savedInstanceState});
    }

    private void initData() {
        OmasStub.omasVoid(1737, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(1738, new Object[]{this});
    }


    /**
     * 请求之后的数据
     *
     * @param what
     * @param response
     */
    @Override
    public void onSucceed(int what, Response response) {
        // Success callback: the what code and the nohttp Response are passed on as they are.
        OmasStub.omasVoid(1747, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        // Failure callback, built the same way as onSucceed.
        OmasStub.omasVoid(1743, new Object[]{this, what, response});
    }

    /**
     * 点击Back返回按钮
     */
    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1741, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The framework uses the returned boolean to decide whether the key was consumed.
        return OmasStub.omasBoolean(1744, new Object[]{this, keyCode, event});
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh from the listener interface.
        OmasStub.omasVoid(1746, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        // Load-more from the listener interface.
        OmasStub.omasVoid(1745, new Object[]{this});
    }
}
