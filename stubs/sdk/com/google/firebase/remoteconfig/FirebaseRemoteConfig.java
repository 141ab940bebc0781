package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (pre-2019 API): fetch reads the string values under the
 * "remote_config" key of the Firebase stand-in's data file (system property "firebase.data");
 * activateFetched makes them the ones getString returns. A fetch always reads the file, whatever
 * the cache expiration.
 */
public class FirebaseRemoteConfig {

    public static final String DATA_KEY = "remote_config";

    private static FirebaseRemoteConfig instance;

    private final Info info = new Info();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null)
            instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        info.settings = settings;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Returns a completed task: successful when the file was read, failed otherwise. Its
     * listeners run on the main thread.
     */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        try {
            JSONObject values = FirebaseDatabase.loadData().optJSONObject(DATA_KEY);
            Map<String, String> map = new HashMap<>();
            if (values != null) {
                for (Iterator<String> it = values.keys(); it.hasNext(); ) {
                    String key = it.next();
                    map.put(key, values.optString(key));
                }
            }
            fetched = map;
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Returns false when there was no new fetch to activate.
     */
    public synchronized boolean activateFetched() {
        if (fetched == null)
            return false;
        active = fetched;
        fetched = null;
        return true;
    }

    /**
     * The active value, or "" for a key that has none.
     */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    /**
     * The state of this instance; holds the settings last set.
     */
    public static class Info {
        private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

        public FirebaseRemoteConfigSettings getConfigSettings() {
            return settings;
        }
    }
}
