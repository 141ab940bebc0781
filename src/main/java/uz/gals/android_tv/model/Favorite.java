/*
 * Stores one favourite entry. Gson fills it from JSON, ORMLite keeps id, title, image and type in
 * the favoritess table, and Parcelable carries it between components, urls included. urls is not a
 * column, so it exists only in JSON and parcels. A favourite built from a MovieModel always gets
 * type 1. In both parcel directions the order is id, title, image, type, urls.
 */
package uz.gals.android_tv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = Favorite.TABLE_NAME_FAVORITE)
public class Favorite implements Parcelable {
    /**
     * The table annotation uses this name, and the column annotations below use the field
     * constants.
     */
    public static final String TABLE_NAME_FAVORITE = "favoritess";

    public static final String FIELD_FAVORITE_ID = "id";
    public static final String FIELD_FAVORITE_TITLE = "title";
    /**
     * The constant's value is the image column name, and that column holds the image field.
     */
    public static final String FIELD_FAVORITE_SHORT_STORY = "image";
    public static final String FIELD_FAVORITE_DESCRIPTION = "description";
    public static final String FIELD_FAVORITE_XFIELDS = "xfields";
    public static final String FIELD_FAVORITE_RELEASE_DATE = "releaseDate";
    public static final String FIELD_FAVORITE_TYPE = "type";

    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = FIELD_FAVORITE_ID, id = true)
    private int id;

    @Expose
    @SerializedName("title")
    @DatabaseField(columnName = FIELD_FAVORITE_TITLE)
    private String title;

    /**
     * The JSON key short_story is read into image.
     */
    @Expose
    @SerializedName("short_story")
    @DatabaseField(columnName = FIELD_FAVORITE_SHORT_STORY)
    private String image;

    @Expose
    @SerializedName("type")
    @DatabaseField(columnName = FIELD_FAVORITE_TYPE)
    private int type;

    /**
     * Has no DatabaseField, so rows loaded by ORMLite leave it unset until setUrls is called.
     */
    @Expose
    @SerializedName("urls")
    private List<Content> urls;

    public Favorite() {
    }

    /**
     * Starts with an empty urls list.
     */
    public Favorite(int id, String title, String image, int type) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.type = type;
        this.urls = new ArrayList<>();
    }


    /**
     * Copies id, title and image URL from the movie model, and leaves urls null.
     */
    public Favorite(MovieModel movie) {
        this.id = movie.getId();
        this.title = movie.getTitle();
        this.image = movie.getImgUrl();
        this.type = 1;
    }

    public List<Content> getUrls() {
        return urls;
    }

    /**
     * createTypedArrayList returns null when writeToParcel wrote a null list, so null urls stay
     * null after a round trip.
     */
    public Favorite(Parcel parcel) {
        this.id = parcel.readInt();
        this.title = parcel.readString();
        this.image = parcel.readString();
        this.type = parcel.readInt();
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
        dest.writeString(image);
        dest.writeInt(type);
        dest.writeTypedList(urls);
    }

    /**
     * The static factory Android requires to rebuild a favourite, or an array of them, from a
     * parcel.
     */
    public static final Parcelable.Creator<Favorite> CREATOR
            = new Parcelable.Creator<Favorite>() {

        @Override
        public Favorite createFromParcel(final Parcel source) {
            return new Favorite(source);
        }

        @Override
        public Favorite[] newArray(final int size) {
            return new Favorite[size];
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrls(List<Content> urls) {
        this.urls = urls;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
