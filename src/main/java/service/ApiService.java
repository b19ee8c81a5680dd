/*
 * Declares one Retrofit call per backend request, each returning the raw ResponseBody so the
 * caller parses the JSON itself. Every call except getServer and getSystem ends with the same
 * three values: the Authorization header, the signature query value and the App-Version header.
 * Values specific to a request come first, as query parameters on GET calls or as the body on POST
 * calls. A returned Call can run only once, so a retry needs clone().
 */
package service;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's requests as ApiCall sends them. The real paths, verbs and header names are not
 * in the app, so each path is the request type's name in lower case: reads are GET with query
 * parameters, and the requests that carry a map send it as a JSON body. The signature hash goes
 * in the query, because its Base64 ends with a newline, which a header value can't hold.
 */
public interface ApiService {

    /**
     * A path without a leading slash is resolved against the base URL the Retrofit instance was
     * built with, so any directory in front of version comes from that base URL, not from here.
     */
    @GET("version")
    Call<ResponseBody> getVersion(@Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @GET("announcement")
    Call<ResponseBody> getAnnouncement(@Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @POST("join")
    Call<ResponseBody> join(@Body Object body, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @GET("games")
    Call<ResponseBody> getGames(@Query("playerId") Integer playerId, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @GET("marketplace")
    Call<ResponseBody> getMarketplace(@Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    /**
     * Both token and signature go in the query string, so the URL carries two query values besides
     * any path.
     */
    @GET("schedule_event")
    Call<ResponseBody> getScheduleEvents(@Query("token") String token, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @POST("check_mobile_number")
    Call<ResponseBody> checkMobileNumber(@Body Object body, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @POST("verify_pincode")
    Call<ResponseBody> verifyPincode(@Body Object body, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @POST("update_player")
    Call<ResponseBody> updatePlayer(@Body Object body, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @GET("leaderboard")
    Call<ResponseBody> getLeaderboard(@Query("token") String token, @Query("gameId") Integer gameId, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    /**
     * Query values are appended in declaration order: isYesterday, gameId, playerId, then
     * signature. The Boolean is written as true or false.
     */
    @GET("daily_top_ten")
    Call<ResponseBody> getDailyTopTen(@Query("isYesterday") Boolean isYesterday, @Query("gameId") Integer gameId, @Query("playerId") Integer playerId, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @GET("multiplayer_leaderboard")
    Call<ResponseBody> getMultiplayerLeaderboard(@Query("token") String token, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @POST("single_play")
    Call<ResponseBody> singlePlay(@Body Object body, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @GET("single_key")
    Call<ResponseBody> getSingleKey(@Query("token") String token, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @POST("save_score")
    Call<ResponseBody> saveScore(@Body Object body, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @POST("referral")
    Call<ResponseBody> referral(@Body Object body, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @POST("join_multiplayer")
    Call<ResponseBody> joinMultiplayer(@Body Object body, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @POST("redeem")
    Call<ResponseBody> redeem(@Body Object body, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @POST("battle_play")
    Call<ResponseBody> battlePlay(@Body Object body, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    /**
     * eventId is declared before token, so callers passing arguments by position must keep that
     * order, unlike getLeaderboard, which takes token first.
     */
    @GET("key")
    Call<ResponseBody> getKey(@Query("eventId") Integer eventId, @Query("token") String token, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @POST("save_multiplayer_score")
    Call<ResponseBody> saveMultiplayerScore(@Body Object body, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @GET("event_result")
    Call<ResponseBody> getEventResult(@Query("eventId") Integer eventId, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @GET("ranking")
    Call<ResponseBody> getRanking(@Query("gameId") Integer gameId, @Query("playerId") Integer playerId, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    /**
     * Only the App-Version header is attached here, with no Authorization and no signature, the
     * same as getSystem below.
     */
    @GET("server")
    Call<ResponseBody> getServer(@Header("App-Version") String appVersion);

    @GET("system")
    Call<ResponseBody> getSystem(@Header("App-Version") String appVersion);

    /**
     * The mobile number is sent as a plain query value in the URL.
     */
    @GET("promos")
    Call<ResponseBody> getPromos(@Query("mobileNumber") String mobileNumber, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);

    @POST("raffle_entry")
    Call<ResponseBody> raffleEntry(@Body Object body, @Header("Authorization") String auth, @Query("signature") String signatureHash, @Header("App-Version") String appVersion);
}
