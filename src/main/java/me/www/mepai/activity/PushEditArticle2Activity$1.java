/*
 * Adapter that feeds TagBean items to a flow layout; the constructor hands the list to TagAdapter
 * and keeps the activity in this$0.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.www.mepai.entity.TagBean;

class PushEditArticle2Activity$1 extends TagAdapter<TagBean> {
    final PushEditArticle2Activity this$0;

    PushEditArticle2Activity$1(PushEditArticle2Activity activity, List list) {
        super(list);
        this.this$0 = activity;
    }

    /**
     * Forwards parent, position and bean with the adapter first; a null result passes the View
     * cast, and any other type throws ClassCastException.
     */
    @Override
    public View getView(FlowLayout parent, int position, TagBean bean) {
        return (View) OmasStub.omasObject(3240, new Object[]{this, parent, position, bean});
    }

    /**
     * Selection changes forward the tag's position and view.
     */
    @Override
    public void onSelected(int position, View view) {
        OmasStub.omasVoid(3241, new Object[]{this, position, view});
    }

    @Override
    public void unSelected(int position, View view) {
        OmasStub.omasVoid(3242, new Object[]{this, position, view});
    }
}
