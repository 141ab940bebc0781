/*
 * Shows a three-column grid of movies, fetched through an injected controller and drawn by an
 * injected adapter. Intent extras, or saved state after recreation, fix the filter, mode and
 * category. onStart binds the activity as the controller's view and loads the first page if the
 * adapter is empty; onStop and onDestroy unbind it. Paging is offset based: skip moves by limit
 * when Next or Prev is pressed, and the scroll listener reveals those buttons only while scrolling
 * down at the last item. The controller answers through show, showProgress, hideProgress,
 * showNoConnection and showError, and tapping a movie opens its details screen.
 */
package uz.gals.mobile.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.IMovieController;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.view.MoviesView;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.MoviesAdapter;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.mobile.listeners.MovieClickListener;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

public class MoviesActivity extends BaseActivity implements MoviesView<List<MovieModel>>, MovieClickListener {

    @Inject
    MoviesAdapter adapter;
    @Inject
    IMovieController controller;

    private RecyclerView recyclerView;
    private TextView empty;

    protected Button retry;
    private View noConnection;

    /**
     * Page size, and also the test for Next: a page holding fewer than 30 items is treated as the
     * last one.
     */
    private final int limit = 30;
    /**
     * Offset of the page now shown; it moves in steps of limit, e.g. 0, 30, 60.
     */
    private int skip = 0;

    /**
     * Flags read by the scroll listener to decide which paging buttons to reveal at the bottom of
     * the grid.
     */
    private boolean isPrevAvailable = false;
    private boolean isNextAvailable = true;

    Button nextBtn;
    Button prevBtn;

