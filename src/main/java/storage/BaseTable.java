/*
 * Gives each table subclass insert, read-all and delete-all operations, resolving the database
 * through DatabaseHelper's static instance on every call.
 */
package storage;

import android.content.ContentValues;
import android.database.Cursor;

import database.DatabaseHelper;

/**
 * One table of the local database. DatabaseHelper.instance must be created before any call.
 */
public abstract class BaseTable {

    public abstract String getTableName();

    public abstract String getCreateSql();

    // deletes every row of the table
    public void clear() {
        DatabaseHelper.instance.getWritableDatabase().delete(getTableName(), null, null);
    }

    public long insert(ContentValues values) {
        // SQLiteDatabase.insert returns the new row ID, or -1 when the insert fails.
        return DatabaseHelper.instance.getWritableDatabase().insert(getTableName(), null, values);
    }

    public Cursor queryAll() {
        // The caller owns the returned Cursor and must close it.
        return DatabaseHelper.instance.getReadableDatabase().rawQuery("SELECT * FROM " + getTableName(), null);
    }
}
