/*
 * Leanback browse screen that shows six rows of movies, series and categories, loaded through an
 * injected IMovieController. onActivityCreated injects dependencies, builds the row models in
 * mRows, prepares the entrance transition and binds the fragment to the controller as its view.
 * The MoviesView callbacks (showProgress, show, showError and the rest) are the fragment's side of
 * that binding. show() builds the visible row list from mRows, fills each row adapter from the
 * home page data and starts the transition. Clicks send movies to DetailsActivity, and send
 * categories or the trailing row buttons to MoviesListActivity with filter and mode extras.
 */
package uz.gals.tvbox.movies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.ParseUtils;
import uz.gals.android_tv.controller.IMovieController;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.Movie;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.networking.models.TvHomePage;
import uz.gals.android_tv.view.MoviesView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.Reloadable;
import uz.gals.tvbox.base.BaseTvActivity;
import uz.gals.tvbox.base.MovieRow;
import uz.gals.tvbox.base.SpinnerFragment;
import uz.gals.tvbox.details.DetailsActivity;
import uz.gals.tvbox.error.ErrorFragment;
import uz.gals.tvbox.login.TestActivity;
import uz.gals.tvbox.presenter.CustomListRow;
import uz.gals.tvbox.presenter.category.CategoryPresenter;
import uz.gals.tvbox.presenter.movie.MovieCardView;
import uz.gals.tvbox.search.SearchActivity;
import uz.gals.tvbox.utils.GlideBackgroundManager;

