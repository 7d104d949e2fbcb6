/*
 * Shows a grid of emoji images built from a string array resource and reports the name of a tapped
 * emoji to a listener. init reads the names, hands them to EmojiGridAdapter, and adds an inflated
 * GridView as this layout's child. Each cell looks up its image by name and stores the name as a
 * tag on the cell, which the item click listener reads back and passes to onEmojiSelected.
 */
package me.www.mepai.view.emoji;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.www.mepai.R;

public class EmojiView extends LinearLayout {

    /**表情事件监听*/
    public interface EventListener {
        void onEmojiSelected(String emoji);
    }

    private LayoutInflater inflater;
    private static final int emoji_faces = R.array.emoji_recent;
    private EventListener mListener;

    public EmojiView(Context context) {
        super(context);
        init();
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EmojiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
        String[] mEmojis = getResources().getStringArray(emoji_faces);
        EmojiGridAdapter mGridAdapter = new EmojiGridAdapter(getContext(), mEmojis);
        // Inflated with a null root, so the grid's own layout_ attributes are not applied; addView
        // gives it this LinearLayout's default params.
        GridView recentGrid = (GridView) inflater.inflate(R.layout.emoji_gridview, null);
        recentGrid.setAdapter(mGridAdapter);
        recentGrid.setOnItemClickListener(mItemClickListener);
        addView(recentGrid);
    }

    public void setEventListener(EventListener listener) {
        mListener = listener;
    }

    /**
     * An inner, non-static class, so it can call the enclosing view's getResources and getContext.
     */
    class EmojiGridAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private String[] mEmojis;

        public EmojiGridAdapter(Context context, String[] emojis) {
            mInflater = LayoutInflater.from(context);
            mEmojis = emojis;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.emoji_cell, null);
                // The emoji_cell root must itself be an ImageView, since the cell view is cast and
                // stored directly in the holder.
                holder = new ViewHolder((ImageView) convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The drawable is found by name at run time, emoji_ plus the array entry, in the
            // mipmap resources; getIdentifier returns 0 when no such resource exists.
            int emojiId = getResources().getIdentifier("emoji_" + mEmojis[position],"mipmap", getContext().getPackageName());
            holder.imageView.setImageResource(emojiId);
            // The name is tagged under the view's own id, and the click listener reads it back
            // with the same key.
            holder.imageView.setTag(holder.imageView.getId(), mEmojis[position]);
            return convertView;
        }

        public int getCount() {
            return mEmojis.length;
        }

        public Object getItem(int position) {
            return mEmojis[position];
        }

        /**
         * Every item reports id 0; clicks are identified through the tag, not this id.
         */
        public long getItemId(int position) {
            return 0;
        }
    }

    static class ViewHolder {
        public ImageView imageView;
        public ViewHolder(ImageView imageView) {
            this.imageView = imageView;
        }
    }

    /**
     * The clicked view is the cell itself, so its tag holds the name set in getView; taps made
     * before setEventListener is called are dropped.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String emoji = (String) view.getTag(view.getId());
            if (mListener != null) mListener.onEmojiSelected(emoji);
        }
    };
}
