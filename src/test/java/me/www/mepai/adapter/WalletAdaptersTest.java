package me.www.mepai.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.MPEarnListBean;
import me.www.mepai.entity.WalletIncomeCostBean;
import me.www.mepai.util.Tools;

import static me.www.mepai.ServerRule.text;
import static org.junit.Assert.assertEquals;

/** Money lists: wallet income and expense rows, the earnings list. */
@RunWith(RobolectricTestRunner.class)
public class WalletAdaptersTest {
    private Activity activity;
    private ListView parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new ListView(activity);
    }

    private static WalletIncomeCostBean bill(String json) {
        return new Gson().fromJson(json, WalletIncomeCostBean.class);
    }

    @Test
    public void incomeRowShowsAmountInYuanAndBlanksForMissingFields() {
        List<WalletIncomeCostBean> data = Arrays.asList(
                bill("{\"create_time\":\"2024-05-01 10:00:00\",\"type_description\":{\"name\":\"作品收益\"},\"description\":\"打赏\",\"total_fee\":1234}"),
                bill("{\"type_description\":{}}"));
        WalletIncomeAdapter adapter = new WalletIncomeAdapter(activity, data);
        View row = adapter.getView(0, null, parent);
        assertEquals("12.34", text(row, R.id.tv_money));
        assertEquals("作品收益", text(row, R.id.tv_title));
        assertEquals("打赏", text(row, R.id.tv_content));
        assertEquals("2024-05-01 10:00:00", text(row, R.id.tv_time));
        View empty = adapter.getView(1, row, parent);
        assertEquals("0.00", text(empty, R.id.tv_money));
        assertEquals("", text(empty, R.id.tv_title));
        assertEquals("", text(empty, R.id.tv_content));
        assertEquals("", text(empty, R.id.tv_time));
    }

    @Test
    public void expenseRowNamesTheWithdrawalStatusAndOnlyASuccessfulOneCanBeShared() {
        List<WalletIncomeCostBean> data = Arrays.asList(
                bill("{\"type_description\":{\"name\":\"提现\"},\"cost_type\":4,\"status\":1,\"total_fee\":5000}"),
                bill("{\"type_description\":{\"name\":\"提现\"},\"cost_type\":4,\"status\":2,\"total_fee\":5000}"),
                bill("{\"type_description\":{\"name\":\"提现\"},\"cost_type\":4,\"status\":0,\"total_fee\":0}"),
                bill("{\"type_description\":{\"name\":\"购买\"},\"cost_type\":1,\"status\":1,\"description\":\"课程\",\"total_fee\":99}"));
        List<Integer> shared = new ArrayList<>();
        WalletCostAdapter adapter = new WalletCostAdapter(activity, data, shared::add);
        View row = adapter.getView(0, null, parent);
        assertEquals("提现(成功)", text(row, R.id.tv_content));
        assertEquals("-50.00", text(row, R.id.tv_money));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_cost_share).getVisibility());
        row.findViewById(R.id.tv_cost_share).performClick();
        assertEquals(Arrays.asList(0), shared);

        row = adapter.getView(1, row, parent);
        assertEquals("提现(失败,已退回余额)", text(row, R.id.tv_content));
        assertEquals(View.GONE, row.findViewById(R.id.tv_cost_share).getVisibility());
        row = adapter.getView(2, row, parent);
        assertEquals("提现(审核中)", text(row, R.id.tv_content));
        assertEquals("0.00", text(row, R.id.tv_money));
        row = adapter.getView(3, row, parent);
        assertEquals("课程", text(row, R.id.tv_content));
        assertEquals("-0.99", text(row, R.id.tv_money));
        assertEquals(View.GONE, row.findViewById(R.id.tv_cost_share).getVisibility());
    }

    @Test
    public void earningsHideTheIncomeFromOthersAndDropAnEmptyRowsContent() {
        List<MPEarnListBean.MPEarnListItemBean> items = new ArrayList<>();
        for (String json : new String[]{
                "{\"isTopBean\":true,\"isSelf\":false,\"income\":\"12.80\",\"expose_count\":25000}",
                "{\"isSelf\":false,\"channel_name\":\"首页\",\"auditing_time\":\"2017-08-11 00:00:00\",\"income\":\"2.50\",\"up_count\":103,\"expose_count\":5562,\"cover\":\"/c.jpg\"}",
                "{\"isSelf\":true,\"channel_name\":\"发现\",\"income\":\"0\"}"}) {
            items.add(new Gson().fromJson(json, MPEarnListBean.MPEarnListItemBean.class));
        }
        MPEarnListAdapter adapter = new MPEarnListAdapter(null, items, activity);
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder top = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(top, 0);
        assertEquals("***", text(top.itemView, R.id.tv_all_money));
        assertEquals("2.5万", text(top.itemView, R.id.tv_expose));
        assertEquals(View.VISIBLE, top.itemView.findViewById(R.id.tv_only_self).getVisibility());
        assertEquals(View.GONE, top.itemView.findViewById(R.id.rl_item).getVisibility());
        top.itemView.findViewById(R.id.tv_jiesuan).performClick();
        assertEquals(View.VISIBLE, top.itemView.findViewById(R.id.rl_jiesuan).getVisibility());

        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.rl_item_top).getVisibility());
        assertEquals("(2017-08-11上线)", text(row.itemView, R.id.tv_time));
        assertEquals("***", text(row.itemView, R.id.tv_money_count));
        assertEquals("5562", text(row.itemView, R.id.tv_view_count));
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ll_all_content).getVisibility());
        assertEquals(Tools.convertDpToPixel(85, activity), row.itemView.findViewById(R.id.rl_item).getLayoutParams().height);

        adapter.onBindViewHolder(row, 2);
        assertEquals("", text(row.itemView, R.id.tv_time));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.ll_money_count).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.iv_cover).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.ll_all_content).getVisibility());
        assertEquals(Tools.convertDpToPixel(50, activity), row.itemView.findViewById(R.id.rl_item).getLayoutParams().height);
    }
}
