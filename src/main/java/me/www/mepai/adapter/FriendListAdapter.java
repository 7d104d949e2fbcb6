package me.www.mepai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.base.BaseListAdapter;
import me.www.mepai.http.res.ResMeFans;

/**
 * Rows of the users found among the phone's contacts: avatar, name and signature. Tapping a row
 * opens that user's page.
 */
public class FriendListAdapter extends BaseListAdapter<ResMeFans.Data.Group_list> {

    public FriendListAdapter(List<ResMeFans.Data.Group_list> list, Context context, ArrayList<String> contacts, int type) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResMeFans.Data.Group_list.UserInfo user = list.get(position).userInfo;
        return FansListAdapter.bindUserRow(context, convertView, user.user_id, user.user_avatar, user.user_name, user.descr);
    }
}
