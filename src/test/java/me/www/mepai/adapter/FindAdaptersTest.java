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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.SomeoneSpaceNewActivity;
import me.www.mepai.activity.SuperTagActivity;
import me.www.mepai.entity.HomeFIndBean;
import me.www.mepai.entity.TagCategoryBean;
import me.www.mepai.entity.User;

import static me.www.mepai.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The discover page: tag cards (hosts first, at most three tags each), hot posts, recommended posts; the tag category picker. */
@RunWith(RobolectricTestRunner.class)
public class FindAdaptersTest {
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    private RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(h, position);
        return h;
    }

    @Test
    public void tagCardsPutTheHostsFirstAndShowAtMostThreeTagsEach() {
        List<User> users = new Gson().fromJson("[{\"id\":7,\"nickname\":\"u7\",\"is_ident\":\"1\",\"ident_type\":1},{\"id\":8,\"nickname\":\"u8\",\"is_ident\":\"0\"},"
                + "{\"id\":9,\"nickname\":\"u9\",\"is_ident\":\"0\"},{\"id\":10,\"nickname\":\"u10\",\"is_ident\":\"0\"}]", new TypeToken<List<User>>() {
        }.getType());
        List<HomeFIndBean.TagsBeanX> groups = new Gson().fromJson("[{\"id\":1,\"name\":\"城市\",\"tags\":[{\"id\":\"11\",\"text\":\"胡同\"},{\"id\":\"12\",\"text\":\"夜景\"},"
                + "{\"id\":\"13\",\"text\":\"街拍\"},{\"id\":\"14\",\"text\":\"地铁\"}]},{\"id\":2,\"name\":\"人像\",\"tags\":[{\"id\":\"21\",\"text\":\"花\"}]}]",
                new TypeToken<List<HomeFIndBean.TagsBeanX>>() {
                }.getType());
        HomeFIndTagsAdapter adapter = new HomeFIndTagsAdapter(activity, groups, users);
        assertEquals(3, adapter.getItemCount());
        View card = bind(adapter, 0).itemView;
        assertEquals("推荐主持人", text(card, R.id.tv_title));
        RecyclerView hosts = card.findViewById(R.id.rc_tag);
        assertEquals(3, hosts.getAdapter().getItemCount());
        View host = bind(hosts.getAdapter(), 0).itemView;
        assertEquals(View.VISIBLE, host.findViewById(R.id.hc_work_avatar_level_img).getVisibility());
        host.findViewById(R.id.rl_item).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SomeoneSpaceNewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("uid"));

        View city = bind(adapter, 1).itemView;
        assertEquals("城市", text(city, R.id.tv_title));
        RecyclerView tags = city.findViewById(R.id.rc_tag);
        assertEquals(3, tags.getAdapter().getItemCount());
        View tag = bind(tags.getAdapter(), 2).itemView;
        assertEquals("#街拍#", text(tag, R.id.tv_name));
        tag.findViewById(R.id.rl_item).performClick();
        open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuperTagActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("13", open.getBundleExtra("data").getString("TAGID"));
        assertEquals("街拍", open.getBundleExtra("data").getString("labelName"));
        assertEquals(1, ((RecyclerView) bind(adapter, 2).itemView.findViewById(R.id.rc_tag)).getAdapter().getItemCount());

        assertEquals(2, new HomeFIndTagsAdapter(activity, groups, null).getItemCount());
    }

    @Test
    public void postListsCapTheirRowsAndPreferTheLastReplyTime() {
        long now = System.currentTimeMillis() / 1000;
        List<HomeFIndBean.QuestionBean.HotBean> hot = new Gson().fromJson("[{\"id\":\"1\",\"title\":\"a\",\"create_time\":\"" + (now - 3 * 86400)
                + "\",\"last_reply_time\":\"" + (now - 600) + "\"},{\"id\":\"2\"},{\"id\":\"3\"},{\"id\":\"4\"},{\"id\":\"5\"},{\"id\":\"6\"},{\"id\":\"7\"}]",
                new TypeToken<List<HomeFIndBean.QuestionBean.HotBean>>() {
                }.getType());
        HomeFIndPostItemAdapter posts = new HomeFIndPostItemAdapter(activity, hot);
        assertEquals(5, posts.getItemCount());
        assertEquals("10分钟前", text(bind(posts, 0).itemView, R.id.tv_time));

        List<HomeFIndBean.QuestionBean.RecommendBean> recommend = new Gson().fromJson("[{\"id\":\"1\",\"type\":\"reply\",\"title\":\"t\",\"answer_count\":\"5\","
                + "\"create_time\":\"" + (now - 7200) + "\",\"is_recommend\":\"1\",\"content\":\"看<img data-original='https://img.example/p.jpg'/>\","
                + "\"reply_user\":{\"nickname\":\"阿杰\"},\"user\":{\"id\":\"3\",\"nickname\":\"n\",\"is_ident\":\"0\"}},"
                + "{\"id\":\"2\",\"type\":\"publish\",\"answer_count\":\"0\",\"user\":{\"id\":\"4\",\"is_ident\":\"1\",\"ident_type\":2}}]",
                new TypeToken<List<HomeFIndBean.QuestionBean.RecommendBean>>() {
                }.getType());
        HomeFindRecommendAdapter adapter = new HomeFindRecommendAdapter(activity, recommend);
        ListView list = new ListView(activity);
        View row = adapter.getView(0, null, list);
        assertEquals("你关注的阿杰回复了此问题", text(row, R.id.tv_comment_come));
        assertEquals("回复  5", text(row, R.id.tv_comment_count));
        assertEquals("2小时前", text(row, R.id.tv_time));
        assertEquals("看[图片]", text(row, R.id.tv_count));
        assertEquals(View.VISIBLE, row.findViewById(R.id.card_cover).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_home_recommend).getVisibility());
        row = adapter.getView(1, row, list);
        assertEquals(View.GONE, row.findViewById(R.id.tv_comment_come).getVisibility());
        assertEquals("回复", text(row, R.id.tv_comment_count));
        assertEquals(View.GONE, row.findViewById(R.id.tv_item_event_details_comment_nick_name).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_count).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_home_recommend).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.event_details_comment_level_img).getVisibility());
    }

    @Test
    public void aRecycledCategoryRowShowsTheTickOnlyForThePickedCategory() {
        List<TagCategoryBean> items = new Gson().fromJson("[{\"id\":\"1\",\"name\":\"城市\"},{\"id\":\"2\",\"name\":\"人像\"}]", new TypeToken<List<TagCategoryBean>>() {
        }.getType());
        List<Integer> picked = new ArrayList<>();
        TagClassifySelectDialogAdapter adapter = new TagClassifySelectDialogAdapter(activity, items, picked::add);
        RecyclerView.ViewHolder row = bind(adapter, 0);
        row.itemView.findViewById(R.id.rl_item).performClick();
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_select).getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.iv_select).getVisibility());
        row.itemView.findViewById(R.id.rl_item).performClick();
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.iv_select).getVisibility());
        assertEquals(Arrays.asList(0, 1), picked);
    }
}
