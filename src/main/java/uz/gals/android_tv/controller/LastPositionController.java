/*
 * Keeps playback progress as JSON strings in the app's default SharedPreferences. savePosition
 * writes the same record under two keys: the title, and a fixed last-media key. That way the
 * latest save of any title can be read without knowing the title. The getLastPosition overloads
 * parse one of those keys back into a LastPosition and return null when the key is absent. Watched
 * episodes are marked separately, with the episode URL itself used as the key.
 */
package uz.gals.android_tv.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LastPositionController {

    /**
     * A marker value, not a key: saveWatchedEpisode stores it under the URL and isWatched compares
     * against it.
     */
    private static final String WATCHED_EPISODE = "w_episode";

    private static final String URL = "url";
    private static final String TITLE = "title";
    private static final String POSITION = "position";
    private static final String SEASON = "season";
    private static final String MEDIA_ID = "media_id";
    private static final String TYPE = "type";
    private static final String TIME = "time";

    private static final String LAST_MEDIA = "last_media";

    private SharedPreferences sharedPreferences;

    public LastPositionController(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void saveWatchedEpisode(String url) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an isWatched call right after already sees the mark.
        sharedPreferences.edit().putString(url, WATCHED_EPISODE)
                .apply();
    }

    public boolean isWatched(String url) {
        // Objects.equals accepts the null returned for an unmarked URL and gives false instead of
        // throwing.
        return Objects.equals(sharedPreferences.getString(url, null), WATCHED_EPISODE);
    }

    public void savePosition(int id, String url, String title, int type, int position, int time, String seasonJSON) {
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null seasonJSON is stored as JSON
            // null; it reads back as "null", which Gson turns into no season.
            json.put(MEDIA_ID, id)
                    .put(TYPE, type)
                    .put(TIME, time)
                    .put(URL, url)
                    .put(TITLE, title)
                    .put(POSITION, position)
                    .put(SEASON, seasonJSON == null ? JSONObject.NULL : seasonJSON);
        } catch (JSONException e) {
            // A JSONException is only printed here; the record is still saved below with whatever
            // keys were put before the failure.
            e.printStackTrace();
        }
        // The title key keeps one record per title, while LAST_MEDIA is overwritten on every save,
        // so it holds the latest call.
        sharedPreferences.edit().putString(title, json.toString())
                .putString(LAST_MEDIA, json.toString())
                .apply();
    }

    public void resetLastPosition(String title) {
        // putString with null removes the key. LAST_MEDIA is cleared even when its record belongs
        // to a different title than the one passed.
        sharedPreferences.edit().putString(title, null)
                .putString(LAST_MEDIA, null)
                .apply();
    }

    /**
     * Returns the record from the latest savePosition, or null if none exists or it was reset; a
     * missing field throws JSONException.
     */
    public LastPosition getLastPosition() throws JSONException {
        String jsonString = sharedPreferences.getString(LAST_MEDIA, null);
        LastPosition lastPosition = null;
        if (jsonString != null) {
            JSONObject json = new JSONObject(jsonString);
            lastPosition = new LastPosition();
            lastPosition.mediaId = json.getInt(MEDIA_ID);
            lastPosition.type = json.getInt(TYPE);
            lastPosition.time = json.getInt(TIME);
            lastPosition.url = json.getString(URL);
            lastPosition.seasonJSON = json.getString(SEASON);
            lastPosition.title = json.getString(TITLE);
            lastPosition.position = json.getInt(POSITION);
        }
        return lastPosition;
    }

    /**
     * Same parsing, but reads the per-title key.
     */
    public LastPosition getLastPosition(String title) throws JSONException {
        String jsonString = sharedPreferences.getString(title, null);
        LastPosition lastPosition = null;
        if (jsonString != null) {
            JSONObject json = new JSONObject(jsonString);
            lastPosition = new LastPosition();
            lastPosition.mediaId = json.getInt(MEDIA_ID);
            lastPosition.type = json.getInt(TYPE);
            lastPosition.time = json.getInt(TIME);
            lastPosition.url = json.getString(URL);
            lastPosition.seasonJSON = json.getString(SEASON);
            lastPosition.title = json.getString(TITLE);
            lastPosition.position = json.getInt(POSITION);
        }

        return lastPosition;
    }


    /**
     * Returns the title's record only when its saved position matches; for example, a record saved
     * with position 3 is returned for 3 and null for 4.
     */
    public LastPosition getLastPosition(String title, int position) throws JSONException {
        String jsonString = sharedPreferences.getString(title, null);
        LastPosition lastPosition = null;
        if (jsonString != null) {
            JSONObject json = new JSONObject(jsonString);
            lastPosition = new LastPosition();
            lastPosition.mediaId = json.getInt(MEDIA_ID);
            lastPosition.type = json.getInt(TYPE);
            lastPosition.time = json.getInt(TIME);
            lastPosition.url = json.getString(URL);
            lastPosition.seasonJSON = json.getString(SEASON);
            lastPosition.title = json.getString(TITLE);
            lastPosition.position = json.getInt(POSITION);
        }

        if (lastPosition != null && lastPosition.position == position)
            return lastPosition;

        return null;
    }

    /**
     * Plain holder that the getLastPosition overloads fill field by field.
     */
    public static class LastPosition {
        public int mediaId;
        public int type;
        public int time;
        public int position;
        public String url;
        public String seasonJSON;
        public String title;
        public ArrayList<String> watchedEpisodes = new ArrayList<>();
    }
}
