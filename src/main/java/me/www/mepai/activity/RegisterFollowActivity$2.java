/*
 * Tag click listener tied to a RegisterFollowActivity. onTagClick passes itself, the tapped view,
 * its boxed position and the parent layout to OmasStub and returns the boolean that omasBoolean
 * gives.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class RegisterFollowActivity$2 implements TagFlowLayout.OnTagClickListener
{
  final RegisterFollowActivity this$0;
  
  RegisterFollowActivity$2(RegisterFollowActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public boolean onTagClick(View view, int position, FlowLayout parent)
  {
    return OmasStub.omasBoolean(363, new Object[] { this, view, Integer.valueOf(position), parent });
  }
}
