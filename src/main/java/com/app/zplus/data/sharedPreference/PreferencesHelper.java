/*
 * Wraps one private SharedPreferences file and exposes each setting as text through a getter and
 * setter pair over its own key. Every getter returns null for an absent key, and every setter goes
 * through put, so all writes share one path.
 */
package com.app.zplus.data.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the account the sign-in left, the PIN and the EPG switch. A null
 * value removes its key.
 */
public class PreferencesHelper {

    /**
     * Stored values are found by these exact strings, so renaming the file or any key leaves what
     * was saved before unreachable.
     */
    private static final String PREF_FILE_NAME = "zplus_prefs";
    private static final String PREF_KEY_USER_NAME = "user_name";
    private static final String PREF_KEY_PASSWORD = "password";
    private static final String PREF_KEY_BASE_URL = "base_url";
    private static final String PREF_KEY_EXPIRE_DATE = "expire_date";
    private static final String PREF_KEY_ACTIVATION_CODE = "activation_code";
    private static final String PREF_KEY_PIN_CODE = "pin_code";
    private static final String PREF_KEY_EPG = "epg";

    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory values at once and writes the file in the background, so a get
     * right after a set already sees the new value.
     */
    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getUserName() {
        return preferences.getString(PREF_KEY_USER_NAME, null);
    }

    public void setUserName(String userName) {
        put(PREF_KEY_USER_NAME, userName);
    }

    public String getPassword() {
        return preferences.getString(PREF_KEY_PASSWORD, null);
    }

    public void setPassword(String password) {
        put(PREF_KEY_PASSWORD, password);
    }

    public String getBaseUrl() {
        return preferences.getString(PREF_KEY_BASE_URL, null);
    }

    public void setBaseUrl(String baseUrl) {
        put(PREF_KEY_BASE_URL, baseUrl);
    }

    /**
     * Seconds since the epoch, as text; null for a lifetime subscription.
     */
    public String getPrefKeyExpireDate() {
        return preferences.getString(PREF_KEY_EXPIRE_DATE, null);
    }

    public void setPrefKeyExpireDate(String expireDate) {
        put(PREF_KEY_EXPIRE_DATE, expireDate);
    }

    /**
     * There is a getter but no setter for the activation code, so this class only reads that key.
     */
    public String getActivationCode() {
        return preferences.getString(PREF_KEY_ACTIVATION_CODE, null);
    }

    public String getPinCode() {
        return preferences.getString(PREF_KEY_PIN_CODE, null);
    }

    public void setPinCode(String pinCode) {
        put(PREF_KEY_PIN_CODE, pinCode);
    }

    /**
     * Non-null while the EPG switch is on.
     */
    public String getEPG() {
        return preferences.getString(PREF_KEY_EPG, null);
    }

    public void setEPG(String epg) {
        put(PREF_KEY_EPG, epg);
    }
}
