package com.onesignal;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the OneSignal 3.x SDK. No push service is reached here: the tags are kept in
 * memory, and the host delivers a push with {@link #deliver(JSONObject)} to the handler
 * registered through {@link #startInit(Context)}.
 */
public class OneSignal {

    public enum OSInFocusDisplayOption {
        None
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface GetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    private static final Map<String, String> tags = new LinkedHashMap<>();
    private static NotificationReceivedHandler receivedHandler;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * The settings chain; only the received handler takes effect, on init.
     */
    public static class Builder {
        private NotificationReceivedHandler handler;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
            receivedHandler = handler;
        }
    }

    public static synchronized void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static synchronized void deleteTag(String key) {
        tags.remove(key);
    }

    /**
     * Deletes the keys listed in a JSON array string. A string that is not a JSON array deletes
     * nothing.
     */
    public static synchronized void deleteTags(String jsonArrayString) {
        try {
            JSONArray keys = new JSONArray(jsonArrayString);
            for (int i = 0; i < keys.length(); i++) {
                tags.remove(keys.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers at once, on the calling thread, with a copy of the tags held.
     */
    public static void getTags(GetTagsHandler handler) {
        JSONObject copy;
        synchronized (OneSignal.class) {
            copy = new JSONObject(tags);
        }
        handler.tagsAvailable(copy);
    }

    /**
     * Called by the host: hands a push with the given additional data to the registered handler
     * on the calling thread. Before init there is no handler and the push is dropped.
     */
    public static void deliver(JSONObject additionalData) {
        NotificationReceivedHandler handler = receivedHandler;
        if (handler == null)
            return;
        OSNotification notification = new OSNotification();
        notification.payload.additionalData = additionalData;
        handler.notificationReceived(notification);
    }
}
