/*
 * Renders income rows of the wallet statement with the same row layout as the expense list, but
 * without withdrawal status text, a share button or a minus sign. Tapping a row opens the bill
 * detail screen with the row's transaction id and 1.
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
import me.www.mepai.util.Tools;

/**
 * 我的钱包-收支明细-收入适配器
 */

public class WalletIncomeAdapter extends BaseAdapter
{
    private Context context;
    private List<WalletIncomeCostBean> data;

    public WalletIncomeAdapter(Context context, List<WalletIncomeCostBean> data)
    {
        this.context = context;
        this.data = data;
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
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A recycled view lacking a holder tag is inflated again rather than reused.
        if (convertView == null || convertView.getTag() == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_info_wallet, parent, false);

            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            holder.rlCell = (RelativeLayout) convertView.findViewById(R.id.rl_cell_panel);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each text field falls back to an empty string and the amount to 0.00, so a recycled row
        // never keeps the previous row's values.
        final WalletIncomeCostBean incomeLogBean = data.get(position);
        if(Tools.NotNull(incomeLogBean.create_time)) holder.tvTime.setText(incomeLogBean.create_time);
        else holder.tvTime.setText("");

        if(Tools.NotNull(incomeLogBean.type_description.name)) holder.tvTitle.setText(incomeLogBean.type_description.name);
        else holder.tvTitle.setText("");

        if(Tools.NotNull(incomeLogBean.description)) holder.tvContent.setText(incomeLogBean.description);
        else holder.tvContent.setText("");

        // The amount is divided by NFCURRENCY_DIVISOR and formatted with NFCURRENCY, unsigned;
        // unlike the expense adapter, zero is not given a separate branch.
        if(Tools.NotNull(incomeLogBean.total_fee)) holder.tvMoney.setText(String.format(Tools.NFCURRENCY, Float.valueOf(incomeLogBean.total_fee / Tools.NFCURRENCY_DIVISOR)));
        else holder.tvMoney.setText("0.00");

        // Replaced on each bind so the captured bean matches the current row; unlike the expense
        // adapter, exceptions from opening the detail screen are not caught here.
        holder.rlCell.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MPBillDetailActivity.startMPBillDetailActivity(context, incomeLogBean.transaction_id, 1);
            }
        });

        return convertView;
    }

    class ViewHolder
    {
        RelativeLayout rlCell;
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        TextView tvMoney;
    }
}
