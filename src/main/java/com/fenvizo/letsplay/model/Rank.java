/*
 * Two read-only ints for one ranking; both stay 0 when the reply leaves them out.
 */
package com.fenvizo.letsplay.model;

/**
 * The player's rank and best score in one ranking (today, overall or yesterday).
 */
public class Rank {

    private int rank;
    private int score;

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }
}
