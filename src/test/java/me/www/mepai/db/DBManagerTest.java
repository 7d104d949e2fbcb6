package me.www.mepai.db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import me.www.mepai.db.entity.BannerStatistics;
import me.www.mepai.db.entity.MessageCenterUnreadNum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    /** The database opens once per process as MPApplication does it; each test has its own app folder. */
    @Before
    public void openTheDatabaseOfThisTest() throws Exception {
        Field instance = DBManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        DBManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void bannerShowsAndClicksAddUpPerIdUntilZeroed() {
        BannerStatistics.saveOrUpdateBannerStatisticsWithShowCount(7L, 1, "https://m.photoapp.example/a", 1);
        BannerStatistics.saveOrUpdateBannerStatisticsWithShowCount(7L, 2, "other", 1);
        BannerStatistics.saveOrUpdateBannerStatisticsWithClickCount(7L, 1, "https://m.photoapp.example/a", 1);
        BannerStatistics.saveOrUpdateBannerStatisticsWithClickCount(8L, 1, "https://m.photoapp.example/b", 1);

        List<BannerStatistics> counted = BannerStatistics.findBannerStatisticsWithCount();
        assertEquals(2, counted.size());
        BannerStatistics banner = BannerStatistics.findBannerStatisticsById(7L);
        assertEquals(2, (int) banner.getShowCount());
        assertEquals(1, (int) banner.getClickCount());
        assertEquals(1, (int) banner.getType());
        assertEquals("https://m.photoapp.example/a", banner.getValue());
        assertNotNull(banner.getCreateTime());
        assertNotNull(banner.getLastUpdateTime());
        assertNull(BannerStatistics.findBannerStatisticsById(8L).getLastUpdateTime());

        BannerStatistics.updateBannerStatisticsCountToZero();
        assertTrue(BannerStatistics.findBannerStatisticsWithCount().isEmpty());
        BannerStatistics.saveOrUpdateBannerStatisticsWithShowCount(7L, 1, "https://m.photoapp.example/a", 1);
        banner = BannerStatistics.findBannerStatisticsById(7L);
        assertEquals(1, (int) banner.getShowCount());
        assertEquals(0, (int) banner.getClickCount());
    }

    @Test
    public void unreadCountsAreKeptPerKindAndSummed() {
        MessageCenterUnreadNum.updateMessageUnreadNumByType("work_at_count", 2);
        MessageCenterUnreadNum.updateMessageUnreadNumByType("question_at_count", 3);
        MessageCenterUnreadNum.updateMessageUnreadNumByType("comment_count", 4);
        MessageCenterUnreadNum.updateMessageUnreadNumByType("notice_count", 1, "系统通知", new Date());
        MessageCenterUnreadNum.updateMessageUnreadNumByType("comment_count", 6);
        MessageCenterUnreadNum.updateMessageUnreadNumWithZeroByType("follow_count");

        assertEquals(5, MessageCenterUnreadNum.findTotalAtMessageUnReadCount());
        assertEquals(6, MessageCenterUnreadNum.findTotalCommentMessageUnReadCount());
        assertEquals(1, MessageCenterUnreadNum.findInformMessageUnReadCount());
        assertEquals(0, MessageCenterUnreadNum.findUnReadMessageCountByType("follow_count"));
        assertEquals(0, MessageCenterUnreadNum.findUnReadMessageCountByType("never_stored"));
    }
}
