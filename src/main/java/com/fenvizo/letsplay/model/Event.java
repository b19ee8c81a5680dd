/*
 * Parcelable event record carrying its id, coins, start and end times, remaining time, active flag
 * and nested Game. The parcel constructor and writeToParcel must keep the same field order and
 * types, because a parcel has no field names. The flag travels as an int and the game through
 * Game's own Parcelable code.
 */
package com.fenvizo.letsplay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A multiplayer event; travels as the "event" extra. The dates are epoch milliseconds and
 * remainingTime is the milliseconds left when the server answered.
 */
public class Event implements Parcelable {

    private int _id;
    private int coins;
    private long startDate;
    private long endDate;
    private long remainingTime;
    private boolean active;
    private Game game;

    public Event() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public Event(Parcel in) {
        _id = in.readInt();
        coins = in.readInt();
        startDate = in.readLong();
        endDate = in.readLong();
        remainingTime = in.readLong();
        // Only 1 reads as true; writeToParcel always writes 1 or 0, so the flag round-trips
        // exactly.
        active = in.readInt() == 1;
        // Game's class loader lets readParcelable find the nested class, and a null game written
        // by writeParcelable reads back as null.
        game = in.readParcelable(Game.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeInt(coins);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeLong(remainingTime);
        dest.writeInt(active ? 1 : 0);
        // The same flags are passed on so the nested Game writes under the caller's parcel flags.
        dest.writeParcelable(game, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readParcelable and the extras code look up this field by name, so it must stay public,
     * static and called CREATOR.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public int get_id() {
        return _id;
    }

    public int getCoins() {
        return coins;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getRemainingTime() {
        // A snapshot value that does not count down. For example, 60000 stays 60000 however long
        // this object lives.
        return remainingTime;
    }

    public boolean isActive() {
        return active;
    }

    public Game getGame() {
        return game;
    }
}
