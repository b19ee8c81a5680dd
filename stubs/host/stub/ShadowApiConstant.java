package stub;

import com.fenvizo.letsplay.api.ApiConstant;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stands in for the native library nativeString behind ApiConstant's socket getters. The host is
// the one of letsplay.server; the protocol names and header are plain settings with made-up
// defaults (no socket is ever opened by the app).
@Implements(ApiConstant.class)
public class ShadowApiConstant {

    @Implementation
    public static String getWProtocol() {
        return ShadowApiClient.server().getScheme().equals("https") ? "wss://" : "ws://";
    }

    @Implementation
    public static String getDomain() {
        return ShadowApiClient.getDomain();
    }

    @Implementation
    public static String getSocketProtocol() {
        return ShadowApiClient.setting("letsplay.socketProtocol", "LETSPLAY_SOCKET_PROTOCOL", "letsplay");
    }

    // ApiCall appends this to the authorization value of every request.
    @Implementation
    public static String getSocketProtocolValue() {
        return ShadowApiClient.setting("letsplay.socketProtocolValue", "LETSPLAY_SOCKET_PROTOCOL_VALUE", "local");
    }

    @Implementation
    public static String getSocketConnectHeader() {
        return ShadowApiClient.setting("letsplay.socketHeader", "LETSPLAY_SOCKET_HEADER", "X-Letsplay-Socket");
    }
}
