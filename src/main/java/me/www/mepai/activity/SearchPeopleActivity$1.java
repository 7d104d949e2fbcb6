/*
 * Receives an XListView's refresh and load-more callbacks for a SearchPeopleActivity; each
 * callback passes only this listener to OmasStub.omasVoid under its own integer id.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import me.www.mepai.view.xlistview.XListView;

class SearchPeopleActivity$1 implements XListView.IXListViewListener {
  /**
   * Holds the enclosing activity given to the constructor, fixed for the listener's life.
   */
  final SearchPeopleActivity this$0;
  
  SearchPeopleActivity$1(SearchPeopleActivity paramSearchPeopleActivity) {
    this$0 = paramSearchPeopleActivity;
  }
  
  @Override
  public void onLoadMore() {
    OmasStub.omasVoid(2314, new Object[]{this});
  }
  
  @Override
  public void onRefresh() {
    OmasStub.omasVoid(2315, new Object[]{this});
  }
}
