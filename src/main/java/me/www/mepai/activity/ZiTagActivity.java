/*
 * A list screen with a title bar, a back view, a progress dialog and an XListView of tags,
 * implementing the XListView refresh and load-more listener and the item-click listener, with
 * request results arriving in onSucceed and onFailed. Every method, including the private setup
 * helpers, hands this and its arguments to OmasStub by a fixed index. The page, data, datas, items
 * and item fields are instance state that those indexed calls can share.
 */
package me.www.mepai.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.ZiTagListAdapter;
import me.www.mepai.entity.ChildTagBean;
import me.www.mepai.view.xlistview.XListView;

/**
 * Method bodies are executed by the protected OmasStub runtime, addressed by index.
 */
public class ZiTagActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
    public static final String TAG_NAME = "TAG_NAME";
    private String tag_id;
    private String tag_name;
    @ViewInject(R.id.title_back)
    LinearLayout bcak;
    @ViewInject(R.id.title_name)
    TextView title;
    private boolean isGoHome;
    private ProgressDialog pDialog;
    @ViewInject(R.id.rc_zi_tag)
    XListView listView;
    private ZiTagListAdapter ziTagListAdapter;
    private List<String> data;
    /**
     * Created empty at construction, unlike data, items and item, which stay null until assigned.
     */
    private List<String> datas = new ArrayList<String>();
    /**
     * The page counter starts at 1, not 0.
     */
    private int page = 1;
    private List<ChildTagBean.ItemsBean> items;
    private List<ChildTagBean.ItemsBean> item;

    /**
     * Takes the activity explicitly and returns the stub's boolean for that instance.
     */
    static boolean accessIsGoHome(ZiTagActivity activity) {
        return OmasStub.omasBoolean(2411, new Object[]{activity});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(2415, new Object[]{this, savedInstanceState});
    }
    private void initView() {
        OmasStub.omasVoid(2413, new Object[]{this});
    }
    private void initEvent() {
        OmasStub.omasVoid(2412, new Object[]{this});
    }
    /**
     * The flag is autoboxed to Boolean in the argument array.
     */
    private void showOrHideProgressDialog(boolean show) {
        OmasStub.omasVoid(2414, new Object[]{this, show});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(2420, new Object[]{this, what, response});
    }

    /**
     * 请求失败
     *
     * @param what
     * @param response
     */
    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(2416, new Object[]{this, what, response});
    }

    /**
     * listview点击监听
     *
     * @param parent   标签列表父类
     * @param view     标签子类
     * @param position 索引
     * @param id       id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The stub expects six slots; the last one stays empty.
        Object[] args = new Object[6];
        args[0] = this;
        args[1] = parent;
        args[2] = view;
        // position and id become Integer and Long in slots 3 and 4, leaving slot 5 null.
        args[3] = position;
        args[4] = id;
        OmasStub.omasVoid(2417, args);
    }


    /**
     * 请求更多
     */
    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(2418, new Object[]{this});
    }

    @Override
    public void onRefresh() {
        OmasStub.omasVoid(2419, new Object[]{this});
    }
}
