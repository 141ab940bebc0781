/*
 * Shows a serial's details for the id in the "movieId" extra and opens SeasonsActivity to watch
 * it. In onCreate the injected controller is bound. Then either the movie saved in the instance
 * state is shown again, or controller.getMovie is asked for it. The controller answers through the
 * MovieDetailsView methods, which fill and reveal the detail rows, the content block, the play
 * button or the no-connection view. The loaded movie is kept in the movie field; it is saved on
 * recreation and passed to SeasonsActivity when watch is tapped. Retry requests the same id again.
 */
package uz.gals.mobile.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import uz.gals.android_tv.controller.IMovieDetailsController;
import uz.gals.android_tv.model.Movie;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.view.MovieDetailsView;
import uz.gals.mobile.R;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

@Deprecated
public class SerialDetailsActivity extends BaseActivity implements MovieDetailsView, View.OnClickListener {

    public static final String TAG = SerialDetailsActivity.class.getSimpleName();

    /**
     * Set by injectDependencies; used for bind, unbind and getMovie.
     */
    @Inject IMovieDetailsController controller;

    private TextView title;
    private TextView year;
    private TextView categories;
    private View categoriesParent;
    private TextView origin;
    private View originParent;
    private TextView crowd;
    private View crowdParent;
    private TextView director;
    private View directorParent;
    private View yearParent;

    private View noConnection;
    private Button retry;
    private CoordinatorLayout root;

