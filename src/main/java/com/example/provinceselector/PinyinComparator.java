package com.example.provinceselector;

import java.util.Comparator;

/**
 * Orders contacts by sort letter A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) return 0;
        if (o1.getSortLetters().equals("#")) return 1;
        if (o2.getSortLetters().equals("#")) return -1;
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
