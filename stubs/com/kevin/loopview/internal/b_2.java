// Stand-in for com.kevin loopview's base loop view (not served; obfuscated names kept): a ViewPager over
// LoopData that moves to the next page every few seconds while the loop runs.
package com.kevin.loopview.internal;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class b_2 extends RelativeLayout {

    /** Loop listener. */
    public interface b_3 {
        void onLoopSelected(int position);

        void onLoopToStart(int centerDataPosition);

        void onLoopToEnd(int centerDataPosition);
    }

    private static final long INTERVAL = 4000;
    private final ViewPager pager;
    private LoopData loopData;
    private a_2 adapter;
    private b_3 loopListener;
    private a_2.b_2 clickListener;
    private boolean looping;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            postDelayed(this, INTERVAL);
        }
    };

    public b_2(Context context) {
        this(context, null);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (loopListener == null) return;
                loopListener.onLoopSelected(position);
                if (position == 0) loopListener.onLoopToStart(position);
                if (position == adapter.getCount() - 1) loopListener.onLoopToEnd(position);
            }
        });
    }

    public LoopData getLoopData() {
        return loopData;
    }

    /** Shows the given pages from the first one. */
    public void b(LoopData data) {
        loopData = data;
        adapter = new a_2(data);
        adapter.listener = clickListener;
        pager.setAdapter(adapter);
    }

    /** Starts the automatic loop. */
    public void a() {
        d();
        looping = true;
        postDelayed(next, INTERVAL);
    }

    /** Stops the automatic loop. */
    public void d() {
        looping = false;
        removeCallbacks(next);
    }

    /** Whether the automatic loop runs. */
    public boolean l() {
        return looping;
    }

    public void setOnLoopListener(b_3 listener) {
        loopListener = listener;
    }

    public void setOnClickListener(a_2.b_2 listener) {
        clickListener = listener;
        if (adapter != null) adapter.listener = listener;
    }
}
