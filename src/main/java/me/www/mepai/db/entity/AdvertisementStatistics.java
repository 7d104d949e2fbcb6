/*
 * Keeps per-id show and click tallies for advertisements in the ADVERTISEMENT_STATISTICS table,
 * reading through the DAO from DBManager's readable session and writing through the one from its
 * writable session. Callers add increments with the two saveOrUpdate methods: each looks the row
 * up by id, then either adds to the stored count or inserts a new row whose other count starts at
 * zero. findAdvertisementStatisticsWithCount collects rows with any positive count, and
 * updateAdvertisementStatisticsCountToZero zeroes every row in one statement. Pending rows must
 * therefore be read before the reset, because after it they no longer match the query.
 */
package me.www.mepai.db.entity;

import java.util.Date;
import java.util.List;

import me.www.mepai.db.DBManager;

import org.greenrobot.greendao.database.Database;

public class AdvertisementStatistics {
    /**
     * Primary key stored in column _id. Callers pass their own id to the saveOrUpdate methods, so
     * each tracked item maps to exactly one row.
     */
    private Long id;
    private Integer type;
    private String value;
    private Integer showCount;
    private Integer clickCount;
    /**
     * Set only when a row is inserted. lastUpdateTime is set only on later increments, so a row
     * that was never incremented after insert has a null lastUpdateTime.
     */
    private Date createTime;
    private Date lastUpdateTime;

    private final static String TAG = "AdvertisementStatistics";

    public AdvertisementStatistics() {
    }

    public AdvertisementStatistics(Long id, Integer type, String value, Integer showCount, Integer clickCount, Date createTime, Date lastUpdateTime) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.showCount = showCount;
        this.clickCount = clickCount;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * All lookups go through this DAO. Inserts, updates and the reset use the DAO from
     * getAdvertisementStatisticsWritDao instead.
     */
    public static AdvertisementStatisticsDao getAdvertisementStatisticsReadableDao() {
        return DBManager.getInstance().getDaoReadableSession().getAdvertisementStatisticsDao();
    }

    public static AdvertisementStatisticsDao getAdvertisementStatisticsWritDao() {
        return DBManager.getInstance().getDaoWritableSession().getAdvertisementStatisticsDao();
    }

    /**
     * Returns null when no row has the id. Because id is the primary key, unique() never sees more
     * than one match.
     */
    public static AdvertisementStatistics findAdvertisementStatisticsById(Long id) {
        return getAdvertisementStatisticsReadableDao().queryBuilder()
                .where(AdvertisementStatisticsDao.Properties.Id.eq(id))
                .build()
                .unique();
    }

    /**
     * Selects rows where showCount > 0 OR clickCount > 0. For example, a row with show 0 and click
     * 2 is returned, while a row with both counts at 0 is not. Any exception from the query yields
     * null instead of a list, so callers see either null or a possibly empty list.
     */
    public static List<AdvertisementStatistics> findAdvertisementStatisticsWithCount() {
        try {
            List<AdvertisementStatistics> advertisementStatisticsList = getAdvertisementStatisticsReadableDao().queryBuilder()
                    .whereOr(AdvertisementStatisticsDao.Properties.ShowCount.gt(0),
                            AdvertisementStatisticsDao.Properties.ClickCount.gt(0))
                    .build()
                    .list();
            return advertisementStatisticsList;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Adds clickCount to the existing tally: a stored click count of 3 plus 2 becomes 5, and
     * lastUpdateTime is refreshed. With no row for the id, it inserts one with showCount 0,
     * clickCount 2 and createTime now. Exceptions from the lookup or the write reach the caller.
     */
    public static void saveOrUpdateAdvertisementStatisticsWithClickCount(Long id, Integer type, String value, Integer clickCount) {
        AdvertisementStatistics advertisementStatistics = findAdvertisementStatisticsById(id);
        if (advertisementStatistics != null) {
            advertisementStatistics.setClickCount(advertisementStatistics.getClickCount() + clickCount);
            advertisementStatistics.setLastUpdateTime(new Date());
            getAdvertisementStatisticsWritDao().update(advertisementStatistics);
        } else {
            AdvertisementStatistics newAdvertisementStatistics = new AdvertisementStatistics();
            newAdvertisementStatistics.setId(id);
            newAdvertisementStatistics.setType(type);
            newAdvertisementStatistics.setValue(value);
            newAdvertisementStatistics.setShowCount(0);
            newAdvertisementStatistics.setClickCount(clickCount);
            newAdvertisementStatistics.setCreateTime(new Date());
            getAdvertisementStatisticsWritDao().insert(newAdvertisementStatistics);
        }
    }

    /**
     * Mirrors the click method for showCount: a stored show count of 4 plus 1 becomes 5. A newly
     * inserted row starts with clickCount 0, and exceptions are likewise not caught here.
     */
    public static void saveOrUpdateAdvertisementStatisticsWithShowCount(Long id, Integer type, String value, Integer showCount) {
        AdvertisementStatistics advertisementStatistics = findAdvertisementStatisticsById(id);
        if (advertisementStatistics != null) {
            advertisementStatistics.setShowCount(advertisementStatistics.getShowCount() + showCount);
            advertisementStatistics.setLastUpdateTime(new Date());
            getAdvertisementStatisticsWritDao().update(advertisementStatistics);
        } else {
            AdvertisementStatistics newAdvertisementStatistics = new AdvertisementStatistics();
            newAdvertisementStatistics.setId(id);
            newAdvertisementStatistics.setType(type);
            newAdvertisementStatistics.setValue(value);
            newAdvertisementStatistics.setShowCount(showCount);
            newAdvertisementStatistics.setClickCount(0);
            newAdvertisementStatistics.setCreateTime(new Date());
            getAdvertisementStatisticsWritDao().insert(newAdvertisementStatistics);
        }
    }

    /**
     * Sets both counts to 0 on every row in a single UPDATE. Ids, types and values remain, so
     * later increments update those rows rather than insert new ones. Any exception, including one
     * from the transaction calls, is discarded.
     */
    public static void updateAdvertisementStatisticsCountToZero() {
        try {
            AdvertisementStatisticsDao advertisementStatisticsDao = getAdvertisementStatisticsWritDao();
            Database db = advertisementStatisticsDao.getDatabase();
            // endTransaction in the finally block commits only when setTransactionSuccessful was
            // reached; if execSQL throws, the update is rolled back.
            db.beginTransaction();
            try {
                db.execSQL("UPDATE ADVERTISEMENT_STATISTICS SET SHOW_COUNT=?,CLICK_COUNT=?", new Integer[]{0, 0});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // The SQL bypasses the session's cached rows, which would otherwise keep the old counts.
            getAdvertisementStatisticsReadableDao().detachAll();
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
        return "AdvertisementStatistics{" +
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
