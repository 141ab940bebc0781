/*
 * Runs the movie list screens. loadAllTv chains four requests in order (latest movies, then
 * popular movies, then categories, then favorites), each sent only from inside the previous
 * success callback, and it shows one TvHomePage only after all four have succeeded. On the way it
 * refills the static category cache in CategoryController and rewrites the local favorites table
 * and the OneSignal tags; a missing or 401 reply to the first request clears the stored user and
 * sends the view to login. loadMovies fetches a single page of one list. The static lastCall is
 * shared by all instances and throttles loadAllTv.
 */
package uz.gals.android_tv.controller;

import com.onesignal.OneSignal;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.Utils.ParseUtils;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.networking.exceptions.ApiResponseCodeException;
import uz.gals.android_tv.networking.models.MovieListRequest;
import uz.gals.android_tv.networking.models.MovieResponse;
import uz.gals.android_tv.networking.models.RequestHeader;
import uz.gals.android_tv.networking.models.TvHomePage;
import uz.gals.android_tv.networking.services.CategoryService;
import uz.gals.android_tv.networking.services.ChannelService;
import uz.gals.android_tv.networking.services.MovieService;
import uz.gals.android_tv.view.MoviesView;

public class MoviesController implements IMovieController {
    /**
     * Starts at 0, so the first loadAllTv always fetches, since the current time minus 0 is far
     * above 30000; it is static, so a new controller instance is still throttled.
     */
    static long lastCall;
    public static final String TAG = MoviesController.class.getSimpleName();
    private MovieService service;
    private CategoryService categoryService;
    private ChannelService channelService;
    /**
     * Null before bind, after unbind and after a redirect to login; callbacks check it before
     * every view call.
     */
    private MoviesView view;
    /**
     * Set by Dagger member injection after the constructor has run.
     */
    @Inject
    IDatabaseHelper databaseHelper;
    @Inject
    AppSharedPreferences appSharedPreferences;

    @Override
    public void bind(MoviesView view) {
        this.view = view;
    }

    @Inject
    public MoviesController(MovieService service, CategoryService categoryService, ChannelService channelService) {
        this.service = service;

        this.categoryService = categoryService;
        this.channelService = channelService;
    }

    @Override
    public void unbind() {
        view = null;
    }

