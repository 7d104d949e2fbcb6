/*
 * Shows a paged, pull-to-refresh list of users in one city, fetched with
 * NoHttpUtils.getUserListRequest by the city id passed as an Intent extra. startCityUserActivity
 * packs the extras; onCreate reads them, binds the shared list to the adapter and wires listeners,
 * and every onResume reloads page 1. pageCount is set by onRefresh and onLoadMore before each
 * request and read by onSucceed to replace or append rows; failures step it back. Row taps go to
 * CityUserItemClickListener and the create icon to CityUserClickListener.
 */
package me.www.mepai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.CityUserAdapter;
import me.www.mepai.entity.FragmentCityBean;
import me.www.mepai.entity.ReqCityAll;
import me.www.mepai.net.ClientReq;
import me.www.mepai.util.KeyConst;
import me.www.mepai.util.NoHttpUtils;
import me.www.mepai.view.xlistview.XListView;

/**
 * 看到列表的方法
 */
public class CityUserActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Injected in onCreate; package-private so CityUserItemClickListener can read rows through it.
     */
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    private CityUserAdapter adapter;
    /**
     * Rows backing the adapter, given to it once in initView and then only changed in place before
     * notifyDataSetChanged.
     */
    ArrayList<FragmentCityBean.UsersBean> list;
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.iv_creat_tag)
    ImageView ivCreattag;
    private static final String CITY_NAME = "city_name";
    private static final String CITY_ID = "city_id";

    private final int RECOMMEND_REQUEST_CODE = 1010;
    @ViewInject(R.id.tv_no_data)
    RelativeLayout noData;
    /**
     * Rows per request; a response with fewer marks the last page.
     */
    private int pageSize = 20;
    /**
     * Page last requested, from 1; raised before a load-more and lowered when that page fails, so
     * a failure at page 2 leaves 1.
     */
    private int pageCount = 1;

    String city_name = "";
    private String city_id = "";

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }


    /***
     * 进入页面的方法 需要传递城市名和城市id
     *
     * @param context  上下文
     * @param city_id  城市id
     * @param city_name 城市名称
     */
    public static void startCityUserActivity(Context context, String city_name, String city_id) {
        Intent intent = new Intent(context, CityUserActivity.class);
        intent.putExtra(CITY_ID, city_id);
        intent.putExtra(CITY_NAME, city_name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_user);
        ViewUtils.inject(this);
        initView();
        initData();
        initListener();
    }


    private void initView() {
        city_name = getIntent().getStringExtra(CITY_NAME);
        city_id = getIntent().getStringExtra(CITY_ID);
        // A missing city name extra is concatenated as the text "null" before the suffix.
        title.setText(city_name + "/全部用户");

        list = new ArrayList<FragmentCityBean.UsersBean>();
        adapter = new CityUserAdapter(CityUserActivity.this, list, true);
        lv.setAdapter(adapter);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
    }

    private void initData() {
        // The create icon is hidden here, though initListener still attaches CityUserClickListener
        // to it.
        ivCreattag.setVisibility(View.INVISIBLE);
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Every resume refetches page 1 and resets paging.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageCount = 1;
        Request<ReqCityAll> request;
            // Literal page 1, matching the reset that makes onSucceed clear the rows.
            request = NoHttpUtils.getUserListRequest(city_id,pageSize , 1);
        request(CityUserResponseType.class, request);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so onSucceed knows the page; from 1 this asks for rows 21 to
        // 40.
        pageCount++;
        Request<ReqCityAll> request;
            request = NoHttpUtils.getUserListRequest(city_id,pageSize , pageCount);
        request(CityUserResponseType.class, request);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        String result = response.get().toString();
        Gson gson = new Gson();

        // Both indicators stop on every response, successful or not.
        lv.stopLoadMore();
        lv.stopRefresh();
        // Only a body containing "successful" reaches the list update.
        if (result.contains("successful")) {
            // 刷新第一页时替换旧数据
            if (pageCount == 1) {
                // Clearing waits for a successful body, so a failed refresh leaves the old rows.
                list.clear();
            }

            // CityUserListType keeps the generic type so Gson builds UsersBean elements.
            ClientReq<List<FragmentCityBean.UsersBean>> userClientReq = gson.fromJson(result, new CityUserListType(this).getType());
            List<FragmentCityBean.UsersBean> cityUserList = userClientReq.getData();

            if (cityUserList != null && !cityUserList.isEmpty()) {
                noData.setVisibility(View.GONE);
                list.addAll(cityUserList);
                // A short page ends paging; 5 rows against pageSize 20 sets the WITHOUTDATA tag.
                if (cityUserList.size() < pageSize) {

                    lv.setTag(KeyConst.WITHOUTDATA );
                }
            } else {
                // An empty page shows the no-data view only when no rows remain; otherwise it just
                // marks the end.
                if (list.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    lv.setTag(KeyConst.WITHOUTDATA);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (pageCount > 1) {
            // Undo the load-more increment when a later page's body is not a success.
            pageCount--;
        }


    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        lv.stopLoadMore();
        lv.stopRefresh();
        // A failed later page is requested again on the next load-more; page 1 stays at 1.
        if (pageCount > 1) {
            pageCount--;
        }
    }


    private void initListener() {
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(new CityUserItemClickListener(this));
        ivCreattag.setOnClickListener(new CityUserClickListener(this));
    }


    @Override
    protected void onPause() {
        super.onPause();
        unRegister();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key goes through onBackPressed to finish; returning true consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
