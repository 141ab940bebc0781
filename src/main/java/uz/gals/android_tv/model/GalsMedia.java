/*
 * Holds a media item's name, stream URL, an int logo and a play-list cursor, and ships all four
 * through a Parcel. The Parcel constructor must read name, url, logo and cursor in the same order
 * that writeToParcel writes them. name and url also carry Gson and OrmLite annotations, so they
 * map to JSON keys and table columns.
 */
package uz.gals.android_tv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * One playable item: a name and a stream URL. The cursor (its place in a play list) travels
 * through the Parcel with it.
 */
public class GalsMedia implements Parcelable {

    @SerializedName("name")
    @DatabaseField
    private String name;

    @SerializedName("url")
    @DatabaseField
    private String url;

    /**
     * logo is set only by the three-argument constructor or from a Parcel, and it has no getter.
     */
    private int logo;

    private int cursor;

    public GalsMedia() {
    }

    /**
     * This constructor leaves cursor at 0.
     */
    public GalsMedia(String name, String url, int logo) {
        this.name = name;
        this.url = url;
        this.logo = logo;
    }

    protected GalsMedia(Parcel in) {
        name = in.readString();
        url = in.readString();
        logo = in.readInt();
        cursor = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeInt(logo);
        dest.writeInt(cursor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GalsMedia> CREATOR = new Creator<GalsMedia>() {
        @Override
        public GalsMedia createFromParcel(Parcel in) {
            return new GalsMedia(in);
        }

        @Override
        public GalsMedia[] newArray(int size) {
            return new GalsMedia[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }
}
