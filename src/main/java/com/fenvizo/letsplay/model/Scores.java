/*
 * Holds one player's score entry for a game as a mutable bean: _id, player and game ids, nickname,
 * score, coins, ranking, mobile number and a current-user flag. It is Parcelable, so entries can
 * pass between Android components. The Parcel constructor and writeToParcel must agree field by
 * field, and CREATOR is how the framework reaches that constructor.
 */
package com.fenvizo.letsplay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Scores implements Parcelable {

    private int _id;
    private int playerId;
    private String nickname;
    private int gameId;
    private int score;
    private int coins;
    private int ranking;
    private String mobileNumber;
    /**
     * Sent through the Parcel as an int, 1 for true and 0 for false.
     */
    private boolean isCurrentUser;

    /**
     * Leaves the ints at 0, the strings null and the flag false until the setters fill them.
     */
    public Scores() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, which is not the declaration
     * order. Changing one side alone shifts every later value; for example, moving the nickname
     * read before mobileNumber here would swap the two strings.
     */
    public Scores(Parcel in) {
        _id = in.readInt();
        playerId = in.readInt();
        gameId = in.readInt();
        score = in.readInt();
        ranking = in.readInt();
        coins = in.readInt();
        mobileNumber = in.readString();
        nickname = in.readString();
        // Any stored int other than 1 reads back as false.
        isCurrentUser = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeInt(playerId);
        dest.writeInt(gameId);
        dest.writeInt(score);
        dest.writeInt(ranking);
        dest.writeInt(coins);
        dest.writeString(mobileNumber);
        dest.writeString(nickname);
        dest.writeInt(isCurrentUser ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    public static final Creator<Scores> CREATOR = new Creator<Scores>() {
        @Override
        public Scores createFromParcel(Parcel in) {
            return new Scores(in);
        }

        @Override
        public Scores[] newArray(int size) {
            return new Scores[size];
        }
    };

    public int getCoins() {
        return coins;
    }

    public int getGameId() {
        return gameId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getRanking() {
        return ranking;
    }

    public int getScore() {
        return score;
    }

    public int get_id() {
        return _id;
    }

    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setCurrentUser(boolean currentUser) {
        isCurrentUser = currentUser;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Debug text with one "name : value" pair per line.
        return "_id : " + _id + "\n" +
                "playerId : " + playerId + "\n" +
                "nickname : " + nickname + "\n" +
                "gameId : " + gameId + "\n" +
                "score : " + score + "\n" +
                "ranking : " + ranking + "\n" +
                "mobileNumber : " + mobileNumber + "\n" +
                "isCurrentUser : " + isCurrentUser + "\n";
    }
}
