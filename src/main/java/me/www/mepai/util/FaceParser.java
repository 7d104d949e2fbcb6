package me.www.mepai.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.www.mepai.R;

/**
 * Marks up a post's text on the older screens: emoji texts become pictures, @mentions and #topics#
 * are coloured, links become clickable.
 */
public class FaceParser {
    private static final Pattern EMOJI = Pattern.compile("\\[(\\S+?)\\]");
    private static FaceParser instance;

    public static synchronized FaceParser getInstance() {
        if (instance == null) {
            instance = new FaceParser();
        }
        return instance;
    }

    /**
     * Each "[...]" found in emoList (texts parallel to R.array.emoji_recent) is shown as its
     * "emoji_" mipmap; others stay text.
     */
    public static SpannableStringBuilder parseEmoji(List<String> emoList, SpannableStringBuilder text, Context context) {
        if (emoList == null) {
            return text;
        }
        String[] names = context.getResources().getStringArray(R.array.emoji_recent);
        Matcher matcher = EMOJI.matcher(text);
        while (matcher.find()) {
            int index = emoList.indexOf(matcher.group());
            if (index < 0 || index >= names.length) {
                continue;
            }
            int id = context.getResources().getIdentifier("emoji_" + names[index], "mipmap", context.getPackageName());
            if (id != 0) {
                text.setSpan(new ImageSpan(context, id), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    public SpannableStringBuilder parseMentions(SpannableStringBuilder text, Context context) {
        return color(Tools.AT_PATTERN, text, context);
    }

    public SpannableStringBuilder parseTopics(SpannableStringBuilder text, Context context) {
        return color(Tools.TAG_PATTERN, text, context);
    }

    public SpannableStringBuilder parseLinks(SpannableStringBuilder text, Context context) {
        Matcher matcher = Tools.PATTERN_URL.matcher(text);
        while (matcher.find()) {
            text.setSpan(new URLSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private static SpannableStringBuilder color(Pattern pattern, SpannableStringBuilder text, Context context) {
        int color = ContextCompat.getColor(context, R.color.name_blue);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            text.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
