/*
 * Shows a paged, pull-to-refresh list of tag entries for one city, fetched with
 * NoHttpUtils.getTagListRequest by the city id passed as an Intent extra. startCityTagActivity
 * packs the name and id; onCreate reads them, binds the shared list to the adapter and wires
 * listeners, and every onResume reloads page 1. onRefresh and onLoadMore set pageCount before each
 * request, and onSucceed reads that field to choose between replacing and appending rows, while
 * failures step it back. Row taps go to CityTagItemClickListener and the create icon to
 * CityTagClickListener.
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
import me.www.mepai.adapter.CityTagItemAdapter;
import me.www.mepai.entity.CityTagBean;
import me.www.mepai.entity.ReqCityAll;
import me.www.mepai.entity.UserInfoBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.util.KeyConst;
import me.www.mepai.util.NoHttpUtils;
import me.www.mepai.util.PermissionsUtil;
import me.www.mepai.util.SPTool;
import me.www.mepai.view.xlistview.XListView;

/**
 * 看到列表的方法
 */
public class CityTagActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {

    /**
     * Injected in onCreate; package-private because CityTagItemClickListener reads rows through
     * it.
     */
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    private CityTagItemAdapter adapter;
    /**
     * Rows backing the adapter; given to it once in initView and then only cleared or appended in
     * place before notifyDataSetChanged.
     */
    ArrayList<CityTagBean> list;
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.iv_creat_tag)
    ImageView ivCreatTag;

    private static final String CITY_NAME = "city_name";
    private static final String CITY_ID = "city_id";

    private final int RECOMMEND_REQUEST_CODE = 1010;

    @ViewInject(R.id.tv_no_data)
    RelativeLayout noData;
    /**
     * Rows per request; fewer than this in a response marks the last page.
     */
    private int pageSize = 20;
    /**
     * Page most recently requested, from 1. onLoadMore raises it first; a failed later page lowers
     * it, so a failure at page 4 leaves 3 and the next pull asks for 4 again.
     */
    private int pageCount = 1;

    /**
     * city_name stays package-private; city_id is used here to build the list requests.
     */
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
    public static void startCityTagActivity(Context context, String city_name, String city_id) {
        Intent intent = new Intent(context, CityTagActivity.class);
        intent.putExtra(CITY_ID, city_id);
        intent.putExtra(CITY_NAME, city_name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_tag);
        ViewUtils.inject(this);
        initView();
        initData();
        initListener();
    }


    private void initView() {
        city_name = getIntent().getStringExtra(CITY_NAME);
        city_id = getIntent().getStringExtra(CITY_ID);
        // The title is the city name plus a fixed suffix; a missing extra gives null, which string
        // concatenation turns into the text "null".
        title.setText(city_name + "/全部摄影");
        list = new ArrayList<CityTagBean>();
        adapter = new CityTagItemAdapter(list, CityTagActivity.this);
        lv.setAdapter(adapter);
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
    }

    private void initData() {
        // Hidden on this screen, although initListener still attaches CityTagClickListener to it.
        ivCreatTag.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the first page, replacing the rows once the response succeeds.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageCount = 1;
        Request<ReqCityAll> request;
            // Page 1 is sent directly, in line with the pageCount reset that makes onSucceed clear
            // the list.
            request = NoHttpUtils.getTagListRequest(city_id, pageSize, 1);
        request(CityTagResponseType.class, request);
    }

    @Override
    public void onLoadMore() {
        // Raised before sending so onSucceed knows which page arrived; from 1 this asks for page
        // 2.
        pageCount++;
        Request<ReqCityAll> request;
            request = NoHttpUtils.getTagListRequest(city_id, pageSize, pageCount);
        request(CityTagResponseType.class, request);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        String result = response.get().toString();
        Gson gson = new Gson();
        // Only a body containing "successful" updates the list here.
        lv.stopLoadMore();
        lv.stopRefresh();
        if (result.contains("successful")) {
            // 刷新第一页时替换旧数据
            if (pageCount == 1) {
                // The clear waits for a success, so a failed refresh keeps the old rows visible.
                list.clear();
            }

            // CityTagListType carries the full generic type so Gson yields CityTagBean elements.
            ClientReq<List<CityTagBean>> tagClientReq = gson.fromJson(result, new CityTagListType(this).getType());
            List<CityTagBean> cityTagList = tagClientReq.getData();

            if (cityTagList != null && !cityTagList.isEmpty()) {
                noData.setVisibility(View.GONE);
                list.addAll(cityTagList);
                // A short page ends paging, e.g. 12 rows with pageSize 20 sets the WITHOUTDATA
                // tag.
                if (cityTagList.size() < pageSize) {

                    lv.setTag(KeyConst.WITHOUTDATA);
                }
            } else {
                // With no rows at all the no-data view is shown; with earlier rows kept the empty
                // page only marks the end.
                if (list.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    lv.setTag(KeyConst.WITHOUTDATA);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (pageCount > 1) {
            // Non-success on a later page undoes the load-more increment; page 1 is never lowered.
            pageCount--;
        }


    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        // A failed later page lowers pageCount so the next load-more retries it; a failed refresh
        // keeps 1.
        if (pageCount > 1) {
            pageCount--;
        }
        lv.stopLoadMore();
        lv.stopRefresh();
    }


    private void initListener() {
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(new CityTagItemClickListener(this));

        // Listener for the create icon, attached even though initData made the icon invisible.
        ivCreatTag.setOnClickListener(new CityTagClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens CreateTagActivity only for an absent stored user or a uid of 0 or less, and
            // only when checkLoginPermissions returns true.
            case R.id.iv_page_creat_tag:
                UserInfoBean userInfo = new SPTool<UserInfoBean>().getObject(this, UserInfoBean.class, KeyConst.USER_INFO);
                if (userInfo == null || userInfo.getUid() <= 0) {
                    if (PermissionsUtil.checkLoginPermissions(this)) {
                        CreateTagActivity.startCreateTagActivity(CityTagActivity.this);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        unRegister();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key goes to onBackPressed, which finishes; returning true consumes the event.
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
