/*
 * Mutable holder for a user's fields: _id, nickname, referral code, device id, mobile number,
 * token, coin balance, uuid, and flags for subscription, billing, referral, a different device and
 * verification. It has no logic beyond getters, setters and a debug string. It implements neither
 * Parcelable nor Serializable, so it cannot go into an Intent extra as it stands.
 */
package com.fenvizo.letsplay.model;

public class User {

    private int _id;
    private String nickname;
    /**
     * Null until set, as are the other string fields.
     */
    private String referralCode;
    private String deviceId;
    private String mobileNumber;
    private String token;
    /**
     * Unbounded int; setCoins accepts any value, negatives included.
     */
    private int coins;
    private String uuid;
    /**
     * All five flags default to false until they are set.
     */
    private boolean subscribe;
    private boolean billed;
    private boolean hasReferral;
    private boolean differentDevice;
    private boolean verified;

    public int getCoins() {
        return coins;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getToken() {
        return token;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returns 0 until set_id is called.
     */
    public int get_id() {
        return _id;
    }

    public boolean isBilled() {
        return billed;
    }

    public boolean isDifferentDevice() {
        return differentDevice;
    }

    /**
     * Boolean getters keep the "is" prefix before the field name, which gives isHasReferral and
     * isSubscribe.
     */
    public boolean isHasReferral() {
        return hasReferral;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setBilled(boolean billed) {
        this.billed = billed;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDifferentDevice(boolean differentDevice) {
        this.differentDevice = differentDevice;
    }

    public void setHasReferral(boolean hasReferral) {
        this.hasReferral = hasReferral;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Lists every field except verified, one "name : value" pair per line, with token and
        // mobile number included.
        return "_id : " + _id + "\n" +
                "nickname : " + nickname + "\n" +
                "referralCode : " + referralCode + "\n" +
                "deviceId : " + deviceId + "\n" +
                "mobileNumber : " + mobileNumber + "\n" +
                "token : " + token + "\n" +
                "coins : " + coins + "\n" +
                "uuid : " + uuid + "\n" +
                "subscribe : " + subscribe + "\n" +
                "billed : " + billed + "\n" +
                "hasReferral : " + hasReferral + "\n" +
                "differentDevice : " + differentDevice + "\n";
    }
}
