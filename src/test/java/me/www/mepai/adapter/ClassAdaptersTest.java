package me.www.mepai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.activity.ClassCouponDetailActivity;
import me.www.mepai.activity.LoginActivity;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.fragment.ClassManagerStudyFragment;
import me.www.mepai.entity.CLassManagerBean;
import me.www.mepai.entity.ClassBean;
import me.www.mepai.entity.CouponBean;

import static me.www.mepai.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open-class coupons: places left, receiving one from the server, my coupons' teacher line. */
@RunWith(RobolectricTestRunner.class)
public class ClassAdaptersTest {
    @Rule
    public ServerRule server = new ServerRule();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void openClassCouponShowsPlacesLeftAndIsReceivedFromTheServer() throws Exception {
        server.loginNew(1);
        // seeded: coupon 1 has 50 places, coupon 2 was received by user 1, coupon 3 (1 place) by user 2
        List<ClassBean.OpenclassBean> classes = new Gson().fromJson("["
                + "{\"id\":\"1\",\"coupon\":{\"id\":\"1\",\"title\":\"c1\",\"total\":50,\"get_total\":7,\"is_get\":0}},"
                + "{\"id\":\"2\",\"coupon\":{\"id\":\"2\",\"title\":\"c2\",\"total\":50,\"get_total\":1,\"is_get\":0}},"
                + "{\"id\":\"3\",\"coupon\":{\"id\":\"3\",\"title\":\"c3\",\"total\":1,\"get_total\":1,\"is_get\":0}}]",
                new TypeToken<List<ClassBean.OpenclassBean>>() {
                }.getType());
        SearchOpenClassAdapter adapter = new SearchOpenClassAdapter(activity, classes);
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        assertEquals("剩余43个名额", text(first.itemView, R.id.tv_item_coupon_title_remark));
        RecyclerView.ViewHolder soldOut = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(soldOut, 2);
        assertEquals(activity.getString(R.string.coupon_receive_finish), text(soldOut.itemView, R.id.tv_item_coupon_receive));
        assertFalse(soldOut.itemView.findViewById(R.id.tv_item_coupon_receive).isEnabled());

        first.itemView.findViewById(R.id.tv_item_coupon_receive).performClick();
        ServerRule.await(() -> classes.get(0).coupon.is_get == 1);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(8, classes.get(0).coupon.get_total);
        assertEquals(activity.getString(R.string.coupon_receive_OK), text(first.itemView, R.id.tv_item_coupon_receive));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassCouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getBundleExtra("data").getString("coupon_id"));
        synchronized (server.store()) {
            assertTrue(server.store().coupons.get(0).got.contains(1));
        }

        RecyclerView.ViewHolder again = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(again, 1);
        again.itemView.findViewById(R.id.tv_item_coupon_receive).performClick();
        ServerRule.await(() -> "您已领取过该优惠码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, classes.get(1).coupon.is_get);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void myCouponShowsTheTeacherLineAndOpensOnlyForALoggedInUser() {
        List<CouponBean> coupons = new Gson().fromJson("["
                + "{\"id\":\"5\",\"title\":\"c5\",\"subject\":{\"cover\":\"/c.jpg\",\"teacher_id\":\"9\",\"teacher_name\":\"老周\"}},"
                + "{\"id\":\"6\",\"title\":\"c6\",\"subject\":{\"cover\":\"/c.jpg\",\"teacher_id\":\"9\"}},"
                + "{\"id\":\"7\",\"title\":\"c7\",\"subject\":{\"cover\":\"/c.jpg\",\"teacher_id\":\"0\"}}]",
                new TypeToken<List<CouponBean>>() {
                }.getType());
        MyClassCouponCodeAdapter adapter = new MyClassCouponCodeAdapter(activity, coupons);
        ListView parent = new ListView(activity);
        View row = adapter.getView(0, null, parent);
        assertEquals("主讲人: 老周", text(row, R.id.teacherNameTV));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_coupon_right).getVisibility());
        row.findViewById(R.id.teacherLL).performClick();
        Intent teacher = shadowOf(activity).getNextStartedActivity();
        assertEquals(SomeoneSpaceNewActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("9", teacher.getStringExtra("uid"));

        View noName = adapter.getView(1, null, parent);
        assertEquals(View.INVISIBLE, noName.findViewById(R.id.teacherNameTV).getVisibility());
        noName.findViewById(R.id.teacherLL).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, adapter.getView(2, null, parent).findViewById(R.id.teacherLL).getVisibility());

        noName.findViewById(R.id.ll_coupon_cell).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        server.loginNew(2);
        noName.findViewById(R.id.ll_coupon_cell).performClick();
        assertEquals("6", shadowOf(activity).getNextStartedActivity().getBundleExtra("data").getString("coupon_id"));
    }

    @Test
    public void aStudiedLessonTakenOfflineShowsSoAndDoesNotOpen() {
        List<CLassManagerBean> lessons = new Gson().fromJson("[{\"is_recommend\":1,\"detail\":{\"id\":4,\"subject\":\"光影\",\"length\":\"0\",\"status\":3}},"
                + "{\"is_recommend\":0,\"detail\":{\"id\":5,\"subject\":\"构图\",\"length\":\"125\",\"status\":2}}]",
                new TypeToken<List<CLassManagerBean>>() {
                }.getType());
        ClassManagerAdapter adapter = new ClassManagerAdapter(new ClassManagerStudyFragment(), activity, lessons);
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(h, 0);
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.rl_lesson_online).getVisibility());
        assertEquals(View.GONE, h.itemView.findViewById(R.id.rl_lesson_unonline).getVisibility());
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.iv_me_works_recommend).getVisibility());
        assertEquals(View.GONE, h.itemView.findViewById(R.id.ll_lesson_time_panel).getVisibility());
        h.itemView.findViewById(R.id.card_view).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());

        adapter.onBindViewHolder(h, 1);
        assertEquals(View.GONE, h.itemView.findViewById(R.id.rl_lesson_online).getVisibility());
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.rl_lesson_unonline).getVisibility());
        assertEquals(View.GONE, h.itemView.findViewById(R.id.iv_me_works_recommend).getVisibility());
        assertEquals("00:02:05", text(h.itemView, R.id.tv_time));
        h.itemView.findViewById(R.id.card_view).performClick();
        assertEquals("该课程已下架", ShadowToast.getTextOfLatestToast());
    }
}
