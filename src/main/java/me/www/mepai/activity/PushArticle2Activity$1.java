/*
 * Tag adapter for a flow layout, built from the owning activity and a data list. Each callback
 * passes itself and its arguments to OmasStub under its own fixed numeric key and returns what
 * that dispatch yields, cast to View where a view is expected.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.www.mepai.entity.TagBean;

class PushArticle2Activity$1 extends TagAdapter {
    final PushArticle2Activity this$0;

    PushArticle2Activity$1(PushArticle2Activity activity, List datas) {
        super(datas);
        this$0 = activity;
    }

    /**
     * The raw TagAdapter base erases its element type to Object, so this is the override the
     * layout reaches; the TagBean overload below only runs when a caller's argument is statically
     * typed TagBean.
     */
    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        return (View) OmasStub.omasObject(3294, new Object[]{this, parent, position, o});
    }

    public View getView(FlowLayout parent, int position, TagBean bean) {
        return (View) OmasStub.omasObject(3295, new Object[]{this, parent, position, bean});
    }

    @Override
    public void onSelected(int position, View view) {
        OmasStub.omasVoid(3296, new Object[]{this, position, view});
    }

    @Override
    public void unSelected(int position, View view) {
        OmasStub.omasVoid(3297, new Object[]{this, position, view});
    }
}
