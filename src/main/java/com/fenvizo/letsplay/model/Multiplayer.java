/*
 * Holds one string key, exposed only through a getter; it is null until deserialised.
 */
package com.fenvizo.letsplay.model;

/**
 * The player's entry in a joined event; key goes with the event game to WebViewActivity.
 */
public class Multiplayer {

    private String key;

    public String getKey() {
        return key;
    }
}
