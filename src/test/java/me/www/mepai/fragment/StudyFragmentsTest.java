package me.www.mepai.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentController;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import me.www.mepai.MPApplication;
import me.www.mepai.R;
import me.www.mepai.ServerRule;
import me.www.mepai.activity.ClassDetailActivity;
import me.www.mepai.activity.QuestionDetailActivity;
import me.www.mepai.adapter.AnswerInfoAdapter;
import me.www.mepai.adapter.CLasscommentlisterAdapter;
import me.www.mepai.adapter.QuestionInfoAnserAdapter;
import me.www.mepai.adapter.ReadingCommentAdapter;
import me.www.mepai.adapter.StudyGonglueAdapter;
import me.www.mepai.adapter.VideoCategoryFragmentPagerAdapter;
import me.www.mepai.entity.AnswerCommentBean;
import me.www.mepai.entity.ClassDetailBean;
import me.www.mepai.entity.HomeFIndBean;
import me.www.mepai.entity.QuestionAnswerBean;
import me.www.mepai.entity.ReadingCommentBean;
import me.www.mepai.entity.ReadingItemBean;
import me.www.mepai.entity.StudyAcademyBean;
import me.www.mepai.entity.TagClassifyBean;

import static me.www.mepai.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Questions, answers, lessons and reading favourites of the study fragments and adapters, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class StudyFragmentsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static RecyclerView rv(View root, int id) {
        return ((PullToRefreshRecyclerView) root.findViewById(id)).getRefreshableView();
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    private static ListAdapter rows(ListView lv) {
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void myQuestionsAnsweredAndFollowedAreListedAndNoneFollowedShowsTheHint() throws Exception {
        server.loginNew(1);
        QuestionQuizFragment.getInstace().finishFragemnt();
        View quiz = WorkDetailFragmentsTest.open(QuestionQuizFragment.getInstace());
        RecyclerView list = rv(quiz, R.id.rv_fragment_qa_content);
        ServerRule.await(() -> count(list) == 5);
        assertEquals("问题 5", text(row(list, 0), R.id.item_question_title));
        pullDown(quiz.findViewById(R.id.rv_fragment_qa_content));
        ServerRule.settle(300);
        assertEquals(5, count(list));

        QuestionRaplyFragment.getInstace().fragmentFinish();
        RecyclerView answered = rv(WorkDetailFragmentsTest.open(QuestionRaplyFragment.getInstace()), R.id.rv_fragment_qa_content);
        ServerRule.await(() -> count(answered) == 2);
        QuestionFollowFragment.getInstace().fragmentFinish();
        RecyclerView followed = rv(WorkDetailFragmentsTest.open(QuestionFollowFragment.getInstace()), R.id.rv_fragment_qa_content);
        ServerRule.await(() -> count(followed) == 3);

        server.loginNew(2);
        QuestionFollowFragment.getInstace().fragmentFinish();
        View none = WorkDetailFragmentsTest.open(QuestionFollowFragment.getInstace());
        ServerRule.await(() -> "你还没关注任何问题，可以先去看看吧".equals(text(none, R.id.textview_nodata)));
        assertEquals(View.VISIBLE, none.findViewById(R.id.textview_nodata).getVisibility());
    }

    @Test
    public void questionTabsPageByTwentyAndTheFollowedTabNeedsALogin() throws Exception {
        HomeFindFragment fragment = new HomeFindFragment();
        View root = WorkDetailFragmentsTest.open(fragment);
        ListView lv = root.findViewById(R.id.rv_fragment_content);
        ServerRule.settle(300);
        root.findViewById(R.id.rl_all).performClick();
        ServerRule.await(() -> lv.getAdapter() instanceof HeaderViewListAdapter && rows(lv).getCount() == 20);
        fragment.onLoadMore();
        ServerRule.await(() -> rows(lv).getCount() == 25);
        assertEquals("问题 25", ((HomeFIndBean.QuestionBean.RecommendBean) rows(lv).getItem(24)).title);

        root.findViewById(R.id.rl_follow).performClick();
        assertEquals(25, rows(lv).getCount());
        server.loginNew(1);
        root.findViewById(R.id.rl_follow).performClick();
        ServerRule.await(() -> rows(lv).getCount() == 3);
    }

    @Test
    public void answersComeMostLikedOrNewestFirstAndAnUnknownQuestionShowsTheHint() throws Exception {
        AnswersHotFragment.getInstance("1").fragmentFinish();
        AnswersHotFragment hot = AnswersHotFragment.getInstance("1");
        View root = WorkDetailFragmentsTest.open(hot);
        RecyclerView list = root.findViewById(R.id.recyclerView_qa_answer_content);
        hot.loadData(true);
        ServerRule.await(() -> count(list) == 10);
        assertEquals("阿杰", text(row(list, 0), R.id.item_answer_hot_user_nickname));
        assertEquals("点赞3", text(row(list, 0), R.id.item_answer_hot_zan_tv));

        AnswersNewFragment.getInstance("1").fragmentFinish();
        AnswersNewFragment latest = AnswersNewFragment.getInstance("1");
        RecyclerView newest = WorkDetailFragmentsTest.open(latest).findViewById(R.id.recyclerView_qa_answer_content);
        latest.loadData(true);
        ServerRule.await(() -> count(newest) == 10);
        assertEquals("Momo", text(row(newest, 0), R.id.item_answer_hot_user_nickname));

        AnswersNewFragment.getInstance("999").loadData(true);
        View none = latest.getView();
        ServerRule.await(() -> none.findViewById(R.id.textview_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, count(newest));
        AnswersNewFragment.getInstance("1").fragmentFinish();
        AnswersHotFragment.getInstance("1").fragmentFinish();
    }

    /** The fragment's view, shown in a question detail screen (whose hidden body attaches no fragments itself). */
    private static View inQuestionDetail(Fragment fragment) throws Exception {
        QuestionDetailActivity host = Robolectric.buildActivity(QuestionDetailActivity.class).create().get();
        Field field = FragmentActivity.class.getDeclaredField("mFragments");
        field.setAccessible(true);
        FragmentController fragments = (FragmentController) field.get(host);
        fragments.attachHost(null);
        fragments.dispatchActivityCreated();
        host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        return fragment.getView();
    }

    @Test
    public void aShortLastPageOfAnswersIsAddedOnceHoweverOftenMoreIsLoaded() throws Exception {
        AnswersHotFragment.getInstance("1").fragmentFinish();
        AnswersHotFragment hot = AnswersHotFragment.getInstance("1");
        RecyclerView hotList = inQuestionDetail(hot).findViewById(R.id.recyclerView_qa_answer_content);
        AnswersNewFragment.getInstance("1").fragmentFinish();
        AnswersNewFragment latest = AnswersNewFragment.getInstance("1");
        RecyclerView newList = inQuestionDetail(latest).findViewById(R.id.recyclerView_qa_answer_content);
        hot.loadData(true);
        latest.loadData(true);
        ServerRule.await(() -> count(hotList) == 10 && count(newList) == 10);
        hot.loadData(false);
        latest.loadData(false);
        ServerRule.await(() -> count(hotList) == 12 && count(newList) == 12);
        hot.loadData(false);
        latest.loadData(false);
        ServerRule.settle(300);
        assertEquals(12, count(hotList));
        assertEquals(12, count(newList));
        hot.fragmentFinish();
        latest.fragmentFinish();
    }

    @Test
    public void favouriteQuestionsPageByTenAndACancelledOneIsGone() throws Exception {
        server.loginNew(1);
        MyFavQuestionFragment.getInstance().fragmentFinish();
        MyFavQuestionFragment fragment = MyFavQuestionFragment.getInstance();
        RecyclerView list = rv(WorkDetailFragmentsTest.open(fragment), R.id.fav_content);
        ServerRule.await(() -> count(list) == 10);
        fragment.getData();
        ServerRule.await(() -> count(list) == 12);
        row(list, 0).findViewById(R.id.iv_cancel_fav).performClick();
        ServerRule.await(() -> count(list) == 11);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        fragment.refreshData();
        ServerRule.await(() -> count(list) == 10);
        fragment.getData();
        ServerRule.await(() -> count(list) == 11);
        assertEquals("问题 2", text(row(list, 0), R.id.item_question_title));
        fragment.fragmentFinish();
    }

    @Test
    public void aCancelledFavouriteIsRemovedEvenIfItsRowShowsAnotherQuestionByTheReply() throws Exception {
        server.loginNew(1);
        MyFavQuestionFragment.getInstance().fragmentFinish();
        MyFavQuestionFragment fragment = MyFavQuestionFragment.getInstance();
        RecyclerView list = rv(WorkDetailFragmentsTest.open(fragment), R.id.fav_content);
        ServerRule.await(() -> count(list) == 10);
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(0));
        a.bindViewHolder(h, 0);
        h.itemView.findViewById(R.id.iv_cancel_fav).performClick();
        a.bindViewHolder(h, 1);
        ServerRule.await(() -> count(list) == 9);
        assertEquals("问题 2", text(row(list, 0), R.id.item_question_title));
        fragment.fragmentFinish();
    }

    @Test
    public void anAnswerIsLikedAndUnlikedAndMyCommentsOnAnswersAndReadingsAreDeleted() throws Exception {
        server.loginNew(1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListView lv = new ListView(host);
        List<QuestionAnswerBean> answers = new Gson().fromJson("[{\"id\":\"2\",\"question_id\":\"1\",\"uid\":\"4\",\"up\":\"2\",\"is_up\":0,"
                + "\"comment_count\":\"0\",\"data\":\"回答 2\",\"user\":{\"id\":\"4\",\"nickname\":\"Momo\",\"is_ident\":\"0\"}}]",
                new TypeToken<List<QuestionAnswerBean>>() { }.getType());
        QuestionInfoAnserAdapter like = new QuestionInfoAnserAdapter(answers, host);
        View row = like.getView(0, null, lv);
        row.findViewById(R.id.rl_like_count).performClick();
        ServerRule.await(() -> "3".equals(text(row, R.id.tv_like_count)));
        row.findViewById(R.id.rl_like_count).performClick();
        ServerRule.await(() -> "2".equals(text(row, R.id.tv_like_count)));

        List<AnswerCommentBean> notes = new Gson().fromJson("[{\"id\":\"2\",\"uid\":\"3\",\"content\":\"学到了\",\"user\":{\"id\":\"3\"}},"
                + "{\"id\":\"1\",\"uid\":\"1\",\"content\":\"说得对\",\"user\":{\"id\":\"1\"}}]", new TypeToken<List<AnswerCommentBean>>() { }.getType());
        AnswerInfoAdapter onAnswer = new AnswerInfoAdapter(host, notes);
        assertEquals(View.GONE, onAnswer.getView(0, null, lv).findViewById(R.id.iv_delete).getVisibility());
        deleteFirstMine(onAnswer, lv, 1);

        List<ReadingCommentBean.ItemsBean> onReading = new Gson().fromJson("[{\"id\":\"2\",\"reading_id\":\"1\",\"uid\":\"1\","
                + "\"content\":\"写得真好\",\"user\":{\"id\":\"1\",\"is_ident\":\"0\",\"nickname\":\"摄影师小王\"}}]", new TypeToken<List<ReadingCommentBean.ItemsBean>>() { }.getType());
        deleteFirstMine(new ReadingCommentAdapter(host, onReading), lv, 0);
        synchronized (server.store()) {
            assertEquals(1, server.store().readings.get(0).comments);
        }
    }

    private static void deleteFirstMine(BaseAdapter adapter, ListView lv, int position) throws Exception {
        int before = adapter.getCount();
        adapter.getView(position, null, lv).findViewById(R.id.iv_delete).performClick();
        confirm();
        ServerRule.await(() -> adapter.getCount() == before - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lessonTabsPageByTwentyAndTheFollowTabShowsFollowedTeachers() throws Exception {
        StudyVideoClassifyFragment fresh = StudyVideoClassifyFragment.getInstance(new TagClassifyBean("1", "", "新课"));
        RecyclerView list = rv(WorkDetailFragmentsTest.open(fresh), R.id.rc_academy_list);
        fresh.refreshCourseClassifyData(true);
        ServerRule.await(() -> count(list) == 20);
        assertEquals("摄影课 1", text(row(list, 0), R.id.tv_title));
        fresh.refreshCourseClassifyData(false);
        ServerRule.await(() -> count(list) == 21);

        server.loginNew(2);
        StudyVideoClassifyFragment follow = StudyVideoClassifyFragment.getInstance(new TagClassifyBean("2", "", "关注"));
        RecyclerView followed = rv(WorkDetailFragmentsTest.open(follow), R.id.rc_academy_list);
        follow.refreshCourseClassifyData(true);
        ServerRule.await(() -> count(followed) == 6);
        assertEquals("摄影师小王", text(row(followed, 0), R.id.hc_work_nickname));
    }

    @Test
    public void theStudyHomeAddsATabPerCategoryAndShowsTheTeacher() throws Exception {
        View root = WorkDetailFragmentsTest.open(new StudyAcademyFragment());
        TabLayout tabs = root.findViewById(R.id.stl_class_type_tab);
        ServerRule.await(() -> tabs.getTabCount() == 6);
        assertEquals("风光", tabs.getTabAt(4).getText().toString());
        assertEquals("老周", text(root, R.id.tv_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_follow).getVisibility());
    }

    @Test
    public void theCategoryPagerTakesFewerPagesThanBefore() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        VideoCategoryFragmentPagerAdapter adapter = new VideoCategoryFragmentPagerAdapter(host.getSupportFragmentManager());
        pager.setAdapter(adapter);
        adapter.addAllTab(Arrays.asList(new Fragment(), new Fragment(), new Fragment()), Arrays.asList("推荐", "新课", "关注"));
        shadowOf(host.getMainLooper()).idle();
        Fragment only = new Fragment();
        adapter.addAllTab(Arrays.asList(only), Arrays.asList("推荐"));
        shadowOf(host.getMainLooper()).idle();
        assertTrue(only.isAdded());
        assertFalse(only.isHidden());
    }

    @Test
    public void tappingTheAuthorOfATutorialWithoutOneOpensNothing() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<StudyAcademyBean.TutorialBean> tutorials = new Gson().fromJson("[{\"id\":\"1\",\"title\":\"构图入门\"}]",
                new TypeToken<List<StudyAcademyBean.TutorialBean>>() {
                }.getType());
        StudyGonglueAdapter adapter = new StudyGonglueAdapter(host, tutorials);
        RecyclerView.ViewHolder h = adapter.createViewHolder(new FrameLayout(host), 0);
        adapter.bindViewHolder(h, 0);
        h.itemView.findViewById(R.id.tv_nickname).performClick();
        h.itemView.findViewById(R.id.avater).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void similarClassesMoveOnAtEachRefresh() throws Exception {
        ClassDetailFragment.getInstace().fragmentFinish();
        ClassDetailFragment fragment = ClassDetailFragment.getInstace();
        View root = WorkDetailFragmentsTest.open(fragment);
        ClassDetailBean bean = new Gson().fromJson("{\"id\":\"1\",\"content\":\"介绍\",\"content_url\":\"https://m.photoapp.example/class/1\","
                + "\"instructors\":[],\"familar\":[{\"id\":\"4\",\"subject\":\"摄影课 4\",\"publisher\":{\"nickname\":\"摄影师小王\"}}]}", ClassDetailBean.class);
        fragment.info(bean);
        RecyclerView list = root.findViewById(R.id.rc_recommend);
        assertEquals(1, count(list));
        root.findViewById(R.id.rl_refresh).performClick();
        ServerRule.await(() -> count(list) == 3 && "摄影课 4".equals(text(row(list, 0), R.id.tv_recommend_title)));
        root.findViewById(R.id.rl_refresh).performClick();
        ServerRule.await(() -> "摄影课 10".equals(text(row(list, 0), R.id.tv_recommend_title)));
        fragment.fragmentFinish();
    }

    @Test
    public void watchedClassesTellAnOfflineOneAndNoTaughtClassesShowTheEmptyView() throws Exception {
        server.loginNew(1);
        ClassManagerStudyFragment.getInstace().fragmentFinish();
        RecyclerView watched = rv(WorkDetailFragmentsTest.open(ClassManagerStudyFragment.getInstace()), R.id.rv_fragment_content);
        ServerRule.await(() -> count(watched) == 6);
        row(watched, 5).findViewById(R.id.card_view).performClick();
        assertEquals("该课程已下架", ShadowToast.getTextOfLatestToast());
        ClassManagerStudyFragment.getInstace().fragmentFinish();

        server.loginNew(2);
        ClassManagerTeachingFragment.getInstace().fragmentFinish();
        View none = WorkDetailFragmentsTest.open(ClassManagerTeachingFragment.getInstace());
        ServerRule.await(() -> none.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        ClassManagerTeachingFragment.getInstace().fragmentFinish();
        server.loginNew(1);
        RecyclerView taught = rv(WorkDetailFragmentsTest.open(ClassManagerTeachingFragment.getInstace()), R.id.rv_fragment_content);
        ServerRule.await(() -> count(taught) == 6);
        ClassManagerTeachingFragment.getInstace().fragmentFinish();
    }

    @Test
    public void aCancelledFavouriteClassLeavesTheList() throws Exception {
        server.loginNew(1);
        MyClassFavoriteFragment.getInstance().fragmentFinish();
        MyClassFavoriteFragment fragment = MyClassFavoriteFragment.getInstance();
        RecyclerView list = rv(WorkDetailFragmentsTest.open(fragment), R.id.fav_content);
        ServerRule.await(() -> count(list) == 10);
        row(list, 0).findViewById(R.id.fav_works_cancel_fav).performClick();
        ServerRule.await(() -> count(list) == 9);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        fragment.refreshData();
        ServerRule.await(() -> count(list) == 10 && "摄影课 2".equals(text(row(list, 0), R.id.tv_title)));
        fragment.fragmentFinish();
    }

    @Test
    public void myLessonCommentIsDeleted() throws Exception {
        server.loginNew(1);
        ClassDetailActivity activity = Robolectric.buildActivity(ClassDetailActivity.class).get();
        List<ClassDetailBean.CommentsBean.ItemsBean> comments = new Gson().fromJson("[{\"id\":\"3\",\"uid\":\"1\",\"lesson_id\":\"1\","
                + "\"content\":\"谢谢老师\",\"user\":{\"id\":\"1\",\"is_ident\":\"0\",\"nickname\":\"摄影师小王\"}}]",
                new TypeToken<List<ClassDetailBean.CommentsBean.ItemsBean>>() { }.getType());
        CLasscommentlisterAdapter adapter = new CLasscommentlisterAdapter(activity, comments);
        adapter.getView(0, null, new ListView(activity)).findViewById(R.id.iv_delete).performClick();
        confirm();
        ServerRule.await(() -> adapter.getCount() == 0);
        assertEquals("删除评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteReadingsPageCancelAndAnExpiredLoginToasts() throws Exception {
        server.loginNew(1);
        MyArticleFavoriteFragment.getInstance().fragmentFinish();
        MyArticleFavoriteFragment fragment = MyArticleFavoriteFragment.getInstance();
        View root = WorkDetailFragmentsTest.open(fragment);
        ListView lv = root.findViewById(R.id.xlistview);
        ServerRule.await(() -> lv.getAdapter() instanceof HeaderViewListAdapter && rows(lv).getCount() == 10);
        fragment.getData();
        ServerRule.await(() -> rows(lv).getCount() == 12);
        rows(lv).getView(0, null, lv).findViewById(R.id.iv_collect).performClick();
        ServerRule.await(() -> "城市阅读 2".equals(((ReadingItemBean) rows(lv).getItem(0)).title));
        assertEquals(10, rows(lv).getCount());

        MPApplication.getInstance().getUser_2().access_token = "expired";
        fragment.refreshData();
        ServerRule.await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        fragment.fragmentFinish();
    }
}
