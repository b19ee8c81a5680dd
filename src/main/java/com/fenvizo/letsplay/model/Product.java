/*
 * Parcelable product record carried between screens. The parcel constructor and writeToParcel
 * share one fixed sequence: three ints, four strings with points between them, then productCode.
 * Reordering either method breaks every parcel. Setters cover the fields rebuilt from a stored
 * row, while marketId is filled only by deserialisation or a parcel.
 */
package com.fenvizo.letsplay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A marketplace item as the server sends it and tbl_product stores it; travels as the "product"
 * extra. Giveaways are shown as products of category 0. marketId is not stored in the table.
 */
public class Product implements Parcelable {

    private int _id;
    /**
     * There is no setter for this field, so a Product built with the no-argument constructor and
     * setters keeps marketId at 0.
     */
    private int marketId;
    /**
     * The class comment's category 0 for giveaways means a product of that category may have no
     * real market behind it.
     */
    private int categoryId;
    private String categoryName;
    private String name;
    private String description;
    private int points;
    private String productCode;

    public Product() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public Product(Parcel in) {
        // Read in the same order writeToParcel writes. For example, swapping categoryId and
        // marketId here would silently exchange their values.
        _id = in.readInt();
        marketId = in.readInt();
        categoryId = in.readInt();
        categoryName = in.readString();
        name = in.readString();
        description = in.readString();
        points = in.readInt();
        // A null productCode survives the round trip, because readString returns null when null
        // was written.
        productCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeInt(marketId);
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(points);
        // Written last to match the constructor's last read.
        dest.writeString(productCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by name when the "product" extra is read back, so it must stay public static final
     * CREATOR.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public int get_id() {
        return _id;
    }

    public int getMarketId() {
        return marketId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPoints() {
        return points;
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * Each setter mirrors a stored column; there is no setter for marketId.
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
