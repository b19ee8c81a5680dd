package stub;

import com.fenvizo.letsplay.api.ApiClient;

import java.net.URI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stands in for the native library nativeString behind ApiClient's getters. The base URLs come
// from the setting letsplay.server (system property, else LETSPLAY_SERVER), e.g. the address of
// GameServer: api -> <server>/api/, system -> <server>/system/, application -> <server>/app/.
@Implements(ApiClient.class)
public class ShadowApiClient {

    // A system property wins over the environment variable; the fallback is used when neither is set.
    static String setting(String property, String variable, String fallback) {
        String value = System.getProperty(property);
        if (value == null) value = System.getenv(variable);
        return value != null ? value : fallback;
    }

    // With no setting, the in-process GameServer is started and its loopback address is used.
    static URI server() {
        String server = setting("letsplay.server", "LETSPLAY_SERVER", null);
        if (server == null) {
            try {
                server = GameServer.shared().url();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return URI.create(server);
    }

    @Implementation
    public static String getHProtocol() {
        return server().getScheme() + "://";
    }

    @Implementation
    public static String getDomain() {
        return server().getRawAuthority();
    }

    @Implementation
    public static String getApi() {
        return "/api/";
    }

    @Implementation
    public static String getSystem() {
        return "/system/";
    }

    @Implementation
    public static String getApplication() {
        return getHProtocol() + getDomain() + "/app/";
    }
}
