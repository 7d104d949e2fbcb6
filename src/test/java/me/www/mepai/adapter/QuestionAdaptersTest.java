package me.www.mepai.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.entity.MyQuestionBean;
import me.www.mepai.entity.QuestionRankBean;

import static me.www.mepai.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Question lists: the answer ranking (slots, nested list, follow) and my questions. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAdaptersTest {
    @Rule
    public ServerRule server = new ServerRule();
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    private static List<QuestionRankBean> group(String json) {
        return new Gson().fromJson(json, new TypeToken<List<QuestionRankBean>>() {
        }.getType());
    }

    private static String rank(String uid, String sort, int followed) {
        return "{\"uid\":\"" + uid + "\",\"rank_sort\":\"" + sort + "\",\"answer_count\":\"" + (10 - Integer.parseInt(sort))
                + "\",\"is_followed\":" + followed + ",\"user\":{\"id\":\"" + uid + "\",\"nickname\":\"n" + uid + "\"}}";
    }

    @Test
    public void rankingSortsEachGroupIntoSlotsAndAFollowMarksTheUserInEveryGroup() throws Exception {
        server.loginNew(1);
        List<List<QuestionRankBean>> all = new ArrayList<>();
        all.add(group("[" + rank("4", "3", 0) + "," + rank("1", "1", 0) + "," + rank("2", "2", 1) + "," + rank("5", "4", 0) + "]"));
        all.add(group("[" + rank("3", "2", 0) + "," + rank("4", "1", 0) + "]"));
        QuestionRankItemAdpater adapter = new QuestionRankItemAdpater(all, Arrays.asList("本周", "上周"), activity, null);
        assertEquals(2, adapter.getItemCount());

        RecyclerView.ViewHolder week = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(week, 0);
        View v = week.itemView;
        assertEquals(View.GONE, v.findViewById(R.id.tv_question_item_time).getVisibility());
        assertEquals("n1", text(v, R.id.item_question_name_1));
        assertEquals("回帖9次", text(v, R.id.item_question_num_1));
        assertEquals("n2", text(v, R.id.item_question_name_2));
        assertEquals("n4", text(v, R.id.item_question_name_3));
        assertEquals(View.GONE, v.findViewById(R.id.btn_item_question_follow_1).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.btn_item_question_follow_2).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_item_question_follow_3).getVisibility());
        RecyclerView nested = v.findViewById(R.id.rc_question_rank);
        assertEquals(1, nested.getAdapter().getItemCount());
        RecyclerView.ViewHolder fifth = nested.getAdapter().onCreateViewHolder(parent, 0);
        nested.getAdapter().onBindViewHolder(fifth, 0);
        assertEquals("4.", text(fifth.itemView, R.id.item_question_rank_name));

        RecyclerView.ViewHolder last = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(last, 1);
        assertEquals("上周", text(last.itemView, R.id.tv_question_item_time));
        assertEquals("n4", text(last.itemView, R.id.item_question_name_1));
        assertEquals(View.INVISIBLE, last.itemView.findViewById(R.id.rl_rank_3).getVisibility());
        assertEquals(View.GONE, last.itemView.findViewById(R.id.rc_question_rank).getVisibility());

        v.findViewById(R.id.btn_item_question_follow_3).performClick();
        ServerRule.await(() -> all.get(1).get(0).is_followed == 1);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, all.get(0).get(2).is_followed);
        assertEquals(0, all.get(1).get(1).is_followed);
        synchronized (server.store()) {
            assertTrue(server.store().user(1).follows.containsKey(4));
        }
    }

    @Test
    public void myQuestionShowsItsFirstPictureCountsAndLastUpdate() {
        List<MyQuestionBean.ItemsBean> list = new Gson().fromJson("[{\"id\":\"1\",\"title\":\"怎么拍夜景\",\"content\":\"看图<img data-original=\\\"https://img.example/a.png\\\"/>\","
                + "\"is_recommend\":1,\"view_count\":\"12345\",\"answer_count\":\"3\",\"create_time\":\"" + (System.currentTimeMillis() / 1000 - 7200) + "\"},"
                + "{\"id\":\"2\",\"title\":\"没内容\",\"is_recommend\":0,\"view_count\":\"0\",\"answer_count\":\"0\"}]",
                new TypeToken<List<MyQuestionBean.ItemsBean>>() {
                }.getType());
        QuestionQuizListAdapter adapter = new QuestionQuizListAdapter(activity, list);
        QuestionQuizListAdapter.ViewHolder h = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(h, 0);
        assertEquals("看图[图片]", text(h.itemView, R.id.item_question_content));
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.item_question_img).getVisibility());
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.ll_question_recommend).getVisibility());
        assertEquals("浏览 1.2万", text(h.itemView, R.id.item_question_show));
        assertEquals("答案 3", text(h.itemView, R.id.item_question_raply));
        assertEquals("最后更新：2小时前", text(h.itemView, R.id.item_question_time));
        adapter.onBindViewHolder(h, 1);
        assertEquals(View.GONE, h.itemView.findViewById(R.id.rl_question_content_panel).getVisibility());
        assertEquals(View.GONE, h.itemView.findViewById(R.id.ll_question_recommend).getVisibility());
    }

    @Test
    public void aMasterUnpickingTheLastPickedQuestionOrLessonOfATagShowsTheEmptyView() throws Exception {
        server.loginNew(1);
        unpickTheOnlyPicked(me.www.mepai.fragment.SuperTagHomeQuestionFragment.getInstance("1", true), "暂无加精的帖子", false);
        unpickTheOnlyPicked(me.www.mepai.fragment.SuperTagHomeClassFragment.getInstance("1", true), "暂无加精的课程", true);
    }

    private void unpickTheOnlyPicked(android.support.v4.app.Fragment fragment, String empty, boolean pickFirst) throws Exception {
        ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        android.widget.ListView lv = root.findViewById(R.id.xlv_lay_list_view_content);
        ServerRule.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 3);
        if (pickFirst) {
            ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getView(1, null, lv).findViewById(R.id.rl_read_nice).performClick();
            ServerRule.await(() -> "课程加精成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        root.findViewById(R.id.tv_select_recommend).performClick();
        ServerRule.await(() -> lv.getAdapter().getCount() == 3);
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        rows.getView(0, null, lv).findViewById(R.id.rl_read_nice).performClick();
        ServerRule.await(() -> rows.getView(0, null, lv).findViewById(R.id.rl_read_recommends).getVisibility() == View.VISIBLE);
        rows.getView(0, null, lv).findViewById(R.id.rl_read_recommends).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(() -> root.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(empty, text(root, R.id.tvnodata));
    }
}
