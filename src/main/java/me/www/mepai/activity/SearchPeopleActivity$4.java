/*
 * Receives a list of strings as a selection result for SearchPeopleActivity and forwards this
 * listener and that list to OmasStub.omasVoid under id 1796.
 */
package me.www.mepai.activity;

import com.omes.scorpion.OmasStub;

import java.util.List;

import me.www.mepai.interfaces.SelectPositionInterface;

class SearchPeopleActivity$4 implements SelectPositionInterface {
  final SearchPeopleActivity this$0;
  
  SearchPeopleActivity$4(SearchPeopleActivity paramSearchPeopleActivity) {
    this$0 = paramSearchPeopleActivity;
  }
  
  @Override
  public void getSelectPosition(List<String> paramList) {
    OmasStub.omasVoid(1796, new Object[]{this, paramList});
  }
}
