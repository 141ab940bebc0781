package uz.gals.android_tv.networking.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the movie provider: a code (1 = ok), a message and the payload under "data".
 */
public class MovieResponse<T> {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T movies;

    public MovieResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public T getMovies() {
        return movies;
    }

    public void setMovies(T movies) {
        this.movies = movies;
    }
}
