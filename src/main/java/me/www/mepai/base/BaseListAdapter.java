package me.www.mepai.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over one list of items; subclasses write getView. The callers read the list and
 * context under both names (list/context and mList/mContext), so both point at the same objects.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> list, mList;
    protected Context context, mContext;

    public BaseListAdapter(List<T> list, Context context) {
        this.list = this.mList = list;
        this.context = this.mContext = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
