/*
 * getTables lists the three tables. onCreate runs each table's create SQL, and onUpgrade drops
 * each table by name and then calls onCreate.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

import app.db.GamePromoTable;
import app.db.ProductTable;

import storage.BaseTable;

/**
 * Creates the tables for DatabaseHelper. The rows are a cache of server data, so an upgrade
 * drops the tables and creates them again.
 */
public class DatabaseCallback {

    public DatabaseCallback() {
    }

    public BaseTable[] getTables() {
        // A fresh array is built on each call. The two GamePromoTable instances differ only by the
        // int they are given, 0 or 1.
        return new BaseTable[]{new GamePromoTable(0), new GamePromoTable(1), new ProductTable()};
    }

    public void onCreate(SQLiteDatabase db) {
        for (BaseTable table : getTables()) {
            db.execSQL(table.getCreateSql());
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (BaseTable table : getTables()) {
            // IF EXISTS lets the drop run even when an older schema never had that table.
            db.execSQL("DROP TABLE IF EXISTS " + table.getTableName());
        }
        // The version numbers are ignored, so every upgrade, for example 3 to 4, empties all the
        // cached rows.
        onCreate(db);
    }
}
