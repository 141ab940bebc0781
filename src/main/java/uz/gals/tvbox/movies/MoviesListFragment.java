/*
 * Shows a five-column leanback grid of movies and loads it in pages of 30 through an injected
 * MoviesController, which is bound to this fragment as its view. onCreate reads filter, mode and
 * category from the arguments or from saved state, sets up the grid and picks a title.
 * onActivityCreated injects dependencies, binds the controller and asks for the first page.
 * Selecting an item near the end moves skip forward by one page and reloads. show appends each
 * page to both the adapter and the movies list, and clicking a movie opens the details screen.
 */
package uz.gals.tvbox.movies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.leanback.app.VerticalGridFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.MoviesController;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.view.BaseListView;
import uz.gals.android_tv.view.MoviesView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.R;
import uz.gals.tvbox.Reloadable;
import uz.gals.tvbox.base.SpinnerFragment;
import uz.gals.tvbox.details.DetailsActivity;
import uz.gals.tvbox.error.ErrorFragment;
import uz.gals.tvbox.login.TestActivity;
import uz.gals.tvbox.presenter.movie.MovieCardView;
import uz.gals.tvbox.presenter.movie.MoviePresenter;

public class MoviesListFragment extends VerticalGridFragment implements BaseListView<List<MovieModel>>, Reloadable, MoviesView<List<MovieModel>> {
    private static final int NUM_COLUMNS = 5;
    private static final String TAG = MoviesListFragment.class.getSimpleName();

    @Inject
    MoviesController moviesController;

    @Inject
    Context context;

    /**
     * Page size for each request; skip starts at 0 and only moves by this amount, so it stays a
     * multiple of it.
     */
    private final int limit = 30;
    /**
     * True from showProgress until hideProgress; the selection listener refuses to ask for another
     * page while it is set.
     */
    boolean progressShowing = false;

    private ArrayObjectAdapter mAdapter;
    private SpinnerFragment mSpinnerFragment;
    private ErrorFragment mErrorFragment;
    private int skip = 0;
    int filter = -1;
    String mode = "";

    /**
     * Kept in step with mAdapter: its size is where the next page is inserted and the count used
     * by the end-of-list check.
     */
    ArrayList<MovieModel> movies = new ArrayList<>();
    Category category;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come before bind and reload, which both use moviesController; onCreate
        // runs earlier and does not touch the controller.
        GalsTvApp.get(getActivity()).getMovieSubComponent().inject(this);
        prepareEntranceTransition();
        moviesController.bind(this);
        // skip is still 0 here, so this asks for the first page.
        reload();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSpinnerFragment = new SpinnerFragment();
        mErrorFragment = new ErrorFragment();

        String title = "";

        // The keys are the ones written by newInstance and onSaveInstanceState. Mode can be null
        // here if the caller passed null.
        if (savedInstanceState == null) {
            filter = getArguments().getInt("Filter", -1);
            mode = getArguments().getString("Mode");
            category = getArguments().getParcelable("Category");

        } else {
            filter = savedInstanceState.getInt("Filter", -1);
            mode = savedInstanceState.getString("Mode", "");
            category = savedInstanceState.getParcelable("Category");
        }


        setupFragment();
        setupEventListeners();

        // For example, filter 1 with mode "serials" gives latest_series, while a filter other than
        // 1 or 2, or an unmatched mode, leaves the title empty.
        if (filter != -1) {
            //popular movie : filter == 2 and mode == "movie"
            if (filter == 2) {
                if (mode.equals("movie"))
                    title = getResources().getString(R.string.popular_movies);
                else if (mode.equals("serials"))
                    title = getResources().getString(R.string.popular_series);
            } else if (filter == 1) {
                if (mode.equals("movie"))
                    title = getResources().getString(R.string.latest_movies);
                else if (mode.equals("serials"))
                    title = getResources().getString(R.string.latest_series);
            }
        }

        // A category title replaces any filter title, and every mode except "movie" gets the
        // series wording, e.g. mode "serials" with category "Drama" gives serials_by_category
        // followed by a space and "Drama" in quotes.
        if (category != null && mode != null) {
            if (mode.equals("movie")) {
                title = getString(R.string.movies_by_category) + " " + "\"" + category.getName() + "\"";
            } else {
                title = getString(R.string.serials_by_category) + " " + "\"" + category.getName() + "\"";
            }
        }

