package me.www.mepai.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.util.KeyConst;

import static me.www.mepai.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassCouponCodeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private ClassCouponCodeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassCouponCodeActivity.class);
        return Robolectric.buildActivity(ClassCouponCodeActivity.class, intent).setup().get();
    }

    private static int rows(ClassCouponCodeActivity a) {
        return ((HeaderViewListAdapter) a.couponCodeListView.getAdapter()).getWrappedAdapter().getCount();
    }

    private static View row(ClassCouponCodeActivity a, int position) {
        return a.couponCodeListView.getAdapter().getView(a.couponCodeListView.getHeaderViewsCount() + position, null, a.couponCodeListView);
    }

    @Test
    public void listsTheCouponsPageByPage() throws Exception {
        server.loginNew(3);
        ClassCouponCodeActivity a = open();
        ServerRule.await(() -> rows(a) == 10);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("公开课优惠码 1", text(row(a, 0), R.id.tv_item_coupon_title));
        assertEquals("剩余50个名额", text(row(a, 0), R.id.tv_item_coupon_title_remark));
        assertFalse(row(a, 2).findViewById(R.id.tv_item_coupon_receive).isEnabled());

        a.onLoadMore();
        ServerRule.await(() -> rows(a) == 12);
        assertEquals(KeyConst.WITHOUTDATA, a.couponCodeListView.getTag());
    }

    @Test
    public void receivingACouponOpensItsDetail() throws Exception {
        server.loginNew(3);
        ClassCouponCodeActivity a = open();
        ServerRule.await(() -> rows(a) == 10);
        View row = row(a, 0);
        row.findViewById(R.id.tv_item_coupon_receive).performClick();
        ServerRule.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().coupons.get(0).got.contains(3));
        assertEquals(a.getString(R.string.coupon_receive_OK), text(row, R.id.tv_item_coupon_receive));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassCouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getBundleExtra("data").getString("coupon_id"));
    }

    @Test
    public void aClaimedCouponOpensItsDetailWithoutClaimingAgain() throws Exception {
        server.loginNew(1);
        ClassCouponCodeActivity a = open();
        ServerRule.await(() -> rows(a) == 10);
        View row = row(a, 1);
        assertEquals(a.getString(R.string.coupon_receive_OK), text(row, R.id.tv_item_coupon_receive));
        row.findViewById(R.id.tv_item_coupon_receive).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassCouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getBundleExtra("data").getString("coupon_id"));
        ServerRule.settle(300);
        assertEquals(1, server.store().coupons.get(1).got.size());
    }

    @Test
    public void comingBackReloadsTheFirstPage() throws Exception {
        server.loginNew(3);
        ActivityController<ClassCouponCodeActivity> c = Robolectric.buildActivity(ClassCouponCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassCouponCodeActivity.class)).setup();
        ClassCouponCodeActivity a = c.get();
        ServerRule.await(() -> rows(a) == 10);
        a.onLoadMore();
        ServerRule.await(() -> rows(a) == 12);
        c.pause().stop().restart().start().resume();
        ServerRule.await(() -> rows(a) == 10);
    }

    @Test
    public void leavingTheScreenGoesHome() throws Exception {
        server.loginNew(3);
        ActivityController<ClassCouponCodeActivity> c = Robolectric.buildActivity(ClassCouponCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassCouponCodeActivity.class)).setup();
        c.get().findViewById(R.id.bt_go_to_give).performClick();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        Intent home = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void loggedOutUserLogsInFirstAndThenSeesTheCoupons() throws Exception {
        ClassCouponCodeActivity a = open();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ServerRule.settle(300);
        assertEquals(0, rows(a));

        server.loginNew(3);
        LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("me.mepai.me.user.login.success.intent.action.receiver"));
        ServerRule.await(() -> rows(a) == 10);
    }

    @Test
    public void backingOutOfTheLoginOnceStillLoadsTheCouponsOnce() throws Exception {
        ActivityController<ClassCouponCodeActivity> c = Robolectric.buildActivity(ClassCouponCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassCouponCodeActivity.class)).setup();
        c.pause().resume();

        server.loginNew(3);
        LocalBroadcastManager.getInstance(c.get()).sendBroadcast(new Intent("me.mepai.me.user.login.success.intent.action.receiver"));
        ServerRule.await(() -> rows(c.get()) == 10);
        ServerRule.settle(500);
        assertEquals(10, rows(c.get()));
    }
}