    /**
     * Created during field initialisation with the activity as its context; it lays items out
     * three to a row.
     */
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);

    Toolbar toolbar;

    ProgressBar progressBar;

    ConstraintLayout parent;

    /**
     * -1 matches the default passed to getIntExtra and getInt when no filter was supplied.
     */
    int filter = -1;

    String mode = "";
    String category = "";

    public static final String TAG = MoviesActivity.class.getSimpleName();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if ( item.getItemId() == android.R.id.home ) finish();
        return super.onOptionsItemSelected( item );
    }

    @Inject
    public MoviesActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        Log.d( TAG, "onCreate..." );
        setContentView( R.layout.activity_movies_list );
        // A fresh start reads the extras written by newIntent. On recreation, the bundle also
        // restores the offset and the movies already loaded, so onStart finds a non-empty adapter
        // and skips the fetch.
        if (savedInstanceState == null) {
            filter = getIntent().getIntExtra( "Filter", -1 );
            mode = getIntent().getStringExtra( "Mode" );
            category = getIntent().getStringExtra( "Category" );
        } else {
            filter = savedInstanceState.getInt( "Filter", -1 );
            mode = savedInstanceState.getString( "Mode" );
            category = savedInstanceState.getString( "Category" );
            skip = savedInstanceState.getInt( "Skip" );
            // Prev is offered whenever the view is past the first page, e.g. a restored skip of 30
            // makes it true.
            isPrevAvailable = skip != 0;
            // The adapter must already be injected by this point, since it is used right after
            // super.onCreate.
            adapter.setMovies(savedInstanceState.getParcelableArrayList( "Movies" ));
        }

        parent = findViewById( R.id.parent );
        empty = findViewById( R.id.no_item );

        // initRecyclerView looks up progressBar and initNoConnection looks up the retry and
        // no-connection views, all of which the controller callbacks use after binding in onStart.
        initToolbar();
        initNoConnection();
        initRecyclerView();
    }

    private void initRecyclerView() {
        progressBar = findViewById( R.id.progress_bar );
        recyclerView = findViewById( R.id.recycler );
        recyclerView.setHasFixedSize( true );
        adapter.setListener( this );
        recyclerView.setAdapter( adapter );
        recyclerView.setLayoutManager( layoutManager );
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItemPosition;
            int visibleItemCount;
            int totalItemCount;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged( recyclerView, newState );
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled( recyclerView, dx, dy );
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = adapter.getItemCount();

                // Bottom detection example: with 30 items, the first visible at 24 and 6 children
                // on screen, 24 + 6 == 30, so a downward scroll shows the allowed buttons. Any
                // other scroll, including an upward one, hides both buttons.
                if ((dy > 0) && (totalItemCount == firstVisibleItemPosition + visibleItemCount)) {
                    if (isNextAvailable) {
                        nextBtn.setVisibility( View.VISIBLE );
                    } else {
                        nextBtn.setVisibility( View.GONE );
                    }
                    if (isPrevAvailable) {
                        prevBtn.setVisibility( View.VISIBLE );
                    } else prevBtn.setVisibility( View.GONE );
                } else {
                    nextBtn.setVisibility( View.GONE );
                    prevBtn.setVisibility( View.GONE );
                }


            }
        });

        nextBtn = findViewById( R.id.nextBtn );
        prevBtn = findViewById( R.id.prevBtn );

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A full page (item count at least limit) means more may follow. skip grows by 30,
                // e.g. from 0 to 30, the grid is cleared and the next page is requested. A short
                // page instead turns Next off for later scrolls.
                if (limit <= adapter.getItemCount()) {
                    skip+=limit;
                    adapter.clearMovies();
                    controller.loadMovies(filter, skip, limit, mode, category, "news_read");
                    isPrevAvailable = true;
                } else {
                    isNextAvailable = false;
                }
            }
        });
        prevBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only steps back from a non-zero offset, e.g. 60 becomes 30. Next is re-enabled
                // because a later page is known to exist, and reaching 0 turns Prev off.
                if (skip != 0) {
                    skip-=limit;
                    adapter.clearMovies();
                    controller.loadMovies(filter, skip, limit, mode, category, "news_read");
                    isNextAvailable = true;
                    if (skip == 0) isPrevAvailable = false;
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        controller.bind(this);
        // Loads only into an empty adapter, so a list restored in onCreate is shown without a new
        // request.
        if (adapter.getItemCount() == 0)
            loadData();
    }

    private void initNoConnection(){
        retry = findViewById( R.id.retry );
        noConnection = findViewById(R.id.no_connection);
        // Retry always restarts from the first page.
        retry.setOnClickListener(view -> {
            skip = 0;
            loadData();
        });
    }

    /**
     * The extra keys must match those read in onCreate; onSaveInstanceState writes the same keys
     * for recreation.
     */
    public static Intent newIntent(Context context, int filter, String category, String mode){
        Intent intent = new Intent( context, MoviesActivity.class );
        intent.putExtra( "Filter", filter );
        intent.putExtra( "Category", category );
        intent.putExtra( "Mode", mode );
        return intent;
    }

    protected void loadData() {
        // Loads only when the intent carries "Mode", which newIntent always adds. It requests
        // offset 0; Next then adds limit to skip.
        if (getIntent().hasExtra( "Mode" )){
            controller.loadMovies( filter, 0, limit,  mode, category, "news_read" );
            skip = 0;
        }
    }

    private void initToolbar() {
        toolbar = findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        // Add the Up Button
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setTitle( R.string.logo );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys must match the ones read in onCreate. The cast requires adapter.getMovies to
        // return an ArrayList of Parcelable items, otherwise it throws ClassCastException.
        super.onSaveInstanceState( outState );
        //Save movies list to prevent reload
        outState.putParcelableArrayList( "Movies", (ArrayList<? extends Parcelable>) adapter.getMovies());
        outState.putInt( "Filter", filter );
        outState.putString( "Mode", mode );
        outState.putString( "Category", category );
        outState.putInt( "Skip", skip );

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors the bind in onStart, so the controller only talks to this view while it is
        // started.
        controller.unbind();
    }

    @Override
    protected void injectDependencies(GalsTvApp app, AppTvComponent appTvComponent) {
        // Injection comes from the movie subcomponent the app holds; releaseSubComponents lets the
        // app drop it.
        app.getMovieSubComponent().inject(this);
    }

    @Override
    protected void releaseSubComponents(GalsTvApp app) {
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
    public void showNoConnection() {
        // The grid is cleared so stale items do not sit under the no-connection view. Because the
        // adapter is then empty, the next onStart reloads.
        noConnection.setVisibility( View.VISIBLE );
        empty.setVisibility( View.GONE );
        adapter.clearMovies();
    }

    @Override
    public void navigateToLogin() {
        startActivity(LoginActivity.newIntent( this, 1 ));
    }

    @Override
    public boolean hasData() {
        // Always false, whatever the adapter holds.
        return false;
    }

    @Override
    public void show(List<MovieModel> movies) {
        noConnection.setVisibility( View.GONE );
        adapter.setMovies( movies );
        empty.setVisibility( View.GONE );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.unbind();
    }

    @Override
    public void showError(Throwable e) {
        // The exception message becomes the snackbar text, anchored to the parent view found in
        // onCreate.
        Snackbar.make( parent, e.getMessage(), Snackbar.LENGTH_LONG ).show();
    }

    @Override
    public void onMovieClick(MovieModel movie) {
        // Forwards this list's mode so the details screen opens in the same mode.
        startActivity(MovieDetailsActivity.newIntent( this, movie, mode ));
    }

}
