/*
 * Screen listing MyManagerTagBean items in a PullToRefreshRecyclerView for a given uid and
 * nickname, with refresh, load-more and network success and failure callbacks. Each method
 * forwards itself and its arguments to OmasStub under a fixed id. The static access$ methods let
 * code outside the class reset pagecount, read managerAll and run initData. The static start
 * method takes the calling Activity, a uid, a nickname and a request code.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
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

public class OtherUserManageTagActivity extends BaseActivity implements XListView.IXListViewListener {

    @ViewInject(R.id.title_right_tv)
    TextView tvRight;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.xlv_follow)
    PullToRefreshRecyclerView swip;
    /**
     * Injected from the same view id as tvNoFollowTag, so both fields name one TextView.
     */
    @ViewInject(R.id.tv_no_follow_tag)
    TextView nodata;

    /**
     * Same view id as nodata, so this field and nodata refer to the same TextView.
     */
    @ViewInject(R.id.tv_no_follow_tag)
    TextView tvNoFollowTag;

    /**
     * Tag list created empty at construction, so it is non-null before any load.
     */
    private List<MyManagerTagBean> managerAll = new ArrayList<>();
    /**
     * Page counter starting at 1; access$002 is the route for setting it from outside the class.
     */
    private int pagecount = 1;
    private int pageSize = 20;
    private String uid;
    /**
     * Base adapter that mWrapAdapter wraps, as the type argument of b_2 shows.
     */
    private MyTagManagerNewAdapter mMAdapter; //原Adapter
    private b_2<MyTagManagerNewAdapter> mWrapAdapter; //WrapAdapter
    private String nickname;
    RecyclerView lvManager;

    // Synthetic accessor: sets pagecount
    static int access$002(OtherUserManageTagActivity activity, int value) {
        return OmasStub.omasInt(1401, new Object[]{activity, value});
    }

    // Synthetic accessor: returns managerAll
    static List access$100(OtherUserManageTagActivity activity) {
        // Raw List return, so callers get no compile-time element type.
        return (List) OmasStub.omasObject(1402, new Object[]{activity});
    }

    // Synthetic accessor: calls initData
    static void access$200(OtherUserManageTagActivity activity) {
        OmasStub.omasVoid(1403, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1409, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(1405, new Object[]{this});
    }


    private void initData() {
        OmasStub.omasVoid(1404, new Object[]{this});
    }

    @OnClick(2131296445)
    public void back(View v) {
        OmasStub.omasVoid(1407, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(1408, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1414, new Object[]{this, what, response});
    }


    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(1410, new Object[]{this, what, response});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result tells Android the key event was consumed.
        return OmasStub.omasBoolean(1411, new Object[]{this, keyCode, event});
    }

    @Override
    public void onRefresh() {
        OmasStub.omasVoid(1413, new Object[]{this});
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(1412, new Object[]{this});
    }

    /**
     * Static, so it needs no instance; it hands the calling Activity, uid, nickname and request
     * code straight to OmasStub.
     */
    public static void startOtherUserManageTagActivityForResul(Activity activity, String uid, String nickname, int requestCode) {
        OmasStub.omasVoid(1406, new Object[]{activity, uid, nickname, requestCode});
    }
}
