/*
 * List item click listener that wraps a YearbookShareCallback and forwards each click to OmasStub.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

class YearbookShareItemClickListener implements AdapterView.OnItemClickListener {
    final YearbookShareCallback shareCallback;

    YearbookShareItemClickListener(YearbookShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The stub expects six slots; the last one stays empty.
        Object[] args = new Object[6];
        args[0] = this;
        args[1] = adapterView;
        args[2] = view;
        // i and l are autoboxed to Integer and Long, and slots 3 and 4 must keep this order for
        // the index to read them.
        args[3] = i;
        args[4] = l;
        OmasStub.omasVoid(1866, args);
    }
}
