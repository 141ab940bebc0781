/*
 * Holds the latest movies, popular movies and categories shown on the TV home screen and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor,
 * reached through CREATOR, handle the three lists in the same fixed order, so any field added or
 * moved must change in both. The two-list constructor leaves categories null.
 */
package uz.gals.android_tv.networking.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.MovieModel;

public class TvHomePage implements Parcelable {

    private List<MovieModel> latestMovies;
    private List<MovieModel> popularMovies;
    private List<Category> categories;

    public TvHomePage() {
    }

    public TvHomePage(List<MovieModel> latestMovies, List<MovieModel> popularMovies, List<Category> categories) {
        this.latestMovies = latestMovies;
        this.popularMovies = popularMovies;
        this.categories = categories;
    }

    public TvHomePage(List<MovieModel> latestMovies, List<MovieModel> popularMovies) {
        this.latestMovies = latestMovies;
        this.popularMovies = popularMovies;
    }


    /**
     * Reads follow the write order exactly; moving the categories read first would try to decode
     * movie data as categories.
     */
    protected TvHomePage(Parcel in) {
        latestMovies = in.createTypedArrayList(MovieModel.CREATOR);
        popularMovies = in.createTypedArrayList(MovieModel.CREATOR);
        categories = in.createTypedArrayList(Category.CREATOR);
    }

    /**
     * Used by Android to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TvHomePage> CREATOR = new Creator<TvHomePage>() {
        @Override
        public TvHomePage createFromParcel(Parcel in) {
            return new TvHomePage(in);
        }

        @Override
        public TvHomePage[] newArray(int size) {
            return new TvHomePage[size];
        }
    };

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<MovieModel> getLatestMovies() {
        return latestMovies;
    }

    public void setLatestMovies(List<MovieModel> latestMovies) {
        this.latestMovies = latestMovies;
    }

    public List<MovieModel> getPopularMovies() {
        return popularMovies;
    }

    public void setPopularMovies(List<MovieModel> popularMovies) {
        this.popularMovies = popularMovies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as length -1 and read back as null, so absent lists survive the
        // round trip as null, not as empty lists.
        parcel.writeTypedList(latestMovies);
        parcel.writeTypedList(popularMovies);
        parcel.writeTypedList(categories);
    }
}
