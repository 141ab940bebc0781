/*
 * Groups a season's id, name and episode list, and passes them between Android components as a
 * Parcelable. writeToParcel writes id, name and episodes in the order the Parcel constructor reads
 * them.
 */
package uz.gals.android_tv.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A season of a series with its episodes. Plain fields, so Gson reads and writes it as it is.
 */
public class Season implements Parcelable {

    private int id;

    private String name;

    private List<Content> episodes = new ArrayList<>();

    public Season() {
    }

    protected Season(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // createTypedArrayList builds a new list, which replaces the one from the field
        // initializer instead of filling it.
        episodes = in.createTypedArrayList(Content.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeTypedList(episodes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Season> CREATOR = new Creator<Season>() {
        @Override
        public Season createFromParcel(Parcel in) {
            return new Season(in);
        }

        @Override
        public Season[] newArray(int size) {
            return new Season[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Content> getEpisodes() {
        return episodes;
    }

    /**
     * The setter stores the caller's list itself, and getEpisodes returns the live list, so
     * outside changes show up in the season.
     */
    public void setEpisodes(List<Content> episodes) {
        this.episodes = episodes;
    }
}
