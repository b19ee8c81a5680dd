/*
 * Wraps a single Player so it can travel in a Parcel, leaving the player's own serialization to
 * Player's Parcelable code.
 */
package com.fenvizo.letsplay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Winners implements Parcelable {
    private Player player;

    public Winners() {

    }

    public Winners(Parcel in) {
        // Player's class loader lets the nested object be rebuilt; a null player written by
        // writeParcelable reads back as null.
        player = in.readParcelable(Player.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(player, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Winners> CREATOR = new Creator<Winners>() {
        @Override
        public Winners createFromParcel(Parcel in) {
            return new Winners(in);
        }

        @Override
        public Winners[] newArray(int size) {
            return new Winners[size];
        }
    };

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }
}
