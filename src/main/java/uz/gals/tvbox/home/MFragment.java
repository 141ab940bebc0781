/*
 * Builds a leanback home screen of four horizontal rows (latest, popular, categories, favorites)
 * and sends card clicks to the details or list screens. The constructor creates the rows and an
 * outer adapter. onCreate fills that adapter with the still-empty rows, and onViewCreated injects
 * dependencies, binds the MoviesController and requests the "movie" home page. When show receives
 * a TvHomePage, setUpBgFlags marks categories and setData rebuilds every row and installs a new
 * outer adapter. onResume refreshes only the favorites row from the database, and reload repeats
 * the home page request.
 */
package uz.gals.tvbox.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.MoviesController;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.Movie;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.networking.models.TvHomePage;
import uz.gals.android_tv.view.MoviesView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.Reloadable;
import uz.gals.tvbox.base.MovieRow;
import uz.gals.tvbox.details.DetailsActivity;
import uz.gals.tvbox.error.ErrorFragment;
import uz.gals.tvbox.movies.AddPlaylistButton;
import uz.gals.tvbox.movies.MoviePresenterSelector;
import uz.gals.tvbox.movies.MoviesListActivity;
import uz.gals.tvbox.presenter.CustomListRow;
import uz.gals.tvbox.presenter.CustomListRowPresenter;
import uz.gals.tvbox.presenter.category.CategoryPresenter;
import uz.gals.tvbox.splash.SplashActivity;

public class MFragment extends RowsFragment implements BaseOnItemViewClickedListener, BaseOnItemViewSelectedListener, MoviesView<TvHomePage>, Reloadable {

    public static final String TAG = MFragment.class.getSimpleName();

    @Inject
    IDatabaseHelper helper;
    @Inject
    Context context;

    /**
     * Row ids double as SparseArray keys and, because showData adds rows in key order, as
     * positions in rowsAdapter; onResume and the AddPlaylistButton switch in onItemClicked both
     * depend on that.
     */
    private static final int LATEST_MOVIES = 0;
    private static final int POPULAR_MOVIES = 1;
    private static final int MOVIE_CATEGORIES = 2;
    private static final int FAVORITE_MOVIES = 3;
    /**
     * These two presenters are shared by every row adapter, including the adapters recreated each
     * time createDataRows runs.
     */
    private final MoviePresenterSelector moviePresenterSelector = new MoviePresenterSelector();
    private final CategoryPresenter categoryPresenter = new CategoryPresenter();
    /**
     * Copies of the lists last passed to setData. hasData checks only latestMovies, and
     * favoriteMovies stays null until the first database read.
     */
    private List<MovieModel> popularMovies = new ArrayList<>();
    private List<MovieModel> latestMovies = new ArrayList<>();
    private List<Category> movieCategories = new ArrayList<>();
    private List<Favorite> favoriteMovies;
    ArrayObjectAdapter rowsAdapter;
    /**
     * Row definitions keyed by the ids above. createDataRows replaces the whole map, so each call
     * discards the old row adapters and resets every page to 1.
     */
    SparseArray<MovieRow> mRows;
    private ErrorFragment mErrorFragment;
    @Inject
    MoviesController moviesController;