    @Override
    public void loadAllTv(String mode) {
        if (view != null)
            view.showProgress();
        // Skip reloading within 30 seconds of the last call if the view already has data
        if ((System.currentTimeMillis() - lastCall) < 30000) {
            // Returns early only if the view already holds data. Example: a call 10 s after the
            // last one with a filled view just hides progress; with an empty view it falls
            // through, loads everything and resets lastCall.
            if (view != null && view.hasData()) {
                view.hideProgress();
                return;
            }
        }
        final String token = appSharedPreferences.getSharedPreferences().getString("token", "");
        // All three Call objects are created up front, but each is enqueued only inside the
        // previous onResponse, so a failure at any step keeps the later requests from being sent.
        // The 0 and 30 sit in the positions that loadMovies fills with page and limit.
        final Call<ResponseBody> latestMovies = service.getLatestMovies(
                new MovieListRequest(
                        token,
                        0,
                        30,
                        mode,
                        ""
                )
        );
        final Call<ResponseBody> popularMovies = service.getPopularMovies(
                new MovieListRequest(
                        token,
                        0,
                        30,
                        mode,
                        ""

                )
        );
        final Call<MovieResponse<List<Category>>> movieCategories = categoryService.getCategories(
                new RequestHeader(
                        token
                )
        );
        latestMovies.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    MovieResponse<List<MovieModel>> latestResponse = ParseUtils.parseDleMovie(response.body().string());
                    // A null parse result or code 401 is treated as a lost session and takes the
                    // else branch that leads to login.
                    if (latestResponse != null && latestResponse.getCode() != 401) {
                        // The popular reply is not checked or parsed here; its body is read later,
                        // when the page is built in the favorites callback.
                        popularMovies.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> popularMoviesCall, Response<ResponseBody> popularResponse) {
                                movieCategories.enqueue(new Callback<MovieResponse<List<Category>>>() {
                                    @Override
                                    public void onResponse(Call<MovieResponse<List<Category>>> categoriesCall, Response<MovieResponse<List<Category>>> categoriesResponse) {
                                        try {

                                            // A null categories body throws here and is caught
                                            // below. The shared list and map are cleared before
                                            // the null check on the list, so a null list leaves
                                            // both empty.
                                            List<Category> categories = categoriesResponse.body().getMovies();
                                            CategoryController.categories.clear();
                                            CategoryController.categoriesMap.clear();
                                            if (categories != null) {
                                                CategoryController.categories.addAll(categories);
                                                for (Category category : categories) {
                                                    // Keyed by category id; if two categories share an
                                                    // id, the later one wins.
                                                    CategoryController.categoriesMap.put(category.getId(), category);
                                                }
                                                final String token = appSharedPreferences.getSharedPreferences().getString("token", "");
                                                service.getFavorites(
                                                        new RequestHeader(
                                                                token
                                                        )
                                                ).enqueue(new Callback<ResponseBody>() {
                                                    @Override
                                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                        // Only a successful favorites reply is processed;
                                                        // any other reply becomes an
                                                        // ApiResponseCodeException that carries its HTTP
                                                        // code and message.
                                                        if (response.isSuccessful()) {
                                                            try {
                                                                MovieResponse<List<MovieModel>> favorites = ParseUtils.parseDleMovie(response.body().string());
                                                                try {
                                                                    // Replaces the whole local table with the server's
                                                                    // list and tags each favorite in OneSignal; an
                                                                    // SQLException partway through stops the loop, but
                                                                    // the page is still shown. Tags of favorites that
                                                                    // are no longer in the list are not deleted here.
                                                                    databaseHelper.getFavoriteDAO().truncate();
                                                                    for (MovieModel movieModel : favorites.getMovies()) {
                                                                        Favorite favorite = new Favorite(movieModel);
                                                                        databaseHelper.getFavoriteDAO().addFavorite(favorite);
                                                                        OneSignal.sendTag("movie_" + favorite.getId(), "1");
                                                                    }
                                                                } catch (SQLException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                if (view != null) {
                                                                    view.hideProgress();
                                                                }
                                                                if (view != null) {
                                                                    // The popular body is parsed only now; if that
                                                                    // fails, the catch below shows the error, after
                                                                    // progress has already been hidden.
                                                                    view.show(new TvHomePage(
                                                                            latestResponse.getMovies(),
                                                                            ParseUtils.parseDleMovie(popularResponse.body().string()).getMovies(),
                                                                            categories
                                                                    ));
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                                if (view != null) {
                                                                    view.hideProgress();
                                                                    view.showError(e);
                                                                }
                                                            }
                                                        } else if (view != null) {
                                                            view.hideProgress();
                                                            view.showError(new ApiResponseCodeException(response.code(), response.message()));
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                        // A network failure at any step in the chain calls
                                                        // showNoConnection and nothing else.
                                                        if (view != null)
                                                            view.showNoConnection();
                                                    }
                                                });

                                            } else {
                                                if (view != null)
                                                    view.showError(new ApiResponseCodeException(categoriesResponse.code(), categoriesResponse.message()));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            if (view != null) {
                                                view.hideProgress();
                                                view.showError(e);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<MovieResponse<List<Category>>> categoriesCall, Throwable t) {
                                        if (view != null)
                                            view.showNoConnection();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                if (view != null)
                                    view.showNoConnection();
                            }
                        });

                    } else {
                        // Runs only while a view is bound: it clears the stored user, opens login
                        // and then drops the view, so callbacks still pending from this controller
                        // are ignored until bind is called again.
                        if (view != null) {
                            try {
                                databaseHelper.getUserDAO().truncate();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            view.navigateToLogin();
                            view = null;
                        }
                    }
                } catch (Exception e) {
                    // Any other exception from the first response, such as a null body, is logged
                    // and shown as an error.
                    e.printStackTrace();
                    if (view != null) {
                        view.hideProgress();
                        view.showError(e);
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (view != null)
                    view.showNoConnection();
            }
        });
        // Stamped as soon as the first request is enqueued, not when the chain finishes, so a load
        // that fails within the next 30 s is repeated only when the view reports no data.
        lastCall = System.currentTimeMillis();
    }

    /**
     * Picks one endpoint per call: a non-empty category always uses the latest-movies endpoint
     * filtered by that category, whatever the filter is; with no category, filter must equal
     * MORE_LATEST or MORE_POPULAR, and any other value sends no request. Example: category "5"
     * with filter MORE_POPULAR still fetches the latest movies in category 5.
     */
    @Override
    public void loadMovies(int filter, int page, int limit, String mode, String category, String sort) {
        if (view != null)
            view.showProgress();
        final String token = appSharedPreferences.getSharedPreferences().getString("token", "");
        if (category != null && !category.isEmpty()) {
            service.getLatestMovies(
                    new MovieListRequest(
                            token,
                            page,
                            limit,
                            mode,
                            category,
                            sort
                    )
            ).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (view != null) {
                            // Progress is hidden before parsing, so a parse error goes to
                            // showError with the progress bar already gone.
                            view.hideProgress();
                            MovieResponse<List<MovieModel>> movieResponse = ParseUtils.parseDleMovie(response.body().string());
                            List<MovieModel> movieModels = movieResponse.getMovies();
                            view.show(movieModels);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (view != null)
                            view.showError(e);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures pass the throwable itself to showError, unlike loadAllTv,
                    // which shows the no-connection message.
                    if (view != null) {
                        view.showError(t);
                        view.hideProgress();
                    }
                }
            });
        } else if (filter == Constants.MORE_LATEST) {
            service.getLatestMovies(
                    new MovieListRequest(
                            token,
                            page,
                            limit,
                            mode,
                            "",
                            sort

                    )
            ).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (view != null) {
                            view.hideProgress();
                            MovieResponse<List<MovieModel>> moviesResponse = ParseUtils.parseDleMovie(response.body().string());
                            List<MovieModel> movieModels = moviesResponse.getMovies();
                            view.show(movieModels);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (view != null)
                            view.showError(e);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (view != null) {
                        view.showError(t);
                        view.hideProgress();
                    }
                }
            });
        } else if (filter == Constants.MORE_POPULAR) {
            service.getPopularMovies(
                    new MovieListRequest(
                            token,
                            page,
                            limit,
                            mode,
                            "",
                            sort
                    )
            ).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (view != null) {
                            view.hideProgress();
                            MovieResponse<List<MovieModel>> moviesResponse = ParseUtils.parseDleMovie(response.body().string());
                            List<MovieModel> movieModels = moviesResponse.getMovies();
                            view.show(movieModels);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (view != null)
                            view.showError(e);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (view != null) {
                        view.showError(t);
                        view.hideProgress();
                    }
                }
            });
        }
    }
}
