/*
 * Flattens markets into product rows in a local SQLite table, writing one row per product with its
 * market's name copied into categoryName.
 */
package app.db;

import storage.BaseTable;

import android.content.ContentValues;

import com.fenvizo.letsplay.model.Market;
import com.fenvizo.letsplay.model.Product;

import java.util.ArrayList;

public class ProductTable extends BaseTable {

    public ProductTable(){
    }

    @Override
    public String getTableName() {
        return "tbl_product";
    }

    @Override
    public String getCreateSql() {
        return "create table "+getTableName()+" (_id INTEGER PRIMARY KEY,categoryId INTEGER,categoryName TEXT,name TEXT,description TEXT,points INTEGER,productCode TEXT);";
    }

    /**
     * A market with three products yields three rows sharing that market's name, and a market with
     * no products writes nothing. The ContentValues is created once per market and its keys are
     * overwritten for each product. _id is the primary key, so the products here need distinct
     * ids.
     */
    public void saveMarkets(ArrayList<Market> markets){
        ContentValues row;
        for(int i = 0; i < markets.size(); i++) {
            Market market = markets.get(i);
            String categoryName = market.getName();
            ArrayList<Product> products = market.getProducts();
            row = new ContentValues();
            for(int j = 0; j < products.size(); j++){
                Product product = products.get(j);
                row.put("_id", product.get_id());
                row.put("categoryId", product.getCategoryId());
                row.put("categoryName", categoryName);
                row.put("name", product.getName());
                row.put("description", product.getDescription());
                row.put("productCode", product.getProductCode());
                row.put("points", product.getPoints());

                insert(row);
            }
        }
    }
}
