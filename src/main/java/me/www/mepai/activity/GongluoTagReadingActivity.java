/*
 * Activity showing ReadingItemBean entries in an XListView, with pull-to-refresh and load-more
 * callbacks, click handling and network success and failure callbacks. It keeps paging state, an
 * is_recommend filter string that starts at "0", the tag text and tag id, and the loaded list.
 * Each lifecycle, click, paging, response and key method passes this and its own arguments to
 * OmasStub under a fixed integer key, and the method's result comes from that call.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.GongluoAdapter;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.view.xlistview.XListView;

public class GongluoTagReadingActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * Paging starts at page 1, and each page holds 20 items.
     */
    private int pageCount = 1;
    private int pagesize = 20;
    private ProgressDialog mPDialog;
    /**
     * Public string keys; TAG_ID's value is "ID", not its own name.
     */
    public static final String TAG_TEXT = "TAG_TEXT";
    public static final String TAG_ID = "ID";
    public static final String GONGLUE_STATE = "GONGLUE_STATE" ;

    private GongluoAdapter adapter;
    /**
     * 列表
     */
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;

    @ViewInject(R.id.tvnodata)
    TextView tvNoData;

    @ViewInject(R.id.tv_no_data)
    RelativeLayout noData;

    @ViewInject(R.id.tv_select_all)
    TextView tvSelectAll;
    @ViewInject(R.id.tv_select_all_line)
    TextView tvSelectAllLine;
    @ViewInject(R.id.tv_select_recommend)
    TextView tvSelectRecommend;
    @ViewInject(R.id.tv_select_recommend_line)
    TextView tvSelectRecommendLine;

    //是否精品
    private String is_recommend = "0";
    private String mTagText;
    private String tag_id;
    @ViewInject(R.id.item_act_join2)
    LinearLayout llPush;

    ArrayList<ReadingItemBean> list ;

    /**
     * Returns the String that OmasStub.omasObject gives for the activity. The cast throws
     * ClassCastException if that result is not a String; a null result passes through.
     */
    static String access$000(GongluoTagReadingActivity activity) {
        return (String) OmasStub.omasObject(1533, new Object[]{activity});
    }

    static String access$100(GongluoTagReadingActivity activity) {
        return (String) OmasStub.omasObject(1534, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1543, new Object[]{this, savedInstanceState});
    }

    private void initTagInfo() {
        OmasStub.omasVoid(1537, new Object[]{this});
    }

    private void initFollow() {
        OmasStub.omasVoid(1535, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(1536, new Object[]{this});
    }


    /**
     * The click binding uses a numeric resource id instead of an R field, and the clicked view is
     * forwarded along with this.
     */
    @OnClick(2131298124)
    @Override
    public void onClick(View v) {
        OmasStub.omasVoid(1542, new Object[]{this, v});
    }

    private void showOrHideProgressDialog(boolean isShow) {
        OmasStub.omasVoid(1538, new Object[]{this, isShow});
    }

    @Override
    public void onRefresh() {
        OmasStub.omasVoid(1547, new Object[]{this});
    }

    /**
     * Takes a plain int with no range check, so any value reaches the delegated call.
     */
    public void allOrRecommend(int i) {
        OmasStub.omasVoid(1539, new Object[]{this, i});
    }

    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(1546, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(1548, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(1544, new Object[]{this, what, response});
    }

    public void noData() {
        OmasStub.omasVoid(1540, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Android treats a true return as meaning the key event was consumed, so this result
        // decides whether default key handling follows.
        return OmasStub.omasBoolean(1545, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called here, so whether the activity closes depends on the
        // delegated call.
        OmasStub.omasVoid(1541, new Object[]{this});

    }
}
