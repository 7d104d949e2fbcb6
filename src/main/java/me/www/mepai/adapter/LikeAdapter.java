package me.www.mepai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.base.BaseListAdapter;
import me.www.mepai.http.res.ResMessageLikeMe;

/**
 * Rows of the "likes on me" list: who liked the user's work, when, and the like's text.
 */
public class LikeAdapter extends BaseListAdapter<ResMessageLikeMe.Data.Comment_me_list> {
    private ArrayList<String> emoList;

    public LikeAdapter(ArrayList<String> emoList, List<ResMessageLikeMe.Data.Comment_me_list> list, Context context) {
        super(list, context);
        this.emoList = emoList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResMessageLikeMe.Data.Comment_me_list item = list.get(position);
        return TalkAdapter.bindMessageRow(context, convertView, emoList, item.user_info.user_id, TalkAdapter.AVATAR_HOST + item.user_info.user_avatar,
                item.user_info.user_name, item.create_format_time, item.content);
    }
}
