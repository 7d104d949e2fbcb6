/*
 * Raw TagAdapter over a TagBean list that keeps its activity. View creation and the selection
 * callbacks are forwarded to OmasStub with ids 1897 to 1900.
 */
package me.www.mepai.activity;

import android.view.View;

import com.omes.scorpion.OmasStub;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import me.www.mepai.entity.TagBean;

 class RecommendTagAdapter extends TagAdapter {
        final AddCustomTagActivity activity;


        RecommendTagAdapter(AddCustomTagActivity activity0,List<TagBean> datas){
              super(datas);
               activity = activity0;
            }


        /**
         * The base class calls this Object-typed override. The TagBean overload below is a
         * separate method, chosen only when the caller's argument has the static type TagBean.
         */
        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            return (View) OmasStub.omasObject(1897, new Object[] { this, parent, Integer.valueOf(position), o });
        }

        public View getView(FlowLayout parent, int position, TagBean tagBean) {
            return (View) OmasStub.omasObject(1898, new Object[] { this, parent, Integer.valueOf(position), tagBean });
        }

        @Override
        public void onSelected(int position, View view) {
            OmasStub.omasVoid(1899, new Object[] { this, Integer.valueOf(position), view });
        }

        public void unSelected(int position, View view) {
            OmasStub.omasVoid(1900, new Object[] { this, Integer.valueOf(position), view });
        }
    }
