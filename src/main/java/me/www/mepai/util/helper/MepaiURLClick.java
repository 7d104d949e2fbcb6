package me.www.mepai.util.helper;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link span in a text that hands its url to the listener when tapped.
 */
public class MepaiURLClick extends ClickableSpan {

    public interface MepaiContentClick {
        void currentContentOnClick(View view, String url);
    }

    private final String url;
    private final MepaiContentClick listener;

    public MepaiURLClick(String url, MepaiContentClick listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.currentContentOnClick(widget, url);
    }
}
