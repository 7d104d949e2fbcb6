/*
 * Shows the wallet's income records page by page in an XListView with pull-to-refresh and
 * load-more. initFragmentView injects the views, initView sets up the empty list, the listeners
 * and the empty-state text, and getData requests the current page as request 160082. onSucceed
 * stops both indicators, parses the page into the list type, replaces the list on page 1 or
 * appends to it otherwise, and shows either the list or the no-data panel. Code 100002 resets the
 * login info; other codes keep the panel in step with the rows already held and show the server
 * message.
 */
package me.www.mepai.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.BaseFragment;
import me.www.mepai.R;
import me.www.mepai.adapter.WalletIncomeAdapter;
import me.www.mepai.entity.WalletIncomeCostBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class MyWalletIncomeFragment extends BaseFragment implements XListView.IXListViewListener {

	@ViewInject(R.id.xlv_lay_list_view_content)
	XListView lv;
	@ViewInject(R.id.rl_nodata)
	RelativeLayout noDataPanel;
	@ViewInject(R.id.tv_wallet_nodata)
	TextView noDataTV;
	private static final String TAG = MyWalletIncomeFragment.class.getSimpleName();

	private ArrayList<WalletIncomeCostBean> list;
	private WalletIncomeAdapter adapter;
	private int pageSize = 20;
	/**
	 * Next page to request; 1 tells onSucceed to clear list, and the value advances only after a
	 * full page.
	 */
	private int pageCount = 1;

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_wallet_income_cost;
	}

	@Override
	public void initFragmentView(View rootView) {
		ViewUtils.inject(this, rootView);

		initView();

		getData();
	}


	private void getData() {

		ClientRes clientRes = new ClientRes();
		clientRes.page = pageCount + "";
		// For example, pageCount 2 sends page "2" with per_num "20".
		clientRes.per_num = pageSize + "";

		PostServer.getInstance(getContext()).netGet(160082, clientRes, "/v6/wallet/income", this);

	}

	private void initView() {
		this.list = new ArrayList<>();

		lv.setPullRefreshEnable(true);
		// Load-more starts off and is turned on only after a page returns pageSize items.
		lv.setPullLoadEnable(false);
		lv.setXListViewListener(this);

		noDataTV.setText("还没有任何收入,去发些图文赚收益吧");

	}

	@Override
	public void onFailed(int what, Response response) {
		// Both indicators are stopped so that a failed request leaves no spinner running.
		super.onFailed(what, response);
		lv.stopRefresh();
		lv.stopLoadMore();
	}

	@Override
	public void onSucceed(int what, Response response) {
		super.onSucceed(what, response);
		switch (what) {
			case 160082:
				try {
					lv.stopRefresh();
					lv.stopLoadMore();
					ClientReq<List<WalletIncomeCostBean>> clientReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<WalletIncomeCostBean>>>() {
					}.getType());
					if (clientReq.code.equals("100001")) {
						if (list == null) {
							list = new ArrayList<>();
						}
						if (pageCount == 1) {
							list.clear();
						}
						// For example, 20 records move pageCount on and turn load-more on; fewer
						// records turn it off and leave pageCount unchanged.
						if (clientReq.data.size() >= pageSize) {
							pageCount++;
							lv.setPullLoadEnable(true);
						} else {
							lv.setPullLoadEnable(false);
						}
						list.addAll(clientReq.data);
						// An empty combined list shows the panel and returns before any adapter
						// exists; an existing adapter is notified so the cleared rows disappear.
						if (list.size() == 0) {
							noDataPanel.setVisibility(View.VISIBLE);
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
							return;
						} else {
							noDataPanel.setVisibility(View.GONE);
						}
						// The adapter is created once and holds list by reference, so later pages
						// only notify it.
						if (adapter == null) {
							adapter = new WalletIncomeAdapter(getContext(), list);
							lv.setAdapter(adapter);
						}
						adapter.notifyDataSetChanged();
					} else if (clientReq.code.equals("100002")) {
						ToastUtil.showToast(getContext(), clientReq.message);
						Tools.resetLoginInfo(getContext());
					} else {

						// Other codes leave list untouched, and the panel shows only when no rows
						// are held.
						if (Tools.NotNull(list)) {
							if (list.size() == 0) {
								noDataPanel.setVisibility(View.VISIBLE);
							} else {
								noDataPanel.setVisibility(View.GONE);
							}
						} else {
							noDataPanel.setVisibility(View.VISIBLE);
						}
						ToastUtil.showToast(getContext(), clientReq.message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onLoadMore() {
		getData();
	}

	@Override
	public void onRefresh() {
		// Going back to page 1 makes the next response replace the list.
		pageCount = 1;
		getData();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Each call returns a new instance.
	 */
	public static MyWalletIncomeFragment getInstance() {
		MyWalletIncomeFragment fragment = new MyWalletIncomeFragment();
		return fragment;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {

	}

}
