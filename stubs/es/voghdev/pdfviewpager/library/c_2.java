// Stand-in for pdfviewpager's remote PDF pager (not served; obfuscated name kept): a ViewPager that downloads
// its PDF from a url; the listener (usually the caller) then sets a d_2 adapter on the downloaded file.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import es.voghdev.pdfviewpager.library.remote.a_2;

public class c_2 extends ViewPager {

    public c_2(Context context) {
        super(context);
    }

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public c_2(Context context, String url, a_2.a_3 listener) {
        super(context);
        new a_2(context, url, listener);
    }
}
