/*
 * Shows a paged, pull-to-refresh list of reading entries for one city, fetched with
 * NoHttpUtils.getReadingRequest by the city id passed as an Intent extra. startCityReadingActivity
 * packs the extras; onCreate reads them into fields, binds the shared list to the adapter and
 * wires listeners, and every onResume reloads page 1. onRefresh and onLoadMore set pageCount
 * before sending a request, and onSucceed reads that same field to decide whether to replace or
 * append rows. onSucceed and onFailed step pageCount back when a later page fails. Item taps go to
 * CityReadingItemClickListener, which reads lv.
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
import me.www.mepai.adapter.CityReadingItemAdapter;
import me.www.mepai.entity.CityReadingBean;
import me.www.mepai.entity.ReqCityAll;
import me.www.mepai.entity.UserInfoBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.util.KeyConst;
import me.www.mepai.util.NoHttpUtils;
import me.www.mepai.util.PermissionsUtil;
import me.www.mepai.util.SPTool;
import me.www.mepai.view.xlistview.XListView;

/**
 * 同城 进入列表
 */
public class CityReadingActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {

    /**
     * Injected by ViewUtils.inject in onCreate, so it is null until then; package-private because
     * CityReadingItemClickListener reads rows through it.
     */
    @ViewInject(R.id.xlv_lay_list_view_content)
    XListView lv;
    private CityReadingItemAdapter adapter;
    /**
     * Rows shown by the adapter; it is handed to the adapter once in initView and afterwards only
     * cleared or appended in place, each change followed by notifyDataSetChanged.
     */
    ArrayList<CityReadingBean> list;
    @ViewInject(R.id.title_name)
    TextView title;
    @ViewInject(R.id.iv_creat_tag)
    ImageView ivCreatTag;

    private static final String CITY_NAME = "city_name";
    private static final String CITY_ID = "city_id";
    private static final String TAG_ID = "TAG_ID";
    /**
     * Extra set to 0 when the tag id is empty and 1 otherwise; only startCityReadingActivity
     * writes it here.
     */
    private static final String READING_STATE = "READING_STATE";


    private final int RECOMMEND_REQUEST_CODE = 1010;

    @ViewInject(R.id.tv_no_data)
    RelativeLayout noData;
    /**
     * Rows asked for per request; a response with fewer rows than this is treated as the last
     * page.
     */
    private int pageSize = 20;
    /**
     * Number of the page most recently requested, starting at 1. It is raised before a load-more
     * and lowered again when that page fails, so after pages 1 and 2 load and page 3 fails it
     * returns to 2 and the next load-more asks for page 3 again.
     */
    private int pageCount = 1;

    /**
     * Package-private so CityReadingDialogClickListener can read city_name, city_id and tag_id;
     * filled from the Intent in initView.
     */
    String city_name = "";
    String city_id = "";
    String tag_id = "";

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
     * @param tagId 标签id
     */
    public static void startCityReadingActivity(Context context, String city_name, String city_id, String tagId) {
        Intent intent = new Intent(context, CityReadingActivity.class);
        intent.putExtra(CITY_ID, city_id);
        intent.putExtra(CITY_NAME, city_name);
        intent.putExtra(TAG_ID, tagId);
        // tagId must not be null, since isEmpty is called on it; an empty id records READING_STATE
        // 0, any other value 1.
        if (tagId.isEmpty()){
            intent.putExtra(READING_STATE, 0);
        }else {
            intent.putExtra(READING_STATE, 1);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_reading);
        ViewUtils.inject(this);
        initView();
        initData();
        initListener();
    }


    private void initView() {
        city_name = getIntent().getStringExtra(CITY_NAME);
        city_id = getIntent().getStringExtra(CITY_ID);
        tag_id = getIntent().getStringExtra(TAG_ID);
        title.setText(city_name);
        list = new ArrayList<CityReadingBean>();
        adapter = new CityReadingItemAdapter(list);
        lv.setAdapter(adapter);
        // Both gestures are on; the pulls reach onRefresh and onLoadMore through the listener set
        // in initListener.
        lv.setPullRefreshEnable(true);
        lv.setPullLoadEnable(true);
    }

