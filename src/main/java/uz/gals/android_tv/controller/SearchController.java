/*
 * Runs paged movie searches over Retrofit and reports them to a bound list view. doSearch reads
 * the saved token, builds a request with the paging values and search text, and enqueues it. The
 * callback parses the body and either shows the result or maps the failure to a view action. The
 * first page (index 0) uses the full progress indicator, and later pages use a footer;
 * appSharedPreferences must be injected before doSearch runs.
 */
package uz.gals.android_tv.controller;

import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.Utils.ParseUtils;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.networking.exceptions.ApiResponseCodeException;
import uz.gals.android_tv.networking.exceptions.NoItemException;
import uz.gals.android_tv.networking.models.MovieListRequest;
import uz.gals.android_tv.networking.models.MovieResponse;
import uz.gals.android_tv.networking.services.MovieService;
import uz.gals.android_tv.view.BaseListView;

public class SearchController implements ISearchController {

    public final static String TAG = SearchController.class.getSimpleName();
    private MovieService movieService;
    /**
     * May be null at any time. Every callback checks it, because a response can arrive after
     * unbind.
     */
    BaseListView<List<MovieModel>> view;
    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    public SearchController(MovieService movieService) {
        this.movieService = movieService;
    }

    @Override
    public void bind(BaseListView view) {
        Log.d(TAG, "bind view...");
        this.view = view;
    }

    @Override
    public void unbind() {
        Log.d(TAG, "Unbind view...");
        view = null;
    }

    @Override
    public void doSearch(int index, int limit, String search) {
        Log.d(TAG, "do search movies...");
        if (view != null) {
            if (index == 0) view.showProgress();
            else view.showFooter(true);
        }
        String token = appSharedPreferences.getSharedPreferences().getString("token", "");
        MovieListRequest request = new MovieListRequest(token, index, limit, "", "");
        request.setSearch(search);

        movieService.getLatestMovies(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, an unreadable body or a parse failure ends in the catch below,
                    // which hands it to onFailure like a network failure.
                    MovieResponse<List<MovieModel>> movieResponse = ParseUtils.parseDleMovie(response.body().string());
                    if (view != null) {
                        // Mirrors the choice made before the call. Index 0 showed the full
                        // progress, so that is hidden; for a later page, e.g. index 20, the footer
                        // is turned off instead.
                        if (index == 0) {
                            view.hideProgress();
                        } else {
                            view.showFooter(false);
                        }
                        view.showResult(movieResponse.getMovies());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (view != null) {
                    // Hides both indicators, because the page index is not consulted on this path.
                    view.hideProgress();
                    view.showFooter(false);
                    // A refused connection, an unresolved host or a timeout shows no connection.
                    // An ApiResponseCodeException sends the user to login, a NoItemException shows
                    // no result, and anything else goes to setError.
                    if (t instanceof ConnectException || t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                        view.showNoConnection();
                    } else if (t instanceof ApiResponseCodeException) {
                        view.goToLogin();
                    } else if (t instanceof NoItemException) {
                        view.showNoResult();
                    } else view.setError(t);
                }
            }
        });
    }
}
