/*
 * Opens the app's SQLite file and passes schema creation and upgrades to a DatabaseCallback, so
 * the table definitions live outside this class. Constructing a helper publishes it through the
 * static instance that BaseTable reads on every call.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database of games, promos and products. One instance per process; the tables read
 * and write through DatabaseHelper.instance.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "letsplay.db";
    public static final int DATABASE_VERSION = 1;

    public static DatabaseHelper instance;

    public final DatabaseCallback callback;

    public DatabaseHelper(Context context, DatabaseCallback callback) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        this.callback = callback;
        // Each construction overwrites instance, so the tables always use the most recently built
        // helper.
        instance = this;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
