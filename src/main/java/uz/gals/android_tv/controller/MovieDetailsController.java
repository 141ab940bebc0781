/*
 * Runs the movie details screen: it asks the server for one movie, turns the JSON into a
 * MovieModel and pushes its fields into a bound MovieDetailsView, and it keeps favorites in step
 * across the local database, OneSignal tags and the server. bind must come before the load calls,
 * or the progress bar and results never reach a view; unbind sets the view to null, and every
 * callback checks it, so replies that arrive later are dropped. The services are passed to the
 * constructor, and then the members injector assigns them again together with the database helper
 * and preferences, so all four fields are set only after both steps have run.
 */
package uz.gals.android_tv.controller;

import android.util.Log;

import com.onesignal.OneSignal;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.Utils.ParseUtils;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.networking.exceptions.ApiResponseCodeException;
import uz.gals.android_tv.networking.models.OneMovieRequest;
import uz.gals.android_tv.networking.models.SetFavoriteRequest;
import uz.gals.android_tv.networking.services.CategoryService;
import uz.gals.android_tv.networking.services.MovieService;
import uz.gals.android_tv.view.MovieDetailsView;

public class MovieDetailsController implements IMovieDetailsController {

    public static final String TAG = "MovieDetailsController";

    /**
     * Null before bind and after unbind; each network callback tests it before any view call.
     */
    private MovieDetailsView view;
    /**
     * Assigned by the members injector after construction, so it is still null while the
     * constructor runs; only the favorites methods use it.
     */
    @Inject
    IDatabaseHelper databaseHelper;

    @Inject
    MovieService movieService;

    @Inject
    CategoryService categoryService;
    /**
     * The "token" entry is read fresh for each request; if none is stored, "" is sent.
     */
    @Inject
    AppSharedPreferences appSharedPreferences;


    @Inject
    public MovieDetailsController(MovieService movieService, CategoryService categoryService) {

        this.categoryService = categoryService;
        this.movieService = movieService;

    }

    @Override
    public void bind(MovieDetailsView view) {
        Log.d(TAG, "binding view...");
        this.view = view;
    }

    @Override
    public void unbind() {
        Log.d(TAG, "Unbind view...");
        view = null;
    }

    /**
     * Shows progress, sends the stored token and the id, and parses the reply on Retrofit's
     * callback; any exception while parsing is passed to onFailure, so that both paths hide
     * progress in the same way.
     */
    @Override
    public void getMovie(int id) {
        Log.d(TAG, "do load movie...");
        if (view != null)
            view.showProgress();

        final String token = appSharedPreferences.getSharedPreferences().getString("token", "");
        OneMovieRequest oneMovieRequest = new OneMovieRequest(
                token,
                id
        );
        Call<ResponseBody> movieCall = movieService.getOneMovies(oneMovieRequest);
        movieCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (view != null) {
                    try {
                        Log.d(TAG, "Movie loaded!");
                        view.hideProgress();
                        // For an unsuccessful HTTP reply Retrofit gives a null body, so the
                        // NullPointerException here, like a reply without a "data" object, goes to
                        // the catch below.
                        String responseBody = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseBody);
                        MovieModel movieModel = ParseUtils.parseMovie(jsonObject.getJSONObject("data"), false);
                        view.setUpMovie(movieModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(call, e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (view != null) {
                    view.hideProgress();
                    // An ApiResponseCodeException is matched as the cause, network errors as the
                    // throwable itself; any other throwable, such as a JSONException passed from
                    // onResponse, only hides progress and shows no message.
                    if (t.getCause() instanceof ApiResponseCodeException) {
                        view.showApiError();
                    } else if (t instanceof ConnectException || t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                        view.showNoConnection();
                    }
                }
            }
        });
    }

    /**
     * Same flow as getMovie, but it calls a different endpoint and also reads a top-level
     * "episodes" array that sits beside "data".
     */
    @Override
    public void getMovieNew(int id) {
        Log.d(TAG, "do load movie...");
        if (view != null)
            view.showProgress();

        final String token = appSharedPreferences.getSharedPreferences().getString("token", "");
        OneMovieRequest oneMovieRequest = new OneMovieRequest(
                token,
                id
        );
        Call<ResponseBody> movieCall = movieService.getOneMoviesNewOne(oneMovieRequest);
        movieCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (view != null) {
                    try {
                        Log.d(TAG, "Movie loaded!");
                        view.hideProgress();
                        String responseBody = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseBody);
                        MovieModel movieModel = ParseUtils.parseMovie(jsonObject.getJSONObject("data"), false);
                        // The seasons are replaced only when "episodes" exists and is not JSON
                        // null; otherwise whatever parseMovie set is kept.
                        if(jsonObject.has("episodes") && !jsonObject.isNull("episodes")) {
                            movieModel.setSeasons(new ArrayList<>(ParseUtils.getNewTypeOfSeason(jsonObject.getJSONArray("episodes"))));
                        }
                        view.setUpMovie(movieModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(call, e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (view != null) {
                    view.hideProgress();
                    if (t.getCause() instanceof ApiResponseCodeException) {
                        view.showApiError();
                    } else if (t instanceof ConnectException || t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                        view.showNoConnection();
                    }
                }
            }
        });
    }


