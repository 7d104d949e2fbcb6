/*
 * Shows each string of a fixed array as one row of a dialog list. The row layout is recycled
 * through a holder kept in the view's tag, and an optional flag tints every row's text blue.
 */
package me.www.mepai.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import me.www.mepai.R;

public class DialogListAdapter extends BaseAdapter {

    String[] content;
    /**
     * Set only by the two-argument constructor and fixed for the adapter's life. Every row gets
     * the same colour treatment, so a recycled row never needs its colour reset.
     */
    boolean isMyOrLogin = false;

    public DialogListAdapter(String[] content) {
        this.content = content;
    }

    @Override
    public int getCount() {
        return content.length;
    }

    @Override
    public Object getItem(int position) {
        return content[position];
    }

    @Override
    public long getItemId(int position) {
        // Rows have no identity beyond their index, so the position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_item_sex_photo, parent, false);
            // xUtils fills tv from its @ViewInject id. Storing the holder as the tag lets recycled
            // rows skip the lookup.
            ViewUtils.inject(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (isMyOrLogin) {
            holder.tv.setTextColor(Color.parseColor("#0c86ff"));
        }
        holder.tv.setText(content[position]);

        return convertView;
    }

    public DialogListAdapter(String[] content, boolean ismyorlogin) {
        this.content = content;
        this.isMyOrLogin = ismyorlogin;
    }

    class ViewHolder {

        @ViewInject(R.id.dialog_list_tv)
        TextView tv;
    }
}
