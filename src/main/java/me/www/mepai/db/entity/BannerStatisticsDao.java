package me.www.mepai.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO of BannerStatistics (as greenDAO's generator makes it).
 * Maps BannerStatistics to the BANNER_STATISTICS table, keyed by the Long id stored
 * in column _id.
 */
public class BannerStatisticsDao extends AbstractDao<BannerStatistics, Long> {

    public static final String TABLENAME = "BANNER_STATISTICS";

    /**
     * Properties of entity BannerStatistics.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. It must match the column order in
         * createTable, the bind index minus one, and the cursor offset used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property ShowCount = new Property(3, Integer.class, "showCount", false, "SHOW_COUNT");
        public final static Property ClickCount = new Property(4, Integer.class, "clickCount", false, "CLICK_COUNT");
        public final static Property CreateTime = new Property(5, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property LastUpdateTime = new Property(6, Date.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
    }


    public BannerStatisticsDao(DaoConfig config) {
        super(config);
    }

    public BannerStatisticsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this against an existing schema is harmless. Without it, an
        // existing table makes the statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER_STATISTICS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER," + // 1: type
                "\"VALUE\" TEXT," + // 2: value
                "\"SHOW_COUNT\" INTEGER," + // 3: showCount
                "\"CLICK_COUNT\" INTEGER," + // 4: clickCount
                "\"CREATE_TIME\" INTEGER," + // 5: createTime
                "\"LAST_UPDATE_TIME\" INTEGER);"); // 6: lastUpdateTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BANNER_STATISTICS__id ON \"BANNER_STATISTICS\"" +
                " (\"_id\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER_STATISTICS\"";
        db.execSQL(sql);
    }

    /**
     * Parameter positions are 1-based, so column position n binds at n+1. Null fields are skipped
     * rather than bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BannerStatistics entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }

        Integer showCount = entity.getShowCount();
        if (showCount != null) {
            stmt.bindLong(4, showCount);
        }

        Integer clickCount = entity.getClickCount();
        if (clickCount != null) {
            stmt.bindLong(5, clickCount);
        }

        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime.getTime());
        }

        Date lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindLong(7, lastUpdateTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BannerStatistics entity) {
        // Clearing first makes each skipped null field bind as SQL NULL instead of keeping a value
        // from a previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }

        Integer showCount = entity.getShowCount();
        if (showCount != null) {
            stmt.bindLong(4, showCount);
        }

        Integer clickCount = entity.getClickCount();
        if (clickCount != null) {
            stmt.bindLong(5, clickCount);
        }

        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime.getTime());
        }

        java.util.Date lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindLong(7, lastUpdateTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read relative to offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long getKey(BannerStatistics entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this throws NullPointerException on a null entity.
     */
    @Override
    public boolean hasKey(BannerStatistics entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The isNull checks keep SQL NULL as null, where getInt alone would give 0. The offset lets
     * this entity's columns start partway through a wider row.
     */
    @Override
    public BannerStatistics readEntity(Cursor cursor, int offset) {
        BannerStatistics entity = new BannerStatistics( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // showCount
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // clickCount
                cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // createTime
                cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)) // lastUpdateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BannerStatistics entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShowCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setClickCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setLastUpdateTime(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
    }

    /**
     * Because _id is the rowid, the row id from the insert is the entity's id. It is stored back
     * so that later updates find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(BannerStatistics entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

}
