/*
 * Feeds an AdapterView with one row per comment. Each row shows the commenter's nickname and the
 * comment text as one styled string built by Tools. Rows are recycled through a ViewHolder kept in
 * each view's tag.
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
import me.www.mepai.entity.Event;
import me.www.mepai.util.Tools;

public class HomeWorkCommentAdapter extends BaseAdapter {
    private Context context;
    private List<Event.EventCommentBean> data;

    public HomeWorkCommentAdapter(Context context, List<Event.EventCommentBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list never asks getView or getItem for a position.
        if (Tools.NotNull(data)) {
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when comments are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view is reused only if it carries a holder in its tag; otherwise a fresh row
        // is inflated and given a holder.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_work_comment, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvContent = convertView.findViewById(R.id.tv_item_event_details_comment_content);
            convertView.setTag(viewHolder);
        }
        // The nickname and the content are passed separately so Tools can style them as one
        // spannable text.
        viewHolder.tvContent.setText(Tools.convertNormalStringToSpannableString(context, data.get(position).user.nickname, data.get(position).content));
        return convertView;
    }

    class ViewHolder {
        TextView tvContent;
    }
}
