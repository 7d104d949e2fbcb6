/*
 * Creates greenDAO sessions over one SQLite database, either plain or encrypted depending on a
 * flag fixed at construction. The constructor opens the database through MySQLiteOpenHelper and
 * builds a writable session and then a readable session, each from its own DaoMaster. The
 * getInstance overloads share one static instance: whichever is called first decides the context
 * and the encryption mode for the rest of the process.
 */
package me.www.mepai.db;

import android.content.Context;

import me.www.mepai.MPApplication;
import me.www.mepai.db.entity.DaoMaster;
import me.www.mepai.db.entity.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DBManager {
    private static DBManager mInstance = null;
    private DaoSession daoReadableSession;
    private DaoSession daoWritableSession;
    private MySQLiteOpenHelper openHelper;
    private Context context;
    private boolean encrypted = false;

    /**
     * The encryption flag picks the file: false gives dbName and true gives dbName_encrypted, so
     * the two modes never share data.
     */
    private static final String dbName = "mepai_db";
    private static final String dbName_encrypted = "mepai_encrypted_db";
    /**
     * Passed only to the encrypted getters below; the plain getters take no key.
     */
    private static final String dbPassword = "DB_PASSWORD_PLACEHOLDER";

    public DBManager(Context context) {
        this(context, false);
    }

    public DBManager(boolean encrypted) {
        this(MPApplication.getInstance().getmContext(), encrypted);
    }

    public DBManager() {
        this(MPApplication.getInstance().getmContext(), false);
    }

    public DBManager(Context context, boolean encrypted) {
        this.context = context;
        this.encrypted = encrypted;
        openHelper = new MySQLiteOpenHelper(context, encrypted ? dbName_encrypted : dbName);
        // The writable database is opened before the readable one, so the database is created or
        // opened for writing before any read session exists.
        daoWritableSession = new DaoMaster(getWritableDatabase()).newSession();
        daoReadableSession = new DaoMaster(getReadableDatabase()).newSession();
    }

    public static DBManager getInstance() {
        // Arguments matter only on the first call. For example, getInstance() followed by
        // getInstance(true) returns the plain, unencrypted instance.
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager();
                }
            }
        }
        return mInstance;
    }

    public static DBManager getInstance(boolean encrypted) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(encrypted);
                }
            }
        }
        return mInstance;
    }

    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }

    public static DBManager getInstance(Context context, boolean encrypted) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context, encrypted);
                }
            }
        }
        return mInstance;
    }

    /**
     * Both sessions use the same helper and database name, so they see the same tables.
     */
    public DaoSession getDaoReadableSession() {
        return daoReadableSession;
    }

    public DaoSession getDaoWritableSession() {
        return daoWritableSession;
    }

    private Database getReadableDatabase() {
        // The constructor always sets openHelper before this runs, so this branch only rebuilds
        // the helper if the field is later null.
        if (openHelper == null) {
            openHelper = new MySQLiteOpenHelper(context, encrypted ? dbName_encrypted : dbName);
        }
        // In encrypted mode the database is opened with dbPassword; otherwise the plain readable
        // database is used.
        return encrypted ? openHelper.getEncryptedReadableDb(dbPassword) : openHelper.getReadableDb();
    }

    private Database getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new MySQLiteOpenHelper(context, encrypted ? dbName_encrypted : dbName);
        }
        return encrypted ? openHelper.getEncryptedWritableDb(dbPassword) : openHelper.getWritableDb();
    }
}
