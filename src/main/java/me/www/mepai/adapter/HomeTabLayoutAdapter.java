/*
 * Pages home tabs through a FragmentPagerAdapter whose fragment and title lists are replaced
 * together by addAllTab. HomeTagFragment pages report their hashCode as the item id, so the base
 * class's tag-based lookup finds a new instance under a new tag instead of reusing a cached one.
 * Other pages use their position. destroyItem removes a HomeTagFragment from the FragmentManager
 * when its tag id no longer matches the title at that position. instantiateItem shows each
 * fragment it returns, whether new or reused.
 */
package me.www.mepai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.entity.HomeTabItemBean;
import me.www.mepai.fragment.HomeTagFragment;
import me.www.mepai.util.Tools;

public class HomeTabLayoutAdapter extends FragmentPagerAdapter {

    /**
     * fragments and titles are parallel by index. getPageTitle reads titles at the same position,
     * so titles must be at least as long as fragments.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<HomeTabItemBean> titles = new ArrayList<>();
    private final FragmentManager mFragmentManager;

    public HomeTabLayoutAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
    }

    public void addAllTab(List<Fragment> fragments,List<HomeTabItemBean> titles){
        // Walks the incoming list, not the current one. Each HomeTagFragment in it is removed from
        // the FragmentManager in its own committed transaction before the lists are swapped.
        for(int i=0;i<fragments.size();i++){
            Fragment fragment = fragments.get(i);
            if(fragment instanceof HomeTagFragment){
                HomeTagFragment tmpHomeTagFragment = (HomeTagFragment)fragment;
                if(mFragmentManager!=null){
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.remove(tmpHomeTagFragment).commit();
                }
            }
        }
        this.fragments.clear();
        this.titles.clear();
        this.fragments.addAll(fragments);
        this.titles.addAll(titles);
        // Makes the ViewPager query the count and item ids again. Pages whose id changed get a new
        // fragment tag.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).title;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            if(Tools.NotNull(titles)){
                boolean hasId = true;
                // Only a HomeTagFragment can be removed. It is kept when the title at its position
                // has a tag with the same id. For example, title tag id 7 and fragment tag id 7
                // keep it, while 7 against 9, a missing tag, or a position past the titles removes
                // it.
                if(object instanceof HomeTagFragment){
                    hasId = false;
                    if(position < titles.size()){
                        HomeTabItemBean homeTabItemBean = titles.get(position);
                        if(Tools.NotNull(homeTabItemBean.tag)){
                            if(((HomeTagFragment) object).itemBean.tag.id == homeTabItemBean.tag.id){
                                hasId = true;
                            }
                        }
                    }
                }
                if(!hasId){
                    if(mFragmentManager!=null){
                        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                        fragmentTransaction.remove((Fragment)object).commit();
                    }
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public long getItemId(int position) {
        //返回此Item对应fragment的唯一ID，FragmentPagerAdapter用它生成fragment的tag
        //itemId不同时候才会创建新实例；itemId相同就复用已有的fragment
        if(position < fragments.size()){
            Fragment fragment  =  fragments.get(position);
            if(fragment instanceof HomeTagFragment){
                // A distinct instance gets a distinct id, so the base class does not hand back an
                // older HomeTagFragment stored under the same position's tag.
                return fragment.hashCode();
            }
        }

        return position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Delegates to the base PagerAdapter, which reports each object as unchanged, so
        // notifyDataSetChanged does not drop existing pages.
        return super.getItemPosition(object);
    }

    //复用已有fragment时确保它重新显示
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // show is committed in its own transaction each time, including on first creation.
        mFragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    //按系统格式拼接fragment的tag：android:switcher:VIEWID:ITEMID
    private static String makeFragmentName(int viewId, long id) {
        // For example, viewId 100 and id 3 give "android:switcher:100:3".
        return "android:switcher:" + viewId + ":" + id;
    }
}
