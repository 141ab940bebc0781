/*
 * Keeps the full description of one movie or series, text fields plus category, season, content,
 * file and screenshot lists, and moves it between Android components as a Parcelable.
 * writeToParcel emits the id, eleven strings, four typed lists and then the screenshot strings,
 * and the Parcel constructor reads them back in that exact order, so a new field must go into both
 * at the same place in the sequence. Getters hand out the live lists rather than copies; fileList
 * and screenShots have no setters and are filled through their getters or from a Parcel.
 */
package uz.gals.android_tv.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A movie or series as the screens show it, filled by ParseUtils. Every list is an ArrayList and
 * never null, also after a Parcel round trip.
 */
public class MovieModel implements Parcelable {

    private int id;
    private String title;
    private String imgUrl;
    private String details;
    private String crowd;
    private String director;
    private String producer;
    private String quality;
    private String sound;
    private String year;
    private String origin;
    private String originalTitle;
    /**
     * The setters replace these lists with the caller's own object, so later changes to the passed
     * list show up in the model.
     */
    private List<Category> categories = new ArrayList<>();
    private List<Season> seasons = new ArrayList<>();
    private List<Content> contentList = new ArrayList<>();
    private ArrayList<Content> fileList = new ArrayList<>();
    private List<String> screenShots = new ArrayList<>();

    /**
     * The JSON the model was parsed from. It is not parcelled.
     */
    public transient JSONObject raw;

    /**
     * The empty constructor leaves id 0, every string and raw null, and every list empty, ready
     * for the setters.
     */
    public MovieModel() {
    }

    /**
     * Field initializers run before this body, so each list already exists when readTypedList
     * fills it.
     */
    protected MovieModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        imgUrl = in.readString();
        details = in.readString();
        crowd = in.readString();
        director = in.readString();
        producer = in.readString();
        quality = in.readString();
        sound = in.readString();
        year = in.readString();
        origin = in.readString();
        originalTitle = in.readString();
        // readTypedList fills the given list in place, reusing the ArrayList the initializer
        // created instead of allocating a new one.
        in.readTypedList(categories, Category.CREATOR);
        in.readTypedList(seasons, Season.CREATOR);
        in.readTypedList(contentList, Content.CREATOR);
        in.readTypedList(fileList, Content.CREATOR);
        // Screenshots come last as plain strings, matching the final writeStringList call.
        in.readStringList(screenShots);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeString accepts null and readString returns null for it, so unset text fields come
        // back from the round trip as null.
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeString(details);
        dest.writeString(crowd);
        dest.writeString(director);
        dest.writeString(producer);
        dest.writeString(quality);
        dest.writeString(sound);
        dest.writeString(year);
        dest.writeString(origin);
        dest.writeString(originalTitle);
        // Each typed list is written as a count followed by every element through its own
        // writeToParcel, so the Category, Season and Content parcel formats are nested inside this
        // one.
        dest.writeTypedList(categories);
        dest.writeTypedList(seasons);
        dest.writeTypedList(contentList);
        dest.writeTypedList(fileList);
        dest.writeStringList(screenShots);
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors among the contents.
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild MovieModel instances and arrays from
     * a Parcel.
     */
    public static final Creator<MovieModel> CREATOR = new Creator<MovieModel>() {
        @Override
        public MovieModel createFromParcel(Parcel in) {
            return new MovieModel(in);
        }

        @Override
        public MovieModel[] newArray(int size) {
            return new MovieModel[size];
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getCrowd() {
        return crowd;
    }

    public void setCrowd(String crowd) {
        this.crowd = crowd;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<Season> seasons) {
        this.seasons = seasons;
    }

    public List<Content> getContentList() {
        return contentList;
    }

    public void setContentList(List<Content> contentList) {
        this.contentList = contentList;
    }

    public ArrayList<Content> getFileList() {
        return fileList;
    }

    public List<String> getScreenShots() {
        return screenShots;
    }
}
