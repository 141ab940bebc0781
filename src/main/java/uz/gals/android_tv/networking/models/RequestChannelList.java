package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the channel list; the app sends an empty filter.
 */
public class RequestChannelList extends RequestHeader {

    @SerializedName("filter")
    private String filter;

    public RequestChannelList(String token, String filter) {
        super(token);
        this.filter = filter;
    }
}
