/*
 * Activity whose every method forwards its arguments to OmasStub under a fixed integer index and
 * returns the OmasStub result; instance methods add this as the first element, static ones do not.
 * The xUtils-annotated fields name the category layout, the pull-to-refresh work list and the
 * category list. Other fields keep paging state, an Event list, the isMaster and timeCheck flags,
 * the event id and the ActivityInfoBean. Listener classes $1 through $4 hold this activity in
 * this$0.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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
import me.www.mepai.adapter.ActivityNewWorkAdpater;
import me.www.mepai.entity.ActivityInfoBean;
import me.www.mepai.entity.Event;

public class ActivityNewWorkActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ActivityNewWorkActivity.class.getSimpleName();
    @ViewInject(R.id.new_work_category_ll)
    private LinearLayout llNewWorkCategory;

    @ViewInject(R.id.new_work_data_rc)
    PullToRefreshRecyclerView rcNewWork;

    @ViewInject(R.id.new_work_category_rc)
    RecyclerView rcNewWorkCategory;
    b_2<ActivityNewWorkAdpater> mWrapAdapter;
    RecyclerView mRecyclerView;
    private ProgressDialog mPDialog;

    private String eventId;

    public static final String BUNDLE_ACTIVITY_DETAIL_KEY = "eventId";
    public static final String BUNDLE_ACTIVITY_TIMECHECK_KEY = "isTimeCheck";
    public static final String BUNDLE_ACTIVITY_MASTER_KEY = "isMaster";
    private ActivityInfoBean mData;
    private ActivityNewWorkAdpater adapter;
    /**
     * Starts at 0; from here on it changes only inside OmasStub entries.
     */
    private int workPageCount = 0;
    /**
     * Defaults to the string "0" rather than null, so a category id is present before
     * changeCategory is ever called.
     */
    private String category_id = "0";
    /**
     * 获取几条数据
     */
    private int pageSize = 20;
    /**
     * Created eagerly, so the list is non-null from construction, before any data arrives.
     */
    private List<Event> datas = new ArrayList<>();
    /**
     * Both flags start false until OmasStub code sets them.
     */
    private boolean isMaster = false;
    private boolean timeCheck = false;
    public static final String EVENT_DATA = "EVENT_DATA";

    // Setter for workPageCount used by the separately compiled listener classes
    static int access$002(ActivityNewWorkActivity activity, int value) {
        return OmasStub.omasInt(1500, new Object[]{activity, value});
    }

    /**
     * 开启界面
     *
     * @param c
     */
    public static void startActivityNewWork(Context c, String eventId, ActivityInfoBean mData, boolean isMaster, boolean timeCheck) {
        // Static, so no activity instance exists yet; both booleans are autoboxed into the array
        // in the order isMaster, timeCheck.
        OmasStub.omasVoid(1506, new Object[]{c, eventId, mData, isMaster, timeCheck});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(1512, new Object[]{this, savedInstanceState});
    }

    /**
     * 初始化
     */
    private void initView() {
        OmasStub.omasVoid(1503, new Object[]{this});
    }


    /**
     * 初始化监听
     */
    private void initListener() {
        OmasStub.omasVoid(1501, new Object[]{this});
    }

    /**
     * 列表适配器
     */
    private void initRecyclerView() {
        OmasStub.omasVoid(1502, new Object[]{this});
    }

    /**
     * 判断是否显示
     *
     * @return true 显示
     */
    private boolean showMasterOpt(ActivityInfoBean bean, boolean isMast) {
        // Returns the boolean from entry 1504; bean and isMast go in as given, so a null bean
        // reaches OmasStub unchanged.
        return OmasStub.omasBoolean(1504, new Object[]{this, bean, isMast});
    }


    private void showOrHideProgressDialog(boolean isShow) {
        OmasStub.omasVoid(1505, new Object[]{this, isShow});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1513, new Object[]{this, what, response});
    }

    @Override
    @OnClick(2131296445)
    public void onClick(View v) {
        OmasStub.omasVoid(1511, new Object[]{this, v});
    }

    /**
     * 请求数据
     */
    public void getWorkData() {
        OmasStub.omasVoid(1509, new Object[]{this});
    }

    @Override
    public void onBackPressed() {
        // No super.onBackPressed call appears here, so default back handling happens only if entry
        // 1510 performs it.
        OmasStub.omasVoid(1510, new Object[]{this});
    }

    public void changeCategory(String category_id) {
        // This single-argument form goes to its own entry 1507 instead of calling the two-argument
        // overload in Java.
        OmasStub.omasVoid(1507, new Object[]{this, category_id});
    }

    public void changeCategory(String category_id, boolean isRefresh) {
        // isRefresh is autoboxed and sent after the category id to entry 1508.
        OmasStub.omasVoid(1508, new Object[]{this, category_id, isRefresh});
    }

    public void rewardDialog(String workId, Event.UserBean event) {
        // Sends the work id and user bean to entry 1514; listener $4 also captures a work id and
        // forwards reward amounts to OmasStub.
        OmasStub.omasVoid(1514, new Object[]{this, workId, event});
    }

}
