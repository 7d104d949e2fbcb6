/*
 * TagAdapter over the list given to its constructor, tied to a RegisterFollowActivity, that builds
 * each tag view through OmasStub.omasObject. The Object overload overrides the raw adapter's
 * getView and uses id 3285. The RegisterRecommendBean overload uses id 3286. Both results are cast
 * to View.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.www.mepai.entity.RegisterRecommendBean;

class RegisterFollowActivity$1 extends TagAdapter
{
  final RegisterFollowActivity this$0;
  
  RegisterFollowActivity$1(RegisterFollowActivity activity, List list)
  {
    super(list);
    this$0 = activity;
  }
  
  @Override
  public View getView(FlowLayout parent, int position, Object item)
  {
    return (View)OmasStub.omasObject(3285, new Object[] { this, parent, Integer.valueOf(position), item });
  }
  
  public View getView(FlowLayout parent, int position, RegisterRecommendBean registerRecommendBean)
  {
    return (View)OmasStub.omasObject(3286, new Object[] { this, parent, Integer.valueOf(position), registerRecommendBean });
  }
}
