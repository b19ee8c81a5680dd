/*
 * Persists the signed-in user and device identifiers in the app's default SharedPreferences, one
 * key per field. saveUser writes fields that getUser reads back, with "", 0 and false as defaults
 * for keys never written; getUser also fills deviceId and uuid, which saveUser does not write.
 * Every write commits synchronously on its own editor.
 */
package app.guard;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvizo.letsplay.model.User;

public class UserPreferences {

    public SharedPreferences preferences;

    public UserPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns "" when the "uuid" key has never been stored.
     */
    public String getUuid() {
        return preferences.getString("uuid", "");
    }

    public void setDeviceId(String deviceId) {
        preferences.edit().putString("deviceId", deviceId).commit();
    }

    /**
     * Clears every stored key, the saved user included, then writes back only the device id; if
     * none was stored, the key ends up holding "".
     */
    public void resetDeviceId() {
        // Keep the current device id across the clear
        String currentDeviceId = preferences.getString("deviceId", "");

        // The device id is read before this clear because clear() removes it too.
        preferences.edit().clear().commit();

        preferences.edit().putString("deviceId", currentDeviceId).commit();
    }

    public String getDeviceId() {
        return preferences.getString("deviceId", "");
    }

    /**
     * Each field is its own commit, so nine disk writes happen and a failure midway can leave old
     * and new fields mixed; the device id is not taken from the User, so the value stored by
     * setDeviceId stays.
     */
    public void saveUser(User user) {
        // Save _id
        putInt("_id", user.get_id());

        // Save coins
        putInt("coins", user.getCoins());

        // Save mobile number
        preferences.edit().putString("mobileNumber", user.getMobileNumber()).commit();

        // Save token
        preferences.edit().putString("token", user.getToken()).commit();

        // Save nickname
        preferences.edit().putString("nickname", user.getNickname()).commit();

        // Save Referral Code
        preferences.edit().putString("referralCode", user.getReferralCode()).commit();

        // Save subscribed
        preferences.edit().putBoolean("subscribe", user.isSubscribe()).commit();

        // Save billed
        preferences.edit().putBoolean("billed", user.isBilled()).commit();

        // Save has referral
        preferences.edit().putBoolean("hasReferral", user.isHasReferral()).commit();
    }

    public User getUser() {
        User user = new User();
        user.set_id(preferences.getInt("_id", 0));
        user.setCoins(preferences.getInt("coins", 0));
        user.setDeviceId(preferences.getString("deviceId", ""));
        user.setMobileNumber(preferences.getString("mobileNumber", ""));
        user.setToken(preferences.getString("token", ""));
        user.setNickname(preferences.getString("nickname", ""));
        user.setUuid(preferences.getString("uuid", ""));
        user.setReferralCode(preferences.getString("referralCode", ""));
        user.setSubscribe(preferences.getBoolean("subscribe", false));

        user.setBilled(preferences.getBoolean("billed", false));
        user.setHasReferral(preferences.getBoolean("hasReferral", false));

        return user;
    }

    /**
     * Commits synchronously; saveUser uses it for the "_id" and "coins" ints.
     */
    public final void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }
}
