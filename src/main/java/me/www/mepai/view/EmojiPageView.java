package me.www.mepai.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.adapter.EmojiAdapter;
import me.www.mepai.application.MyApplication;
import me.www.mepai.base.PagerItem;
import me.www.mepai.bean.ChatEmoji;

/**
 * One page of the emoji panel: a 7-column grid of emojis. A tap sends message 2 with the tapped cell
 * to the application's message listener (the comment screens): the cell's tag is its ChatEmoji, or
 * null for the delete key.
 */
public class EmojiPageView extends GridView implements PagerItem, AdapterView.OnItemClickListener {

    public EmojiPageView(Context context) {
        this(context, new ArrayList<ChatEmoji>());
    }

    public EmojiPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEmojis(new ArrayList<ChatEmoji>());
    }

    public EmojiPageView(Context context, List<ChatEmoji> emojis) {
        super(context);
        setEmojis(emojis);
    }

    private void setEmojis(List<ChatEmoji> emojis) {
        setNumColumns(7);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setGravity(Gravity.CENTER);
        setSelector(new ColorDrawable(0));
        setAdapter(new EmojiAdapter(getContext(), emojis));
        setOnItemClickListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyApplication.getMainHandler().obtainMessage(2, view).sendToTarget();
    }
}
