/*
 * Retrofit interface whose POST calls each choose a server action through the do query parameter.
 * Every method returns a raw ResponseBody, so callers parse the JSON themselves; the list and
 * search calls share MovieListRequest, and both detail calls share OneMovieRequest.
 */
package uz.gals.android_tv.networking.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import uz.gals.android_tv.networking.models.MovieListRequest;
import uz.gals.android_tv.networking.models.OneMovieRequest;
import uz.gals.android_tv.networking.models.RequestHeader;
import uz.gals.android_tv.networking.models.SetFavoriteRequest;

public interface MovieService {
    @POST("index.php?do=table_new")
    Call<ResponseBody> getLatestMovies(@Body MovieListRequest request);

    @POST("index.php?do=popular_table_new")
    Call<ResponseBody> getPopularMovies(@Body MovieListRequest request);

    @POST("index.php?do=get_favorite")
    Call<ResponseBody> getFavorites(@Body RequestHeader request);

    @POST("index.php?do=onepost")
    Call<ResponseBody> getOneMovies(@Body OneMovieRequest request);

    @POST("index.php?do=onepost_new")
    Call<ResponseBody> getOneMoviesNewOne(@Body OneMovieRequest request);

    @POST("index.php?do=set_favorite")
    Call<ResponseBody> setFavorite(@Body SetFavoriteRequest request);

    /**
     * Both MovieListRequest constructors leave search null, so callers must set it with setSearch
     * before this call.
     */
    @POST("index.php?do=searchtable")
    Call<ResponseBody> searchMovies(@Body MovieListRequest request);
}
