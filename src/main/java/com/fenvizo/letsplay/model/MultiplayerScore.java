/*
 * Holds one int score, read-only, which stays 0 when the reply omits it.
 */
package com.fenvizo.letsplay.model;

/**
 * The score saved for an event game.
 */
public class MultiplayerScore {

    private int score;

    public int getScore() {
        return score;
    }
}
