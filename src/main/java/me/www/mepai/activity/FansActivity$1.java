/*
 * Item-click listener tied to a FansActivity that forwards the clicked view, its position and its
 * row id to OmasStub index 3642.
 */
package me.www.mepai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.omes.scorpion.OmasStub;

// Method bodies are dispatched through OmasStub by numeric method index.
class FansActivity$1 implements AdapterView.OnItemClickListener {
    final FansActivity this$0;

    FansActivity$1(FansActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object[] args = new Object[6];
        args[0] = this;
        args[1] = adapterView;
        args[2] = view;
        args[3] = position;
        // The int position and long row id are autoboxed to Integer and Long.
        args[4] = id;
        OmasStub.omasVoid(3642, args);
    }
}
