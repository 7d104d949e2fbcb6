/*
 * Activity whose lifecycle callbacks, network callbacks, click handler and helpers each forward
 * this instance and their arguments to OmasStub under a fixed integer index, returning whatever
 * OmasStub yields. The view fields are annotated for xUtils view injection from the layout ids
 * shown. The plain fields hold the tag id and name, the adapter, the progress dialog, a list of
 * DakaBean entries and two flags, all left for the OmasStub entries to read and write. Listener
 * classes $1 and $2 keep a back-reference to this activity in this$0.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.ActiveCameramanaAdapter;
import me.www.mepai.entity.TagUsersBean;

/**
 * 活动摄影师界面
 */

public class ActiveCameramanaActivity extends BaseActivity implements View.OnClickListener {
    public static final String ZI_TAG_ID = "ZITAGID";
    private String tag_id;
    private String tag_name;
    @ViewInject(R.id.title_back)
    LinearLayout back;

    @ViewInject(R.id.rc_active)
    RecyclerView rcActive;
    @ViewInject(R.id.rc_host_list)
    RecyclerView rcHostList;

    @ViewInject(R.id.swip_camerana)
    SwipeRefreshLayout swip;
    @ViewInject(R.id.tv_no_user)
    TextView tvNoUser;
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.rc_daka_list)
    RecyclerView rcDakaList;
    @ViewInject(R.id.tv_tag_daka_title)
    TextView tvTagDakaTitle;
    @ViewInject(R.id.rl_daka)
    RelativeLayout rlDaka;
    @ViewInject(R.id.tv_no_daka_master)
    TextView tvNoDakaMaster;
    @ViewInject(R.id.tv_no_data_master)
    TextView tvNoDataMaster;
    @ViewInject(R.id.max_user_RL)
    RelativeLayout rlMax;

    private ActiveCameramanaAdapter adapter;
    private ProgressDialog pDialog;
    private List<TagUsersBean.DakaBean> daka;
    private boolean is_master;
    private boolean isGoHome;

    // Accessors for the separately compiled listener classes; bodies run through OmasStub by index
    static boolean access$000(ActiveCameramanaActivity activity) {
        return OmasStub.omasBoolean(1799, new Object[]{activity});
    }

    static String access$100(ActiveCameramanaActivity activity) {
        // Casts the OmasStub result to String; a non-String result from entry 1800 would throw
        // ClassCastException here, while null passes through unchanged.
        return (String) OmasStub.omasObject(1800, new Object[]{activity});
    }

    /**
     * Static, so no activity instance goes into the array; only the context, id and name reach
     * entry 1805.
     */
    public static void startActiveCameramanaActivity(Context c, String id, String name) {
        OmasStub.omasVoid(1805, new Object[]{c, id, name});
    }

    @Override
    public void onSucceed(int what, Response response) {
        // The request code what is autoboxed and sent with the response to entry 1810; onFailed
        // uses entry 1809 with the same argument shape.
        OmasStub.omasVoid(1810, new Object[]{this, what, response});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both int codes are autoboxed into the array in the order requestCode, resultCode, data.
        OmasStub.omasVoid(1806, new Object[]{this, requestCode, resultCode, data});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(1809, new Object[]{this, what, response});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This override makes no super.onCreate call of its own; everything it does happens inside
        // entry 1808.
        OmasStub.omasVoid(1808, new Object[]{this, savedInstanceState});
    }

    private void initData() {
        OmasStub.omasVoid(1801, new Object[]{this});
    }

    /**
     * 初始化
     */
    private void initView() {
        OmasStub.omasVoid(1803, new Object[]{this});
    }

    private void showOrHideProgressDialog(boolean isShow) {
        // isShow is autoboxed to Boolean before entry 1804 receives it.
        OmasStub.omasVoid(1804, new Object[]{this, isShow});
    }

    /**
     * 初始化
     */
    private void initLLM() {
        OmasStub.omasVoid(1802, new Object[]{this});
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Public, so it can be called from outside the activity; it passes only this to entry
        // 1811.
        OmasStub.omasVoid(1811, new Object[]{this});
    }

    @Override
    public void onClick(View v) {
        // Serves as this activity's own View.OnClickListener; listener $1 uses a separate entry,
        // 1260, rather than 1807.
        OmasStub.omasVoid(1807, new Object[]{this, v});
    }

}
