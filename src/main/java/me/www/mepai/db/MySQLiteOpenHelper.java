/*
 * Opens greenDAO databases by name, and its empty onUpgrade means a schema version change leaves
 * existing tables and rows untouched, with no migration.
 */
package me.www.mepai.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import me.www.mepai.db.entity.DaoMaster;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {
    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * A version bump runs no migration, so new columns or tables are not added to existing
     * databases.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
