package me.www.mepai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.http.res.ResActivity;
import server.LocalHosts;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivitiyContentTest {
    @Rule
    public ServerRule server = new ServerRule();

    private ActivitiyContent open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), ActivitiyContent.class);
        return Robolectric.buildActivity(ActivitiyContent.class, intent).setup().get();
    }

    private ActivitiyContent openEvent(String actId) throws Exception {
        final ActivitiyContent a = open(new Intent().putExtra("act_id", actId));
        ServerRule.await(() -> text(a, R.id.item_activity_content_topview_time).length() > 0 || a.findViewById(R.id.error_tv).getVisibility() == View.VISIBLE);
        return a;
    }

    private static TextView up(ActivitiyContent a) {
        return (TextView) list(a).getView(0, null, null).findViewById(R.id.item_activity_content_topview_up);
    }

    private static String text(ActivitiyContent a, int id) {
        View v = a.findViewById(id);
        return ((TextView) (v != null ? v : list(a).getView(0, null, null).findViewById(id))).getText().toString();
    }

    private static ListAdapter list(ActivitiyContent a) {
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.activity_content_activity_lv)).getRefreshableView();
        return lv.getAdapter();
    }

    @Test
    public void opensEventWithItsInfoAndWorks() throws Exception {
        server.loginOld(2);
        ActivitiyContent a = openEvent("1");
        ServerRule.await(() -> list(a).getCount() == 2);
        assertEquals("城市夜景", text(a, R.id.item_activity_content_topview_name));
        assertEquals("2\n作品", text(a, R.id.item_content_activity_work_num));
        assertEquals("3\n米饭", text(a, R.id.item_content_activity_fans_num));
        assertEquals("参加活动", up(a).getText().toString());
    }

    @Test
    public void fansTabListsTheEventsMembers() throws Exception {
        server.loginOld(2);
        ActivitiyContent a = openEvent("1");
        a.findViewById(R.id.item_content_activity_fans_num).performClick();
        ServerRule.await(() -> list(a).getCount() == 4);
        View first = list(a).getView(1, null, null);
        assertEquals("摄影师小王", ((TextView) first.findViewById(R.id.item_showlist_name)).getText().toString());
        first.performClick();
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("user"));
    }

    @Test
    public void joiningAnEventNotStartedSendsTheRequestAndShowsPending() throws Exception {
        server.loginOld(2);
        ActivitiyContent a = openEvent("3");
        up(a).performClick();
        assertEquals("正在审核", up(a).getText().toString());
        ServerRule.await(() -> server.store().event(3).members.containsKey(2));
        assertEquals(Integer.valueOf(0), server.store().event(3).members.get(2));
    }

    @Test
    public void joinRefusedByServerRestoresTheButton() throws Exception {
        server.loginOld(2);
        ActivitiyContent a = openEvent("1");
        server.store().event(1).timeStatus = 2;
        up(a).performClick();
        ServerRule.await(() -> "参加活动".contentEquals(up(a).getText()));
        assertFalse(server.store().event(1).members.containsKey(2));
    }

    @Test
    public void endedSignUpShowsEndedAndSendsNothing() throws Exception {
        server.loginOld(1);
        ActivitiyContent a = openEvent("2");
        assertEquals("报名结束", up(a).getText().toString());
        up(a).performClick();
        assertEquals("活动报名时间结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreedMemberOpensPublish() throws Exception {
        server.loginOld(1);
        ActivitiyContent a = openEvent("1");
        assertEquals("上传作品", up(a).getText().toString());
        up(a).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("activity_id"));
    }

    @Test
    public void pendingMemberIsToldToWait() throws Exception {
        server.loginOld(4);
        ActivitiyContent a = openEvent("1");
        up(a).performClick();
        assertEquals("正在审核,请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventWithoutWorksShowsTheUploadHint() throws Exception {
        server.loginOld(2);
        ActivitiyContent a = openEvent("3");
        ServerRule.await(() -> a.findViewById(R.id.item_content_activity_content_error_tv).getVisibility() == View.VISIBLE);
        assertEquals("还没有作品啊,快来上传吧!", text(a, R.id.item_content_activity_content_error_tv));
    }

    @Test
    public void deletedEventShowsItCantBeFound() throws Exception {
        server.loginOld(2);
        ActivitiyContent a = openEvent("99");
        assertEquals("该活动查询不到", text(a, R.id.error_tv));
        assertEquals(View.GONE, a.findViewById(R.id.activity_content_activity_lv).getVisibility());
    }

    @Test
    public void endedEventFromTheListShowsEnded() throws Exception {
        String token = server.loginOld(2).data.access_token;
        InputStream in = new URL("http://www.photoapp.example/index.php?app=keyiweb&mod=SjActivity&act=index&access_token=" + token).openStream();
        ResActivity events = new Gson().fromJson(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), ResActivity.class);
        ActivitiyContent a = open(new Intent().putExtra("data", events.data.act_list.get(1)).putExtra("status", 1));
        assertEquals("春日人像", text(a, R.id.item_activity_content_topview_name));
        assertEquals("活动结束", up(a).getText().toString());
    }

    @Test
    public void listLayoutPagesOnAndPullingDownStartsOver() throws Exception {
        for (int i = 0; i < 6; i++) {
            Store.Work w = new Store.Work();
            w.id = server.store().newId();
            w.uid = 3;
            w.actId = 1;
            w.title = "w" + i;
            w.descr = "";
            w.time = Store.now();
            w.photos.add("photo/w" + i + ".jpg");
            server.store().works.add(w);
        }
        server.loginOld(2);
        ActivitiyContent a = openEvent("1");
        ServerRule.await(() -> list(a).getCount() == 1 + 2);
        ((RadioButton) list(a).getView(0, null, null).findViewById(R.id.rb_list)).setChecked(true);
        assertEquals(1 + 6, list(a).getCount());

        ServerRule.pull((PullToRefreshListView) a.findViewById(R.id.activity_content_activity_lv), true);
        ServerRule.await(() -> list(a).getCount() == 1 + 8);
        ServerRule.pull((PullToRefreshListView) a.findViewById(R.id.activity_content_activity_lv), false);
        ServerRule.await(() -> list(a).getCount() == 1 + 6);
    }

    @Test
    public void requestsGoOverHttps() throws Exception {
        server.loginOld(2);
        LocalHosts.opened().clear();
        ActivitiyContent a = openEvent("1");
        ServerRule.await(() -> list(a).getCount() == 2);
        ServerRule.assertOpenedOverHttpsOnly("www.photoapp.example/index.php");
    }
}
