package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

 /**
  * Row click listener for the reading list.
  */
 class InfoReadActivity$1 implements AdapterView.OnItemClickListener {
    final InfoReadActivity activity;

     InfoReadActivity$1(InfoReadActivity infoReadActivity) {
        activity = infoReadActivity;
    }

    /**
     * Position i and row id j are boxed into the array as Integer and Long.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The argument array has six slots; the last one is left empty.
        OmasStub.omasVoid(3293, new Object[]{this, adapterView, view, i, j, null});
    }
}
