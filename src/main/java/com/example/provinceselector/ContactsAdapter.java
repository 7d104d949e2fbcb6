package com.example.provinceselector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Contact rows sorted by letter; the first row of each letter shows the letter above the name.
 */
public class ContactsAdapter extends BaseAdapter {
    private Context context;
    private List<SortModel> list;

    public ContactsAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Shows another list, e.g. the filter result.
     */
    public void updateList(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position of the first contact with the given sort letter, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().charAt(0) == section) return i;
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView letter, name;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            letter = new TextView(context);
            letter.setPadding(pad, pad / 2, pad, pad / 2);
            name = new TextView(context);
            name.setPadding(pad, pad, pad, pad);
            row.addView(letter);
            row.addView(name);
            row.setTag(new TextView[]{letter, name});
            convertView = row;
        } else {
            TextView[] views = (TextView[]) convertView.getTag();
            letter = views[0];
            name = views[1];
        }
        SortModel model = list.get(position);
        String sortLetter = model.getSortLetters();
        boolean first = position == getPositionForSection(sortLetter.charAt(0));
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(sortLetter);
        name.setText(model.getName());
        return convertView;
    }
}
