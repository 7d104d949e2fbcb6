/*
 * Recommended-user list screen on BaseActivity, with an injected XListView and title, a page
 * counter and size, and a list of MeFanBean.ItemsBean shown through a RecommendUserAdapter. The
 * static starters, lifecycle, key, click and network callbacks each box their primitives and pass
 * their arguments to an OmasStub method with a fixed integer.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.RecommendUserAdapter;
import me.www.mepai.entity.MeFanBean;
import me.www.mepai.view.xlistview.XListView;

public class RecommendUserActivity extends BaseActivity {
    /**
     * xUtils injection fills the list view and title from their ids, so both are null before it
     * runs.
     */
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView listView;
    @ViewInject(R.id.title_name)
    TextView tvTitle;
    /**
     * Paging starts at page 1 with 10 rows per page, half of ReadingActivity's page size.
     */
    int pageCount = 1;
    int pageSize = 10;
    /**
     * data and adapter have no start value and are null until assigned.
     */
    List<MeFanBean.ItemsBean> data;

    RecommendUserAdapter adapter;

    /**
     * Static starter: only the Context is forwarded, since no RecommendUserActivity instance
     * exists at the call.
     */
    public static void startRecommendUserActivity(Context context) {
        OmasStub.omasVoid(1303, new Object[]{context});
    }

    /**
     * This variant takes an Activity and a boxed request code, so a result can come back to that
     * activity.
     */
    public static void startRecommendUserActivityForResult(Activity activity, int requestCode) {
        OmasStub.omasVoid(1304, new Object[]{activity, Integer.valueOf(requestCode)});
    }

    /**
     * Despite its name, xUtils binds this method to the view with id tv_right.
     */
    @OnClick(R.id.tv_right)
    public void back(View view) {
        OmasStub.omasVoid(1305, new Object[]{this, view});
    }

    public void initData() {
        OmasStub.omasVoid(1306, new Object[]{this});
    }

    public void onBackPressed() {
        OmasStub.omasVoid(1307, new Object[]{this});
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        OmasStub.omasVoid(1308, new Object[]{this, savedInstanceState});
    }

    protected void onDestroy() {
        OmasStub.omasVoid(1309, new Object[]{this});
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean returned decides whether Android treats the key press as handled.
        return OmasStub.omasBoolean(1310, new Object[]{this, Integer.valueOf(keyCode), event});
    }

    protected void onPause() {
        OmasStub.omasVoid(1311, new Object[]{this});
    }

    protected void onResume() {
        OmasStub.omasVoid(1312, new Object[]{this});
    }

    public void onSucceed(int what, Response response) {
        // what is boxed with Integer.valueOf and forwarded together with the Response.
        OmasStub.omasVoid(1313, new Object[]{this, Integer.valueOf(what), response});
    }
}
