/*
 * Item click listener holding a RecommendUserActivity; each row click is passed straight on to
 * OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class RecommendUserActivity$2 implements AdapterView.OnItemClickListener {
    final RecommendUserActivity recommendUserActivity;
    
    RecommendUserActivity$2(RecommendUserActivity recommendUserActivity) {
        this.recommendUserActivity = recommendUserActivity;
    }
    
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // The position and row id are boxed to fit the Object array, and the last slot is left
        // null.
        Object[] args = new Object[]{this, adapterView, view, Integer.valueOf(i), Long.valueOf(id), null};
        OmasStub.omasVoid(854, args);
    }
}
