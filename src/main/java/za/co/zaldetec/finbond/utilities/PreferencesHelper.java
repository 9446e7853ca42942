/*
 * Each getter reads one string key and returns null when that key was never written. Each setter
 * writes one key with apply, which saves in the background. The constructor seeds the installation
 * date once, and setValues and purgeValue let callers write or remove any key by name.
 */
package za.co.zaldetec.finbond.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

/**
 * The app's stored values, over SharedPreferences. The keys are the ones the callers write
 * through setValues and purgeValue: zzzv user status, zzzx ID number, zzzw cell number, zzyy
 * client number, zzzy session id.
 */
public class PreferencesHelper {
    private static final String USER_STATUS = "zzzv";
    private static final String ID_NUMBER = "zzzx";
    private static final String CELL_NUMBER = "zzzw";
    private static final String CLIENT_NUMBER = "zzyy";
    private static final String SESSION_ID = "zzzy";
    private static final String DEVICE_IDENTIFIER = "zzzu";
    private static final String INSTALLATION_DATE = "zzzt";
    private static final String LANGUAGE = "zzzs";

    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        // The application context is used, so the helper holds no activity. Every instance opens
        // the same private preferences file and sees the same values.
        preferences = context.getApplicationContext().getSharedPreferences("finbond", Context.MODE_PRIVATE);
        // The first run's date stands for the installation date the registration sends.
        if (!preferences.contains(INSTALLATION_DATE)) {
            preferences.edit().putString(INSTALLATION_DATE,
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date())).apply();
        }
    }

    public String getDeviceIdentifier() { return preferences.getString(DEVICE_IDENTIFIER, null); }

    public void setDeviceIdentifier(String value) { preferences.edit().putString(DEVICE_IDENTIFIER, value).apply(); }

    public String getUserStatus() { return preferences.getString(USER_STATUS, null); }

    public void setUserStatus(String value) { preferences.edit().putString(USER_STATUS, value).apply(); }

    public String getUserIDNumber() { return preferences.getString(ID_NUMBER, null); }

    public String getUserClientNumber() { return preferences.getString(CLIENT_NUMBER, null); }

    public String getUserCellNumber() { return preferences.getString(CELL_NUMBER, null); }

    public String getSessionID() { return preferences.getString(SESSION_ID, null); }

    public void setSessionID(String value) { preferences.edit().putString(SESSION_ID, value).apply(); }

    public String getInstallationDate() { return preferences.getString(INSTALLATION_DATE, null); }

    public String getLanguage() { return preferences.getString(LANGUAGE, null); }

    public void setLanguage(String value) { preferences.edit().putString(LANGUAGE, value).apply(); }

    public void setValues(List<Pair<String, String>> values) {
        // All pairs go into one editor and one apply, so they are saved together. A repeated key
        // keeps its last value, and a null value removes the key, as putString with null does.
        SharedPreferences.Editor editor = preferences.edit();
        for (Pair<String, String> value : values) {
            editor.putString(value.getFirst(), value.getSecond());
        }
        editor.apply();
    }

    public void purgeValue(String key) { preferences.edit().remove(key).apply(); }
}
