package stub;

import com.fenvizo.letsplay.api.ApiCall;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stands in for the native library nativeString behind ApiCall.getAuthorization: the setting
// letsplay.auth (system property, else LETSPLAY_AUTH), "Bearer " by default.
@Implements(ApiCall.class)
public class ShadowApiCall {

    @Implementation
    public static String getAuthorization() {
        return ShadowApiClient.setting("letsplay.auth", "LETSPLAY_AUTH", "Bearer ");
    }
}
