/*
 * Lets the user search movies and shows the hits in a three-column grid that loads more as it
 * scrolls. Typing only stores the text in typedQuery; submitting clears the adapter, resets skip
 * to 0 and asks the injected controller for the first page of 21. The scroll listener, the submit
 * handler and the retry button share skip, limit and typedQuery, and each one sends them to
 * doSearch. The controller is bound in onStart and unbound in onStop. It answers through the
 * BaseListView methods here, which switch between the grid, the empty label, the no-connection
 * view and the two progress bars.
 */
package uz.gals.mobile.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.ISearchController;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.view.BaseListView;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.MoviesAdapter;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.mobile.listeners.MovieClickListener;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

public class SearchActivity extends BaseActivity implements BaseListView<List<MovieModel>>, MovieClickListener {

    public static final String TAG = SearchActivity.class.getSimpleName();

    @Inject MoviesAdapter adapter;
    @Inject ISearchController controller;

    /**
     * Page size for every doSearch call; 21 fills seven full rows of the three-column grid.
     */
    private final int limit = 21;
    /**
     * Taken from the "Filter" intent extra in onCreate, and -1 when that extra is absent.
     */
    int filter = -1;
    /**
     * Three columns; the scroll listener reads the first visible position, child count and item
     * count from this manager.
     */
    private GridLayoutManager layoutManager = new GridLayoutManager(this, 3);

    /**
     * Offset of the page asked for last. It is set to 0 on submit and on retry, and raised by
     * limit in the scroll listener.
     */
    private int skip = 0;
    private RecyclerView recyclerView;
    private TextView empty;
    ProgressBar progressBar;
    ProgressBar progressBarBottom;
    private View noConnection;
    protected Button retry;
    SearchView searchView;
    Toolbar toolbar;

    /**
     * Latest text reported by onQueryTextChange, sent by every doSearch call; it stays null until
     * the field first reports a change.
     */
    private String typedQuery;

    /**
     * Public injectable no-arg constructor, which SearchActivity_Factory uses to create an
     * instance before its fields are injected.
     */
    @Inject
    public SearchActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate...");
        setContentView(R.layout.activity_movies_list);

        filter = getIntent().getIntExtra("Filter", -1);
        empty = findViewById(R.id.no_item);

        initToolbar();
        initNoConnection();
        initRecyclerView();
    }

    private void initRecyclerView() {
        progressBar = findViewById(R.id.progress_bar);
        progressBarBottom = findViewById(R.id.progressBarBottom);
        recyclerView = findViewById(R.id.recycler);
        // Lets RecyclerView skip re-measuring itself when adapter content changes, because its own
        // size does not depend on that content.
        recyclerView.setHasFixedSize(true);
        // Registers this activity so taps on grid items arrive in onMovieClick.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItemPosition, visibleItemCount, totalItemCount;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Infinite scroll: while scrolling down, once the last visible position reaches
                // the end of the list, skip moves forward one page. Example: 21 items loaded,
                // first visible 15, 6 visible, 15 + 6 = 21, so skip goes 0 -> 21. Only once the
                // page asked for last has come in full: not while it loads, nor after a short page.
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                // Only downward scrolls (positive dy) can ask for a next page.
                if (dy > 0) {
                    if (totalItemCount == firstVisibleItemPosition + visibleItemCount && totalItemCount == skip + limit) {
                        // Raised before the request is sent. While the page loads, totalItemCount
                        // (21) no longer equals skip + limit (42), so further scroll events send
                        // nothing.
                        skip += limit;
                        controller.doSearch(skip, limit, typedQuery);
                    }
                }
            }
        });
    }

    /**
     * Shows the up arrow; its tap arrives as android.R.id.home in onOptionsItemSelected and goes
     * back.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.logo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding on every start pairs with the unbind in onStop, so the two calls alternate
        // across stop and restart.
        controller.bind(this);
    }

    /**
     * Sends the current skip, limit and typedQuery; callers reset skip first when a fresh search
     * is meant.
     */
    void searchMovie() {
        controller.doSearch(skip, limit, typedQuery);
    }

    private void initNoConnection() {
        retry = findViewById(R.id.retry);
        noConnection = findViewById(R.id.no_connection);
        // Retry starts again at the first page without clearing the adapter here; showNoConnection
        // has already emptied it.
        retry.setOnClickListener(v -> {
            skip = 0;
            searchMovie();
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The cast needs adapter.getMovies() to return an ArrayList at run time; any other List
        // type throws ClassCastException.
        outState.putParcelableArrayList("Movies", (ArrayList<? extends Parcelable>) adapter.getMovies());
    }

    @Override
    protected void onStop() {
        super.onStop();
        controller.unbind();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.d(TAG, "onCreateOptionsMenu...");
        getMenuInflater().inflate(R.menu.search_menu, menu);
        final MenuItem searchItem = menu.findItem(R.id.search);
        // Expands the search action and de-iconifies the field so it opens ready for typing.
        MenuItemCompat.expandActionView(searchItem);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setIconified(false);
        ((SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(R.color.white));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clears the current results and restarts at skip 0. The text searched comes from
                // typedQuery, which onQueryTextChange has already set to this query.
                adapter.clearMovies();
                skip = 0;
                searchMovie();
                // Returning false lets SearchView run its own default submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only records the text; nothing is requested until the query is submitted.
                typedQuery = newText;
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void injectDependencies(GalsTvApp app, AppTvComponent appTvComponent) {
        // Fills adapter and controller from the movie subcomponent; both stay null until this
        // runs.
        app.getMovieSubComponent().inject(this);
    }

    @Override
    protected void releaseSubComponents(GalsTvApp app) {
        // Hands the movie subcomponent back to the app.
        app.releaseMovieSubComponent();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setError(Throwable error) {
    }

    @Override
    public void showNoConnection() {
        // Shows the connection error on its own by hiding the empty label and emptying the grid.
        noConnection.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        adapter.clearMovies();
    }

    @Override
    public void showFooter(boolean turnOn) {
        // The bottom spinner marks a further page loading, separate from the top progressBar.
        if (turnOn) {
            progressBarBottom.setVisibility(View.VISIBLE);
        } else {
            progressBarBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(List<MovieModel> movies) {
        // Hides both error states and passes the list to the adapter.
        noConnection.setVisibility(View.GONE);
        adapter.setMovies(movies);
        empty.setVisibility(View.GONE);
    }

    @Override
    public void goToLogin() {
        startActivity(LoginActivity.newIntent(this, 1));
    }

    @Override
    public void showNoResult() {
        // Shows the empty label over an emptied grid and hides the connection error.
        empty.setVisibility(View.VISIBLE);
        adapter.clearMovies();
        noConnection.setVisibility(View.GONE);
    }

    public static Intent newIntent(Context context, int filter, String category) {
        // Packs the "Filter" and "Category" extras; onCreate reads "Filter" back with a default of
        // -1.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("Filter", filter);
        intent.putExtra("Category", category);
        return intent;
    }

    @Override
    public void onMovieClick(MovieModel movie) {
        // Opens MovieDetailsActivity for the tapped movie.
        startActivity(MovieDetailsActivity.newIntent(this, movie));
    }
}
