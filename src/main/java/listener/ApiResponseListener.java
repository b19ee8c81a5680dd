package listener;

import org.json.JSONObject;

/**
 * Receives the answers of ApiCall.execute.
 */
public interface ApiResponseListener {

    // requestType is the RequestType name, or null with a null response on HTTP 401/403
    void onServerResponse(String requestType, JSONObject response);

    // the request did not reach the server or got no answer
    void onRequestFailed();
}
