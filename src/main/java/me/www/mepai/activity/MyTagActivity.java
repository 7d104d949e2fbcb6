/*
 * Activity screen with two RecyclerViews, each paired with a TextView for its empty case, inside a
 * PullToRefreshLayout, plus a tappable add row. It implements the XListView refresh and load-more
 * callbacks and receives NoHttp request results in onSucceed and onFailed. Every method, including
 * lifecycle, key and back handling, forwards this activity and its arguments to OmasStub under a
 * fixed numeric key, so the paging fields and the two item lists are read and changed through
 * those calls. Paging starts at page 1 with 20 items per page.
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

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.MyTagFollowAdapter;
import me.www.mepai.entity.MyTagBean;
import me.www.mepai.view.xlistview.XListView;

public class MyTagActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Filled by xUtils view injection from the layout by resource id; each stays null until that
     * injection has run on this activity.
     */
    @ViewInject(R.id.swip_my_tag)
    PullToRefreshLayout swip;
    @ViewInject(R.id.xlv_manager)
    RecyclerView lvManager;
    @ViewInject(R.id.tv_no_manager_tag)
    TextView tvNoMnagerTag;
    @ViewInject(R.id.xlv_follow)
    RecyclerView lvFollow;
    @ViewInject(R.id.tv_no_follow_tag)
    TextView tvNoFollowTag;
    @ViewInject(R.id.rl_tag_add)
    RelativeLayout rlTagAdd;
    /**
     * Page size and current page for paged requests. totlePage has no initializer, so it holds 0
     * until something assigns it.
     */
    private int pageSize = 20;
    private int pagecount = 1;
    private int totlePage;
    /**
     * Both item lists start as empty ArrayLists rather than null, one holding
     * MyTagBean.ManageListBean entries and the other MyTagBean.FollowListBean entries.
     */
    private List<MyTagBean.ManageListBean> ManagerAll = new ArrayList<MyTagBean.ManageListBean>();
    private List<MyTagBean.FollowListBean> followAll = new ArrayList<MyTagBean.FollowListBean>();
    private MyTagFollowAdapter mMAdapter;

    // Accessors used by the inner classes.
    static int access$000(MyTagActivity activity) {
        // Returns whatever int the stub yields for the given activity; the activity is the only
        // argument.
        return OmasStub.omasInt(2785, new Object[]{activity});
    }

    static int access$002(MyTagActivity activity, int i) {
        // Passes the activity and the new value i together and returns the int the stub gives
        // back.
        return OmasStub.omasInt(2786, new Object[]{activity, i});
    }

    static List access$100(MyTagActivity activity) {
        // The stub's result is cast to a raw List, so a result of any other type would throw
        // ClassCastException here.
        return (List) OmasStub.omasObject(2787, new Object[]{activity});
    }

    static void access$200(MyTagActivity activity) {
        OmasStub.omasVoid(2788, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2794, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(2790, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(2789, new Object[]{this});
    }

    @OnClick(R.id.back)
    public void back(View view) {
        OmasStub.omasVoid(2792, new Object[]{this, view});
    }

    /**
     * Static, so a caller needs no instance of this screen; the caller activity and the int
     * PullTag are passed through unchanged.
     */
    public static void startMyTagActivityForResul(Activity activity, int PullTag) {
        OmasStub.omasVoid(2791, new Object[]{activity, PullTag});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(2793, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // The request code what and the NoHttp response are forwarded exactly as received.
        OmasStub.omasVoid(2799, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2795, new Object[]{this, what, response});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns the stub's boolean, which Android takes as whether the key event was consumed.
        return OmasStub.omasBoolean(2796, new Object[]{this, keyCode, event});
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more callbacks from XListView.IXListViewListener; each forwards with
        // only this activity as argument.
        OmasStub.omasVoid(2798, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(2797, new Object[]{this});
    }
}
