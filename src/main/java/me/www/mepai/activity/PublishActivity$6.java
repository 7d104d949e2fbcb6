/*
 * TagFlowLayout adapter built over a list of TagBean, with each tag view produced by
 * OmasStub.omasObject and cast to View.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.www.mepai.entity.TagBean;

 class PublishActivity$6 extends TagAdapter {
    final PublishActivity this$0;
    
     PublishActivity$6(PublishActivity activity, List<TagBean> tagNames) {
        super(tagNames);
        this.this$0 = activity;
    }

     /**
      * The class extends the raw TagAdapter, so this Object overload (index 691) is the getView
      * the library calls. The TagBean overload (692) runs only on a direct call with a TagBean.
      */
     @Override
     public View getView(FlowLayout parent, int position, Object tag) { return (View) OmasStub.omasObject(691, new Object[]{this, parent, position, tag});
}
    
     public View getView(FlowLayout parent, int position, TagBean tag) { return (View) OmasStub.omasObject(692, new Object[]{this, parent, position, tag});
}
}
