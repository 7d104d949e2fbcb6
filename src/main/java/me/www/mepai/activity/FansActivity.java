/*
 * Activity built around an XListView and a FansItemAdapter, with a list of
 * FanceInfoBean.DataBean.FanceInfo entries and refresh and load-more callbacks from
 * XListView.IXListViewListener. Lifecycle, network, scroll, key and back handlers all pack their
 * arguments with this into an Object array and pass it to OmasStub under a fixed index. The page
 * size and page counter are fields shared by those calls, and an xUtils click binding on the title
 * back layout routes to back.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.FansItemAdapter;
import me.www.mepai.entity.FanceInfoBean;
import me.www.mepai.view.xlistview.XListView;

//粉丝
// Method bodies are dispatched through OmasStub by numeric method index.
public class FansActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Filled in by xUtils view injection from the resource ids, and null until injection has run.
     */
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.no_data)
    TextView noData;
    FansItemAdapter adapter;
    /**
     * Has no initializer, so it is null until one of the dispatched methods assigns it.
     */
    ArrayList<FanceInfoBean.DataBean.FanceInfo> list;
    /**
     * Start at 20 and 1, and persist across onRefresh and onLoadMore calls.
     */
    private int pageSize = 20;
    private int pageCount = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(3034, new Object[]{this, savedInstanceState});
    }


    private void initView() {
        OmasStub.omasVoid(3030, new Object[]{this});
    }

    private void initData() {
        OmasStub.omasVoid(3028, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(3029, new Object[]{this});
    }

    @OnClick({R.id.title_back_layout})
    public void back(View view) {
        OmasStub.omasVoid(3031, new Object[]{this, view});
    }


    @Override
    public void onRefresh() {
        OmasStub.omasVoid(3038, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(3036, new Object[]{this});
    }


    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(3040, new Object[]{this, what, response});
    }

    public int getScrollY() {
        // The Integer from OmasStub is unboxed to the int return value.
        return OmasStub.omasInt(3032, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result tells Android whether the key event was consumed; true stops further handling
        // of that key.
        return OmasStub.omasBoolean(3035, new Object[]{this, keyCode, event});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(3033, new Object[]{this});
    }


    @Override
    protected void onPause() {
        // Android requires the super call in onPause and onResume, so the bodies behind these
        // indices must make it or the framework throws SuperNotCalledException.
        OmasStub.omasVoid(3037, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(3039, new Object[]{this});
    }
}
