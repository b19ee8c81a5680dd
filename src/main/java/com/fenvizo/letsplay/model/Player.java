/*
 * Parcelable player record: an id, a nickname, a coin total and the prize coins. The parcel
 * constructor reads in the exact order writeToParcel writes (int, string, int, int), so adding a
 * field means adding it at the same spot in both. EventResult rebuilds its nested player through
 * this class.
 */
package com.fenvizo.letsplay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A player in an event result. coins is the player's total after the event and prizeCoins what
 * the event paid out.
 */
public class Player implements Parcelable {

    private int _id;
    private String nickname;
    private int coins;
    private int prizeCoins;

    public Player() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public Player(Parcel in) {
        _id = in.readInt();
        // A null nickname survives the round trip, because writeString and readString both allow
        // null.
        nickname = in.readString();
        coins = in.readInt();
        prizeCoins = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeString(nickname);
        dest.writeInt(coins);
        dest.writeInt(prizeCoins);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * EventResult's readParcelable finds this field by name to rebuild the nested player, so it
     * must stay public static final.
     */
    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    public int get_id() {
        return _id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getCoins() {
        return coins;
    }

    public int getPrizeCoins() {
        return prizeCoins;
    }
}
