/*
 * Lists location search results and turns a tap into the screen's result. A tap sets isSelect on
 * that LocationBean and rebinds. Binding a selected row highlights it, prefixes the street with
 * the city, returns the bean to SearchAddressActivity with RESULT_OK and pops the activity through
 * ScreenManager, so the context must be a SearchAddressActivity.
 */
package me.www.mepai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SearchAddressActivity;
import me.www.mepai.entity.LocationBean;
import me.www.mepai.util.ScreenManager;
import me.www.mepai.util.Tools;

public class SearchAddressAdapter extends BaseAdapter {
    List<LocationBean> list;
    Context context;
    int requestCode;

    public SearchAddressAdapter(List<LocationBean> list, Context context) {
        this.list = list;
        this.context = context;
    }



    @Override
    public int getCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_seachaddress, parent, false);
            holder.addressTv = (TextView) convertView.findViewById(R.id.tv_seachaddress_address);
            holder.stressTv = (TextView) convertView.findViewById(R.id.tv_seachaddress_street);
            holder.isSelectIv = (ImageView) convertView.findViewById(R.id.iv_searchaddress_isselect);
            holder.noShowAddress = (RelativeLayout) convertView.findViewById(R.id.rl_noshow);
            holder.showAddress = (LinearLayout) convertView.findViewById(R.id.ll_show);
            holder.view = convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is set again on every bind because the position it captures changes when
        // the view is reused.
        holder.view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                list.get(position).isSelect = true;
                notifyDataSetChanged();
            }
        });
        // A null address shows the alternate layout instead of the address block.
        if (list.get(position).address == null) {
            holder.noShowAddress.setVisibility(View.VISIBLE);
            holder.showAddress.setVisibility(View.GONE);

        } else {
            holder.noShowAddress.setVisibility(View.GONE);
            holder.showAddress.setVisibility(View.VISIBLE);
        }
        // The text is district followed by address, each added only if it passes Tools.NotNull; if
        // both fail the text is empty.
        String stringaddress = "";
        if (Tools.NotNull(list.get(position).district)) {

            stringaddress = stringaddress + list.get(position).district;
        }
        if (Tools.NotNull(list.get(position).address)) {
            stringaddress = stringaddress + list.get(position).address;
        }
        holder.addressTv.setText(stringaddress);
        holder.stressTv.setText(list.get(position).street);
        // Selection is acted on while binding, so the result is sent during the rebind that
        // notifyDataSetChanged starts after a tap.
        if (list.get(position).isSelect) {
            holder.addressTv.setTextColor(context.getResources().getColor(R.color.color_32798D));
            holder.isSelectIv.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            LocationBean locationBean = list.get(position);

            // The city and "·" prefix is added only when not already there, so binding the same
            // bean twice does not double it. Example: city A and street B give "A·B". This writes
            // into the shared bean.
            if (Tools.NotNull(locationBean.city)) {
                if (!locationBean.street.startsWith(locationBean.city + "·")) {
                    locationBean.street = locationBean.city + "·" + locationBean.street;
                }
            }
            // The bean travels as an intent extra, so it has to be a type putExtra accepts.
            intent.putExtra("locationbean", locationBean );
            ((SearchAddressActivity) context).setResult(Activity.RESULT_OK, intent);
            ScreenManager.getScreenManager().popActivity((Activity) context);
        }
        return convertView;
    }

    public class ViewHolder {
        TextView addressTv;
        ImageView isSelectIv;
        TextView stressTv;
        RelativeLayout noShowAddress;
        LinearLayout showAddress;
        View view;
    }
}
