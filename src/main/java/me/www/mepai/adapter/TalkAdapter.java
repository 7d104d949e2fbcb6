package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.UserActivity;
import me.www.mepai.base.BaseListAdapter;
import me.www.mepai.http.res.ResMessageTalkMe;
import me.www.mepai.util.FaceParser;

/**
 * Rows of the "comments on me" list: the commenter's avatar and name, the time and the comment with
 * its emoticons. Tapping the avatar opens the commenter's page.
 */
public class TalkAdapter extends BaseListAdapter<ResMessageTalkMe.Data.Comment_me_list> {
    static final String AVATAR_HOST = "http://cdn.photoapp.example/";
    private ArrayList<String> emoList;

    public TalkAdapter(ArrayList<String> emoList, List<ResMessageTalkMe.Data.Comment_me_list> list, Context context) {
        super(list, context);
        this.emoList = emoList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResMessageTalkMe.Data.Comment_me_list item = list.get(position);
        return bindMessageRow(context, convertView, emoList, item.user_info.user_id, AVATAR_HOST + item.user_info.user_avatar,
                item.user_info.user_name, item.create_format_time, item.content);
    }

    /**
     * Fills a row of item_activity_text_talk (shared by the three message lists).
     */
    static View bindMessageRow(final Context context, View convertView, List<String> emoList, final String userId,
                               String avatarUrl, String name, String time, String content) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_activity_text_talk, null);
        }
        ImageView header = (ImageView) convertView.findViewById(R.id.item_activity_square_header);
        Glide.with(context).load(avatarUrl).into(header);
        ((TextView) convertView.findViewById(R.id.item_activity_square_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.item_activity_square_time)).setText(time);
        ((TextView) convertView.findViewById(R.id.item_activity_text_talk_tv)).setText(
                FaceParser.parseEmoji(emoList, new SpannableStringBuilder(content == null ? "" : content), context));
        header.setOnClickListener(new View.OnClickListener() {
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
