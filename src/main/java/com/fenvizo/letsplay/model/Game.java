/*
 * Parcelable game record: an id, four strings (name, url, image, orientation) and an optional list
 * of Scores. The parcel constructor and writeToParcel share one field order, with scores written
 * as a typed list and read back through Scores.CREATOR. Setters exist only for the five stored
 * fields, so scores is filled only by deserialisation or a parcel.
 */
package com.fenvizo.letsplay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A game as the server sends it and tbl_game stores it; travels as the "game" extra. scores is
 * filled only in leaderboard replies and is not stored.
 */
public class Game implements Parcelable {

    private int _id;
    private String name;
    private String url;
    private String image;
    private String orientation;
    /**
     * May be null when a reply carries no scores.
     */
    private ArrayList<Scores> scores;

    public Game() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public Game(Parcel in) {
        _id = in.readInt();
        name = in.readString();
        url = in.readString();
        image = in.readString();
        orientation = in.readString();
        // A null list is written as a marker by writeTypedList, and createTypedArrayList gives
        // null back for it. Scores.CREATOR rebuilds each element without class names in the
        // parcel.
        scores = in.createTypedArrayList(Scores.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(image);
        dest.writeString(orientation);
        // Must stay last to match the constructor, which reads scores after the four strings.
        dest.writeTypedList(scores);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

    public int get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getOrientation() {
        return orientation;
    }

    public ArrayList<Scores> getScores() {
        return scores;
    }

    /**
     * These setters cover the fields a stored row supplies; scores has none.
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
