// Stand-in for com.kevin loopview's LoopData (not served; obfuscated field names kept): the loop view's pages.
package com.kevin.loopview.internal;

import java.util.ArrayList;
import java.util.List;

public class LoopData {

    public List<ItemData> a = new ArrayList<>();

    /** One page: a id, b image url, c link, d description, e type. */
    public static class ItemData {
        public String a, b, c, d, e;

        public ItemData(String a, String b, String c, String d, String e) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
        }
    }
}
