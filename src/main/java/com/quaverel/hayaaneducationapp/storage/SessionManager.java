package com.quaverel.hayaaneducationapp.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session and the app's small settings, kept in one SharedPreferences file.
 * A key never stored reads as "" (booleans as false), and the language defaults to "en".
 */
public class SessionManager {

    private static final String PREFS_NAME = "hayaan_session";
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Android keeps one SharedPreferences object per file, so every instance shares the same values.
     */
    public static SessionManager getInstance(Context context) {
        return new SessionManager(context);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getStoreString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    /**
     * "en" for English; any other value (such as "so") selects the Somali texts.
     */
    public String getLanguage() {
        String language = preferences.getString("language", "en");
        return language == null || language.isEmpty() ? "en" : language;
    }

    public void writeBooleanPrefs(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean readBooleanPrefs(String key) {
        return preferences.getBoolean(key, false);
    }
}
