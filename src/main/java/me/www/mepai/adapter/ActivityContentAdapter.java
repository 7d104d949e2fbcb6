package me.www.mepai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.http.res.ResActivityFans;
import me.www.mepai.http.res.ResOtherUserGrid;
import me.www.mepai.view.SquareMatchWidthImageView;

/**
 * One list for an event's page: the header view, then by mode the works as a grid of three per row
 * (1) or one picture per row (2), or the event's fans (3). A work shows its first picture; a fan row
 * opens the fan's page.
 */
public class ActivityContentAdapter extends BaseAdapter {
    private static final String IMAGE_HOST = "http://cdn.photoapp.example/";
    private static final int GRID = 1, LIST = 2;

    private Context context;
    private View headerView;
    private ArrayList<ResOtherUserGrid.Data.FeedList> works;
    private List<ResActivityFans.Data.User_list> fans;
    private int mode;

    public ActivityContentAdapter(Context context, ArrayList<String> emoList, View headerView,
                                  ArrayList<ResOtherUserGrid.Data.FeedList> works, List<ResActivityFans.Data.User_list> fans, int mode) {
        this.context = context;
        this.headerView = headerView;
        this.works = works;
        this.fans = fans;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        if (mode == GRID) return 1 + (works.size() + 2) / 3;
        return 1 + (mode == LIST ? works.size() : fans.size());
    }

    @Override
    public Object getItem(int position) {
        if (position == 0 || mode == GRID) return null;
        return mode == LIST ? works.get(position - 1) : fans.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? AdapterView.ITEM_VIEW_TYPE_IGNORE : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) return headerView;
        if (mode == GRID) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(context);
                for (int i = 0; i < 3; i++) {
                    ImageView cell = new SquareMatchWidthImageView(context);
                    cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            for (int i = 0; i < 3; i++) {
                int index = (position - 1) * 3 + i;
                ImageView cell = (ImageView) row.getChildAt(i);
                cell.setVisibility(index < works.size() ? View.VISIBLE : View.INVISIBLE);
                if (index < works.size()) loadFirstPicture(works.get(index), cell);
            }
            return row;
        }
        if (mode == LIST) {
            ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
            imageView.setAdjustViewBounds(true);
            loadFirstPicture(works.get(position - 1), imageView);
            return imageView;
        }
        ResActivityFans.Data.User_list.UserInfo user = fans.get(position - 1).userInfo;
        return FansListAdapter.bindUserRow(context, convertView, user.user_id, user.user_avatar, user.user_name, user.descr);
    }

    private void loadFirstPicture(ResOtherUserGrid.Data.FeedList work, ImageView imageView) {
        if (work.source != null && work.source.dataList != null && work.source.dataList.size() > 0) {
            Glide.with(context).load(IMAGE_HOST + work.source.dataList.get(0).img_url).into(imageView);
        }
    }
}
