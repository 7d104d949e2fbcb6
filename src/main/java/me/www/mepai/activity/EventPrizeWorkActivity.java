/*
 * Activity that holds a list of Event items with their adapter, an XListView and a category
 * RecyclerView, and takes refresh and load-more callbacks through XListView.IXListViewListener.
 * Every lifecycle, network, key and click method packs its receiver and arguments into an Object
 * array and passes it to OmasStub under a fixed index. The paging counters, the selected category
 * id, the category list and the progress dialog are instance fields shared by all of those
 * dispatched calls. The static starter takes a Context, an id, a category list and a has_category
 * int.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.EventPrizeListAdapter;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.entity.Event;
import me.www.mepai.view.xlistview.XListView;

// Method bodies are dispatched through OmasStub by numeric method index.
public class EventPrizeWorkActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * A compile-time constant, so its value is inlined into any class that references it, and
     * changing it means recompiling those classes.
     */
    public static final int EVENT_DETAILS_REQUEST_CODE = 44001;

    /**
     * Filled in by xUtils view injection from the resource id, and null until injection has run.
     */
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    @ViewInject(R.id.textview_rading)
    TextView textViewTitle;
    @ViewInject(R.id.rl_no_data)
    RelativeLayout no_data;
    @ViewInject(R.id.rc_type)
    RecyclerView rcType;
    private EventPrizeListAdapter adapter;
    private List<Event> prizeWorks;
    /**
     * Start at 20 and 1, and persist across onRefresh and onLoadMore calls, so any reset between
     * pages has to happen in the dispatched bodies.
     */
    private int pageSize = 20;
    private int workPageCount = 1;

    private String notifyContent;
    private int itemPosition;
    private ProgressDialog mPDialog;
    /**
     * Starts as an empty list, so it is non-null before any category data is assigned.
     */
    private List<ActivityInfoBean.CategoryBean> mCategory = new ArrayList<>();

    /**
     * A String that defaults to "0" and not an int; the getPrizeWork parameter of the same name
     * shadows this field inside that method.
     */
    String category_id = "0";
    private int has_category = 0;
    private String eventid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1877, new Object[]{this, savedInstanceState});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(1878, new Object[]{this, what, response});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1884, new Object[]{this, what, response});
    }


    private void initData() {
        OmasStub.omasVoid(1868, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(1869, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(1870, new Object[]{this});
    }

    /**
     * xUtils binds this method to clicks on the R.id.back view, so it needs public access and the
     * single View parameter.
     */
    @OnClick({R.id.back})
    public void back(View view) {
        OmasStub.omasVoid(1873, new Object[]{this, view});
    }

    /**
     * 页面跳转
     */
    public static void startEventPrizeWorkActivity(Context context, String id, List<ActivityInfoBean.CategoryBean> mCategory, int has_category) {
        // Because the method is static, slot 0 holds the caller's Context rather than an activity,
        // and has_category is autoboxed to Integer.
        OmasStub.omasVoid(1872, new Object[]{context, id, mCategory, has_category});
    }

    public void getPrizeWork(String category_id) {
        OmasStub.omasVoid(1874, new Object[]{this, category_id});
    }

    @Override
    protected void onResume() {
        // Android requires the super.onResume call, so the body behind index 1883 must make it or
        // the framework throws SuperNotCalledException; the same holds for onCreate and onPause.
        OmasStub.omasVoid(1883, new Object[]{this});
    }

    @Override
    protected void onPause() {
        OmasStub.omasVoid(1881, new Object[]{this});
    }


    @Override
    public void onRefresh() {//刷新
        OmasStub.omasVoid(1882, new Object[]{this});
    }

    @Override
    public void onLoadMore() {//加载更多
        OmasStub.omasVoid(1880, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The dispatched result is unboxed to the boolean that tells Android whether the key event
        // was consumed; true stops further handling of that key.
        return OmasStub.omasBoolean(1879, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1876, new Object[]{this});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OmasStub.omasVoid(1875, new Object[]{this, requestCode, resultCode, data});
    }

    /**
     * 刷新当前点击的item
     *
     * @param prizeWork
     */
    public void reloadCurrentSelectedItem(Event prizeWork, int position) {
        // The Event and its int position, boxed to Integer, go in slots 1 and 2.
        OmasStub.omasVoid(1885, new Object[]{this, prizeWork, position});
    }

    public void rewardDialog(final String workId, Event.UserBean userBean) {
        // EventPrizeWorkActivity$1 is built from an activity and a work id String, which matches
        // the parameters passed here.
        OmasStub.omasVoid(1886, new Object[]{this, workId, userBean});
    }

    /**
     * 显示或隐藏网络请求提示框
     *
     * @param isShow
     */
    private void showOrHideProgressDialog(boolean isShow) {
        OmasStub.omasVoid(1871, new Object[]{this, isShow});
    }
}
