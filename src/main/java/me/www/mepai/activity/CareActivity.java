/*
 * Activity that shows a paged list in an XListView and acts as that list's refresh and load-more
 * listener. Every method, including the two static starters, goes to OmasStub under a distinct
 * index. The instance methods pass the activity first; the static ones pass only their own
 * arguments. It keeps a CareItemAdapter, a list of FanceInfoBean.DataBean.FanceInfo items, page
 * size and page count fields, and a no-data layout. Network replies arrive through both onSucceed
 * and onFailed.
 */
package me.www.mepai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.omes.scorpion.OmasStub;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import me.www.mepai.BaseActivity;
import me.www.mepai.R;
import me.www.mepai.adapter.CareItemAdapter;
import me.www.mepai.entity.FanceInfoBean;
import me.www.mepai.view.xlistview.XListView;

// Method bodies are dispatched through the OmasStub runtime by index.
public class CareActivity extends BaseActivity implements XListView.IXListViewListener{
	@ViewInject(R.id.title_name)
	TextView title;

	@ViewInject(R.id.xlv_lay_list_view_content)
	XListView lv;
	/**
	 * Adapter field with no initializer, so it is null until it is assigned.
	 */
	private CareItemAdapter adapter;
	/**
	 * Although the id is named tv_no_data, the injected view is typed as a RelativeLayout, so the
	 * layout must hold a RelativeLayout under that id.
	 */
	@ViewInject(R.id.tv_no_data)
	RelativeLayout noData;
	
	/**
	 * Request code fixed at 1010; it is an instance final rather than static, so each activity
	 * object holds its own copy.
	 */
	private final int RECOMMEND_REQUEST_CODE=1010;
	
	/**
	 * Page size starts at 20 items.
	 */
	private int pageSize = 20;
	/**
	 * Page numbering starts at 1, not 0.
	 */
	private int pageCount = 1;
	
	/**
	 * No initializer, so the list is null until it is assigned.
	 */
	ArrayList<FanceInfoBean.DataBean.FanceInfo> list;

	/**
	 * Static starter: there is no activity instance yet, so only the given Context is passed, at
	 * index 521.
	 */
	public static void startCareActivity(Context context){
		OmasStub.omasVoid(521, new Object[]{context});
	}

	/**
	 * Static starter for a result; the calling Activity and the request code, boxed as Integer, go
	 * to index 522.
	 */
	public static void startCareActivityForResul(Activity activity,int requestCode){
		OmasStub.omasVoid(522, new Object[]{activity, requestCode});
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		OmasStub.omasVoid(527, new Object[]{this, savedInstanceState});
	}

	private void initView() {
		OmasStub.omasVoid(520, new Object[]{this});
	}

	private void initListener() {
		OmasStub.omasVoid(519, new Object[]{this});
	}

	private void initData() {
		OmasStub.omasVoid(518, new Object[]{this});
	}
	
	/**
	 * XListView pull-to-refresh callback, required by IXListViewListener and sent to index 532.
	 */
	@Override
	public void onRefresh() {
		OmasStub.omasVoid(532, new Object[]{this});
	}

	/**
	 * XListView load-more callback, sent to index 530.
	 */
	@Override
	public void onLoadMore() {
		OmasStub.omasVoid(530, new Object[]{this});
	}
	
	@Override
	public void onSucceed(int what, Response response) {
		OmasStub.omasVoid(534, new Object[]{this, what, response});
	}
	
	/**
	 * Failure counterpart of onSucceed, taking the same what and Response and sent to a different
	 * index, 528.
	 */
	@Override
	public void onFailed(int what, Response response) {
		OmasStub.omasVoid(528, new Object[]{this, what, response});
	}
	
	@OnClick(R.id.title_back)
	public void back(View v){
		OmasStub.omasVoid(523, new Object[]{this, v});
	}
	/**
	 * Click handler for the title bar's right button, title_right_btn.
	 */
	@OnClick(R.id.title_right_btn)
	public void btnRight(View v){
		OmasStub.omasVoid(524, new Object[]{this, v});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Public override of onActivityResult; the two int codes are boxed as Integer and the
		// Intent may be null.
		OmasStub.omasVoid(525, new Object[]{this, requestCode, resultCode, data});
	}

	@Override
	public void onBackPressed() {
		OmasStub.omasVoid(526, new Object[]{this});
	}
	
	@Override
	protected void onPause() {
		OmasStub.omasVoid(531, new Object[]{this});
	}

	
	@Override
	protected void onResume() {
		OmasStub.omasVoid(533, new Object[]{this});
	}
	
	/**
	 * Whether the key counts as consumed comes straight from OmasStub.omasBoolean.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return OmasStub.omasBoolean(529, new Object[]{this, keyCode, event});
	}

}
