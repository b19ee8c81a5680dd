/*
 * Stores either game or promo records in a local SQLite table, with one class serving both record
 * shapes chosen by the kind passed at construction. Every method switches on that kind, so the
 * table name, the create statement, the columns written by saveRecords and the objects rebuilt by
 * loadRecords always match one another. refresh calls the inherited clear for either kind, and
 * loadRecords reads every row back into model objects.
 */
package app.db;

import storage.BaseTable;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.model.Promo;

import java.util.ArrayList;

public class GamePromoTable extends BaseTable {

    // 0 selects the game table, any other value the promo table
    public final int kind;
    /**
     * kind is final, so one instance only ever touches one of the two tables for its whole life.
     */
    public GamePromoTable(int kind){
        this.kind = kind;
    }


    @Override
    public String getTableName() {
        switch (kind){
            case 0:
                return "tbl_game";
            default:
                return "tbl_promo";
        }
    }

    @Override
    public String getCreateSql() {

        switch (kind){
            case 0:
                // The game table declares no primary key, so nothing in this schema keeps two rows
                // with the same _id apart.
                return "create table "+getTableName()+" (_id INTEGER,name TEXT,url TEXT,image TEXT,orientation TEXT);";
            default:
                return "create table "+getTableName()+" (_id INTEGER PRIMARY KEY,title TEXT,bling INTEGER,raffleEntry INTEGER,files TEXT);";
        }
    }

    /**
     * Both branches call clear, so the result does not depend on kind.
     */
    public void refresh() {
        switch (kind){
            case 0:
                clear();
                break;
            default:
                clear();
                break;
        }

    }

    /**
     * The list is raw and each element is cast to Game or Promo according to kind; an element of
     * the other type throws ClassCastException. One ContentValues is reused across the loop, which
     * works because every iteration puts the same keys and so overwrites all values of the
     * previous record before insert.
     */
    public void saveRecords(ArrayList records){
        ContentValues row;
        switch (kind){
            case 0:
                row = new ContentValues();
                for(int i = 0; i < records.size(); i++) {
                    Game game = (Game) records.get(i);
                    row.put("_id", game.get_id());
                    row.put("name", game.getName());
                    row.put("url", game.getUrl());
                    row.put("image", game.getImage());
                    row.put("orientation", game.getOrientation());

                    insert(row);
                }
                break;
            default:
                row = new ContentValues();
                for(int i = 0; i < records.size(); i++) {
                    Promo promo = (Promo) records.get(i);
                    row.put("_id", promo.get_id());
                    row.put("title", promo.getTitle());
                    row.put("bling", promo.getBling());
                    row.put("raffleEntry", promo.getRaffleEntryCount());
                    // Only the first element of the promo's files list is stored, and an empty
                    // list makes get(0) throw.
                    row.put("files", promo.getFiles().get(0));

                    insert(row);
                }
                break;
        }
    }

    /**
     * Returns null rather than an empty list when the query gives no cursor or the table has no
     * rows, so callers must check for null. Column indexes are looked up by name on every row.
     */
    public ArrayList loadRecords(){
        ArrayList records;
        Cursor cursor = null;

        switch (kind){
            case 0:
                cursor = queryAll();
                if (cursor != null && cursor.moveToFirst()) {
                    records = new ArrayList();
                    do {
                        Game game = new Game();
                        game.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                        game.setName(cursor.getString(cursor.getColumnIndex("name")));
                        game.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                        game.setImage(cursor.getString(cursor.getColumnIndex("image")));
                        game.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));

                        records.add(game);
                    } while (cursor.moveToNext());
                } else
                    records = null;
                // The cursor is closed after the loop on both the filled and the empty path.
                if (cursor != null)
                    cursor.close();
                break;
            default:
                cursor = queryAll();
                if (cursor != null && cursor.moveToFirst()) {
                    records = new ArrayList();
                    do {
                        Promo promo = new Promo();
                        promo.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                        promo.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        promo.setBling(cursor.getInt(cursor.getColumnIndex("bling")));
                        promo.setRaffleEntryCount(cursor.getInt(cursor.getColumnIndex("raffleEntry")));
                        // The single stored path becomes a one-element list, so a stored files
                        // value of "a.png" comes back as a list holding just "a.png".
                        ArrayList<String> files = new ArrayList<>();
                        files.add(cursor.getString(cursor.getColumnIndex("files")));
                        promo.setFiles(files);

                        records.add(promo);
                    } while (cursor.moveToNext());
                } else
                    records = null;
                if (cursor != null)
                    cursor.close();
                break;
        }

        return records;
    }
}
