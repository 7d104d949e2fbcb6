package me.www.mepai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.PicViewActivity;
import me.www.mepai.activity.UserActivity;
import me.www.mepai.http.res.ResSquareDigg;
import me.www.mepai.http.res.ResSquareTalk;
import me.www.mepai.http.res.ResTextContent;

/**
 * One list for a post's page: the header view, the post's pictures, the middle view (comment and
 * like tabs), then the comments (type 1) or the likers (type 2). The screen switches tabs by setting
 * type and the lists and calling notifyDataSetChanged. A picture opens the picture viewer, an avatar
 * the user's page.
 */
public class ContentAdapter extends BaseAdapter {
    private static final String IMAGE_HOST = "http://cdn.photoshare.example/";
    private static final int TYPE_TALK = 1;

    private Context context;
    private View headerView, middleView;
    private ArrayList<ResTextContent.Data.Works_list> worksList;
    public List<ResSquareDigg.Data.User_list> diggList;
    public List<ResSquareTalk.Data.User_list> talkList;
    public int type;
    private ArrayList<String> emoList;

    public ContentAdapter(Context context, View headerView, View middleView, ArrayList<ResTextContent.Data.Works_list> worksList,
                          List<ResSquareDigg.Data.User_list> diggList, List<ResSquareTalk.Data.User_list> talkList,
                          int type, ArrayList<String> emoList) {
        this.context = context;
        this.headerView = headerView;
        this.middleView = middleView;
        this.worksList = worksList;
        this.diggList = diggList;
        this.talkList = talkList;
        this.type = type;
        this.emoList = emoList;
    }

    @Override
    public int getCount() {
        return 2 + worksList.size() + (type == TYPE_TALK ? talkList.size() : diggList.size());
    }

    @Override
    public Object getItem(int position) {
        int index = position - 2 - worksList.size();
        if (position == 0 || position == worksList.size() + 1) return null;
        if (index < 0) return worksList.get(position - 1);
        return type == TYPE_TALK ? talkList.get(index) : diggList.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == worksList.size() + 1) return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        if (position <= worksList.size()) return 0;
        return type == TYPE_TALK ? 1 : 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (position == 0) return headerView;
        if (position == worksList.size() + 1) return middleView;
        if (position <= worksList.size()) {
            ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
            imageView.setAdjustViewBounds(true);
            Glide.with(context).load(IMAGE_HOST + worksList.get(position - 1).act_img).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> uri = new ArrayList<String>();
                    for (ResTextContent.Data.Works_list works : worksList) uri.add(IMAGE_HOST + works.act_img);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("uri", uri);
                    Intent intent = new Intent(context, PicViewActivity.class);
                    intent.putExtra("url", bundle);
                    intent.putExtra("position", position - 1);
                    context.startActivity(intent);
                }
            });
            return imageView;
        }
        if (type == TYPE_TALK) {
            ResSquareTalk.Data.User_list item = (ResSquareTalk.Data.User_list) getItem(position);
            return TalkAdapter.bindMessageRow(context, convertView, emoList, item.user_id, IMAGE_HOST + item.user_avatar,
                    item.user_name, item.create_format_time, item.comment_info.content);
        }
        ResSquareDigg.Data.User_list item = (ResSquareDigg.Data.User_list) getItem(position);
        if (convertView == null) convertView = View.inflate(context, R.layout.item_activity_text_digg, null);
        ImageView header = (ImageView) convertView.findViewById(R.id.item_showlist_header);
        ((TextView) convertView.findViewById(R.id.item_showlist_name)).setText(item.user_name);
        ((TextView) convertView.findViewById(R.id.item_showlist_sign)).setText(item.descr);
        ((TextView) convertView.findViewById(R.id.item_showlist_time)).setText(item.create_format_time);
        final String userId = item.user_id;
        Glide.with(context).load(IMAGE_HOST + item.user_avatar).into(header);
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
