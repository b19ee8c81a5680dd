/*
 * Plain result of a score save. The three numbers are read through getters, while the three flags
 * are public fields read and written directly, with no accessors.
 */
package com.fenvizo.letsplay.model;

/**
 * The player's standing after a saved score: the score, the overall ranking and the ranking of
 * the day. The flags tell which record the score set; the dialogs read them directly.
 */
public class Info {

    private int score;
    private int ranking;
    private int dayRanking;
    /**
     * All three flags default to false when a reply leaves them out.
     */
    public boolean isLandedOnTopScore;
    public boolean isOverallRanking;
    public boolean isTodayRanking;

    public int getScore() {
        return score;
    }

    public int getRanking() {
        return ranking;
    }

    public int getDayRanking() {
        return dayRanking;
    }
}
