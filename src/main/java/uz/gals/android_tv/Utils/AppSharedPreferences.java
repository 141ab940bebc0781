/*
 * Wraps one injected SharedPreferences with typed put and get helpers for ints, longs, strings and
 * dates under caller-chosen keys. Writes go through apply, which queues the disk write, except
 * setPlayerType, which uses commit and writes synchronously. Reads return 0, or an empty string,
 * when a key is absent.
 */
package uz.gals.android_tv.Utils;

import android.content.SharedPreferences;

import java.util.Date;

import javax.inject.Inject;

import uz.gals.android_tv.Constants;

public class AppSharedPreferences {

    private SharedPreferences defaultSharedPreferences;
    private SharedPreferences mSharedPreferences;
    public static final String PASSWORD = "PASSWORD";
    public static final String LOGIN = "LOGIN";
    public static final String ACCESS_TOKEN = "token";
    public static final String ACCESS_TOKEN_DATE = "token_date";

    @Inject
    public AppSharedPreferences(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    public void putData(String key, int data) {
        mSharedPreferences.edit().putInt(key, data).apply();
    }

    public void putData(String key, long data) {
        mSharedPreferences.edit().putLong(key, data).apply();
    }

    public void putData(String key, String data) {
        mSharedPreferences.edit().putString(key, data).apply();
    }

    /**
     * Dates are stored as epoch milliseconds; read them back with getLongData and new Date(value).
     * A null date throws NullPointerException.
     */
    public void putData(String key, Date data) {
        mSharedPreferences.edit().putLong(key,data.getTime()).apply();
    }

    public void setPlayerType(int playerType) {
        mSharedPreferences.edit().putInt(Constants.PLAYER_TYPE, playerType).commit();
    }

    public int getPlayerType() {
        // Returns 0 when nothing is stored, which is neither BUILT_IN (1) nor ANOTHER_PLAYER (2).
        return mSharedPreferences.getInt(Constants.PLAYER_TYPE,0);
    }


    /**
     * Each getter must match the type its key was written with; SharedPreferences throws
     * ClassCastException on a mismatch, such as getData on a key written by the Date overload.
     */
    public int getData(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public String getStringData(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public long getLongData(String key) {
        return mSharedPreferences.getLong(key, 0);
    }

}
