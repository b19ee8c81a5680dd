/*
 * Shared static slot, which stays null until something assigns it.
 */
package service;

import retrofit2.Retrofit;

/**
 * Holds the session client's Retrofit, built once by AppController.
 */
public class SessionClient {

    public static Retrofit retrofit = null;
}
