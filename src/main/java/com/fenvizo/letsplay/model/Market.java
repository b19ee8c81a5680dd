/*
 * Read-only pair of a category name and its product list. It has no setters, so only
 * deserialisation fills it, and products stays null if the reply omits it.
 */
package com.fenvizo.letsplay.model;

import java.util.ArrayList;

/**
 * A marketplace category and its products; ProductTable stores the name as each product's
 * categoryName.
 */
public class Market {

    private String name;
    private ArrayList<Product> products;

    public String getName() {
        return name;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }
}
