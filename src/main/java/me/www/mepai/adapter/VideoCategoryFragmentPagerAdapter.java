/*
 * Pages through a replaceable list of fragments and titles. instantiateItem records each page's
 * fragment tag and shows the fragment, and destroyItem only hides it, so fragments stay attached
 * to the manager. addAllTab first removes every recorded fragment and then swaps in the new lists.
 * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager rebuild
 * every page.
 */
package me.www.mepai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.util.Tools;

public class VideoCategoryFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();
    private final FragmentManager mFragmentManager;
    /**
     * Tags recorded by instantiateItem; a page instantiated again adds its tag again.
     */
    private List<String> tags = new ArrayList<>();

    public VideoCategoryFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
        tags.clear();
    }

    public void addAllTab(List<Fragment> fragments, List<String> titles) {
        if (Tools.NotNull(tags)) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (int i = 0; i < tags.size(); i++) {
                Fragment f = mFragmentManager.findFragmentByTag(tags.get(i));
                ft.remove(f);
            }
            ft.commit();
            // The removal runs now, so super.instantiateItem cannot find an old fragment under the
            // same position-based tag and reuse it in place of the new one.
            mFragmentManager.executePendingTransactions();
            tags.clear();
        }
        this.fragments.clear();
        this.titles.clear();
        this.fragments.addAll(fragments);
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hiding instead of detaching keeps the fragment and its view alive until addAllTab
        // removes it.
        Fragment fragment = (Fragment) object;
        mFragmentManager.beginTransaction()
                .hide(fragment)
                .commit();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 记录fragment的tag，addAllTab时据此移除旧的fragment
        tags.add(makeFragmentName(container.getId(), getItemId(position)));
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragmentManager.beginTransaction()
                .show(fragment)
                .commit();
        return fragment;
    }

    /**
     * Mirrors the tag format FragmentPagerAdapter uses: container id 7 and item id 2 give
     * "android:switcher:7:2".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as gone, so it is destroyed and created again from the new lists.
        return POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
