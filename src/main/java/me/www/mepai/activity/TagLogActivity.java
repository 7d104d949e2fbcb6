/*
 * Tag log list screen with a search field, a RecyclerView and a pull-to-refresh layout, all bound
 * by xUtils from layout ids. Every lifecycle, click, key and network callback passes its receiver
 * and arguments to OmasStub under a fixed index. Paging state (page, pagesize, kw) and the lists
 * buffer are fields next to the adapter and progress dialog. Helper classes in this package, one
 * pull-to-refresh listener and two Gson TypeTokens, each keep a reference to this activity.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.TagLogAdapter;
import me.www.mepai.entity.TaglogBean;

/**
 * 标签日志
 * <p>
 * Method bodies are dispatched through OmasStub by index.
 */
public class TagLogActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.title_back)
    LinearLayout back;//返回

    @ViewInject(R.id.tv_no_data)
    TextView tvNoData;

    @ViewInject(R.id.title_name)
    TextView titleName;

    @ViewInject(R.id.et_tag_log)
    EditText etTagLog;

    @ViewInject(R.id.rc_tag_log)
    RecyclerView rcTagLog;

    @ViewInject(R.id.swip_reading_detail)
    PullToRefreshLayout swipReading;

    private ProgressDialog mPDialog;

    private TagLogAdapter mAdapter;

    private String tag_id;

    private int page = 1; //默认从第一页开始

    /**
     * Starts at 20 and is not final, so it can be changed at runtime.
     */
    private int pagesize = 20;

    /**
     * Starts as the empty string, not null.
     */
    private String kw = ""; //关键字

    /**
     * Created when the object is built, so it is non-null before onCreate runs.
     */
    private List<TaglogBean> lists = new ArrayList<>();

    /**
     * Static entry point that takes the activity and a String and returns OmasStub's result cast
     * to String; a non-String result would throw ClassCastException.
     */
    static String access$002(TagLogActivity activity, String value) {
        return (String) OmasStub.omasObject(1318, new Object[]{activity, value});
    }

    /**
     * Same pattern for an int, with omasInt supplying the return value.
     */
    static int access$102(TagLogActivity activity, int value) {
        return OmasStub.omasInt(1319, new Object[]{activity, value});
    }

    static void access$200(TagLogActivity activity) {
        OmasStub.omasVoid(1320, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // savedInstanceState is null on a fresh launch, as the @Nullable annotation allows.
        OmasStub.omasVoid(1326, new Object[]{this, savedInstanceState});
    }

    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1325, new Object[]{this, v});
    }

    private void initData() {
        OmasStub.omasVoid(1321, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(1322, new Object[]{this});
    }

    private void showOrHideProgressDialog(boolean show) {
        OmasStub.omasVoid(1323, new Object[]{this, show});
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The boolean tells Android whether the key event was consumed.
        return OmasStub.omasBoolean(1324, new Object[]{this, event});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // Receives the request id what and the NoHttp response, and passes both on unchanged.
        OmasStub.omasVoid(1327, new Object[]{this, what, response});
    }

}
