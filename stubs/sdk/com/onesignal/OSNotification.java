package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for the OneSignal 3.x SDK's OSNotification: a received push and its payload.
 */
public class OSNotification {

    public Payload payload = new Payload();

    /**
     * The push content; additionalData holds the custom key/value data sent with it.
     */
    public static class Payload {
        public JSONObject additionalData;
    }
}
