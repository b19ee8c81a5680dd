package service;

/**
 * Retrofit service of the session client. AppController creates it; no request uses it.
 */
public interface SessionService {
}