        setTitle(title);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Filter", filter);
        outState.putString("Mode", mode);
        // Category is saved as well, so the restore branch in onCreate gets it back from this
        // bundle.
        outState.putParcelable("Category", category);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bind in onActivityCreated.
        moviesController.unbind();
    }

    private void setupFragment() {
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter();
        gridPresenter.setNumberOfColumns(NUM_COLUMNS);
        setGridPresenter(gridPresenter);

        // Each MovieModel in the adapter is drawn by a MoviePresenter.
        mAdapter = new ArrayObjectAdapter(new MoviePresenter());
        setAdapter(mAdapter);
    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }

    @Override
    public void showProgress() {
        progressShowing = true;
        // The spinner goes into the tv_frame_content container; hideProgress removes this same
        // instance.
        getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mSpinnerFragment).commit();
    }

    @Override
    public void hideProgress() {
        getFragmentManager().beginTransaction().remove(mSpinnerFragment).commit();
        progressShowing = false;
    }

    @Override
    public void showFooter(boolean flag) {

    }

    @Override
    public void goToLogin() {
        Intent intent = new Intent(getActivity(), TestActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showNoConnection() {
        // A new ErrorFragment is made on each call, with this fragment passed in as its
        // Reloadable.
        mErrorFragment = ErrorFragment.newInstance(getActivity().getResources().getString(R.string.utils__no_connection), this);
        getFragmentManager().beginTransaction().add(R.id.tv_frame_content, mErrorFragment).commit();
    }

    @Override
    public boolean hasData() {
        // Always reports no data, whatever movies holds.
        return false;
    }

    @Override
    public void showNoResult() {

    }

    @Override
    public void showResult(List<MovieModel> list) {

    }

    @Override
    public void show(List<MovieModel> list) {
        // The insert position is read before movies grows, so it equals the adapter's current end;
        // with 30 movies loaded, the next page goes in at index 30.
        mAdapter.addAll(movies.size(), list);
        movies.addAll(list);
        // Clearing progressShowing here lets the selection listener ask for the next page.
        hideProgress();
    }

    @Override
    public void navigateToLogin() {

    }

    @Override
    public void setError(Throwable throwable) {

    }

    @Override
    public void showError(Throwable throwable) {
        // A page that failed to load is asked for again on the next selection near the end.
        skip -= limit;
    }

    @Override
    public void reload() {
        if (category == null) {
            // With no category an empty id is sent; filter 1 sends null as the last argument and
            // every other filter sends "news_count".
            moviesController.loadMovies(filter, skip, limit, mode, "", filter==1 ? null :"news_count");
        } else {
            moviesController.loadMovies(filter, skip, limit, mode, String.valueOf(category.getId()), filter==1 ? null :"news_count");
        }
    }

    /**
     * Writes the keys that onCreate reads when there is no saved state.
     */
    public static MoviesListFragment newInstance(int filter, String mode, Category category) {
        MoviesListFragment instance = new MoviesListFragment();
        Bundle args = new Bundle();
        args.putInt("Filter", filter);
        args.putString("Mode", mode);
        args.putParcelable("Category", category);
        instance.setArguments(args);
        return instance;
    }

    //LISTENERS
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder,
                                  Row row) {
            if (item instanceof MovieModel) {
                MovieModel movieModel = ((MovieModel) item);
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("movie", movieModel);
                // A card view starts the details screen through the activity; any other view
                // starts it through the fragment.
                if (itemViewHolder.view instanceof MovieCardView) {
                    getActivity().startActivity(intent);
                } else {
                    startActivity(intent);
                }
            }
        }
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder,
                                   Row row) {
            if (item instanceof MovieModel) {
                Log.i(TAG, "Position: " + mAdapter.indexOf(item));
                // With 30 movies the threshold is 25, so selecting index 25 or any later one
                // reaches the check below.
                if (mAdapter.indexOf(item) >= movies.size() - 5) {
                    // A list shorter than the pages asked for (an empty one too) has ended and never
                    // pages. A page already loading blocks a second request.
                    if (movies.size() < skip + limit || progressShowing)
                        return;
                    // Example: after the first page skip is 0 and 30 movies are held, 30 < 30 is
                    // false, so skip becomes 30 and page two is asked for; if that returns 12,
                    // then 42 < 60 and paging stops.
                    skip += limit;
                    reload();
                }
            }
        }
    }


}
