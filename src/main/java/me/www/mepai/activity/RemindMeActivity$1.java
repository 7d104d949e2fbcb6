/*
 * Page change listener tied to a RemindMeActivity. Each of its three ViewPager callbacks boxes its
 * arguments and passes them with itself to OmasStub.omasVoid, under ids 3366, 3367 and 3368.
 */
package me.www.mepai.activity;

import android.support.v4.view.ViewPager;

import com.omes.scorpion.OmasStub;

class RemindMeActivity$1 implements ViewPager.OnPageChangeListener
{
  final RemindMeActivity this$0;
  
  RemindMeActivity$1(RemindMeActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onPageScrollStateChanged(int state)
  {
    OmasStub.omasVoid(3366, new Object[] { this, Integer.valueOf(state) });
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // The int position, float offset and int pixel offset are boxed as Integer, Float and Integer,
    // in that order.
    OmasStub.omasVoid(3367, new Object[] { this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels) });
  }
  
  @Override
  public void onPageSelected(int position)
  {
    OmasStub.omasVoid(3368, new Object[] { this, Integer.valueOf(position) });
  }
}
