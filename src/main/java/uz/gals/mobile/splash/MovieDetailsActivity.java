/*
 * Shows one movie or serial, fetched by its intent id, and sends the watch button to a player or a
 * seasons list. onCreate binds the IMovieDetailsController and either restores a saved MovieModel
 * or asks the controller for it. Results come back through the MovieDetailsView methods:
 * setUpMovie picks serial mode and the favorite type and wires the favorite checkbox, and each
 * show method reveals one detail row. onClick chooses between the content choice dialog, the
 * serial resume dialog and SeasonsActivity. A chosen entry reaches onContentClick, which uses the
 * saved last position and the stored player preference to start the built-in player or an external
 * viewer.
 */
package uz.gals.mobile.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.controller.IMovieDetailsController;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.controller.MovieDetailsController;
import uz.gals.android_tv.database.DatabaseHelper;
import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.view.MovieDetailsView;
import uz.gals.mobile.R;
import uz.gals.mobile.base.BaseActivity;
import uz.gals.mobile.listeners.ContentClickListener;
import uz.gals.mobile.splash.fragments.ContentChoiseDialogFragment;
import uz.gals.tvbox.AppTvComponent;
import uz.gals.tvbox.GalsTvApp;

public class MovieDetailsActivity extends BaseActivity implements MovieDetailsView,
        View.OnClickListener, ContentClickListener {
    /**
     * Retry asks the controller for the same movieId again; the no-connection view that
     * showNoConnection reveals is hidden again only by setUpMovie.
     */
    void initNoConnection() {

        retry = findViewById(R.id.retry);
        noConnection = findViewById(R.id.no_connection);

        retry.setOnClickListener(view -> loadData());
    }
    /**
     * Set to this in onCreate and read inside dialog callbacks; it is null until then.
     */
    MovieDetailsActivity context;
    public static final String TAG = MovieDetailsActivity.class.getSimpleName();

    /**
     * This and the other injected fields are filled through the movie subcomponent in
     * injectDependencies.
     */
    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    DatabaseHelper databaseHelper;

    /**
     * Used only for adding and removing favorites; loading and showing details goes through the
     * controller field below.
     */
    @Inject
    MovieDetailsController movieDetailsController;

    @Inject
    IMovieDetailsController controller;


    private View root;

    private ProgressBar progress;
    private ProgressBar progressImageTwo;

    private View contentContainer;
    private Toolbar toolbar;
    private TextView details;
    private TextView director;
    private TextView categories;
    private TextView crowd;
    private TextView year;
    private TextView origin;
    private TextView quality;
    private TextView sound;
    private TextView producer;

    /**
     * Each parent row becomes visible only when its matching show method runs, so rows with no
     * data keep the visibility the layout gives them.
     */
    private LinearLayout detailsParent;
    private View directorParent;
    private View categoriesParent;
    private View crowdParent;
    private View yearParent;
    private View originParent;
    private View qualityParent;
    private View soundParent;
    private View producerParent;

    private ImageView avatar;
    private Button fab;

    /**
     * Null until setUpMovie runs or a saved state is restored; onSaveInstanceState writes it back
     * out.
     */
    private MovieModel movie;
    /**
     * Stays -1 when the launching intent carries no "movieId" extra.
     */
    private int movieId;

    protected Button retry;
    private View noConnection;
    /**
     * Empty means unknown. It holds "movie" or "serials" from the intent, or "serials" set by
     * setUpMovie, and onClick branches on it.
     */
    private String mode = "";
    CheckBox favBtn;
    private String shortStory = "";


    /**
     * 1 by default and 2 once setUpMovie detects a serial; the value goes into every Favorite the
     * checkbox writes.
     */
    int type = 1;


    private boolean playBtnVisible = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up before anything can call setUpMovie, which shows and hides several
        // of them.
        super.onCreate(savedInstanceState);
        Runtime.getRuntime().gc();
        setContentView(R.layout.activity_movie);

        initContent();
        initToolbar();
        context = this;

        // -1 when the extra is absent; the id is passed to the controller unchanged.
        movieId = getIntent().getIntExtra("movieId", -1);
        // Bound before loadData so the load's results have a view to reach.
        controller.bind(this);
        initNoConnection();

        // A state saved before the first load delivered a movie holds none, so it loads anew.
        if (savedInstanceState != null && savedInstanceState.getParcelable("movie") != null) {
            Log.d(TAG, "found restored data...");
            movie = savedInstanceState.getParcelable("movie");
            setUpMovie(movie);
        } else {
            Log.d(TAG, "nothing  to restore load new data...");
            loadData();

        }
        // Read after the restore path has already run setUpMovie: a "serials" mode that setUpMovie
        // set there stays, as it does when a fresh load arrives after this line.
        if(getIntent().hasExtra("Mode") && mode.isEmpty()){
            mode  = getIntent().getExtras().getString("Mode");
        }


    }

    /**
     * The title starts out null and is filled later by showMovieTitle.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
    }

    private void initContent() {
        root = findViewById(R.id.root);
        progress = findViewById(R.id.progress_bar);
        progressImageTwo = findViewById(R.id.progress_bar_two);
        contentContainer = findViewById(R.id.content_root);
        contentContainer.setVisibility(View.GONE);
        noConnection = findViewById(R.id.no_connection);
        retry = findViewById(R.id.retry);
        fab = findViewById(R.id.watch);
        fab.setOnClickListener(this);
        avatar = findViewById(R.id.avatar);


        year = findViewById(R.id.year);
        yearParent = findViewById(R.id.year_parent);

        categories = findViewById(R.id.categories);
        categoriesParent = findViewById(R.id.categories_parent);

        origin = findViewById(R.id.origins);
        originParent = findViewById(R.id.origin_parent);

        crowd = findViewById(R.id.crowd);
        crowdParent = findViewById(R.id.crowd_parent);

        quality = findViewById(R.id.quality);
        qualityParent = findViewById(R.id.quality_parent);

        sound = findViewById(R.id.sound);
        soundParent = findViewById(R.id.sound_parent);

        director = findViewById(R.id.director);
        directorParent = findViewById(R.id.director_parent);

        producer = findViewById(R.id.producer);
        producerParent = findViewById(R.id.producer_parent);

        detailsParent = findViewById(R.id.movie_details_parent);
        details = findViewById(R.id.movie_details);
        favBtn = findViewById(R.id.checkBox);

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("movie", movie);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart...");
        // onStop unbinds, so a screen that comes back gets the results of loads and retries again.
        controller.bind(this);
    }

    /**
     * Only starts the request; progress, errors and data come back through the view callbacks
     * while the controller is bound.
     */
    protected void loadData() {
        controller.getMovieNew(movieId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "stop...");
        controller.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The mode extra is read in onCreate only while mode is still empty.
     */
    public static Intent newIntent(Context context, MovieModel movie, String mode) {
        Intent intent = new Intent(context, MovieDetailsActivity.class);
        intent.putExtra("movieId", movie.getId());
        intent.putExtra("Mode", mode);
        return intent;
    }

    /**
     * Without a mode extra, onClick falls back on the position of the first content entry.
     */
    public static Intent newIntent(Context context, MovieModel movie) {
        Intent intent = new Intent(context, MovieDetailsActivity.class);
        intent.putExtra("movieId", movie.getId());
        return intent;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void injectDependencies(GalsTvApp app, AppTvComponent appTvComponent) {
        app.getMovieSubComponent().inject(this);
    }

    @Override
    protected void releaseSubComponents(GalsTvApp app) {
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
    protected void onDestroy() {
        super.onDestroy();
        controller.unbind();
        System.gc();

    }

    @Override
    public void showNoConnection() {
        noConnection.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
    }

    @Override
    public void setUpMovie(MovieModel movie) {
        // seasons, or files without direct content, mean a serial (a serial's trailer is content too)
        if (movie.getSeasons() != null) {
            // Example: seasons empty, 3 files and 0 contents gives "serials" and type 2, while
            // seasons empty, 3 files and 1 content leaves mode alone. Null seasons skip the check
            // entirely, and mode is never set back to "movie" here.
            if (movie.getSeasons().size() != 0 || movie.getFileList().size() != 0) {
                if (movie.getSeasons().size() != 0 || movie.getContentList().size() == 0) {
                    mode = "serials";
                    type = 2;
                }
            }
        }
        // Stored before the controller and the checkbox listener read this.movie.
        this.movie = movie;
        noConnection.setVisibility(View.GONE);

        // Hands the whole model to the controller, which fills the detail rows through the show
        // methods.
        controller.showExistingDetails(this.movie);
        try {
            // The checked state is set before this call's listener is attached. On a first call no
            // listener exists yet, so restoring the state writes no Favorite. A DAO failure leaves
            // the box as it was.
            favBtn.setChecked(isItemFavorited(this.movie));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Each toggle builds a Favorite from the current movie and type. A SQLException is only
        // printed, so the box and the database can disagree afterwards.
        favBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                if (isChecked) {
                    movieDetailsController.addToFavorites(new Favorite(this.movie.getId(),
                            this.movie.getTitle(), this.movie.getImgUrl(), type));
                } else {
                    movieDetailsController.removeFromFavorites(new Favorite(this.movie.getId(),
                            this.movie.getTitle(), this.movie.getImgUrl(), type));
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        });
        contentContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Compares titles, not ids, so any stored favorite with an equal title counts as a match. An
     * empty favorites list gives false. The list is fetched from the DAO again for each size check
     * and element.
     */
    private boolean isItemFavorited(MovieModel movie) throws SQLException {
        for (int i = 0; i < databaseHelper.getFavoriteDAO().getFavorites().size(); i++) {
            if (movie.getTitle().equals(databaseHelper.getFavoriteDAO().getFavorites().get(i).getTitle()))
                return true;
        }
        return false;
    }


    @Override
    public void showMovieTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void showMovieDescription(String description) {
        detailsParent.setVisibility(View.VISIBLE);
        details.setText(description);

    }

    @Override
    public void showMovieDirector(String director) {
        directorParent.setVisibility(View.VISIBLE);
        this.director.setText(director);
    }

    @Override
    public void showMovieCategories(String categories) {
        categoriesParent.setVisibility(View.VISIBLE);
        this.categories.setText(categories);

    }

    @Override
    public void showMovieActors(String actors) {
        crowdParent.setVisibility(View.VISIBLE);
        this.crowd.setText(actors);
    }

    @Override
    public void showMovieYear(String year) {
        yearParent.setVisibility(View.VISIBLE);
        this.year.setText(year);

    }

    @Override
    public void showMovieProducer(String producer) {
        producerParent.setVisibility(View.VISIBLE);
        this.producer.setText(producer);
    }

    @Override
    public void showMovieQuality(String quality) {
        qualityParent.setVisibility(View.VISIBLE);
        this.quality.setText(quality);
    }

    @Override
    public void showMovieSound(String sound) {
        soundParent.setVisibility(View.VISIBLE);
        this.sound.setText(sound);
    }

    @Override
    public void showMovieOrigin(String origin) {
        originParent.setVisibility(View.VISIBLE);
        this.origin.setText(origin);
    }


    @Override
    public void setUpMovieNew(MovieModel movie) {

    }

    @Override
    public void showMovieScreenshots() {

    }


    @Override
    public void showApiError() {
        Snackbar.make(contentContainer, "Api error", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setUpPlayBtn(boolean visibility) {
        playBtnVisible = visibility;
        fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // finish follows the default back handling, so this screen is closed when back is pressed
        // or the toolbar's up arrow is tapped.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void showPoster(String url) {

        // The second progress bar covers only the poster. Both listener callbacks hide it, and
        // both return false, so Glide still puts the image or the error placeholder into avatar.
        progressImageTwo.setVisibility(View.VISIBLE);
        Glide.with(this).load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.drawable.poster_placeholder_black))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressImageTwo.setVisibility(View.GONE);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressImageTwo.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(avatar);
    }

    @Override
    public void done() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.watch) {
            // Tapping before load, or on a movie whose content, season and file lists are all
            // empty, only shows the toast. Seasons may be null, and that case is handled here.
            if (movie == null || (movie.getContentList().size() == 0 && (movie.getSeasons() == null || movie.getSeasons().size() == 0) && movie.getFileList().size() == 0)) {
                Toast.makeText(this, "No urls found...", Toast.LENGTH_LONG).show();
            } else {
                if (!mode.isEmpty()) {
                    // In mode "movie" with no content entries the tap does nothing.
                    if (mode.equals("movie")) {
                        if (movie.getContentList().size() >= 1)
                            showContentChoiceDialog();
                    } else if (mode.equals("serials")) {
                        showSerialDialog();
                    }
                } else {
                    // With no mode, a first content entry at position 0 is treated as a single
                    // movie. Any other position, or no content at all, opens the seasons list.
                    if (movie.getContentList().size() != 0 && movie.getContentList().get(0).getPosition() == 0) {
                        if (movie.getContentList().size() >= 1)
                            showContentChoiceDialog();
                    } else {
                        startActivity(SeasonsActivity.newIntent(this, movie));
                    }
                }
            }
        }
    }

    private void showSerialDialog() {
        // The record is looked up by the movie's title. On a JSON error the field keeps whatever
        // an earlier lookup left in it.
        try {
            lastPosition = lastPositionController.getLastPosition(movie.getTitle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String text = "";
        // A saved position that indexes the file list (and isn't -1) is shown by file name.
        // Otherwise the message uses the saved title and a 1-based episode number, e.g. position 4
        // shows episode 5.
        // A record saved by the movie player (position -1) holds no episode list to resume.
        if (lastPosition != null && lastPosition.position != -1) {
            // Example: with 10 files and position 3, the message is file 3's name; with 2 files
            // and position 4, it reads the title and "Эпизод: 5".
            if (movie.getFileList().size() > lastPosition.position && lastPosition.position != -1)
                text = movie.getFileList().get(lastPosition.position).getName();
            else
                text = "Сериал: " + lastPosition.title + "\nЭпизод: " + (lastPosition.position + 1);
            // Yes resumes at the saved position and time. No, or no usable record, opens the
            // seasons list.
            new AlertDialog.Builder(this).setMessage(text)
                    .setTitle("Хотите продолжить?").setPositiveButton("Да", (dialog, which) -> {
                // The episode list comes from the JSON saved with the record, not from the current
                // movie.
                Gson gson = new Gson();
                ArrayList<Content> episodes = new ArrayList<>();
                if (lastPosition != null) {

                    episodes.addAll(gson.fromJson(lastPosition.seasonJSON, new TypeToken<List<Content>>() {
                    }.getType()));
                }
                // Started in this order so the player opens above the seasons list, and leaving
                // the player lands there.
                startActivity(SeasonsActivity.newIntent(this, movie));
                startActivity(SerialPlayerActivity.newIntent(episodes, context, lastPosition.position, movie, lastPosition.time));
            }).setNegativeButton("Нет", (dialog, which) -> {
                startActivity(SeasonsActivity.newIntent(this, movie));
            }).show();
        } else {
            startActivity(SeasonsActivity.newIntent(this, movie));
        }
    }


    /**
     * Shared by showSerialDialog and onContentClick. Each looks it up again before showing its
     * dialog, and the dialog callbacks read the field when they are tapped.
     */
    LastPositionController.LastPosition lastPosition;

    @Inject
    LastPositionController lastPositionController;

    private void showContentChoiceDialog() {
        // The fragment reports the chosen entry back to onContentClick, since this activity is its
        // listener.
        ContentChoiseDialogFragment fragment = ContentChoiseDialogFragment.newInstance(movie);
        fragment.setListener(this);
        fragment.show(getSupportFragmentManager(), ContentChoiseDialogFragment.TAG);
    }

    @Override
    public void onContentClick(Content content, int index, MovieModel movie) {

        try {
            lastPosition = lastPositionController.getLastPosition(movie.getTitle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (lastPosition != null) {
            new AlertDialog.Builder(this).setMessage(lastPosition.title)
                    .setTitle("Хотите продолжить?").setPositiveButton("Да", (dialog, which) -> {
                // Because switch case labels must differ, neither BUILT_IN nor ANOTHER_PLAYER
                // equals 0, so 0 means no player has been chosen yet.
                switch (appSharedPreferences.getPlayerType()) {
                    case 0:
                        new AlertDialog.Builder(context)
                                .setTitle(context.getResources().getString(uz.gals.tvbox.R.string.watch_dialog_text))
                                .setItems(context.getResources().getStringArray(uz.gals.tvbox.R.array.chooser), (dialog1, item) -> {
                                    // Index 0 of the chooser array picks the built-in player,
                                    // index 1 an external app. The choice is stored, so later
                                    // clicks skip this list.
                                    switch (item) {
                                        case 0: {
                                            appSharedPreferences.setPlayerType(Constants.BUILT_IN);
                                            Intent intent = PlayerActivity.newIntent(content, context, movie, mode, lastPosition.time);
                                            startActivity(intent);
                                        }
                                        break;
                                        case 1: {
                                            appSharedPreferences.setPlayerType(Constants.ANOTHER_PLAYER);
                                            // The external viewer opens the clicked entry's URL.
                                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse(content.getUrl()));
                                            // setDataAndType keeps the parsed URI while adding the
                                            // video MIME type; setType alone would drop the data.
                                            intent.setDataAndType(intent.getData(), "video/*");
                                            context.startActivity(intent);
                                        }
                                        break;
                                    }
                                }).show();
                        break;
                    case Constants.BUILT_IN: {
                        Intent intent = PlayerActivity.newIntent(content, context, movie, mode, lastPosition.time);
                        startActivity(intent);
                    }
                    break;
                    // The external viewer gets only the URL, so the saved time is not passed on
                    // even when resuming.
                    case Constants.ANOTHER_PLAYER: {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(content.getUrl()));
                        intent.setDataAndType(intent.getData(), "video/*");
                        context.startActivity(intent);
                    }
                    break;
                }

            }).setNegativeButton("Нет", (dialog, which) -> {
                // Same routing as Yes, but PlayerActivity is started without a saved time.
                switch (appSharedPreferences.getPlayerType()) {
                    case 0:
                        new AlertDialog.Builder(context)
                                .setTitle(context.getResources().getString(uz.gals.tvbox.R.string.watch_dialog_text))
                                .setItems(context.getResources().getStringArray(uz.gals.tvbox.R.array.chooser), (dialog1, item) -> {
                                    switch (item) {
                                        case 0: {
                                            appSharedPreferences.setPlayerType(Constants.BUILT_IN);
                                            Intent intent = PlayerActivity.newIntent(content, context, movie, mode);
                                            context.startActivity(intent);
                                        }
                                        break;
                                        case 1: {
                                            appSharedPreferences.setPlayerType(Constants.ANOTHER_PLAYER);
                                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse(content.getUrl()));
                                            intent.setDataAndType(intent.getData(), "video/*");
                                            context.startActivity(intent);
                                        }
                                        break;
                                    }
                                }).show();
                        break;
                    case Constants.BUILT_IN: {
                        Intent intent = PlayerActivity.newIntent(content, context, movie, mode);
                        context.startActivity(intent);
                    }
                    break;
                    case Constants.ANOTHER_PLAYER: {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(content.getUrl()));
                        intent.setDataAndType(intent.getData(), "video/*");
                        context.startActivity(intent);
                    }
                    break;
                }
            }).show();
        } else {
            // With no saved record, the stored player type is used directly, with the same
            // ask-once flow when it is 0.
            switch (appSharedPreferences.getPlayerType()) {
                case 0:
                    new AlertDialog.Builder(context)
                            .setTitle(context.getResources().getString(uz.gals.tvbox.R.string.watch_dialog_text))
                            .setItems(context.getResources().getStringArray(uz.gals.tvbox.R.array.chooser), (dialog1, which) -> {
                                switch (which) {
                                    case 0: {
                                        appSharedPreferences.setPlayerType(Constants.BUILT_IN);
                                        Intent intent = PlayerActivity.newIntent(content, context, movie, mode);
                                        context.startActivity(intent);
                                    }
                                    break;
                                    case 1: {
                                        appSharedPreferences.setPlayerType(Constants.ANOTHER_PLAYER);
                                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(content.getUrl()));
                                        intent.setDataAndType(intent.getData(), "video/*");
                                        context.startActivity(intent);
                                    }
                                    break;
                                }
                            }).show();
                    break;
                case Constants.BUILT_IN: {
                    Intent intent = PlayerActivity.newIntent(content, context, movie, mode);
                    context.startActivity(intent);
                }
                break;
                case Constants.ANOTHER_PLAYER: {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(content.getUrl()));
                    intent.setDataAndType(intent.getData(), "video/*");
                    context.startActivity(intent);
                }
                break;
            }

        }


    }
}
