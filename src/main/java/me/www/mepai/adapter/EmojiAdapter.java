package me.www.mepai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.bean.ChatEmoji;

/**
 * Grid cells of one emoji page: each cell shows its emoji's picture and carries the ChatEmoji as
 * its tag; the delete key (face_del_icon) carries no tag.
 */
public class EmojiAdapter extends BaseAdapter {
    private Context context;
    private List<ChatEmoji> emojis;

    public EmojiAdapter(Context context, List<ChatEmoji> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context);
            int size = (int) (36 * context.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            cell.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        ChatEmoji emoji = emojis.get(position);
        cell.setImageResource(emoji.id);
        cell.setTag(emoji.id == R.drawable.face_del_icon ? null : emoji);
        return cell;
    }
}
