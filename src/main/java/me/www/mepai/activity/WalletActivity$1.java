/*
 * Page-change listener for a ViewPager in WalletActivity. Per the ViewPager contract it receives
 * the scroll state, the position with its offset fraction and pixels, and the newly selected
 * position, each forwarded with this listener to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.support.v4.view.ViewPager;

import com.omes.scorpion.OmasStub;

class WalletActivity$1 implements ViewPager.OnPageChangeListener {
    final WalletActivity this$0;

    WalletActivity$1(WalletActivity walletactivity) {
        this$0 = walletactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        OmasStub.omasVoid(1296, new Object[]{this, i});
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
        OmasStub.omasVoid(1297, new Object[]{this, i, f, j});
    }

    @Override
    public void onPageSelected(int i) {
        OmasStub.omasVoid(1298, new Object[]{this, i});
    }
}
