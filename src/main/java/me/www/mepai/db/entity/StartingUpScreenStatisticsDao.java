/*
 * Maps StartingUpScreenStatistics entities to and from the STARTING_UP_SCREEN_STATISTICS SQLite
 * table for greenDAO's AbstractDao, which drives the calls here. createTable and dropTable manage
 * the schema. readKey and the two readEntity methods turn cursor columns at a given offset into an
 * entity, and the two bindValues overloads write an entity into a statement in the same column
 * order. Column positions in Properties, the CREATE TABLE text, the cursor offsets and the 1-based
 * bind indexes must stay in step: column n is read at offset + n and bound at index n + 1. Dates
 * are stored as epoch milliseconds in INTEGER columns, and a null field is stored and read back as
 * SQL NULL.
 */
package me.www.mepai.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StartingUpScreenStatisticsDao extends AbstractDao<StartingUpScreenStatistics, Long> {

    /**
     * The same name is written literally in createTable and dropTable, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "STARTING_UP_SCREEN_STATISTICS";

    /**
     * Properties of entity StartingUpScreenStatistics.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position that readEntity adds to its offset; only Id is
         * flagged as primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property ShowCount = new Property(3, Integer.class, "showCount", false, "SHOW_COUNT");
        public final static Property ClickCount = new Property(4, Integer.class, "clickCount", false, "CLICK_COUNT");
        /**
         * Date properties are kept as millisecond INTEGER values, converted in bindValues and
         * readEntity.
         */
        public final static Property CreateTime = new Property(5, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property LastUpdateTime = new Property(6, Date.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
    }


    public StartingUpScreenStatisticsDao(DaoConfig config) {
        super(config);
    }
    
    public StartingUpScreenStatisticsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index statement, so with ifNotExists true,
        // calling this on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns one when
        // an insert leaves it NULL; updateKeyAfterInsert copies that rowid back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"STARTING_UP_SCREEN_STATISTICS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER," + // 1: type
                "\"VALUE\" TEXT," + // 2: value
                "\"SHOW_COUNT\" INTEGER," + // 3: showCount
                "\"CLICK_COUNT\" INTEGER," + // 4: clickCount
                "\"CREATE_TIME\" INTEGER," + // 5: createTime
                "\"LAST_UPDATE_TIME\" INTEGER);"); // 6: lastUpdateTime
        // Unique ascending index on _id, created under the same IF NOT EXISTS choice as the table.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STARTING_UP_SCREEN_STATISTICS__id" +
                " ON \"STARTING_UP_SCREEN_STATISTICS\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the statement fails when the table is absent; dropping the table also
        // removes its index in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STARTING_UP_SCREEN_STATISTICS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(StartingUpScreenStatistics entity) {
        // A null entity, or an entity that has not been inserted yet, yields a null key instead of
        // an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StartingUpScreenStatistics entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws a NullPointerException;
        // false means the entity has no row id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh operations on existing rows
        // through this DAO.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column, at offset + 0. NULL is checked first, so a missing id stays
        // null rather than turning into a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StartingUpScreenStatistics readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the seven-argument constructor in column order. Each
        // column is tested for NULL first, so nulls stay null instead of becoming 0 or an epoch
        // date. For example, a CREATE_TIME value of 1000 at offset + 5 becomes new Date(1000).
        StartingUpScreenStatistics entity = new StartingUpScreenStatistics(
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
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StartingUpScreenStatistics entity, int offset) {
        // Overwrites all seven fields of an existing instance in place. A NULL column sets its
        // field to null; the field does not keep its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShowCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setClickCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setLastUpdateTime(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StartingUpScreenStatistics entity, long rowId) {
        // After an insert, the SQLite rowid becomes the entity's id, so hasKey then returns true
        // and later updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StartingUpScreenStatistics entity) {
        // The statement is reused, so bindings are cleared first. A null field then leaves its
        // parameter unbound, which SQLite reads as NULL, instead of carrying over the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, _id is bound as NULL and SQLite picks the rowid on insert.
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // Integer fields go through bindLong, widened to long; reading back uses getInt on the
            // same column.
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
            // Stored as milliseconds since the epoch, the same unit that readEntity passes to new
            // Date.
            stmt.bindLong(6, createTime.getTime());
        }
 
        java.util.Date lastUpdateTime = entity.getLastUpdateTime();
        if (lastUpdateTime != null) {
            stmt.bindLong(7, lastUpdateTime.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StartingUpScreenStatistics entity) {
        // Same bindings as the SQLiteStatement overload, here for greenDAO's Database statement
        // wrapper; when a column is added, both overloads must change together.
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
    
}