    private ProgressBar progress;
    /**
     * Set only by setUpMovie; null until a movie arrives.
     */
    private MovieModel movie;
    private TextView producer;
    private TextView details;
    private Button watch;
    private View contentContainer;
    /**
     * Last value passed to setUpPlayBtn.
     */
    private boolean playBtnIsVisible = false;
    private Toolbar toolbar;
    /**
     * Sent as is to getMovie by loadData and by retry; -1 when the extra is missing.
     */
    private int movieId;
    private View producerParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serial_details);
        initContent();
        initToolbar();
        // Read before loadData below, which sends it to getMovie.
        movieId = getIntent().getIntExtra("movieId", -1);

        // Bound here already, before the first request is made below.
        controller.bind(this);
        initNoConnection();

        // After recreation the saved movie is reused instead of fetched again. setUpMovie reads
        // its title, so a movie that had not loaded yet is fetched again.
        if (savedInstanceState != null && savedInstanceState.getParcelable("movie") != null) {
            Log.d(TAG, "found restored data...");
            MovieModel m = savedInstanceState.getParcelable("movie");
            setUpMovie(m);
        } else {
            Log.d(TAG, "nothing  to restore load new data...");
            loadData();
        }
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar shows the fixed logo string, not the movie title.
            getSupportActionBar().setTitle(getResources().getText(R.string.logo));
        }
    }

    private void initContent() {
        root = findViewById(R.id.root);
        progress = findViewById(R.id.progress_bar);

        contentContainer = findViewById(R.id.content_root);
        // The detail block stays hidden until setUpMovie reveals it.
        contentContainer.setVisibility(View.GONE);

        noConnection = findViewById(R.id.no_connection);
        retry = findViewById(R.id.retry);

        watch = findViewById(R.id.watch);
        // Clicks go to onClick, which checks for the watch id.
        watch.setOnClickListener(this);

        title = findViewById(R.id.title);
        year = findViewById(R.id.year);
        yearParent = findViewById(R.id.year_parent);
        categories = findViewById(R.id.categories);
        categoriesParent = findViewById(R.id.categories_parent);
        origin = findViewById(R.id.origins);
        originParent = findViewById(R.id.origin_parent);
        crowd = findViewById(R.id.crowd);
        crowdParent = findViewById(R.id.crowd_parent);
        director = findViewById(R.id.director);
        directorParent = findViewById(R.id.director_parent);
        producer = findViewById(R.id.producer);
        producerParent = findViewById(R.id.producer_parent);
        details = findViewById(R.id.movie_details);
    }

    void initNoConnection() {
        retry = findViewById(R.id.retry);
        noConnection = findViewById(R.id.no_connection);
        // Retry repeats the request for the same movieId.
        retry.setOnClickListener(v -> loadData());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the field as it is, which is null before the first setUpMovie.
        outState.putParcelable("movie", movie);
    }

    protected void loadData() {
        // One request per call; the result comes back through the view methods.
        controller.getMovie(movieId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bound again after onStop unbound it, so retries reach this view.
        controller.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "stop...");
        // Paired with the bind in onStart.
        controller.unbind();
    }

    public static Intent newIntent(Context context, Movie movie) {
        // Only the id travels in the intent; the details are fetched on arrival.
        Intent intent = new Intent(context, SerialDetailsActivity.class);
        intent.putExtra("movieId", movie.getId());
        return intent;
    }

    @Override
    protected void injectDependencies(GalsTvApp app, AppTvComponent appTvComponent) {
        // Sets controller from the movie subcomponent; it is null until this runs.
        app.getMovieSubComponent().inject(this);
    }

    @Override
    protected void releaseSubComponents(GalsTvApp app) {
        // Hands the movie subcomponent back to the app.
        app.releaseMovieSubComponent();
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showNoConnection() {
        // Hides the detail block so only the error shows.
        noConnection.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
    }

    @Override
    public void setUpMovie(MovieModel movie) {
        // Keeps the model for saving and for the watch button, then reveals the detail block and
        // hides the error.
        this.movie = movie;
        title.setText(movie.getTitle());
        contentContainer.setVisibility(View.VISIBLE);
        noConnection.setVisibility(View.GONE);
    }

    @Override
    public void showMovieTitle(String title) {
        this.title.setVisibility(View.VISIBLE);
        this.title.setText(title);
    }

    @Override
    public void showMovieDescription(String description) {
        details.setVisibility(View.VISIBLE);
        details.setText(description);
    }

    @Override
    public void showMovieDirector(String director) {
        directorParent.setVisibility(View.VISIBLE);
        this.director.setText(director);
    }

    @Override
    public void showMovieCategories(String category) {
        categoriesParent.setVisibility(View.VISIBLE);
        this.categories.setText(category);
    }

    @Override
    public void showMovieActors(String actor) {
        crowdParent.setVisibility(View.VISIBLE);
        this.crowd.setText(actor);
    }

    @Override
    public void showMovieYear(String year) {
        yearParent.setVisibility(View.VISIBLE);
        this.year.setText(year);
    }

    @Override
    public void showMovieProducer(String producer) {
        producerParent.setVisibility(View.GONE);
        this.producer.setText(producer);
    }

    @Override
    public void showMovieOrigin(String origin) {
        originParent.setVisibility(View.GONE);
        this.origin.setText(origin);
    }

    @Override
    public void showMovieScreenshots() {
        Snackbar.make(root, "Api error", Snackbar.LENGTH_LONG).show();

    }

    @Override
    public void setUpPlayBtn(boolean playBtnIsVisible) {
        // Stored, then applied as VISIBLE when true and GONE when false.
        this.playBtnIsVisible = playBtnIsVisible;
        if (playBtnIsVisible)
            watch.setVisibility(View.VISIBLE);
        else
            watch.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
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
    public void onClick(View v) {
        if (v.getId() == R.id.watch) {
            // Passes the loaded movie; SeasonsActivity.newIntent reads its title.
            startActivity(SeasonsActivity.newIntent(this, movie));
        }
    }

    @Override
    public void done() {

    }

    @Override
    public void setUpMovieNew(MovieModel movieModel) {

    }

    @Override
    public void showApiError() {

    }

    @Override
    public void showMovieQuality(String quality) {

    }

    @Override
    public void showMovieSound(String sound) {

    }

    @Override
    public void showPoster(String cover) {

    }

}
