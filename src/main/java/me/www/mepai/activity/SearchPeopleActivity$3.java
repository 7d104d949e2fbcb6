/*
 * Handles editor actions from a text field of SearchPeopleActivity by packing the listener, view,
 * action id and key event into one array for OmasStub.omasBoolean.
 */
package me.www.mepai.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class SearchPeopleActivity$3 implements TextView.OnEditorActionListener {
  final SearchPeopleActivity this$0;
  
  SearchPeopleActivity$3(SearchPeopleActivity paramSearchPeopleActivity) {
    this$0 = paramSearchPeopleActivity;
  }
  
  @Override
  public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
    // The boolean is returned unchanged; under Android's contract, true marks the editor action as
    // consumed.
    return OmasStub.omasBoolean(2956, new Object[]{this, paramTextView, paramInt, paramKeyEvent});
  }
}
