package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

/**
 * Holds the activity, keeping it reachable while any list keeps this listener.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    final OtherFollowedesActivity activity;

    ItemClickListener(OtherFollowedesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // A trailing null follows the row id, six slots in all.
        OmasStub.omasVoid(1584, new Object[]{this, adapterView, view, position, l, null});
    }
}
