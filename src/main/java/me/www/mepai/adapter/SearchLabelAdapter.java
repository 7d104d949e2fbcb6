/*
 * Shows tag search results in a ListView as "#text#", followed by how many content items use the
 * tag. Rows are reused through a ViewHolder kept in the view's tag.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.TagBean;
import me.www.mepai.util.Tools;

public class SearchLabelAdapter extends BaseAdapter {

    private Context context;
    private List<TagBean> data;

    public SearchLabelAdapter(Context context, List<TagBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // A reused view with no tag is inflated again, so a view that carries no ViewHolder is
        // never cast to one.
        if (convertView == null || convertView.getTag() == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_label, viewGroup, false);
            vh.tvLabel = (TextView) convertView.findViewById(R.id.tv_item_label_name);
            vh.tvWorkCount = (TextView) convertView.findViewById(R.id.tv_item_work_count);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvLabel.setText("#" + data.get(i).text + "#");
        // The count is written only when Tools.NotNull passes; otherwise the count view is not
        // updated.
        if (Tools.NotNull(data.get(i).total_used_count)) {
            vh.tvWorkCount.setText(data.get(i).total_used_count + "条内容");
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvLabel;
        TextView tvWorkCount;
    }
}
