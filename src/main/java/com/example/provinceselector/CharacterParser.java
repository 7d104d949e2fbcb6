package com.example.provinceselector;

import android.icu.text.Transliterator;

/**
 * Turns Chinese text into lower-case pinyin without spaces, e.g. "张三" gives "zhangsan"; other
 * characters are kept.
 */
public class CharacterParser {
    private static CharacterParser instance;
    private final Transliterator toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) instance = new CharacterParser();
        return instance;
    }

    public String getPinyin(String text) {
        return toPinyin.transliterate(text).replace(" ", "");
    }
}
