package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of every call that needs the user; the token travels in the JSON body.
 */
public class RequestHeader {

    @SerializedName("token")
    private String token;

    public RequestHeader(String token) {
        this.token = token;
    }
}
