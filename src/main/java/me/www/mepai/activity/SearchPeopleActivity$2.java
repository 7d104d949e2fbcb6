/*
 * A second XListView listener for SearchPeopleActivity, shaped like the first: refresh and
 * load-more each hand this listener to OmasStub.omasVoid, using ids 1861 and 1862 rather than the
 * first's.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.xlistview.XListView;

class SearchPeopleActivity$2 implements XListView.IXListViewListener {
  final SearchPeopleActivity this$0;
  
  SearchPeopleActivity$2(SearchPeopleActivity paramSearchPeopleActivity) {
    this$0 = paramSearchPeopleActivity;
  }
  
  @Override
  public void onLoadMore() {
    OmasStub.omasVoid(1861, new Object[]{this});
  }
  
  @Override
  public void onRefresh() {
    OmasStub.omasVoid(1862, new Object[]{this});
  }
}
