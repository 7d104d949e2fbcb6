/*
 * Keeps per-id show and click tallies for banners in the BANNER_STATISTICS table, with the same
 * lookup, increment, list and reset flow as the advertisement statistics class. Each saveOrUpdate
 * call looks a row up by id, then either adds to its count or inserts a row whose other count
 * starts at zero. The pending-count query returns rows with a positive show or click count, and
 * the reset zeroes both counts on every row. Here both increment methods catch and discard every
 * exception, so a failed write returns to the caller normally.
 */
package me.www.mepai.db.entity;

import java.util.Date;
import java.util.List;

import me.www.mepai.db.DBManager;

import org.greenrobot.greendao.database.Database;

public class BannerStatistics {
    /**
     * Row key passed in by callers of the saveOrUpdate methods, so each tracked banner maps to one
     * row.
     */
    private Long id;
    private Integer type;
    private String value;
    private Integer showCount;
    private Integer clickCount;
    /**
     * Set only on insert. lastUpdateTime is set only by later increments, so it stays null until
     * the second call for an id.
     */
    private Date createTime;
    private Date lastUpdateTime;

    private final static String TAG = "BannerStatistics";

    public BannerStatistics() {
    }

    public BannerStatistics(Long id, Integer type, String value, Integer showCount, Integer clickCount, Date createTime, Date lastUpdateTime) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.showCount = showCount;
        this.clickCount = clickCount;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Used for every lookup; writes and the reset go through getBannerStatisticsWritDao.
     */
    public static BannerStatisticsDao getBannerStatisticsReadableDao() {
        return DBManager.getInstance().getDaoReadableSession().getBannerStatisticsDao();
    }

    public static BannerStatisticsDao getBannerStatisticsWritDao() {
        return DBManager.getInstance().getDaoWritableSession().getBannerStatisticsDao();
    }

    /**
     * unique() returns null when no row matches the id, and that null is what makes the
     * saveOrUpdate methods insert.
     */
    public static BannerStatistics findBannerStatisticsById(Long id) {
        return getBannerStatisticsReadableDao().queryBuilder()
                .where(BannerStatisticsDao.Properties.Id.eq(id))
                .build()
                .unique();
    }

    /**
     * Selects rows where showCount > 0 OR clickCount > 0; for example, show 1 with click 0 is
     * returned. Any exception yields null, so callers get either null or a possibly empty list.
     */
    public static List<BannerStatistics> findBannerStatisticsWithCount() {
        try {
            List<BannerStatistics> advertisementStatisticsList = getBannerStatisticsReadableDao().queryBuilder()
                    .whereOr(BannerStatisticsDao.Properties.ShowCount.gt(0),
                            BannerStatisticsDao.Properties.ClickCount.gt(0))
                    .build()
                    .list();
            return advertisementStatisticsList;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Adds clickCount to an existing row: a stored count of 3 plus 1 gives 4, and lastUpdateTime
     * is refreshed. Otherwise it inserts a row with showCount 0, the given clickCount and
     * createTime now. Any exception from the lookup or the write is discarded.
     */
    public static void saveOrUpdateBannerStatisticsWithClickCount(Long id, Integer type, String value, Integer clickCount) {
        try {
            BannerStatistics advertisementStatistics = findBannerStatisticsById(id);
            if (advertisementStatistics != null) {
                advertisementStatistics.setClickCount(advertisementStatistics.getClickCount() + clickCount);
                advertisementStatistics.setLastUpdateTime(new Date());
                getBannerStatisticsWritDao().update(advertisementStatistics);
            } else {
                BannerStatistics newAdvertisementStatistics = new BannerStatistics();
                newAdvertisementStatistics.setId(id);
                newAdvertisementStatistics.setType(type);
                newAdvertisementStatistics.setValue(value);
                newAdvertisementStatistics.setShowCount(0);
                newAdvertisementStatistics.setClickCount(clickCount);
                newAdvertisementStatistics.setCreateTime(new Date());
                getBannerStatisticsWritDao().insert(newAdvertisementStatistics);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors the click method for showCount: a stored show count of 2 plus 3 becomes 5. A new row
     * starts with clickCount 0, and exceptions are discarded.
     */
    public static void saveOrUpdateBannerStatisticsWithShowCount(Long id, Integer type, String value, Integer showCount) {
        try {
            BannerStatistics advertisementStatistics = findBannerStatisticsById(id);
            if (advertisementStatistics != null) {
                advertisementStatistics.setShowCount(advertisementStatistics.getShowCount() + showCount);
                advertisementStatistics.setLastUpdateTime(new Date());
                getBannerStatisticsWritDao().update(advertisementStatistics);
            } else {
                BannerStatistics newAdvertisementStatistics = new BannerStatistics();
                newAdvertisementStatistics.setId(id);
                newAdvertisementStatistics.setType(type);
                newAdvertisementStatistics.setValue(value);
                newAdvertisementStatistics.setShowCount(showCount);
                newAdvertisementStatistics.setClickCount(0);
                newAdvertisementStatistics.setCreateTime(new Date());
                getBannerStatisticsWritDao().insert(newAdvertisementStatistics);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets both counts to 0 on every row in one UPDATE, keeping the rows so that later increments
     * update them rather than insert. Any exception is discarded.
     */
    public static void updateBannerStatisticsCountToZero() {
        try {
            BannerStatisticsDao bannerStatisticsDao = getBannerStatisticsWritDao();
            Database db = bannerStatisticsDao.getDatabase();
            // endTransaction in the finally block commits only if setTransactionSuccessful ran; if
            // execSQL throws, the update is rolled back.
            db.beginTransaction();
            try {
                db.execSQL("UPDATE BANNER_STATISTICS SET SHOW_COUNT=?,CLICK_COUNT=?", new Integer[]{0, 0});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // The SQL bypasses the session's cached rows, which would otherwise keep the old counts.
            getBannerStatisticsReadableDao().detachAll();
        } catch (Exception e) {
        }
    }

    public Integer getClickCount() {
        return clickCount;
    }

    public void setClickCount(Integer clickCount) {
        this.clickCount = clickCount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Integer getShowCount() {
        return showCount;
    }

    public void setShowCount(Integer showCount) {
        this.showCount = showCount;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "BannerStatistics{" +
                "id=" + id +
                ", type=" + type +
                ", value='" + value + '\'' +
                ", showCount=" + showCount +
                ", clickCount=" + clickCount +
                ", createTime=" + createTime +
                ", lastUpdateTime=" + lastUpdateTime +
                '}';
    }
}
