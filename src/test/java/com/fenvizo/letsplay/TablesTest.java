/*
 * Checks the local tables behind the game, promo and product lists: what is saved through a table
 * comes back through its load or query methods and is gone after refresh or clear. setUp makes a
 * new DatabaseHelper and installs it as DatabaseHelper.instance before each test, and the tables
 * are expected to use it. The models are built from lenient Gson JSON, and games are compared by
 * serialising them again with the same Gson.
 */
package com.fenvizo.letsplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.model.Market;
import com.fenvizo.letsplay.model.Promo;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.db.GamePromoTable;
import app.db.ProductTable;
import database.DatabaseCallback;
import database.DatabaseHelper;

// The local copies of the server's games, promos and products, opened as the screens open them.
@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    final Gson gson = new Gson();

    @Before
    public void setUp() {
        DatabaseHelper.instance = new DatabaseHelper(RuntimeEnvironment.getApplication(), new DatabaseCallback());
    }

    @Test
    public void gamesLoadAsSavedUntilRefreshed() {
        Game[] games = gson.fromJson("[{_id: 3, name: 'Run', url: 'u3', image: 'i3', orientation: 'portrait'},"
                + "{_id: 4, name: 'Jump', url: 'u4', image: 'i4', orientation: 'landscape'}]", Game[].class);
        // GamePromoTable(0) holds games and GamePromoTable(1) holds promos; the second test shows
        // that a promo saved under 1 is absent under 0.
        GamePromoTable table = new GamePromoTable(0);
        table.saveRecords(new ArrayList<>(Arrays.asList(games)));
        // Comparing JSON from one Gson checks that every field and the order of the records
        // survive the round trip.
        assertEquals(gson.toJson(games), gson.toJson(table.loadRecords()));
        table.refresh();
        // After refresh the load gives null, not an empty list.
        assertNull(table.loadRecords());
    }

    @Test
    public void promosKeepTheirFirstFileInTheirOwnTable() {
        Promo promo = gson.fromJson("{_id: 7, title: 'Phone', bling: 50, raffleEntryCount: 2, files: ['a.png', 'b.png']}", Promo.class);
        new GamePromoTable(1).saveRecords(new ArrayList<>(Arrays.asList(promo)));
        assertNull(new GamePromoTable(0).loadRecords());
        Promo loaded = (Promo) new GamePromoTable(1).loadRecords().get(0);
        // Of the files a.png and b.png only the first is stored, so getFiles gives [a.png].
        assertEquals("7 Phone 50 2 [a.png]", loaded.get_id() + " " + loaded.getTitle() + " " + loaded.getBling() + " "
                + loaded.getRaffleEntryCount() + " " + loaded.getFiles());
    }

    @Test
    public void productsAreStoredUnderTheirMarketName() {
        Market[] markets = gson.fromJson("[{name: 'Load', products: [{_id: 1, categoryId: 2, name: 'P10', description: 'd',"
                + " points: 10, productCode: 'L10'}]}, {name: 'Raffle', products: [{_id: 2, categoryId: 0, name: 'Car',"
                + " description: 'e', points: 99, productCode: 'C'}]}]", Market[].class);
        ProductTable table = new ProductTable();
        table.saveMarkets(new ArrayList<>(Arrays.asList(markets)));
        StringBuilder rows = new StringBuilder();
        Cursor cursor = table.queryAll();
        while (cursor.moveToNext()) {
            // There are seven columns: the first six are followed by a space and the last by "; ",
            // so each row reads id, category id, market name, name, description, points, code.
            for (int i = 0; i < cursor.getColumnCount(); i++) rows.append(cursor.getString(i)).append(i < 6 ? " " : "; ");
        }
        cursor.close();
        // The third column is the market's name, Load or Raffle, not a field of the product.
        assertEquals("1 2 Load P10 d 10 L10; 2 0 Raffle Car e 99 C; ", rows.toString());
        table.clear();
        // The table is cleared and the count is 0.
        assertEquals(0, table.queryAll().getCount());
    }
}