    /**
     * Runs before injection, so helper, context and moviesController are still null here; it only
     * creates the rows and outer adapter and registers the click and select listeners.
     */
    public MFragment() {
        createDataRows();
        rowsAdapter = new ArrayObjectAdapter(new CustomListRowPresenter());
        setAdapter(rowsAdapter);
        setupUIElements();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts the four empty rows into the outer adapter, then reports data ready through the
        // main fragment adapter when a host is present.
        showData();
        if (getMainFragmentAdapter() != null && getMainFragmentAdapter().getFragmentHost() != null) {
            getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before bind and loadAllTv, which use the injected controller;
        // onResume, which reads helper, runs later in the lifecycle.
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
        moviesController.bind(this);
        moviesController.loadAllTv("movie");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onViewCreated.
        moviesController.unbind();
    }

    @Override
    public void setExpand(boolean expand) {
        // Ignores the argument, so the rows stay expanded whatever the caller asks.
        super.setExpand(true);
    }

    private void showData() {
        // Clearing first keeps repeated calls from stacking duplicate rows. mRows.get(i) looks up
        // by key, which works because the keys are exactly 0 to 3 with no gaps.
        rowsAdapter.clear();
        MovieRow row;
        HeaderItem header;
        CustomListRow customListRow;
        for (int i = 0; i < mRows.size(); i++) {
            row = mRows.get(i);
            header = new HeaderItem(row.getId(), row.getTitle());
            customListRow = new CustomListRow(header, row.getAdapter());
            // Category cards are laid out in two rows.
            if (row.getId() == MOVIE_CATEGORIES)
                customListRow.setNumRows(2);
            rowsAdapter.add(customListRow);
        }
    }

    private void setupUIElements() {
        setOnItemViewClickedListener(this);
        setOnItemViewSelectedListener(this);
    }

    private void createDataRows() {
        mRows = new SparseArray<>();
        // Every row starts at page 1 and setData raises each to 2. Latest, popular and favorites
        // use the movie presenter selector, and categories use the category presenter.
        mRows.put(LATEST_MOVIES, new MovieRow().setId(LATEST_MOVIES).setAdapter(new ArrayObjectAdapter(moviePresenterSelector)).setTitle("Новые фильмы").setPage(1));
        mRows.put(POPULAR_MOVIES, new MovieRow().setId(POPULAR_MOVIES).setAdapter(new ArrayObjectAdapter(moviePresenterSelector)).setTitle("Популярные фильмы").setPage(1));
        mRows.put(MOVIE_CATEGORIES, new MovieRow().setId(MOVIE_CATEGORIES).setAdapter(new ArrayObjectAdapter(categoryPresenter)).setTitle("Категории фильмов").setPage(1));
        mRows.put(FAVORITE_MOVIES, new MovieRow().setId(FAVORITE_MOVIES).setAdapter(new ArrayObjectAdapter(moviePresenterSelector)).setTitle("Избранные").setPage(1));
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                               RowPresenter.ViewHolder rowViewHolder, Object row) {
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        String mode;
        int filter;
        int category;
        if (item instanceof MovieModel) {
            Intent intent;
            intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra("movie", (MovieModel) item);
            startActivity(intent);
        }
        if (item instanceof Favorite) {
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra("favorite", ((Favorite) item).getId());
            startActivity(intent);
        }
        // A Category click opens the list with Filter 1, Mode "movie" and the Category object
        // itself. Every other item, movie and favorite clicks included, takes the else branch,
        // which sets the defaults -1, "" and -1 used by the AddPlaylistButton path below.
        if (item instanceof Category) {
            Category clickedCategory = (Category) item;
            category = clickedCategory.getId();
            Intent intent;
            intent = new Intent(getActivity(), MoviesListActivity.class);
            intent.putExtra("Filter", 1);
            mode = "movie";
            filter = 1;
            intent.putExtra("Mode", mode);
            intent.putExtra("Category", clickedCategory);
            startActivity(intent);
        } else {
            category = -1;
            mode = "";
            filter = -1;
        }
        // The button's category is the row id it was given in setData: LATEST_MOVIES gives filter
        // 1 and POPULAR_MOVIES gives filter 2, both with mode "movie". Any other id keeps filter
        // -1 and mode "". Here Category is sent as the int -1, not as a Category object.
        if (item instanceof AddPlaylistButton) {
            switch (((AddPlaylistButton) item).getCategory()) {
                case LATEST_MOVIES:
                    filter = 1;
                    mode = "movie";
                    break;
                case POPULAR_MOVIES:
                    filter = 2;
                    mode = "movie";
                    break;
                default:
                    break;
            }

            Intent intent = new Intent(getActivity(), MoviesListActivity.class);
            intent.putExtra("Filter", filter);
            intent.putExtra("Mode", mode);
            intent.putExtra("Category", category);
            startActivity(intent);
        }
    }

    /**
     * Rebuilds from scratch with fresh rows and a fresh outer adapter, which showData fills with
     * four empty rows. The row adapters are then filled in place, and setAdapter installs the new
     * outer adapter at the end. Because each ListRow holds the same adapter as its MovieRow, the
     * additions below appear in the displayed rows.
     */
    public void setData(List<MovieModel> latestMovies, List<MovieModel> popularMovies, List<Category> movieCategories) {
        createDataRows();
        rowsAdapter = new ArrayObjectAdapter(new CustomListRowPresenter());
        showData();
        this.movieCategories = movieCategories;
        this.latestMovies = latestMovies;
        this.popularMovies = popularMovies;

        // A SQLException is only printed, so the favorites loop below reads whatever
        // favoriteMovies already held.
        try {
            favoriteMovies = helper.getFavoriteDAO().getFavoriteMovies();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Category category;
        MovieRow row = mRows.get(MOVIE_CATEGORIES);
        // createDataRows has just reset every page to 1, so each row ends at page 2 after any
        // call.
        row.setPage(row.getPage() + 1);
        for (Category movieCategory : movieCategories) {
            // Each category is rebuilt with false as the third argument and keeps its number,
            // which setUpBgFlags may have set to 1.
            category = new Category(movieCategory.getId(), movieCategory.getName(), false, movieCategory.getNumber());
            row.getAdapter().add(category);
        }

        row = mRows.get(FAVORITE_MOVIES);
        row.setPage(row.getPage() + 1);
        for (Favorite favorite : favoriteMovies) {
            // Favorites and movies without an image are skipped, so a row can hold fewer items
            // than its source list; onResume applies the same filter to favorites.
            if (favorite.getImage() != null) {
                row.getAdapter().add(favorite);
            }
        }

        row = mRows.get(LATEST_MOVIES);
        row.setPage(row.getPage() + 1);
        for (MovieModel latestMovie : latestMovies) {
            if(latestMovie.getImgUrl() != null)
                row.getAdapter().add(latestMovie);
        }
        // The trailing button carries this row's id, and onItemClicked maps that id to a list
        // filter.
        row.getAdapter().add(new AddPlaylistButton(LATEST_MOVIES, false));

        row = mRows.get(POPULAR_MOVIES);
        row.setPage(row.getPage() + 1);
        for (MovieModel popularMovie : popularMovies) {
            if(popularMovie.getImgUrl() != null)
                row.getAdapter().add(popularMovie);
        }
        row.getAdapter().add(new AddPlaylistButton(POPULAR_MOVIES, false));

        setAdapter(rowsAdapter);
    }

    /**
     * Static helper that opens DetailsActivity with a Movie under the same "movie" extra key that
     * onItemClicked uses for a MovieModel.
     */
    public static void openMovie(Movie movie, Activity activity) {
        Intent intent;
        intent = new Intent(activity, DetailsActivity.class);
        intent.putExtra("movie", movie);
        activity.startActivity(intent);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void show(TvHomePage result) {
        // The flags must be set before setData, because setData copies each category's number into
        // the new Category objects.
        setUpBgFlags(result);
        setData(result.getLatestMovies(), result.getPopularMovies(), result.getCategories());
    }

    // Marks the second and third category of every group of four
    public void setUpBgFlags(TvHomePage result) {
        // With 6 categories, i=0 sets indices 1 and 2, and i=4 sets index 5 and skips 6 because of
        // the bound checks. No flag is ever cleared, so indices 0, 3 and 4 keep the number they
        // arrived with.
        for (int i = 0; i < result.getCategories().size(); i+=4) {
            if (i + 1 < result.getCategories().size())
                result.getCategories().get(i + 1).setNumber(1);
            if (i + 2 < result.getCategories().size())
                result.getCategories().get(i + 2).setNumber(1);
        }
    }

    @Override
    public void showError(Throwable e) {
    }

    @Override
    public void showNoConnection() {
        // Adds the error screen inside tv_frame_content and hands this fragment to it as a
        // Reloadable.
        mErrorFragment = ErrorFragment.newInstance(getActivity().getResources().getString(R.string.no_connection), this);
        getActivity().getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mErrorFragment).commit();
    }

    @Override
    public void navigateToLogin() {
        // Finishes the host activity and starts the splash screen; it does nothing once the
        // fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
            startActivity(new Intent(getActivity(), SplashActivity.class));
        }
    }

    @Override
    public boolean hasData() {
        // True only when latestMovies is non-null and non-empty; the other lists are not checked.
        return latestMovies != null && latestMovies.size() > 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Position FAVORITE_MOVIES (3) is the favorites row because showData adds rows in id
        // order. Its adapter is the one held in mRows, so clearing and refilling it updates the
        // visible row. The cast relies on that row being a ListRow.
        ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) ((ListRow) rowsAdapter.get(FAVORITE_MOVIES)).getAdapter();
        rowAdapter.clear();
        try {
            List<Favorite> freshFavoriteMovies = helper.getFavoriteDAO().getFavoriteMovies();
            favoriteMovies = freshFavoriteMovies;
            for (Favorite favorite : freshFavoriteMovies) {
                if(favorite.getImage() != null){
                    rowAdapter.add(favorite);
                }
            }
            // Notifies only when something was added, so an empty result leaves the cleared row
            // empty.
            if (rowAdapter.size() > 0)
                rowAdapter.notifyArrayItemRangeChanged(0, rowAdapter.size());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reload() {
        // Makes the same request as onViewCreated.
        moviesController.loadAllTv("movie");
    }
}
