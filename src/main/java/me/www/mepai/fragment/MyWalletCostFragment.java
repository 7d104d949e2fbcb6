/*
 * Shows the wallet's expense records page by page in an XListView and opens a share screen for a
 * tapped record. initFragmentView injects the views, initView sets up the list and listeners with
 * load-more off, and getData requests the current page as request 160083. onSucceed stops both
 * indicators, parses the page, replaces or extends list, and creates the adapter the first time
 * there is data; the adapter receives this fragment as its IBtnClickListener. onClick(int) checks
 * the logged-in user, formats the record's total_fee as an amount and passes it, with the user's
 * share URL, to MPWalletWithdrawShareActivity.
 */
package me.www.mepai.fragment;

import android.app.ProgressDialog;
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
import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.activity.MPWalletWithdrawShareActivity;
import me.www.mepai.adapter.WalletCostAdapter;
import me.www.mepai.entity.User;
import me.www.mepai.entity.WalletIncomeCostBean;
import me.www.mepai.interfaces.IBtnClickListener;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;
import me.www.mepai.view.xlistview.XListView;

public class MyWalletCostFragment extends BaseFragment implements XListView.IXListViewListener, IBtnClickListener {

	@ViewInject(R.id.xlv_lay_list_view_content)
	XListView lv;
	@ViewInject(R.id.rl_nodata)
	RelativeLayout noDataPanel;
	@ViewInject(R.id.tv_wallet_nodata)
	TextView noDataTV;


	/**
	 * Rows shown by the adapter; the list is shared by reference, so it is cleared and appended in
	 * place.
	 */
	private ArrayList<WalletIncomeCostBean> list;
	private WalletCostAdapter adapter;
	/**
	 * Created on demand by showOrHideProgressDialog and set to null on hide, so the next show
	 * builds a new dialog.
	 */
	private ProgressDialog mPDialog;

	private static final String TAG = MyWalletCostFragment.class.getSimpleName();
	private int pageSize = 20;
	/**
	 * Next page to request; 1 makes onSucceed clear list first, and the value advances only after
	 * a full page.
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
		clientRes.per_num = pageSize + "";

		PostServer.getInstance(getContext()).netGet(160083, clientRes, "/v6/wallet/expense", this);

	}

	private void initView() {
		this.list = new ArrayList<>();

		lv.setPullRefreshEnable(true);
		// Load-more stays off until a page comes back holding pageSize items.
		lv.setPullLoadEnable(false);
		lv.setXListViewListener(this);

		noDataTV.setText("你还没有支出");
	}

	/**
	 * 显示或隐藏查询进度框
	 *
	 * @param cancleable 进度框是否可取消
	 */
	private void showOrHideProgressDialog(boolean isShow, boolean cancleable) {
		// If a dialog is already open, a show call only updates whether it can be cancelled; a
		// hide call with no dialog does nothing, and any exception is swallowed.
		try {
			if (isShow) {
				if (null == mPDialog) {
					// The title is empty, and the last argument decides whether the dialog can be
					// cancelled.
					mPDialog = ProgressDialog.show(getContext(), "", "正在查询...", false, cancleable);
					Tools.showCustomProgressDialogColor(getContext(), mPDialog);
				} else {
					mPDialog.setCancelable(cancleable);
				}
			} else {
				if (null != mPDialog) {
					mPDialog.dismiss();
					mPDialog = null;
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onFailed(int what, Response response) {
		super.onFailed(what, response);
		lv.stopRefresh();
		lv.stopLoadMore();
	}

	@Override
	public void onClick(int position) {
		if (list == null || list.size() < position) {
			return;
		}
		WalletIncomeCostBean bean = list.get(position);
		User user = MPApplication.getInstance().getUser_2();
		// A missing user or an empty access token resets the login info instead of opening the
		// share screen.
		if (user == null || Tools.isEmpty(user.access_token)) {
			Tools.resetLoginInfo(getContext());
			return;
		}

		long fee = bean.total_fee;
		String amountText = "0.00";
		// A zero fee keeps "0.00"; any other fee is divided by Tools.NFCURRENCY_DIVISOR, cast to
		// float and formatted with Tools.NFCURRENCY.
		if (fee != 0) {
			amountText = String.format(Tools.NFCURRENCY, (float) (fee / Tools.NFCURRENCY_DIVISOR));

		}
		MPWalletWithdrawShareActivity.startMPWalletWithdrawShareActivity(getContext(), user.shared.other.url, amountText);
	}

	@Override
	public void onSucceed(int what, Response response) {
		super.onSucceed(what, response);
		switch (what) {
			case 160083:
				try {
					lv.stopRefresh();
					lv.stopLoadMore();
					// The response is parsed straight into the list type before code is checked.
					ClientReq<List<WalletIncomeCostBean>> clientReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq<List<WalletIncomeCostBean>>>() {
					}.getType());

					if (clientReq.code.equals("100001")) {
						if (list == null) {
							list = new ArrayList<>();
						}
						// Page 1 means a refresh, so earlier records are dropped.
						if (pageCount == 1) {
							list.clear();
						}
						// For example, 20 records move pageCount to 2 and turn load-more on; 5
						// records mark the last page and turn it off.
						if (clientReq.data.size() >= pageSize) {
							pageCount++;
							lv.setPullLoadEnable(true);
						} else {
							lv.setPullLoadEnable(false);
						}
						list.addAll(clientReq.data);
						// An empty combined list shows the panel and returns before any adapter is
						// created; an existing adapter is notified so the cleared rows disappear.
						if (list.size() == 0) {
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
							noDataPanel.setVisibility(View.VISIBLE);
							return;
						} else {
							noDataPanel.setVisibility(View.GONE);
						}
						// The adapter is built once, with this fragment as its click listener, and
						// is only notified on later pages.
						if (adapter == null) {
							adapter = new WalletCostAdapter(getContext(), list, this);
							lv.setAdapter(adapter);
						}
						adapter.notifyDataSetChanged();
					} else if (clientReq.code.equals("100002")) {
						ToastUtil.showToast(getContext(), clientReq.message);
						Tools.resetLoginInfo(getContext());
					} else {

						// For other codes, the panel reflects the rows already held, and then the
						// server message is shown.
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

	public static MyWalletCostFragment getInstance() {
		MyWalletCostFragment fragment = new MyWalletCostFragment();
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
