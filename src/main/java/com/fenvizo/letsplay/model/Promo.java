/*
 * Plain giveaway record with getters and setters for every field, so it can be filled by Gson from
 * a reply or rebuilt field by field from a stored row. It is not Parcelable, unlike Product.
 */
package com.fenvizo.letsplay.model;

import java.util.ArrayList;

/**
 * A giveaway: its price in bling, the player's entries so far and its banner files. tbl_promo
 * keeps only the first file.
 */
public class Promo {

    private int _id;
    private String title;
    private int bling;
    private int raffleEntryCount;
    /**
     * A server reply may hold several banner URLs, but a Promo rebuilt from the table through
     * setFiles holds whatever list the caller builds.
     */
    private ArrayList<String> files;

    public int get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public int getBling() {
        return bling;
    }

    public int getRaffleEntryCount() {
        return raffleEntryCount;
    }

    public ArrayList<String> getFiles() {
        return files;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBling(int bling) {
        this.bling = bling;
    }

    public void setRaffleEntryCount(int raffleEntryCount) {
        this.raffleEntryCount = raffleEntryCount;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show up here.
     */
    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }
}
