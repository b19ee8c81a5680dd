/*
 * Parcelable pair of one Player and that player's score. The parcel holds the player first and
 * then the score, so the parcel constructor and writeToParcel must change together.
 */
package com.fenvizo.letsplay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One player's result in an event; lists of them travel as the "winners" and "topPlayers"
 * extras.
 */
public class EventResult implements Parcelable {

    private Player player;
    private int score;

    public EventResult() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public EventResult(Parcel in) {
        // Player's class loader lets readParcelable rebuild the nested player, and a null player
        // round-trips as null.
        player = in.readParcelable(Player.class.getClassLoader());
        score = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on so the nested Player writes under the same parcel flags.
        dest.writeParcelable(player, flags);
        dest.writeInt(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventResult> CREATOR = new Creator<EventResult>() {
        @Override
        public EventResult createFromParcel(Parcel in) {
            return new EventResult(in);
        }

        @Override
        public EventResult[] newArray(int size) {
            return new EventResult[size];
        }
    };

    public Player getPlayer() {
        return player;
    }

    public int getScore() {
        return score;
    }
}
