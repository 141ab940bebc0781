/*
 * Builds a Leanback home screen for series with four horizontal rows: latest, popular, a two-line
 * category grid and favorites. The constructor builds the row models and shows them empty.
 * onViewCreated injects dependencies, binds the controller and requests the "serials" home page,
 * which arrives in show; setData then rebuilds and fills the rows. onResume rereads favorites from
 * the local database, and clicks open the details or list screens with intent extras. The
 * controller is bound when the view is created and unbound when it is destroyed.
 */
package uz.gals.tvbox.home;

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

public class SFragment extends RowsFragment implements MoviesView<TvHomePage>, BaseOnItemViewClickedListener, BaseOnItemViewSelectedListener, Reloadable {

    /**
     * Row keys serve as SparseArray keys in mRows and as header ids. Because showData adds rows in
     * key order from 0, they are also positions in rowsAdapter, which onResume relies on.
     * onItemClicked switches on the same values as AddPlaylistButton categories.
     */
    private static final int LATEST_MOVIES = 0;
    private static final int POPULAR_MOVIES = 1;
    private static final int MOVIE_CATEGORIES = 2;
    private static final int FAVORITE_SERIES = 3;

    /**
     * One presenter selector is shared by the latest, popular and favorites rows; the categories
     * row uses categoryPresenter.
     */
    private final MoviePresenterSelector moviePresenterSelector = new MoviePresenterSelector();
    private final CategoryPresenter categoryPresenter = new CategoryPresenter();

    /**
     * Loaded from the local database in setData and again in every onResume.
     */
    private List<Favorite> favoriteMovies;
    /**
     * These injected fields stay null until onViewCreated runs the injection, so the constructor
     * and onCreate must not touch them.
     */
    @Inject
    IDatabaseHelper helper;
    @Inject
    Context context;
    @Inject
    MoviesController moviesController;

    /**
     * Holds one CustomListRow per MovieRow; setData replaces it with a new instance before
     * reattaching it.
     */
    ArrayObjectAdapter rowsAdapter;
    private List<MovieModel> popularMovies = new ArrayList<>();
    private List<MovieModel> latestMovies = new ArrayList<>();
    private List<Category> movieCategories = new ArrayList<>();
    private ErrorFragment mErrorFragment;

    /**
     * Keyed by the row constants 0 to 3.
     */
    SparseArray<MovieRow> mRows;

    /**
     * Rows must exist before showData reads them; setAdapter shows the empty rows at once, and
     * setData fills them later.
     */
    public SFragment() {
        createDataRows();
        setupUIElements();
        rowsAdapter = new ArrayObjectAdapter(new CustomListRowPresenter());
        showData();
        setAdapter(rowsAdapter);
    }

    private void setupUIElements() {
        setOnItemViewClickedListener(this);
        setOnItemViewSelectedListener(this);
    }

