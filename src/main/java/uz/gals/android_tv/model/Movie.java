/*
 * Holds one movie. Gson maps JSON keys such as short_story, descr, date and category onto fields,
 * and ORMLite stores id, title, short story, description, xfields and release date in the movies
 * table. Parcelable carries every field except isSerialCat. urls and categories have no columns,
 * so they exist only in JSON and parcels. The Parcel constructor reads in the order writeToParcel
 * writes, with the release date encoded as a long.
 */
package uz.gals.android_tv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents a Movie-object from the server side. A movie contains unique ID,
 * title, short story text, description, release date, categories and
 * the movie's xfields.
 *
 */
@SuppressWarnings({"UnusedDeclaration"})
@DatabaseTable(tableName = Movie.TABLE_NAME_MOVIE)
public class Movie implements Parcelable{
    // The table annotation uses this name, and the column annotations below use the field
    // constants.
    public static final String TABLE_NAME_MOVIE = "movies";

    public static final String FIELD_MOVIE_ID = "id";
    public static final String FIELD_MOVIE_TITLE = "title";
    public static final String FIELD_MOVIE_SHORT_STORY = "shortStory";
    public static final String FIELD_MOVIE_DESCRIPTION = "description";
    public static final String FIELD_MOVIE_XFIELDS = "xfields";
    public static final String FIELD_MOVIE_RELEASE_DATE = "releaseDate";


    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = FIELD_MOVIE_ID, id = true)
    private int id;

    @Expose
    @SerializedName("title")
    @DatabaseField(columnName = FIELD_MOVIE_TITLE)
    private String title;

    @Expose
    @SerializedName("short_story")
    @DatabaseField(columnName = FIELD_MOVIE_SHORT_STORY)
    private String shortStory;

    // The JSON key descr fills description.
    @Expose
    @SerializedName("descr")
    @DatabaseField(columnName = FIELD_MOVIE_DESCRIPTION)
    private String description;

    @Expose
    @SerializedName("xfields")
    @DatabaseField(columnName = FIELD_MOVIE_XFIELDS)
    private String xfields;

    // The JSON key date fills releaseDate, which ORMLite also stores as a column.
    @Expose
    @SerializedName("date")
    @DatabaseField(columnName = FIELD_MOVIE_RELEASE_DATE)
    private Date releaseDate;

    // Not a column. The full constructor starts it as an empty list, while the no-argument
    // constructor leaves it null.
    @Expose
    @SerializedName("urls")
    private List<Content> urls;

    // Has no Gson or ORMLite annotation and is not written to the parcel, so a movie rebuilt from
    // a parcel starts with false.
    private boolean isSerialCat;

    public boolean isSerialCat() {
        return isSerialCat;
    }

    public void setSerialCat(boolean serialCat) {
        isSerialCat = serialCat;
    }

    // The JSON category value is kept as one string and is not stored in the table.
    @Expose
    @SerializedName("category")
    private String categories;

    // ORMLite needs a no-argument constructor to create objects before filling them from a row.
    public Movie() {
    }

    public Movie(int id, String title, String short_story, String description, String xfields, Date releaseDate, String categories) {
        this.id = id;
        this.title = title;
        this.shortStory = short_story;
        this.description = description;
        this.xfields = xfields;
        this.releaseDate = releaseDate;
        this.urls = new ArrayList<Content>();
        this.categories = categories;
    }

    public List<Content> getUrls() {
        return urls;
    }

    public Movie(Parcel parcel) {
        this.id = parcel.readInt();
        this.title = parcel.readString();
        this.shortStory = parcel.readString();
        this.description = parcel.readString();
        this.xfields = parcel.readString();
        // A value of -1 marks a missing date; any other value is epoch milliseconds turned back
        // into a Date.
        long releaseTime = parcel.readLong();
        this.releaseDate = releaseTime == -1 ? null : new Date(releaseTime);
        this.categories = parcel.readString();
        this.urls = parcel.createTypedArrayList(Content.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(shortStory);
        dest.writeString(description);
        dest.writeString(xfields);
        // writeLong cannot carry null, so a missing date is written as -1.
        dest.writeLong(releaseDate == null ? -1 : releaseDate.getTime());
        dest.writeString(categories);
        // urls goes last, matching createTypedArrayList at the end of the Parcel constructor.
        dest.writeTypedList(urls);
    }

    // The static factory Android requires to rebuild a movie, or an array of them, from a parcel.
    public static final Parcelable.Creator<Movie> CREATOR
            = new Parcelable.Creator<Movie>() {

        @Override
        public Movie createFromParcel(final Parcel source) {
            return new Movie(source);
        }

        @Override
        public Movie[] newArray(final int size) {
            return new Movie[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortStory() {
        return shortStory;
    }

    public void setShortStory(String short_story) {
        this.shortStory = short_story;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrls(List<Content> urls) {
        this.urls = urls;
    }

    public String getXfields() {
        return xfields;
    }

    public void setXfields(String xfields) {
        this.xfields = xfields;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }
}