    private void initData() {
        // The title-bar create icon is hidden on this screen; INVISIBLE rather than GONE keeps its
        // space in the layout.
        ivCreatTag.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means coming back from another screen resets pageCount to 1
        // and replaces the rows with a fresh first page.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageCount = 1;
        Request<ReqCityAll> request;
            // Page 1 is sent as a literal, matching the pageCount reset above so onSucceed clears
            // the old rows.
            request = NoHttpUtils.getReadingRequest(city_id, pageSize, 1);
        request(CityReadingResponseType.class, request);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so onSucceed sees the page it is handling; after the
        // first page this asks for page 2, rows 21 to 40 with pageSize 20.
        pageCount++;
        Request<ReqCityAll> request;
            request = NoHttpUtils.getReadingRequest(city_id, pageSize, pageCount);
        request(CityReadingResponseType.class, request);
    }

    @Override
    public void onSucceed(int what, Response response) {
        super.onSucceed(what, response);
        String result = response.get().toString();
        Gson gson = new Gson();
        // Both indicators are stopped on every response, whichever gesture started it, so they
        // also end when the body is not a success.
        lv.stopLoadMore();
        lv.stopRefresh();
        // Success is detected only by the text "successful" appearing anywhere in the body. For
        // any other body the list is left as it is.
        if (result.contains("successful")) {
            // 刷新第一页时替换旧数据
            if (pageCount == 1) {
                // Clearing only after a successful body means a failed refresh keeps the previous
                // rows on screen.
                list.clear();
            }

            // The TypeToken subclass carries the generic type ClientReq<List<CityReadingBean>> so
            // Gson builds CityReadingBean objects rather than untyped maps.
            ClientReq<List<CityReadingBean>> readingClientReq = gson.fromJson(result, new CityReadingListType(this).getType());
            List<CityReadingBean> cityReadingList = readingClientReq.getData();

            if (cityReadingList != null && !cityReadingList.isEmpty()) {
                noData.setVisibility(View.GONE);
                list.addAll(cityReadingList);
                // A short page marks the end; for example 7 rows against pageSize 20 tags the list
                // view with KeyConst.WITHOUTDATA.
                if (cityReadingList.size() < pageSize) {

                    lv.setTag(KeyConst.WITHOUTDATA);
                }
            } else {
                // An empty page shows the no-data view only when nothing has been collected, as
                // after a refresh clears the list; otherwise it marks the end of the data.
                if (list.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    lv.setTag(KeyConst.WITHOUTDATA);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (pageCount > 1) {
            // A non-success body on a later page undoes the increment from onLoadMore; page 1 is
            // left at 1.
            pageCount--;
        }


    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        lv.stopLoadMore();
        lv.stopRefresh();
        // Same rollback for a failed request, so pageCount never drops below 1 and the failed page
        // is requested again on the next load-more.
        if (pageCount > 1) {
            pageCount--;
        }
    }


    private void initListener() {
        lv.setXListViewListener(this);
        // Item taps are handled by a separate listener that holds this activity and reads lv.
        lv.setOnItemClickListener(new CityReadingItemClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // For this id the creation screen opens only when no stored user exists or its uid is
            // 0 or less, and checkLoginPermissions returns true; a stored user with a positive uid
            // leads to no action.
            case R.id.iv_page_creat_tag:
                UserInfoBean userInfo = new SPTool<UserInfoBean>().getObject(this, UserInfoBean.class, KeyConst.USER_INFO);
                if (userInfo == null || userInfo.getUid() <= 0) {
                    if (PermissionsUtil.checkLoginPermissions(this)) {
                        CreateReadingActivity.startCreateTagActivity(CityReadingActivity.this, 0, city_name, 0);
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
        // Back is routed to onBackPressed, which finishes; returning true consumes the key event
        // so the superclass does not handle it.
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
