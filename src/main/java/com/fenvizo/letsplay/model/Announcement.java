/*
 * Parcelable holder of an announcement's banner file URLs. The no-argument constructor serves
 * deserialisation, and the parcel constructor rebuilds the list written by writeToParcel.
 */
package com.fenvizo.letsplay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An announcement with its banner image URLs; the list travels as the "announcements" extra.
 */
public class Announcement implements Parcelable {

    private ArrayList<String> files;

    public Announcement() {
    }

    public Announcement(Parcel in) {
        // createStringArrayList reads back what writeStringList writes, so a null list round-trips
        // as null.
        files = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(files);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel in) {
            return new Announcement(in);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };

    public ArrayList<String> getFiles() {
        // Returns the field itself, so a caller's changes to the list show up in this object.
        return files;
    }
}