    /**
     * Each call replaces all four row models with new empty adapters on page 1, so calling it from
     * setData drops items from any earlier load rather than appending to them.
     */
    private void createDataRows() {
        mRows = new SparseArray<>();
        mRows.put(LATEST_MOVIES, new MovieRow()
                .setId(LATEST_MOVIES)
                .setAdapter(new ArrayObjectAdapter(moviePresenterSelector))
                .setTitle("Новые сериалы")
                .setPage(1));
        mRows.put(POPULAR_MOVIES, new MovieRow()
                .setId(POPULAR_MOVIES)
                .setAdapter(new ArrayObjectAdapter(moviePresenterSelector))
                .setTitle("Популярные сериалы")
                .setPage(1));
        mRows.put(MOVIE_CATEGORIES, new MovieRow()
                .setId(MOVIE_CATEGORIES)
                .setAdapter(new ArrayObjectAdapter(categoryPresenter))
                .setTitle("Категории сериалов")
                .setPage(1));
        mRows.put(FAVORITE_SERIES, new MovieRow()
                .setId(FAVORITE_SERIES)
                .setAdapter(new ArrayObjectAdapter(moviePresenterSelector))
                .setTitle("Избранные")
                .setPage(1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the hosting browse fragment that this fragment's content is ready; the checks
        // cover a fragment that has no host adapter yet.
        if (getMainFragmentAdapter() != null && getMainFragmentAdapter().getFragmentHost() != null) {
            getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before bind and loadAllTv, since both use moviesController.
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
        moviesController.bind(this);
        // The result comes back through the MoviesView callbacks, normally show.
        moviesController.loadAllTv("serials");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding stops the controller from calling back into a fragment whose view is gone.
        moviesController.unbind();
    }

    private void showData() {
        rowsAdapter.clear();
        // Calling mRows.get(i) with the loop index works only because the keys are exactly 0, 1,
        // 2, 3 with no gaps.
        for (int i = 0; i < mRows.size(); i++) {
            MovieRow row = mRows.get(i);
            HeaderItem header = new HeaderItem(row.getId(), row.getTitle());
            CustomListRow listRow = new CustomListRow(header, row.getAdapter());
            if (row.getId() == MOVIE_CATEGORIES) {
                // The categories row is laid out as two lines of tiles instead of one.
                listRow.setNumRows(2);
            }
            rowsAdapter.add(listRow);
        }
    }

    // Rows are always shown expanded, whatever the caller asks for.
    @Override
    public void setExpand(boolean withHeader) {
        super.setExpand(true);
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {

        // Each item type is checked in its own if. A movie travels whole as the "movie" extra,
        // while a favorite sends only its id as "favorite".
        if (item instanceof MovieModel) {
            MovieModel movie = (MovieModel) item;
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra("movie", movie);
            startActivity(intent);
        }
        if (item instanceof Favorite) {
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra("favorite", ((Favorite) item).getId());
            startActivity(intent);
        }
        int category = -1;
        int filter = 1;
        String mode = "serials";
        if (item instanceof Category) {
            Category category1 = (Category) item;
            category = category1.getId();
            Intent intent = new Intent(getActivity(), MoviesListActivity.class);
            intent.putExtra("Filter", 1);
            intent.putExtra("Mode", "serials");
            intent.putExtra("Category", category1);
            startActivity(intent);
        }
        // Handles the tile appended to the end of the latest and popular rows. For example, the
        // popular row's tile has category 1, so the list opens with Filter 2 and Mode "serials";
        // any category other than 0 or 1 gives Filter -1 and an empty mode.
        if (item instanceof AddPlaylistButton) {
            switch (((AddPlaylistButton) item).getCategory()) {
                case LATEST_MOVIES:
                    filter = 1;
                    break;
                case POPULAR_MOVIES:
                    filter = 2;
                    break;
                default:
                    filter = -1;
                    mode = "";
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
     * Rebuilds the rows and the rows adapter first, then fills them. Each row's page moves from 1
     * to 2. Movies and favorites without an image are skipped, and the latest and popular rows end
     * with an AddPlaylistButton tagged with their row key. If the database read throws, the stack
     * trace is printed and favoriteMovies keeps its previous value.
     */
    public void setData(List<MovieModel> latestMovies, List<MovieModel> popularMovies, List<Category> movieCategories) {
        createDataRows();
        rowsAdapter = new ArrayObjectAdapter(new CustomListRowPresenter());
        showData();
        this.movieCategories = movieCategories;
        this.latestMovies = latestMovies;
        this.popularMovies = popularMovies;
        try {
            favoriteMovies = helper.getFavoriteDAO().getFavoriteMovies();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        MovieRow categoriesRow = mRows.get(MOVIE_CATEGORIES);
        categoriesRow.setPage(categoriesRow.getPage() + 1);
        for (Category category : this.movieCategories) {
            // Each category is copied with false as its third argument, but its number is kept, so
            // the flag set by setUpBgFlags reaches the row.
            category = new Category(category.getId(), category.getName(), false, category.getNumber());
            categoriesRow.getAdapter().add(category);
        }

        MovieRow latest = mRows.get(LATEST_MOVIES);
        latest.setPage(latest.getPage() + 1);
        for (MovieModel movieModel : latestMovies) {
            if (movieModel.getImgUrl() != null) {
                latest.getAdapter().add(movieModel);
            }
        }
        latest.getAdapter().add(new AddPlaylistButton(LATEST_MOVIES, false));

        MovieRow popular = mRows.get(POPULAR_MOVIES);
        popular.setPage(popular.getPage() + 1);
        for (MovieModel movieModel : popularMovies) {
            if (movieModel.getImgUrl() != null) {
                popular.getAdapter().add(movieModel);
            }
        }
        popular.getAdapter().add(new AddPlaylistButton(POPULAR_MOVIES, false));
        // The new rows adapter is attached only after the latest and popular rows are filled.
        setAdapter(rowsAdapter);

        MovieRow favoritesRow = mRows.get(FAVORITE_SERIES);
        categoriesRow.setPage(favoritesRow.getPage() + 1);
        for (Favorite favorite : favoriteMovies) {
            if (favorite.getImage() != null) {
                favoritesRow.getAdapter().add(favorite);
            }
        }
    }

    @Override
    public void show(TvHomePage result) {
        // Flags must be set before setData, because setData copies each category's number into the
        // row's new Category objects.
        setUpBgFlags(result);
        setData(result.getLatestMovies(), result.getPopularMovies(), result.getCategories());
    }

    // In every group of four categories, the second and third get background flag 1.
    public void setUpBgFlags(TvHomePage result) {
        // Example with 6 categories: i=0 sets indexes 1 and 2; i=4 sets index 5, but not 6, which
        // is out of range. Indexes 0, 3 and 4 are left untouched.
        int size = result.getCategories().size();
        for (int i = 0; i < size; i += 4) {
            if (i + 1 < size) {
                result.getCategories().get(i + 1).setNumber(1);
            }
            if (i + 2 < size) {
                result.getCategories().get(i + 2).setNumber(1);
            }
        }
    }

    @Override
    public void showNoConnection() {
        // Passes this fragment as the Reloadable and adds the error screen to the activity's
        // tv_frame_content container.
        mErrorFragment = ErrorFragment.newInstance(getActivity().getResources().getString(R.string.no_connection), this);
        getActivity().getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mErrorFragment).commit();
    }

    /**
     * Progress and generic errors cause no UI change in this fragment.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(Throwable error) {

    }

    @Override
    public void navigateToLogin() {
        // Does nothing if the fragment is detached; otherwise it finishes the current activity and
        // starts SplashActivity.
        if (getActivity() != null) {
            getActivity().finish();
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Position FAVORITE_SERIES (3) matches the favorites row only because showData adds rows
        // in key order. The row's adapter is cleared and refilled from the database on every
        // resume.
        ArrayObjectAdapter listRowAdapter = (ArrayObjectAdapter) ((ListRow) rowsAdapter.get(FAVORITE_SERIES)).getAdapter();
        listRowAdapter.clear();
        try {
            favoriteMovies = helper.getFavoriteDAO().getFavoriteMovies();
            for (Favorite favorite : favoriteMovies) {
                if (favorite.getImage() != null) {
                    listRowAdapter.add(favorite);
                }
            }
            // The change notice covers all items and is sent only when the row is not empty.
            if (listRowAdapter.size() > 0) {
                listRowAdapter.notifyArrayItemRangeChanged(0, listRowAdapter.size());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasData() {
        // Only a non-empty latest list counts; the popular list and categories are not checked.
        return latestMovies != null && latestMovies.size() > 0;
    }

    @Override
    public void reload() {
        // Repeats the same request made in onViewCreated, and its result goes through show again.
        moviesController.loadAllTv("serials");
    }
}