    /**
     * Fills the view from a model it already has, without any request; a null movie or an unbound
     * view returns before any view call. Optional text fields are shown only when they are
     * non-null, and done() is always the last call, so the view can finish its layout after every
     * setter.
     */
    @Override
    public void showExistingDetails(MovieModel movie) {
        if (view == null || movie == null) return;
        // The play button is enabled only when the content list has at least one entry;
        // getContentList must not return null here.
        if(movie.getContentList().size() == 0) {
            view.setUpPlayBtn(false);
        } else {
            view.setUpPlayBtn(true);
        }
        if (movie.getCrowd() != null) {
            view.showMovieActors(movie.getCrowd());
        }
        if (movie.getOrigin() != null) {
            view.showMovieOrigin(movie.getOrigin());
        }
        if (movie.getDetails() != null) {
            view.showMovieDescription(movie.getDetails());
        }
        if (movie.getTitle() != null) {
            view.showMovieTitle(movie.getTitle());
        }
        if (movie.getProducer() != null) {
            view.showMovieProducer(movie.getProducer());
        }
        if (movie.getDirector() != null) {
            view.showMovieDirector(movie.getDirector());
        }
        if (movie.getQuality() != null) {
            view.showMovieQuality(movie.getQuality());
        }
        if (movie.getSound() != null) {
            view.showMovieSound(movie.getSound());
        }
        if (!"".equals(movie.getYear())) {
            view.showMovieYear(String.valueOf(movie.getYear()));
        }
        if (movie.getImgUrl() != null) {
            view.showPoster(movie.getImgUrl());
        }
        // The category line is built only when the list is non-empty; with an empty list
        // showMovieCategories is never called.
        if (movie.getCategories().size() != 0) {
            // Joins non-null category names with ", ", e.g. Drama and Comedy become "Drama,
            // Comedy". The separator goes only between names.
            String movieCategories = "";
            for (int i = 0; i < movie.getCategories().size(); i++) {
                if (movie.getCategories().get(i).getName() != null) {
                    if (movieCategories.isEmpty()) {
                        movieCategories += movie.getCategories().get(i).getName();
                    } else {
                        movieCategories += ", " + movie.getCategories().get(i).getName();
                    }
                }
            }
            view.showMovieCategories(movieCategories);
        }
        // Only a signal to the view; no screenshot data is passed along.
        if (movie.getScreenShots().size() != 0) {
            view.showMovieScreenshots();
        }
        view.done();
    }

    /**
     * The local insert runs first, so an SQLException leaves the OneSignal tag and the server
     * unchanged. After that it sets the tag "movie_<id>" to "1" and sends "plus" for the id. The
     * server reply and any failure are ignored, so the local row stays even if the request fails.
     */
    @Override
    public void addToFavorites(Favorite favorite) throws SQLException {
        databaseHelper.getFavoriteDAO().addFavorite(favorite);
        OneSignal.sendTag("movie_" + favorite.getId(), "1");
        final String token = appSharedPreferences.getSharedPreferences().getString("token", "");
        SetFavoriteRequest setFavoriteRequest = new SetFavoriteRequest(
                token,
                String.valueOf(favorite.getId()),
                "plus"
        );
        Call<ResponseBody> setFavoriteCall = movieService.setFavorite(setFavoriteRequest);
        setFavoriteCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
        // Runs right after enqueue, before the server has answered.
        Log.d(TAG, "addToFavorites: " + favorite.getImage());
    }

    /**
     * Mirrors addToFavorites: it deletes the local row first, and an SQLException stops it before
     * the tag removal and the "minus" request; the server outcome is ignored.
     */
    @Override
    public void removeFromFavorites(Favorite favorite) throws SQLException {
        databaseHelper.getFavoriteDAO().removeFavorite(favorite);
        final String token = appSharedPreferences.getSharedPreferences().getString("token", "");
        OneSignal.deleteTag("movie_" + favorite.getId());
        SetFavoriteRequest setFavoriteRequest = new SetFavoriteRequest(
                token,
                String.valueOf(favorite.getId()),
                "minus"
        );
        Call<ResponseBody> setFavoriteCall = movieService.setFavorite(setFavoriteRequest);
        setFavoriteCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
