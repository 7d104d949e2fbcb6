/*
 * Tab strip whose tabs each get a custom view holding a title, an indicator and a red point, and
 * which acts as its own selection listener to restyle them. addTab swaps in the custom view before
 * the tab is added. The callbacks then restyle tabs as the selection moves: the selected title
 * grows to 20 and turns fake bold with its indicator shown, and unselected titles return to 15
 * with the indicator hidden. Selecting the first tab while its title reads "关注" also sends a local
 * broadcast, and selection changes hide red points.
 */
package me.www.mepai.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drew.lang.annotations.Nullable;

import me.www.mepai.R;

public class MainPageCustomTabLayout extends TabLayout implements TabLayout.BaseOnTabSelectedListener {

    public MainPageCustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes the default tab style attribute so construction goes through the three-argument
        // constructor, which registers the listener.
        this(context, attrs,R.attr.tabStyle);
    }


    /**
     * Sizes are in sp, since the one-argument TextView.setTextSize takes scaled pixels; a zero
     * select size turns off the select and reselect handling below.
     */
    int tabSelectTextSize = 20;
    int tabTextSize = 15;
    int defaultTextSize = 15;

    /**
     * 改变 tab text size、粗体和指示器显示
     *
     * @param tab
     */
    private void changeTabTextSizeAndColor(TabLayout.Tab tab, boolean isFocus) {
        // Tabs without a custom view are left untouched.
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        // Each pass reads the same views from this tab's custom view, so the outcome equals a
        // single pass.
        for (int i = 0; i < getTabCount(); i++) {
            TextView textView = customView.findViewById(R.id.item_indicator_tv);
            if (textView != null) {
                // Styling follows tab.isSelected(), not the isFocus argument, so a reselected tab
                // keeps its selected look even though false is passed.
                if (tab.isSelected()) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }
            }



            TextView tv_title_name =  customView.findViewById(R.id.item_title_tv);
            if(tv_title_name!=null){
                if (tab.isSelected()) {
                    tv_title_name.setTextSize(tabSelectTextSize);
                    TextPaint tp = tv_title_name.getPaint();
                    // Fake bold is drawn by the paint, so no bold typeface is needed.
                    tp.setFakeBoldText(true);
                } else {
                    tv_title_name.setTextSize(tabTextSize);
                    TextPaint tp = tv_title_name.getPaint();
                    tp.setFakeBoldText(false);
                }
            }

        }
    }

    private View createTabCustomView(CharSequence text,View customView) {

        // The parent is passed only to resolve layout params; the cast relies on tab.view being a
        // LinearLayout.
        View mCustomView = LayoutInflater.from(getContext()).inflate(R.layout.cutom_tab_item_layout, (LinearLayout) customView, false);

        TextView title = mCustomView.findViewById(R.id.item_title_tv);
        title.setText(text);

        TextView indit = mCustomView.findViewById(R.id.item_indicator_tv);
        // New tabs start with the indicator hidden, and the selection callbacks show it.
        indit.setVisibility(View.INVISIBLE);
        return mCustomView;
    }


    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        // The custom view is set before super.addTab, so it already exists when super selects the
        // tab and the listener styles it.
        tab.setCustomView(createTabCustomView(tab.getText(),tab.view));
        super.addTab(tab, position, setSelected);
    }

    public MainPageCustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnTabSelectedListener(this);
    }


    /**
     * Returns tab 0 only when its custom title reads "关注", otherwise null; an exception from a
     * missing custom view or title is swallowed and also yields null.
     */
    public Tab getFollowTab() {
        if(getTabCount()>0){
            Tab tab = getTabAt(0);
            try {
                View customView = tab.getCustomView();
                TextView title = customView.findViewById(R.id.item_title_tv);
                String textValue = title.getText().toString() ;
                if(textValue.equals("关注")){
                    return tab ;
                }
            }catch (Exception ignore){

            }
        }
        return null ;
    }

    /**
     * Called when a tab which is already selected is chosen again by the user.
     * Some applications may use this action to return to the top level of a category.
     *
     * @param tab The tab that was reselected.
     */
    @Override
    public void onTabReselected(Tab tab) {
        if (tabSelectTextSize == 0) {
            return;
        }

        // Hides the red point on whichever tab is reselected, not just the follow tab.
        showOrHiddenRedPoint(false,tab);
        changeTabTextSizeAndColor(tab, false);
    }

    /**
     * Called when a tab enters the selected state.
     *
     * @param tab The tab that was selected.
     */
    @Override
    public void onTabSelected(Tab tab) {
        if (tabSelectTextSize == 0) {
            return;
        }

        showOrHiddenRedPoint(false,tab);


        Tab followTab = getFollowTab();
        // When followTab is null, equals is false and no broadcast is sent.
        if(tab.equals(followTab)){
            Intent intent = new Intent("me.mepai.me.follow.tab.click.intent.action.receiver");
            // A local broadcast stays inside the app process; only receivers registered with
            // LocalBroadcastManager for this action get it.
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }

        changeTabTextSizeAndColor(tab, true);
    }

    /**
     * Called when a tab exits the selected state.
     *
     * @param tab The tab that was unselected.
     */
    @Override
    public void onTabUnselected(Tab tab) {

        Tab followTab = getFollowTab();
        // Among unselected tabs, only the follow tab loses its red point.
        if (followTab != null && followTab.equals(tab)) {
            showOrHiddenRedPoint(false, followTab);
        }

        changeTabTextSizeAndColor(tab, false);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden point takes no space; the tab must be non-null,
     * since its custom view is read at once.
     */
    public void showOrHiddenRedPoint(boolean isShow, Tab followTab) {
        View customView = followTab.getCustomView();
        if(customView!=null){
            TextView pointIv = customView.findViewById(R.id.tv_red_point) ;
            if(pointIv!=null){
                if (isShow) {
                    pointIv.setVisibility(VISIBLE);
                } else {
                    pointIv.setVisibility(GONE);
                }
            }
        }
    }
}
