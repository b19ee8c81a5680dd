/*
 * Turns a RequestType plus its parameters into one asynchronous Retrofit call and hands the JSON
 * reply to a listener. execute picks a service method from the request type. It passes an
 * authorization header built from native strings, the app's signature hash and a fixed version
 * string. The services come from the AppController given to the constructor and are read on every
 * call. A 200 reply is parsed and delivered tagged with the request type's name, while failures
 * reported through onFailure go to onRequestFailed.
 */
package com.fenvizo.letsplay.api;

import com.fenvizo.letsplay.application.AppController;

import app.guard.SignatureUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import listener.ApiResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import request.RequestType;

import okhttp3.ResponseBody;

public class ApiCall {
    static {
        // Static initialization runs when the class is first used, so the native library is loaded
        // before execute calls getAuthorization.
        System.loadLibrary("nativeString");
    }

    /**
     * execute reads apiService, systemService and applicationService through this reference on
     * every call instead of caching them, so it uses whatever the controller holds at that moment.
     */
    public AppController controller;

    public ApiCall(AppController controller) {
        this.controller = controller;
    }

    /**
     * params is typed Object but must match the request type. For GAMES, SCHEDULE_EVENT,
     * LEADERBOARD, DAILY_TOP_TEN, MULTIPLAYER_LEADERBOARD, SINGLE_KEY, KEY, EVENT_RESULT, RANKING
     * and PROMOS it must be a HashMap whose values have the types cast below, otherwise a cast
     * throws ClassCastException. The other request types pass it to the service unchanged or
     * ignore it.
     */
    public void execute(final RequestType requestType, final Object params, final ApiResponseListener listener) {
        Call<ResponseBody> call = null;

        final String requestTypeString = requestType.name();
        // Concatenates the native authorization string with ApiConstant.socketProtocolValue.
        // Touching ApiConstant runs its static block, which loads the same native library and
        // assigns that field before it is read.
        String header = getAuthorization() + ApiConstant.socketProtocolValue;
        // Reads AppController.appContext, which AppController.onCreate assigns, and is computed
        // again on each execute.
        final String signatureHash = SignatureUtils.getSignatureHash(AppController.appContext);

        // Both sides are names of constants of the same enum, so at most one branch matches. Every
        // branch passes the literal "1.0.042" as the last argument.
        if (requestTypeString.equalsIgnoreCase(RequestType.VERSION.name())) {
            call = controller.apiService.getVersion(header, signatureHash, "1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.ANNOUNCEMENT.name())) {
            // ANNOUNCEMENT, PROMOS and RAFFLE_ENTRY go through systemService, whose base URL is
            // ApiClient.systemUrl. The other header-carrying requests use apiService.
            call = controller.systemService.getAnnouncement(header, signatureHash, "1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.JOIN.name())) {
            call = controller.apiService.join(params, header, signatureHash, "1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.GAMES.name())) {
            // Get Parameters
            HashMap<String, Object> hashMap = (HashMap<String, Object>) params;
            // A missing playerId key gives null here, and that null is passed on to the service
            // unchanged.
            Integer playerId = (Integer) hashMap.get("playerId");
            call = controller.apiService.getGames(
                    playerId, header, signatureHash, "1.0.042"
            );
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.MARKETPLACE.name())) {
            call = controller.apiService.getMarketplace(header, signatureHash, "1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.SCHEDULE_EVENT.name())) {
            // Get Parameters
            HashMap<String, String> hashMap = (HashMap<String, String>) params;
            String token = hashMap.get("token");
            call = controller.apiService.getScheduleEvents(
                    token, header, signatureHash, "1.0.042"
            );
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.CHECK_MOBILE_NUMBER.name())) {
            call = controller.apiService.checkMobileNumber(params, header, signatureHash, "1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.VERIFY_PINCODE.name())) {
            call = controller.apiService.verifyPincode(params, header, signatureHash, "1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.UPDATE_PLAYER.name())) {
            call = controller.apiService.updatePlayer(params, header, signatureHash, "1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.LEADERBOARD.name())) {
            // Get Parameters
            HashMap<String, Object> hashMap = (HashMap<String, Object>) params;
            // The value stored under the "token" key is the one passed as getLeaderboard's first
            // argument.
            String muid = (String) hashMap.get("token");
            Integer gameId = (Integer) hashMap.get("gameId");
            call = controller.apiService.getLeaderboard(
                    muid, gameId, header, signatureHash, "1.0.042"
            );
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.DAILY_TOP_TEN.name())) {
            // Get Parameters
            HashMap<String, Object> hashMap = (HashMap<String, Object>) params;
            // Three values come from one map, e.g. {isYesterday=true, gameId=3, playerId=17}
            // becomes getDailyTopTen(true, 3, 17, header, ...).
            Boolean isYesterday = (Boolean) hashMap.get("isYesterday");
            Integer gameId = (Integer) hashMap.get("gameId");
            Integer playerId = (Integer) hashMap.get("playerId");
            call = controller.apiService.getDailyTopTen(
                    isYesterday, gameId, playerId, header, signatureHash, "1.0.042"
            );
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.MULTIPLAYER_LEADERBOARD.name())) {
            // Get Parameters
            HashMap<String, String> hashMap = (HashMap<String, String>) params;
            String token = hashMap.get("token");
            call = controller.apiService.getMultiplayerLeaderboard(
                    token, header, signatureHash, "1.0.042"
            );
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.SINGLE_PLAY.name())) {
            call = controller.apiService.singlePlay(
                    params, header, signatureHash, "1.0.042"
            );
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.SINGLE_KEY.name())) {
            // Get Parameters
            HashMap<String, String> hashMap = (HashMap<String, String>) params;
            String token = hashMap.get("token");
            call = controller.apiService.getSingleKey(
                    token, header, signatureHash, "1.0.042"
            );
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.SAVE_SCORE.name())) {
            call = controller.apiService.saveScore(params, header, signatureHash, "1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.REFERRAL.name())) {
            call = controller.apiService.referral(params, header, signatureHash, "1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.JOIN_MULTIPLAYER.name())) {
            call = controller.apiService.joinMultiplayer(params, header, signatureHash, "1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.REDEEM.name())) {
            call = controller.apiService.redeem(params, header, signatureHash, "1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.BATTLE_PLAY.name())) {
            call = controller.apiService.battlePlay(params, header, signatureHash, "1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.KEY.name())) {
            // Get Parameters
            HashMap<String, Object> hashMap = (HashMap<String, Object>) params;
            // KEY mixes value types, so eventId must be stored as an Integer and token as a String
            // in the same map.
            Integer eventId = (Integer) hashMap.get("eventId");
            String token = (String) hashMap.get("token");
            call = controller.apiService.getKey(
                    eventId, token, header, signatureHash, "1.0.042"
            );
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.SAVE_MULTIPLAYER_SCORE.name())) {
            call = controller.apiService.saveMultiplayerScore(
                    params, header, signatureHash, "1.0.042"
            );
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.EVENT_RESULT.name())) {
            // Get Parameters
            HashMap<String, Object> hashMap = (HashMap<String, Object>) params;
            Integer eventId = (Integer) hashMap.get("eventId");
            call = controller.apiService.getEventResult(
                    eventId, header, signatureHash, "1.0.042"
            );
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.RANKING.name())) {
            // Get Parameters
            HashMap<String, Object> hashMap = (HashMap<String, Object>) params;
            Integer gameId = (Integer) hashMap.get("gameId");
            Integer playerId = (Integer) hashMap.get("playerId");
            call = controller.apiService.getRanking(
                    gameId, playerId, header, signatureHash, "1.0.042"
            );
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.SERVER.name())) {
            // SERVER and SYSTEM send only the version string, with no header or signature hash.
            // SERVER is the only request sent through applicationService.
            call = controller.applicationService.getServer("1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.SYSTEM.name())) {
            call = controller.systemService.getSystem("1.0.042");
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.PROMOS.name())) {
            // Get Parameters
            HashMap<String, String> hashMap = (HashMap<String, String>) params;
            String mobileNumber = hashMap.get("mobileNumber");
            call = controller.systemService.getPromos(
                    mobileNumber, header, signatureHash, "1.0.042"
            );
        }
        else if (requestTypeString.equalsIgnoreCase(RequestType.RAFFLE_ENTRY.name())) {
            call = controller.systemService.raffleEntry(params, header, signatureHash, "1.0.042");
        }

        // enqueue returns at once, and Retrofit later invokes exactly one of onResponse or
        // onFailure for this request.
        call.enqueue(
            new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // With a null listener the response is still received but nothing is reported.
                    if (listener != null) {
                        int code = response.code();
                        // Only 200 is parsed. 401 and 403 reach the listener as onServerResponse(null,
                        // null), and any other code produces no callback at all.
                        if (code == 200) {
                            String strJson;
                            try {
                                // This is where the response 200 is retrieved
                                strJson = response.body().string();
                            } catch (IOException e) {
                                // A read error ends the callback silently, so neither
                                // onServerResponse nor onRequestFailed is called.
                                return;
                            }

                            try {
                                // Only a JSON object is accepted. Any other body throws
                                // JSONException, which is caught below with no listener call.
                                JSONObject object = new JSONObject(strJson);
                                // The enum name tags the result so one listener can serve several
                                // request types. A null tag marks the 401/403 case instead.
                                listener.onServerResponse(requestType.name(), object);
                            }
                            catch (JSONException e) {
                            }
                        }
                        else if (code == 403 || code == 401)
                            listener.onServerResponse(null, null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The Throwable is not passed on, so the listener cannot tell, for example, a
                    // timeout from having no network.
                    if (listener != null)
                        listener.onRequestFailed();
                }
            }
        );
    }

    /**
     * Implemented in the nativeString library. Calling it before that library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native String getAuthorization();
}
