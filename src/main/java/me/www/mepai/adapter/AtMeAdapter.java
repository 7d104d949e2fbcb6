package me.www.mepai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.base.BaseListAdapter;
import me.www.mepai.http.res.ResMessageAtMe;

/**
 * Rows of the "@ me" list: who mentioned the user, when, and the text with the mention.
 */
public class AtMeAdapter extends BaseListAdapter<ResMessageAtMe.Data.At_me_list> {
    private ArrayList<String> emoList;

    public AtMeAdapter(ArrayList<String> emoList, List<ResMessageAtMe.Data.At_me_list> list, Context context) {
        super(list, context);
        this.emoList = emoList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResMessageAtMe.Data.At_me_list item = list.get(position);
        return TalkAdapter.bindMessageRow(context, convertView, emoList, item.user_info.user_id, TalkAdapter.AVATAR_HOST + item.user_info.user_avatar,
                item.user_info.user_name, item.create_format_time, item.content);
    }
}
