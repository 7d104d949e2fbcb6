package me.www.mepai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.base.BaseListAdapter;
import me.www.mepai.http.res.ResMessageDetail;

/**
 * Rows of a private chat, oldest first: the other user's messages with their avatar and name, the
 * user's own ones under "我", each with its time and text.
 */
public class ChatMessageAdapter extends BaseListAdapter<ResMessageDetail.Data.Message_detail_list> {
    private ResMessageDetail.Data.Message_info info;

    public ChatMessageAdapter(List<ResMessageDetail.Data.Message_detail_list> list, ResMessageDetail.Data.Message_info info, Context context) {
        super(list, context);
        this.info = info;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_activity_text_talk, null);
        }
        ResMessageDetail.Data.Message_detail_list message = list.get(position);
        boolean mine = message.is_me_send == 1;
        ImageView header = (ImageView) convertView.findViewById(R.id.item_activity_square_header);
        header.setVisibility(mine ? View.INVISIBLE : View.VISIBLE);
        if (!mine) Glide.with(context).load("http://cdn.photoapp.example/" + info.to_user_avatar).into(header);
        ((TextView) convertView.findViewById(R.id.item_activity_square_name)).setText(mine ? "我" : info.to_user_name);
        ((TextView) convertView.findViewById(R.id.item_activity_square_time)).setText(message.send_format_time);
        ((TextView) convertView.findViewById(R.id.item_activity_text_talk_tv)).setText(message.content);
        return convertView;
    }
}
