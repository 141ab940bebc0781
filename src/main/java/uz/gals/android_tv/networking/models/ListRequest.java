package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

/**
 * Paging fields of a list call: offset, page size, "movie"/"serials" (or "") and the sort field
 * ("news_count", "news_read" or null).
 */
public class ListRequest extends RequestHeader {

    @SerializedName("start")
    private int start;

    @SerializedName("limit")
    private int limit;

    @SerializedName("language")
    private String language;

    @SerializedName("sort")
    private String sort;

    public ListRequest(String token, int start, int limit, String language, String sort) {
        super(token);
        this.start = start;
        this.limit = limit;
        this.language = language;
        this.sort = sort;
    }
}
