package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.UserActivity;
import me.www.mepai.base.BaseListAdapter;
import me.www.mepai.http.res.ResFansList;

/**
 * Rows of a fans list (own or, with target "other", another user's): avatar, name and signature.
 * Tapping a row opens that user's page.
 */
public class FansListAdapter extends BaseListAdapter<ResFansList.Data.Followed_list> {

    public FansListAdapter(List<ResFansList.Data.Followed_list> list, Context context, String target) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResFansList.Data.Followed_list item = list.get(position);
        return bindUserRow(context, convertView, item.user_id, item.user_avatar, item.user_name, item.descr);
    }

    /**
     * Fills a row of item_activity_text_digg (shared by the user lists of the older version).
     */
    static View bindUserRow(final Context context, View convertView, final String userId, String avatar, String name, String descr) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_activity_text_digg, null);
        }
        Glide.with(context).load("http://cdn.photoapp.example/" + avatar)
                .into((ImageView) convertView.findViewById(R.id.item_showlist_header));
        ((TextView) convertView.findViewById(R.id.item_showlist_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.item_showlist_sign)).setText(descr);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserActivity.class);
                intent.putExtra("user", userId);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
