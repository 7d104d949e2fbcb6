/*
 * Screen for tags the user follows, shown in an XListView with an add-tag row, a title and an
 * empty-state text. Results are paged twenty at a time from page 1 into followAll. Launch,
 * creation, setup, back and key handling, the refresh and load-more callbacks of
 * IXListViewListener, and the success and failure network callbacks each pass their receiver and
 * arguments to OmasStub with a fixed integer.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import me.www.mepai.adapter.MySubTagAdapter;
import me.www.mepai.entity.MySubTagBean;
import me.www.mepai.view.xlistview.XListView;

/**
 * 关注的标签
 */
public class MySubscribeTagActivity extends BaseActivity implements XListView.IXListViewListener{

    /**
     * Twenty items per page. pagecount begins at 1, so the first request is page 1.
     */
    private int pageSize = 20;
    private int pagecount = 1;
    private MySubTagAdapter mMAdapter;
    // 标签的列表
    private List<MySubTagBean> followAll = new ArrayList<>();
    // ListView对象
    @ViewInject(R.id.xlv_follow)
    XListView lvFollow;
    // 添加标签
    @ViewInject(R.id.rl_tag_add)
    RelativeLayout rlTagAdd;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;

    // 没有关注的标签
    @ViewInject(R.id.tv_no_follow_tag)
    TextView tvNoFollowTag;

    /**
     * 打开关注的标签
     *
     * @param currentActivity
     * @param requestNo
     */
    public static void startMySubscribeTagActivityForResul(Activity currentActivity, int requestNo) {
        // Static launcher taking the calling Activity and a request number the caller can match
        // later.
        OmasStub.omasVoid(817, new Object[]{currentActivity, requestNo});
    }

    @OnClick(2131296445)
    public void back(View view) {
        // Bound to the numeric view id in the annotation.
        OmasStub.omasVoid(818, new Object[]{this, view});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(820, new Object[]{this, savedInstanceState});
    }

    private void initData() {
        OmasStub.omasVoid(815, new Object[]{this});
    }

    private void initView() {
        OmasStub.omasVoid(816, new Object[]{this});
    }

    /**
     * 请求之后的数据
     *
     * @param what
     * @param response
     */
    @Override
    public void onSucceed(int what, Response response) {
        // Gets the request's what code and the raw Response, unparsed.
        OmasStub.omasVoid(825, new Object[]{this, what, response});
    }

    @Override
    public void onFailed(int what, Response response) {
        // Same shape as onSucceed, for failed requests.
        OmasStub.omasVoid(821, new Object[]{this, what, response});
    }

    /**
     * 点击Back返回按钮
     */
    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(819, new Object[]{this});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The returned boolean tells the framework whether the key was consumed.
        return OmasStub.omasBoolean(822, new Object[]{this, keyCode, event});
    }

    @Override
    public void onRefresh() {
        // Called by the list for refresh.
        OmasStub.omasVoid(824, new Object[]{this});
    }

    @Override
    public void onLoadMore() {
        // Called by the list for load-more.
        OmasStub.omasVoid(823, new Object[]{this});
    }
}
