/*
 * Screen listing MySubTagBean items in an XListView for a given uid and nickname, with refresh,
 * load-more and network success and failure callbacks. Each method forwards itself and its
 * arguments to OmasStub under a fixed id. Shared state is the followAll list, a page counter
 * starting at 1, a page size of 20 and the MySubTagAdapter. SubscribeClientReqToken and
 * SubscribeListToken hold a reference back to this activity.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.MySubTagAdapter;
import me.www.mepai.entity.MySubTagBean;
import me.www.mepai.view.xlistview.XListView;

public class OtherUserSubscribeTagActivity extends BaseActivity implements XListView.IXListViewListener {

    @ViewInject(R.id.title_right_tv)
    TextView tvRight;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.xlv_follow)
    XListView lvFollow;
    /**
     * Injected from the same view id as nodata, so both fields name one TextView.
     */
    @ViewInject(R.id.tv_no_follow_tag)
    TextView tvNoFollowTag;


    /**
     * Created empty at construction, so it is non-null before any load.
     */
    private List<MySubTagBean> followAll = new ArrayList<>();
    private int pagecount = 1;
    private int pageSize = 20;
    private String uid;
    private MySubTagAdapter mMAdapter;
    private String nickname;

    /**
     * Same view id as tvNoFollowTag, so this field and tvNoFollowTag refer to the same TextView.
     */
    @ViewInject(R.id.tv_no_follow_tag)
    TextView nodata;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(375, new Object[]{this, savedInstanceState});
    }

    private void initView() {
        OmasStub.omasVoid(371, new Object[]{this});
    }


    private void initData() {
        OmasStub.omasVoid(370, new Object[]{this});
    }

    @OnClick(2131296445)
    public void back(View v) {
        OmasStub.omasVoid(373, new Object[]{this, v});
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(374, new Object[]{this});
    }

    @Override
    public void onSucceed(int what, Response response) {
        OmasStub.omasVoid(380, new Object[]{this, what, response});
    }


    @Override
    public void onFailed(int what, Response response) {
        OmasStub.omasVoid(376, new Object[]{this, what, response});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result tells Android the key event was consumed.
        return OmasStub.omasBoolean(377, new Object[]{this, keyCode, event});
    }

    @Override
    public void onRefresh() {
        OmasStub.omasVoid(379, new Object[]{this});
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore() {
        OmasStub.omasVoid(378, new Object[]{this});
    }

    /**
     * Static, passing the caller, uid, nickname and request code to OmasStub without an instance
     * of this class.
     */
    public static void startOtherUserSubscribeTagActivityForResul(Activity activity, String uid, String nickname, int requestCode) {
        OmasStub.omasVoid(372, new Object[]{activity, uid, nickname, requestCode});
    }
}
