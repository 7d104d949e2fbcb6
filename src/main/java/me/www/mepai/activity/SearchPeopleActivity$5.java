/*
 * A second selection listener for SearchPeopleActivity, shaped like the one before it but
 * forwarding this listener and the received list under id 1936.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import java.util.List;

import me.www.mepai.interfaces.SelectPositionInterface;

class SearchPeopleActivity$5 implements SelectPositionInterface {
  final SearchPeopleActivity this$0;
  
  SearchPeopleActivity$5(SearchPeopleActivity paramSearchPeopleActivity) {
    this$0 = paramSearchPeopleActivity;
  }
  
  @Override
  public void getSelectPosition(List<String> paramList) {
    OmasStub.omasVoid(1936, new Object[]{this, paramList});
  }
}
