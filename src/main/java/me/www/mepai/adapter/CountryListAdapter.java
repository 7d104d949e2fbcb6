package me.www.mepai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.www.mepai.R;
import me.www.mepai.model.CountryCatalog.Country;

/**
 * Rows of one letter's countries: the country name (R.id.country) and its dialing code (R.id.code),
 * which the dialing code screen reads back from the tapped row.
 */
public class CountryListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Country> countries;

    public CountryListAdapter(Context context, ArrayList<Country> countries) {
        this.context = context;
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            TextView name = new TextView(context);
            name.setId(R.id.country);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView code = new TextView(context);
            code.setId(R.id.code);
            row.addView(code);
            convertView = row;
        }
        Country country = countries.get(position);
        ((TextView) convertView.findViewById(R.id.country)).setText(country.name);
        ((TextView) convertView.findViewById(R.id.code)).setText(country.code);
        return convertView;
    }
}
