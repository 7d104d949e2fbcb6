package me.www.mepai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import me.www.mepai.base.BaseListAdapter;
import me.www.mepai.http.res.ResAttentionList;

/**
 * Rows of a follow list (own or, with target "other", another user's): avatar, name and signature.
 * Tapping a row opens that user's page.
 */
public class AttentionListAdapter extends BaseListAdapter<ResAttentionList.Data.Followed_list> {

    public AttentionListAdapter(List<ResAttentionList.Data.Followed_list> list, Context context, String target) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResAttentionList.Data.Followed_list item = list.get(position);
        return FansListAdapter.bindUserRow(context, convertView, item.user_id, item.user_avatar, item.user_name, item.descr);
    }
}
