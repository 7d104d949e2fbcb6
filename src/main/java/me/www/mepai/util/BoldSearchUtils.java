/*
 * Builds a styled copy of a string where every occurrence of a search key is marked with a
 * SearchStyleSpan, appending one chunk at a time.
 */
package me.www.mepai.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class BoldSearchUtils {
    public BoldSearchUtils() {
    }

    public static SpannableStringBuilder changeSearchContentStyle(String inp, String key) {
        String orgStr = "";
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        /*字符串中还包含key时继续循环*/
        while (!key.isEmpty() && inp.contains(key)) {
            int start = inp.indexOf(key);
            /*start表示找到了key 的开始下标i, 和end key的结束 包括key的长度*/
            int end = start + key.length();
            /*截取到key结束位置为止的字符*/
            orgStr = inp.substring(0, end);
            /* 那么追加到spannable中去*/
            spannable.append(getBoldSpannable(orgStr, key));
            /*追加后剩下的字符继续循环*/
            inp = inp.substring(end);
        }

        spannable.append(inp);
        return spannable;
    }

    private static SpannableStringBuilder getBoldSpannable(String inp, String key) {
        int start = inp.indexOf(key);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(inp);
        SearchStyleSpan bss = new SearchStyleSpan(Typeface.NORMAL);
        // The span covers only the key inside the chunk, from its first index to that index plus
        // the key length.
        spannableStringBuilder.setSpan(bss, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

}
