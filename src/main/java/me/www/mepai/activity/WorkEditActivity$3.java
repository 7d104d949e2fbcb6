package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.www.mepai.entity.TagBean;

/**
 * Like WorkEditActivity$1, this extends the raw TagAdapter. Only the Object getView overrides the
 * library method; the TagBean version is a plain overload.
 */
class WorkEditActivity$3 extends TagAdapter {
    final WorkEditActivity this$0;

    WorkEditActivity$3(WorkEditActivity activity, List datas) {
        super(datas);
        this.this$0 = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object t) {
        return (View) OmasStub.omasObject(1812, new Object[]{this, parent, position, t});
    }

    public View getView(FlowLayout parent, int position, TagBean tagBean) {
        return (View) OmasStub.omasObject(1813, new Object[]{this, parent, position, tagBean});
    }
}
