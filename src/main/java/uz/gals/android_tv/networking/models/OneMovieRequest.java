package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for one movie by its id.
 */
public class OneMovieRequest extends RequestHeader {

    @SerializedName("id")
    private int id;

    public OneMovieRequest(String token, int id) {
        super(token);
        this.id = id;
    }
}
