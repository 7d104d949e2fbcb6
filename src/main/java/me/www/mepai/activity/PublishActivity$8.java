/*
 * A second TagFlowLayout adapter over a TagBean list, separate from the one using indices 691 and
 * 692. Its views come from OmasStub.omasObject under indices 2122 and 2123.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.www.mepai.entity.TagBean;

class PublishActivity$8 extends TagAdapter {
    final PublishActivity this$0;
    
    PublishActivity$8(PublishActivity activity, List<TagBean> tagNames) {
        super(tagNames);
        this.this$0 = activity;
    }

    /**
     * The raw TagAdapter supertype makes this Object-typed overload the library's getView. The
     * TagBean overload below is reached only by a direct call with a TagBean argument.
     */
    @Override
    public View getView(FlowLayout parent, int position, Object tag) {
        return (View) OmasStub.omasObject(2122, new Object[]{this, parent, position, tag});
    }
    
    public View getView(FlowLayout parent, int position, TagBean tag) {
        return (View) OmasStub.omasObject(2123, new Object[]{this, parent, position, tag});
    }
}
