package me.www.mepai.view.activityview.customview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.ActivityBean;
import me.www.mepai.entity.ActivityInfoBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MPSelectCategoryPopViewTest {
    @Rule public ServerRule server = new ServerRule();

    private static ActivityInfoBean.CategoryBean category(String id, String name) {
        ActivityInfoBean.CategoryBean c = new ActivityInfoBean.CategoryBean();
        c.id = id;
        c.name = name;
        return c;
    }

    @Test
    public void pickingAnotherCategoryPastTheActivityLimitIsRefused() throws Exception {
        server.loginNew(1); // user 1 has a multi-photo work (category 12) in event 1
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityBean bean = new ActivityBean();
        bean.id = "1";
        bean.category_limit = 1;
        bean.category = Arrays.asList(category("11", "单张"), category("12", "组图"));
        final ActivityInfoBean.CategoryBean[] picked = new ActivityInfoBean.CategoryBean[1];
        MPSelectCategoryPopView.showSelectCategoryPopView(null, bean, activity, (a, b, c) -> picked[0] = c);

        RecyclerView rc = ShadowDialog.getLatestDialog().findViewById(R.id.rc_category);
        RecyclerView.ViewHolder holder = rc.getAdapter().createViewHolder(rc, 0);
        rc.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.ll_item).performClick();

        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null || picked[0] != null);
        assertNull(picked[0]);
        assertEquals("该活动最多允许参与1个分类，您已参与1个分类：<组图>", ShadowToast.getTextOfLatestToast());
    }
}
