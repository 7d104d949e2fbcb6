/*
 * Screen with two paged XListViews, one for the followed-users data and one for user search
 * results driven by an EditText, each with its own adapter, page size and page counter. Lifecycle,
 * NoHttp callbacks, list callbacks and key handling all forward to OmasStub by index with the
 * activity first. The static access methods take the activity as an explicit argument, so package
 * classes can invoke the same stub paths.
 */
package me.www.mepai.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.CareItemAdapter;
import me.www.mepai.adapter.SearchUserAdapter;
import me.www.mepai.entity.FanceInfoBean;
import me.www.mepai.entity.IDoUser;
import me.www.mepai.view.xlistview.XListView;

// Method bodies are dispatched through OmasStub by index.
public class PrivateChatListActivity extends BaseActivity implements XListView.IXListViewListener {
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    // 我关注的人的列表数据
    ArrayList<FanceInfoBean.DataBean.FanceInfo> list;
    private CareItemAdapter adapter;
    /**
     * Paging for the followed list: 20 rows per request and a counter starting at 1; the search
     * list keeps its own pair below, so the two lists never share a page position.
     */
    private int pageSize = 20;
    private int pageCount = 1;

    // 搜索的用户列表数据
    @ViewInject(R.id.et_private_chat_search)
    EditText etSearch;
    ArrayList<IDoUser> serachList;
    @ViewInject(R.id.xlv_search_content)
    XListView searchLv;
    private SearchUserAdapter searchAdapter;
    private int searchPageSize = 20;
    private int serachPageCount = 1;
    private String oldSearchText = "";

    /**
     * Each access method passes the activity first and then its remaining arguments in order,
     * returning whatever the stub yields for that index.
     */
    static int access$002(PrivateChatListActivity activity, int value) {
        return OmasStub.omasInt(537, new Object[]{activity, value});
    }

    static void access$100(PrivateChatListActivity activity) {
        OmasStub.omasVoid(538, new Object[]{activity});
    }

    /**
     * Takes the same picture URL, rongId and id strings as startChatConfig and forwards them under
     * index 539.
     */
    static void access$200(PrivateChatListActivity activity, String picUrl, String rongId, String id) {
        OmasStub.omasVoid(539, new Object[]{activity, picUrl, rongId, id});
    }

    static String access$300(PrivateChatListActivity activity) {
        return (String) OmasStub.omasObject(540, new Object[]{activity});
    }

    static String access$302(PrivateChatListActivity activity, String value) {
        return (String) OmasStub.omasObject(541, new Object[]{activity, value});
    }

    /**
     * The bundle is null on a first launch and holds earlier saved state when Android recreates
     * the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OmasStub.omasVoid(549, new Object[]{this, savedInstanceState});
    }

    private void initData() {
        OmasStub.omasVoid(542, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(544, new Object[]{this});
    }

    private void initListener() {
        OmasStub.omasVoid(543, new Object[]{this});
    }

    private void startChatConfig(String picUrl, String rongId, String id) {
        OmasStub.omasVoid(546, new Object[]{this, picUrl, rongId, id});
    }

    private void searchData() {
        OmasStub.omasVoid(545, new Object[]{this});
    }


    /**
     * NoHttp callbacks: what is the request code given when the request was queued, identifying
     * which request finished.
     */
    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(556, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(550, new Object[]{this, what, response});
    }

    /**
     * The activity is itself an XListView listener, separate from PrivateChatListActivity$1, which
     * uses its own indexes 914 and 913.
     */
    @Override
    public void onRefresh() {
        OmasStub.omasVoid(554, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(552, new Object[]{this});
    }

    /**
     * Returning true consumes the key, so Android skips its default handling, such as finishing
     * the activity on back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return OmasStub.omasBoolean(551, new Object[]{this, keyCode, event});
    }

    @OnClick(R.id.title_back_img)
    public void back(View view) {
        OmasStub.omasVoid(547, new Object[]{this, view});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(548, new Object[]{this});
    }

    /**
     * onPause and onResume bracket the time the screen is in the foreground; both hand only the
     * activity to OmasStub.
     */
    @Override
    protected void onPause() {
        OmasStub.omasVoid(553, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(555, new Object[]{this});
    }
}
