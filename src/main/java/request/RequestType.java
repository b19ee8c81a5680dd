/*
 * Lists every request, push event and socket message the app tells apart. All three groups share
 * one enum, so each name must be unique across all of them.
 */
package request;

/**
 * Names of the server requests, push events and socket messages. Only name() is used: it is sent
 * to listeners and compared case-insensitively with the event names the server sends.
 */
public enum RequestType {
    /**
     * ApiCallRoutingTest looks each route up with valueOf, so these names must match the names in
     * its table.
     */
    VERSION,
    ANNOUNCEMENT,
    JOIN,
    GAMES,
    MARKETPLACE,
    SCHEDULE_EVENT,
    CHECK_MOBILE_NUMBER,
    VERIFY_PINCODE,
    UPDATE_PLAYER,
    LEADERBOARD,
    DAILY_TOP_TEN,
    MULTIPLAYER_LEADERBOARD,
    SINGLE_PLAY,
    SINGLE_KEY,
    SAVE_SCORE,
    REFERRAL,
    JOIN_MULTIPLAYER,
    REDEEM,
    BATTLE_PLAY,
    KEY,
    SAVE_MULTIPLAYER_SCORE,
    EVENT_RESULT,
    RANKING,
    SERVER,
    SYSTEM,
    PROMOS,
    RAFFLE_ENTRY,

    // push message events
    FORCE_LOGOUT,
    EVENT_START_MULTIPLAYER,
    EVENT_END_MULTIPLAYER,
    NOTIFY_START_MULTIPLAYER,
    END_GAME_WARNING,
    END_GAME_FORCE_LOGOUT,

    // socket messages
    WELCOME,
    MULTIPLAYER_USERS
}
