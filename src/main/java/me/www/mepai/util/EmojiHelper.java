package me.www.mepai.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.bean.ChatEmoji;

/**
 * Emoji of the older screens' input panels: R.array.emoji_txt holds each emoji's text and
 * R.array.emoji_recent, in the same order, the name of its "emoji_" mipmap.
 */
public class EmojiHelper {
    /** Emoji on one page; a delete key closes each page. */
    private static final int PAGE_SIZE = 20;
    private static EmojiHelper instance;

    public static synchronized EmojiHelper getInstance() {
        if (instance == null) {
            instance = new EmojiHelper();
        }
        return instance;
    }

    /** The emoji in pages, at least two (the panels show the first two). */
    public List<List<ChatEmoji>> getEmojiPages(Context context) {
        String[] texts = context.getResources().getStringArray(R.array.emoji_txt);
        String[] names = context.getResources().getStringArray(R.array.emoji_recent);
        List<List<ChatEmoji>> pages = new ArrayList<List<ChatEmoji>>();
        int count = Math.min(texts.length, names.length);
        for (int start = 0; start < count || pages.size() < 2; start += PAGE_SIZE) {
            List<ChatEmoji> page = new ArrayList<ChatEmoji>();
            for (int i = start; i < Math.min(start + PAGE_SIZE, count); i++) {
                ChatEmoji emoji = new ChatEmoji();
                emoji.id = context.getResources().getIdentifier("emoji_" + names[i], "mipmap", context.getPackageName());
                emoji.faceName = names[i];
                emoji.character = texts[i];
                page.add(emoji);
            }
            ChatEmoji delete = new ChatEmoji();
            delete.id = R.drawable.face_del_icon;
            delete.character = "";
            page.add(delete);
            pages.add(page);
        }
        return pages;
    }

    /** The emoji's text, shown as its picture. */
    public SpannableString getEmojiSpan(Context context, int id, String character) {
        SpannableString span = new SpannableString(character);
        span.setSpan(new ImageSpan(context, id), 0, character.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