public class MoviesFragment extends BrowseFragment implements MoviesView<TvHomePage>,
        OnItemViewSelectedListener, OnItemViewClickedListener, Reloadable {
    public static final String TAG = MoviesFragment.class.getSimpleName();

    /**
     * Row ids. Each one is the key in mRows and the HeaderItem id, and the row id stored in an
     * AddPlaylistButton is matched against them on click.
     */
    private static final int LATEST_MOVIES = 0;
    private static final int POPULAR_MOVIES = 1;
    private static final int MOVIE_CATEGORIES = 2;
    private static final int LATEST_SERIES = 3;
    private static final int POPULAR_SERIES = 4;
    private static final int SERIAL_CATEGORIES = 5;

    /**
     * Shared by every movie and series row, so those rows can hold MovieModel cards followed by an
     * AddPlaylistButton.
     */
    private final MoviePresenterSelector moviePresenterSelector = new MoviePresenterSelector();
    /**
     * Used only by the two category rows.
     */
    private final CategoryPresenter categoryPresenter = new CategoryPresenter();

    /**
     * Taken from the host activity in onAttach; onItemSelected uses it to change the screen
     * background.
     */
    private GlideBackgroundManager mBackgroundManager;
    private ErrorFragment mErrorFragment;
    private SpinnerFragment mSpinnerFragment;

    /**
     * Top-level adapter of CustomListRow objects, rebuilt by createRows each time show() runs.
     */
    ArrayObjectAdapter rowsAdapter;
    /**
     * Row models keyed by the row ids above. createDataRows fills it once, and createRows and
     * show() read it.
     */
    SparseArray<MovieRow> mRows;

    /**
     * MoviesFragment_MembersInjector assigns these fields directly, so they must stay visible
     * within the package.
     */
    @Inject
    IMovieController controller;
    @Inject
    Context context;

    /**
     * Attaches an empty argument bundle, so the fragment carries no configuration.
     */
    public static MoviesFragment newInstance() {
        Bundle args = new Bundle();
        MoviesFragment fragment = new MoviesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must extend BaseTvActivity; any other activity makes this cast throw
        // ClassCastException.
        BaseTvActivity baseActivity = (BaseTvActivity) activity;
        mBackgroundManager = baseActivity.getmBackgroundManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once here so that showProgress and hideProgress add and remove the same
        // instance.
        mSpinnerFragment = new SpinnerFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first: controller stays null until this line and is used by
        // controller.bind below.
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);

        setupUIElements();
        // mRows must exist before show() runs, because show() reads every row from it.
        createDataRows();
        // Paired with startEntranceTransition at the end of show(), so the rows animate in only
        // after data has been placed.
        prepareEntranceTransition();
        // Registers this fragment as the controller's view; onDestroy calls the matching unbind.
        controller.bind(this);
        reload();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.unbind();
    }

    private void createRows() {
        rowsAdapter = new ArrayObjectAdapter();
        // SparseArray.get takes a key, not an index. The loop works because the keys are exactly 0
        // to 5, so rows appear in id order.
        for (int i = 0; i < mRows.size(); i++) {
            MovieRow movieRow = mRows.get(i);
            HeaderItem headerItem = new HeaderItem(movieRow.getId(), movieRow.getTitle());
            CustomListRow customListRow = new CustomListRow(headerItem,
                    movieRow.getAdapter());
            // Category rows are laid out as two lines of cards; all other rows keep one line.
            if (movieRow.getId() == MOVIE_CATEGORIES || movieRow.getId() == SERIAL_CATEGORIES)
                customListRow.setNumRows(2);
            rowsAdapter.add(customListRow);
        }
        setSearchAffordanceColor(getResources().getColor(R.color.colorAccent));

        setOnSearchClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        // Installing a new adapter replaces whatever rows an earlier show() call displayed.
        setAdapter(rowsAdapter);
        setOnItemViewClickedListener(this);
    }

    private void createDataRows() {
        // Every row starts at page 1 and gets its own ArrayObjectAdapter, so items added to one
        // row never show up in another.
        mRows = new SparseArray<>();
        mRows.put(LATEST_MOVIES,
                new MovieRow().setId(LATEST_MOVIES).setAdapter(new ArrayObjectAdapter(moviePresenterSelector))
                        .setTitle(getResources().getString(R.string.latest_movies)).setPage(1));
        mRows.put(POPULAR_MOVIES,
                new MovieRow().setId(POPULAR_MOVIES).setAdapter(new ArrayObjectAdapter(moviePresenterSelector))
                        .setTitle(getResources().getString(R.string.popular_movies)).setPage(1));
        mRows.put(MOVIE_CATEGORIES,
                new MovieRow().setId(MOVIE_CATEGORIES).setAdapter(new ArrayObjectAdapter(categoryPresenter))
                        .setTitle(getResources().getString(R.string.movie_categories)).setPage(1));
        mRows.put(LATEST_SERIES,
                new MovieRow().setId(LATEST_SERIES).setAdapter(new ArrayObjectAdapter(moviePresenterSelector))
                        .setTitle(getResources().getString(R.string.latest_series)).setPage(1));
        mRows.put(POPULAR_SERIES,
                new MovieRow().setId(POPULAR_SERIES).setAdapter(new ArrayObjectAdapter(moviePresenterSelector))
                        .setTitle(getResources().getString(R.string.popular_series)).setPage(1));
        mRows.put(SERIAL_CATEGORIES,
                new MovieRow().setId(SERIAL_CATEGORIES).setAdapter(new ArrayObjectAdapter(categoryPresenter))
                        .setTitle(getResources().getString(R.string.serial_categories)).setPage(1));




    }

    private void setupUIElements() {
        setTitle(getString(R.string.browse_title)); // Badge, when set, takes precedent
        // over title
        setBadgeDrawable(getResources().getDrawable(R.mipmap.ic_launcher_new));
        setBrandColor(getResources().getColor(R.color.colorPrimaryLightTransparent));
        // Headers start hidden and Back does not toggle them, so the screen opens directly on the
        // card rows.
        setHeadersTransitionOnBackEnabled(false);
        setHeadersState(HEADERS_HIDDEN);
        //set search icon color
        setSearchAffordanceColor(getResources().getColor(R.color.colorAccent));
        setOnSearchClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        setOnItemViewClickedListener(this);
        setOnItemViewSelectedListener(this);

    }

    @Override
    public void showProgress() {
        // Adds the spinner over tv_frame_content. It must not already be added when this runs;
        // hideProgress removes it.
        getFragmentManager().beginTransaction()
                .add(R.id.tv_frame_content, mSpinnerFragment).commit();
    }

    @Override
    public void hideProgress() {
        getFragmentManager().beginTransaction()
                .remove(mSpinnerFragment).commit();
    }

    @Override
    public void showNoConnection() {
        // Passes the fragment itself as the Reloadable argument of the error screen.
        mErrorFragment = ErrorFragment.newInstance(getActivity().getResources()
                .getString(R.string.utils__no_connection), this);
        getFragmentManager().beginTransaction()
                .add(R.id.tv_frame_content, mErrorFragment).commit();
    }

    @Override
    public void navigateToLogin() {
        startActivity(new Intent(getActivity(), TestActivity.class));
        // Finishing the host removes the browse screen, so Back from the login screen does not
        // return here.
        getActivity().finish();
    }

    @Override
    public void show(TvHomePage data) {
        createRows();

        // Gives each category a number before the copies are made. Index 0 gets 1; after that,
        // count cycles 0 to 3 and yields 1 only on counts 2 and 3. Example: indices 1 to 8 get
        // 0,0,1,1,0,0,1,1.
        int count = 0;
        // Requires at least one category; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        data.getCategories().get(0).setNumber(1);
        for (int i = 1; i < data.getCategories().size(); i++) {
            if (count > 1) {
                data.getCategories().get(i).setNumber(1);
            } else {
                data.getCategories().get(i).setNumber(0);
            }
            count++;
            if (count == 4) {
                count = 0;
            }
        }

        MovieRow latestMoviesRow = mRows.get(LATEST_MOVIES);
        // The page goes from 1 to 2 on the first call. A repeated call keeps counting up and
        // appends to the same adapter, because mRows is not rebuilt.
        latestMoviesRow.setPage(latestMoviesRow.getPage() + 1);
        for (MovieModel movie : data.getLatestMovies()) {
            // Movies without an image URL are skipped, so the row can be shorter than the data
            // list.
            if (movie.getImgUrl() != null)
                latestMoviesRow.getAdapter().add(movie);

        }
        // The trailing button stores its row id so that onItemClicked can map it to a filter and
        // mode.
        latestMoviesRow.getAdapter().add(new AddPlaylistButton(LATEST_MOVIES, false));

        MovieRow popularMoviesRow = mRows.get(POPULAR_MOVIES);
        popularMoviesRow.setPage(popularMoviesRow.getPage() + 1);
        for (MovieModel movie : data.getPopularMovies()) {
            if (movie.getImgUrl() != null)
                popularMoviesRow.getAdapter().add(movie);

        }
        // Uses the int-only constructor, so serial mode stays false.
        popularMoviesRow.getAdapter().add(new AddPlaylistButton(POPULAR_MOVIES));

        MovieRow movieCategoriesRow = mRows.get(MOVIE_CATEGORIES);
        movieCategoriesRow.setPage(movieCategoriesRow.getPage() + 1);
        data.getCategories().get(0).setNumber(1);
        for (Category category : data.getCategories()) {
            // Each category row gets its own Category copies with a fixed serial flag: false here
            // and true in the serial row. onItemClicked can then pick the mode from the item
            // alone.
            Category copy = new Category(category.getId(), category.getName(), false, category.getNumber());
            movieCategoriesRow.getAdapter().add(copy);
        }

        MovieRow latestSeriesRow = mRows.get(LATEST_SERIES);
        latestSeriesRow.setPage(latestSeriesRow.getPage() + 1);
        for (MovieModel movie : data.getLatestMovies()) {
            if (movie.getImgUrl() != null)
                latestSeriesRow.getAdapter().add(movie);

        }
        latestSeriesRow.getAdapter().add(new AddPlaylistButton(LATEST_SERIES, true));

        MovieRow popularSeriesRow = mRows.get(POPULAR_SERIES);
        popularSeriesRow.setPage(popularSeriesRow.getPage() + 1);
        for (MovieModel movie : data.getPopularMovies()) {
            if (movie.getImgUrl() != null)
                popularSeriesRow.getAdapter().add(movie);

        }
        popularSeriesRow.getAdapter().add(new AddPlaylistButton(POPULAR_SERIES, true));

        MovieRow serialCategoriesRow = mRows.get(SERIAL_CATEGORIES);
        serialCategoriesRow.setPage(serialCategoriesRow.getPage() + 1);
        for (Category category : data.getCategories()) {
            Category copy = new Category(category.getId(), category.getName(), true, category.getNumber());
            serialCategoriesRow.getAdapter().add(copy);
        }

        // Ends the transition prepared in onActivityCreated.
        startEntranceTransition();

    }

    @Override
    public void showError(Throwable t) {
        mErrorFragment = ErrorFragment.newInstance(t.getMessage(), this);
        getFragmentManager().beginTransaction()
                .add(R.id.tv_frame_content, mErrorFragment).commit();
    }

    @Override
    public boolean hasData() {
        // Always returns false.
        return false;
    }

    @Override
    public void reload() {
    }

    @Override
    public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

        if (item instanceof AddPlaylistButton) {
            Toast.makeText(getActivity(), "AppPlaylistBtn", Toast.LENGTH_LONG).show();

        }
        // Only Movie items change the background; the poster URL is parsed from the movie's short
        // story text.
        if (item instanceof Movie) {
            //Update background
            Movie movie = ((Movie) item);
            mBackgroundManager.loadImage(ParseUtils.parseMoviePoster(movie.getShortStory()));
        }
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                              RowPresenter.ViewHolder rowViewHolder, Row row) {
        // Defaults for the list-screen extras. An AddPlaylistButton whose row id matches no case
        // keeps filter -1 and mode "".
        int filter = -1;
        String mode = "";
        int category = -1;


        if (item instanceof MovieModel) {
            MovieModel movie = (MovieModel) item;
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra("movie", movie);

            // Clicks on a MovieCardView start the activity through the host; other card views
            // start it through the fragment.
            if (itemViewHolder.view instanceof MovieCardView) {
                getActivity().startActivity(intent);
            } else {
                startActivity(intent);
            }
        }
        if (item instanceof Category) {
            Category clickedCategory = (Category) item;
            category = clickedCategory.getId();

            // The serial flag set when show() built the copy decides the mode.
            if (clickedCategory.isSerialCat())
                mode = "serials";
            else
                mode = "movie";

            // A category click always sends filter 1 and puts the whole Category object under
            // "Category".
            Intent intent = new Intent(getActivity(), MoviesListActivity.class);
            intent.putExtra("Filter", 1);
            intent.putExtra("Mode", mode);
            intent.putExtra("Category", clickedCategory);
            startActivity(intent);
        }

        if (item instanceof AddPlaylistButton) {
            // Example: the popular series button (POPULAR_SERIES, 4) gives filter 2 and mode
            // "serials"; the latest buttons give filter 1.
            switch (((AddPlaylistButton) item).getCategory()) {
                case LATEST_MOVIES:
                    filter = 1;
                    mode = "movie";
                    break;
                case POPULAR_MOVIES:
                    filter = 2;
                    mode = "movie";
                    break;
                case LATEST_SERIES:
                    filter = 1;
                    mode = "serials";
                    break;
                case POPULAR_SERIES:
                    filter = 2;
                    mode = "serials";
                    break;
                default:
                    break;
            }
            Intent intent = new Intent(getActivity(), MoviesListActivity.class);
            intent.putExtra("Filter", filter);
            intent.putExtra("Mode", mode);
            // Here "Category" carries an int, -1 from its initial value, whereas category clicks
            // send a Category object.
            intent.putExtra("Category", category);
            startActivity(intent);
        }
    }
}
