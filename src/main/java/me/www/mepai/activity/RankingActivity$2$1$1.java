/*
 * List item click listener held by a RankingActivity$2$1 permission callback; a click is passed
 * straight on to OmasStub.omasVoid.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class RankingActivity$2$1$1 implements AdapterView.OnItemClickListener {
    final RankingActivity$2$1 permissionCallback;
    
    RankingActivity$2$1$1(RankingActivity$2$1 permissionCallback) {
        this.permissionCallback = permissionCallback;
    }
    
    public void onItemClick(AdapterView<?> adapterView, View view, int type, long l) {
        // The primitive position and row id are boxed to fit the Object array, and the last slot
        // is left null.
        Object[] args = new Object[]{this, adapterView, view, Integer.valueOf(type), Long.valueOf(l), null};
        OmasStub.omasVoid(1345, args);
    }
}
