/*
 * Renders expense rows of the wallet statement into recycled list views. Each row shows time,
 * title and description, except withdrawals, whose text reflects their status; nonzero amounts get
 * a minus sign. A share button appears only on successful withdrawals and reports the row position
 * to the supplied listener. Tapping the row opens the bill detail screen with the transaction id
 * and 2.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.MPBillDetailActivity;
import me.www.mepai.entity.WalletIncomeCostBean;
import me.www.mepai.enums.TradePayStatusType;
import me.www.mepai.enums.TradeType;
import me.www.mepai.interfaces.IBtnClickListener;
import me.www.mepai.util.Tools;

/**
 * 我的钱包-收支明细-支出适配器
 */

public class WalletCostAdapter extends BaseAdapter
{
    private static final String TAG = WalletCostAdapter.class.getSimpleName();

    private Context context;
    private List<WalletIncomeCostBean> data;
    /**
     * Receives share-button taps as row positions; may be null, in which case taps do nothing.
     */
    private IBtnClickListener btnClickListener;

    public WalletCostAdapter(Context context, List<WalletIncomeCostBean> data, IBtnClickListener btnClickListener)
    {
        this.context = context;
        this.data = data;
        this.btnClickListener = btnClickListener;
    }

    @Override
    public int getCount()
    {
        return data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A recycled view without a holder tag is treated like no view and inflated again.
        if (convertView == null || convertView.getTag() == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_info_wallet, parent, false);

            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tvCostShare = (TextView) convertView.findViewById(R.id.tv_cost_share);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_cell_panel);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        final WalletIncomeCostBean incomeLogBean = data.get(position);
        // Reset on every bind because views are recycled; only the successful-withdrawal branch
        // makes it visible again.
        holder.tvCostShare.setVisibility(View.GONE);

        if(Tools.NotNull(incomeLogBean.create_time)) holder.tvTime.setText(incomeLogBean.create_time);
        else holder.tvTime.setText("");

        if(Tools.NotNull(incomeLogBean.type_description.name)) holder.tvTitle.setText(incomeLogBean.type_description.name);
        else holder.tvTitle.setText("");

        // Withdrawals ignore the description and show a fixed status text: success, failure
        // (refunded to balance), or under review for any other status value.
        if (incomeLogBean.cost_type == TradeType.WITHDRAWAL.getValue())
        {
            if (incomeLogBean.status == TradePayStatusType.SUCCESS.getValue())
            {
                holder.tvContent.setText("提现(成功)");
                holder.tvCostShare.setVisibility(View.VISIBLE);
            }
            else if (incomeLogBean.status == TradePayStatusType.FAILURE.getValue())
            {
                holder.tvContent.setText("提现(失败,已退回余额)");
            }
            else
            {
                holder.tvContent.setText("提现(审核中)");
            }
        }
        else
        {
            if(Tools.NotNull(incomeLogBean.description)) holder.tvContent.setText(incomeLogBean.description);
            else holder.tvContent.setText("");
        }

        // Zero and a missing amount both print as 0.00 without a sign; other amounts are divided
        // by NFCURRENCY_DIVISOR, formatted with NFCURRENCY and prefixed with a minus sign.
        if(Tools.NotNull(incomeLogBean.total_fee))
        {
            if (incomeLogBean.total_fee == 0)
            {
                holder.tvMoney.setText("0.00");
            }
            else
            {
                holder.tvMoney.setText("-" + String.format(Tools.NFCURRENCY, Float.valueOf(incomeLogBean.total_fee / Tools.NFCURRENCY_DIVISOR)));
            }
        }
        else holder.tvMoney.setText("0.00");

        // Reattached on each bind so the captured position matches the row now shown.
        holder.tvCostShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (btnClickListener != null) btnClickListener.onClick(position);
            }
        });
        holder.relativeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Failures to open the detail screen are printed rather than thrown out of the
                // click handler.
                try
                {
                    MPBillDetailActivity.startMPBillDetailActivity(context, incomeLogBean.transaction_id, 2);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }

    class ViewHolder
    {
        RelativeLayout relativeLayout;
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        TextView tvCostShare;
        TextView tvMoney;
    }
}
