/*
 * Exercises the movie and series screens: home rows, a paged category list, details actions,
 * built-in and external playback, favourites, seasons and episodes, and resuming a saved position.
 * Tests act mostly through fragment methods and listeners: card clicks go through the rows
 * fragment's item-click listener, and details actions go through onActionClicked. Private fields
 * are reached by reflection where no view path works under Robolectric. Adapter items are matched
 * by the text that text() takes from each item type. Saved places are read back through a
 * LastPositionController on the application context. Favourites are also checked by raw HTTP posts
 * and OneSignal tags.
 */
package uz.gals.tvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;

import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.videolan.libvlc.Media;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.model.Season;
import uz.gals.tvbox.base.SpinnerFragment;
import uz.gals.tvbox.details.DetailsActivity;
import uz.gals.tvbox.details.MovieDetailsDescriptionPresenter;
import uz.gals.tvbox.details.MovieDetailsFragment;
import uz.gals.tvbox.movies.AddPlaylistButton;
import uz.gals.tvbox.movies.MoviesListActivity;
import uz.gals.tvbox.movies.MoviesListFragment;
import uz.gals.tvbox.player.MoviePlayerActivity;
import uz.gals.tvbox.player.MoviePlayerPlaybackController;
import uz.gals.tvbox.player.PlayListManager;
import uz.gals.tvbox.presenter.movie.MoviePresenter;
import uz.gals.tvbox.season.ContentPresenter;
import uz.gals.tvbox.season.EpisodesActivity;
import uz.gals.tvbox.season.EpisodesFragment;
import uz.gals.tvbox.season.SeasonPresenter;

/** TV movies and series: rows, paged list, details and play, favourites, episodes, resume (issue 12). */
public class TvMoviesTest extends AppTest {

    /**
     * These titles must equal what text() returns for the cards, since find matches them exactly.
     */
    private static final String NORTH_WIND = "Северный ветер / North Wind";
    private static final String LAST_FLIGHT = "Последний рейс / The Last Flight";
    private static final String LONG_ROAD = "Долгая дорога / The Long Road";

    @After
    public void noLength() {
        // Media.defaultLength is static and persists across tests in the same JVM. Resetting it
        // after each test stops a playback test's length from reaching the next test.
        Media.defaultLength = 0;
    }

    /** T9: the movie and series rows, and a category's list that pages on selection near its end. */
    @Test
    public void rowsAndPagedCategoryList() throws Exception {
        Activity home = home();
        RowsFragment movies = page(home, 1);
        // Checks the row order exactly, as well as the titles.
        assertEquals(Arrays.asList("Новые фильмы", "Популярные фильмы", "Категории фильмов", "Избранные"), texts(movies.getAdapter()));
        ObjectAdapter latest = row(movies, "Новые фильмы").getAdapter();
        assertEquals("Тихая гавань / Quiet Harbour", ((MovieModel) latest.get(0)).getTitle());
        // The last item of the new-movies row is an AddPlaylistButton, not a movie.
        assertTrue(latest.get(latest.size() - 1) instanceof AddPlaylistButton);
        assertEquals("Лисёнок и звёзды / The Fox and the Stars", ((MovieModel) row(movies, "Популярные фильмы").getAdapter().get(0)).getTitle());
        assertEquals(NORTH_WIND, ((Favorite) row(movies, "Избранные").getAdapter().get(0)).getTitle());
        RowsFragment series = page(home, 2);
        assertEquals("Семейные истории / Family Stories", ((MovieModel) row(series, "Новые сериалы").getAdapter().get(0)).getTitle());

        page(home, 1);
        ListRow categories = row(movies, "Категории фильмов");
        // The category card is clicked through the rows listener with its row, as a real selection
        // passes it.
        click(movies, find(categories.getAdapter(), "Драмы"), categories);
        Activity list = host.settle(2000);
        assertEquals(MoviesListActivity.class, list.getClass());
        MoviesListFragment grid = fragment(list, MoviesListFragment.class);
        assertEquals(Arrays.asList("Тихая гавань / Quiet Harbour", "Тёплый дом / Warm House", NORTH_WIND), texts(grid.getAdapter()));
        // Selecting the last card adds nothing: a first page this short is the whole list.
        Field selected = grid.getClass().getSuperclass().getDeclaredField("mOnItemViewSelectedListener");
        selected.setAccessible(true);
        ((OnItemViewSelectedListener) selected.get(grid)).onItemSelected(null, grid.getAdapter().get(2), null, null);
        host.settle(2000);
        // Still 3 after settling, so no further page was appended.
        assertEquals(3, grid.getAdapter().size());
    }

    /** T9 rules: a list that ended asks the server for nothing more; recreated, it keeps its list and title. */
    @Test
    public void pagedListStopsAtItsEndAndSurvivesRecreate() throws Exception {
        RowsFragment movies = page(home(), 1);
        ListRow categories = row(movies, "Категории фильмов");
        click(movies, find(categories.getAdapter(), "Драмы"), categories);
        Activity list = host.settle(2000);
        MoviesListFragment grid = fragment(list, MoviesListFragment.class);
        Field selected = grid.getClass().getSuperclass().getDeclaredField("mOnItemViewSelectedListener");
        selected.setAccessible(true);
        ((OnItemViewSelectedListener) selected.get(grid)).onItemSelected(null, grid.getAdapter().get(2), null, null);
        // Checked before settling: a spinner would show at once if a page were being requested.
        assertFalse(spinning(list));
        host.settle(1000);

        String title = grid.getTitle().toString();
        // After recreate the list must come back with the same title and items, and without asking
        // again, as the spinner check below shows.
        list = host.recreate();
        host.settle(2000);
        assertFalse(spinning(list));
        grid = fragment(list, MoviesListFragment.class);
        assertEquals(title, grid.getTitle().toString());
        assertEquals(Arrays.asList("Тихая гавань / Quiet Harbour", "Тёплый дом / Warm House", NORTH_WIND), texts(grid.getAdapter()));
    }

    /** T9 rule: a recycled movie card shows no subtitle for a title without a second part. */
    @Test
    public void recycledMovieCardClearsSubtitle() {
        startTv();
        MovieModel twoParts = new MovieModel();
        twoParts.setTitle("Первый / First");
        MovieModel onePart = new MovieModel();
        onePart.setTitle("Второй");
        MoviePresenter presenter = new MoviePresenter();
        // One holder is bound twice to act like a recycled card; the subtitle view is kept to
        // check the second bind.
        Presenter.ViewHolder holder = presenter.onCreateViewHolder(new FrameLayout(host.top()));
        TextView subtitle = holder.view.findViewById(R.id.subtitle);
        presenter.onBindViewHolder(holder, twoParts);
        presenter.onBindViewHolder(holder, onePart);
        // The subtitle left from "First" must be cleared when the new title has no " / " second
        // part.
        assertEquals("", subtitle.getText().toString());
    }

    /** T11: details show the movie; "Смотреть" plays in the built-in player; leaving it saves the position. */
    @Test
    public void detailsPlayInAppAndSavePosition() throws Exception {
        // Gives played media a length of 100 000 ms, above every seek target used here.
        Media.defaultLength = 100_000;
        RowsFragment movies = page(home(), 1);
        Activity details = open(movies, "Новые фильмы", NORTH_WIND);
        List<String> texts = Host.visibleTexts(details);
        // The texts are passed as the failure message so a miss shows what the screen held.
        assertTrue(texts.toString(), texts.contains(NORTH_WIND) && texts.contains("2019") && texts.toString().contains("Полярная станция"));
        assertEquals(Arrays.asList("Трейлер", "Смотреть", "Избранное"), texts(actions(details)));
        Activity player = play(details, "Смотреть", 0);
        assertEquals(MoviePlayerActivity.class, player.getClass());
        seek(player, 65_000);
        assertEquals(DetailsActivity.class, host.back().getClass());
        // Saved places are keyed by the movie title; the url shows which file was playing.
        LastPositionController.LastPosition saved = positions().getLastPosition(NORTH_WIND);
        assertEquals(65_000, saved.time);
        assertTrue(saved.url.endsWith("/video/movie-1.mp4"));
    }

    /** T11: the session reports the position a seek reached, and ends, with the media, with the player screen. */
    @Test
    public void playerSessionReportsSeekAndEndsWithTheScreen() throws Exception {
        Media.defaultLength = 100_000;
        Activity player = play(open(page(home(), 1), "Новые фильмы", NORTH_WIND), "Смотреть", 0);
        seek(player, 65_000);
        // The session and its playback state are private, so they are read by reflection.
        MediaSession session = (MediaSession) field(controller(player), "mSession");
        assertEquals(65_000, ((PlaybackState) field(session, "mPlaybackState")).getPosition());
        Media media = controller(player).getmMediaPlayer().getMedia();
        host.back();
        // Leaving the player must drop the session callback and release the media taken before
        // leaving.
        assertNull(field(session, "mCallback"));
        assertTrue(media.isReleased());
    }

    /** T11 branch: a movie without a year shows no year line. */
    @Test
    public void detailsWithoutYearHideYearLine() {
        MovieModel movie = new MovieModel();
        movie.setTitle("Без года");
        movie.setCategories(new ArrayList<>());
        MovieDetailsDescriptionPresenter presenter = new MovieDetailsDescriptionPresenter();
        Presenter.ViewHolder holder = presenter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        presenter.onBindViewHolder(holder, movie);
        assertEquals(View.GONE, holder.view.findViewById(R.id.movie_year).getVisibility());
    }

    /** T11 branch: the external player gets the stream as data with a video type. */
    @Test
    public void externalPlayerGetsVideoIntent() throws Exception {
        Activity details = open(page(home(), 1), "Новые фильмы", LAST_FLIGHT);
        play(details, "Смотреть", 1);
        // The last recorded external intent is the one this play started.
        Intent intent = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("video/*", intent.getType());
        assertTrue(intent.getDataString().endsWith("/video/movie-2.mp4"));
    }

    /** T8 (movie) and the favourite path: a favourite's details offer to resume, and "Да" resumes there. */
    @Test
    public void favouriteMovieResumesAtSavedPosition() throws Exception {
        Media.defaultLength = 100_000;
        RowsFragment movies = page(home(), 1);
        Activity details = open(movies, "Избранные", NORTH_WIND);
        // Plays from the favourites row and seeks to 40 000. The two backs then return through
        // details to home before the card is opened again.
        seek(play(details, "Смотреть", 0), 40_000);
        host.back();
        host.back();
        details = open(movies, "Избранные", NORTH_WIND);
        action(details, "Смотреть");
        AlertDialog resume = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Продолжить просмотр?\nФильм: " + NORTH_WIND, shadowOf(resume).getMessage().toString());
        resume.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity player = host.settle(2000);
        // Resumes at 39 900, 100 ms before the saved 40 000; the other resume tests show the same
        // gap (20 000 to 19 900, 30 000 to 29 900).
        assertEquals(39_900, controller(player).getCurrentPosition());
    }

    /** T8 from home: a movie's file played from its files row is offered again at the next start. */
    @Test
    public void homeResumesMovieFile() throws Exception {
        Media.defaultLength = 100_000;
        MovieDetailsFragment details = fragment(open(page(home(), 1), "Новые фильмы", "Тихая гавань / Quiet Harbour"), MovieDetailsFragment.class);
        // Row 1 of details holds the files, and item 1 is the second file, which the message below
        // names as episode 2.
        details.onContentClicked((Content) ((ListRow) details.getAdapter().get(1)).getAdapter().get(1));
        host.settle(1000);
        // Item 0 of the chooser is the built-in player.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        seek(host.settle(2000), 20_000);
        // Clears the static flag before the launcher starts again; the test needs this for the
        // home resume dialog to appear a second time.
        GalsTvApp.isLastPositionShown = false;
        host.launch(Launcher.class);
        AlertDialog resume = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Продолжить просмотр?\nСериал: Тихая гавань / Quiet Harbour\nЭпизод: 2", shadowOf(resume).getMessage().toString());
        resume.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity player = host.settle(2000);
        assertEquals(19_900, controller(player).getCurrentPosition());
        // Resuming must play the same file, not just reach the same time.
        assertTrue(controller(player).getmMediaPlayer().getMedia().getUri().toString().endsWith("movie-6-part-2.mp4"));
    }

    /** T12: "Избранное" adds the movie (local, push tag, server) and shows it in the row; again removes it. */
    @Test
    public void favouriteAddAndRemove() throws Exception {
        RowsFragment movies = page(home(), 1);
        // The finally block removes the favourite on the server, so a failed assertion cannot
        // leave id 2 in demo's list for other tests.
        try {
            action(open(movies, "Новые фильмы", LAST_FLIGHT), "Избранное");
            host.settle(1000);
            // The trailing comma keeps the match to id 2 and not to ids such as 20 or 21.
            assertTrue(post("get_favorite", "{\"token\":\"demo-token-1\"}").contains("\"id\":2,"));
            assertTrue(tags().contains("movie_2"));
            host.back();
            assertTrue(texts(row(movies, "Избранные").getAdapter()).contains(LAST_FLIGHT));

            // Pressing "Избранное" again on a movie that is already a favourite removes it from
            // all three places.
            action(open(movies, "Избранные", LAST_FLIGHT), "Избранное");
            host.settle(1000);
            assertFalse(post("get_favorite", "{\"token\":\"demo-token-1\"}").contains("\"id\":2,"));
            assertFalse(tags().contains("movie_2"));
            host.back();
            assertFalse(texts(row(movies, "Избранные").getAdapter()).contains(LAST_FLIGHT));
        } finally {
            post("set_favorite", "{\"token\":\"demo-token-1\",\"media_id\":\"2\",\"action\":\"minus\"}");
        }
    }

    /** T13 and T8 (episode): a season's episode plays, is marked watched, and its place is offered again. */
    @Test
    public void seasonEpisodesPlayMarkAndResume() throws Exception {
        Media.defaultLength = 100_000;
        Activity details = open(page(home(), 2), "Новые сериалы", LONG_ROAD);
        MovieDetailsFragment fragment = fragment(details, MovieDetailsFragment.class);
        // Row 1 of a series' details holds its seasons, two here.
        ListRow seasonsRow = (ListRow) fragment.getAdapter().get(1);
        assertEquals(2, seasonsRow.getAdapter().size());
        Season first = (Season) seasonsRow.getAdapter().get(0);
        fragment.onSeasonClicked(first);
        Activity episodes = host.settle(2000);
        assertEquals(EpisodesActivity.class, episodes.getClass());
        EpisodesFragment grid = fragment(episodes, EpisodesFragment.class);
        assertEquals(Arrays.asList("1 серия", "2 серия", "3 серия"), texts(grid.getAdapter()));
        // Clicks the second episode through the grid's click listener.
        grid.getOnItemViewClickedListener().onItemClicked(null, grid.getAdapter().get(1), null, null);
        host.settle(1000);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        seek(host.settle(2000), 30_000);
        host.back();
        // Only the played episode is marked watched; the next one stays unmarked.
        assertTrue(positions().isWatched(((Content) grid.getAdapter().get(1)).getUrl()));
        assertFalse(positions().isWatched(((Content) grid.getAdapter().get(2)).getUrl()));

        host.back();
        // Opening the same season again must offer to resume the saved episode.
        fragment.onSeasonClicked(first);
        host.settle(2000);
        AlertDialog resume = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Продолжить просмотр?\nСериал: " + LONG_ROAD + "\nЭпизод: 2", shadowOf(resume).getMessage().toString());
        resume.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity player = host.settle(2000);
        assertEquals(29_900, controller(player).getCurrentPosition());
        // The player's playlist extra must point at the resumed episode's file.
        PlayListManager<?> playList = player.getIntent().getParcelableExtra("playList");
        assertTrue(playList.getCurrentContent().getUrl().endsWith("serial-7-1-2.mp4"));
    }

    /** T13 rule: a recycled episode card loses the watched eye when it shows an unwatched episode. */
    @Test
    public void recycledEpisodeCardClearsWatchedMark() throws Exception {
        startTv();
        Content watched = new Content("1 серия", "http://x/1.mp4", 0, 0, 0);
        Content fresh = new Content("2 серия", "http://x/2.mp4", 0, 1, 0);
        // Marks only the first file as watched, so the second bind shows an unwatched one.
        positions().saveWatchedEpisode(watched.getUrl());
        ContentPresenter presenter = new ContentPresenter();
        Presenter.ViewHolder holder = presenter.onCreateViewHolder(new FrameLayout(host.top()));
        ImageView eye = holder.view.findViewById(R.id.content_border);
        presenter.onBindViewHolder(holder, watched);
        assertNotNull(eye.getDrawable());
        presenter.onBindViewHolder(holder, fresh);
        assertNull(eye.getDrawable());
    }

    /** T13 rule: a recycled card of the seasons row loses the watched eye for an unwatched file or a season. */
    @Test
    public void recycledSeasonCardClearsWatchedMark() throws Exception {
        startTv();
        Content watched = new Content("Часть 1", "http://x/1.mp4", 0, 0, 0);
        positions().saveWatchedEpisode(watched.getUrl());
        // Passes null for the constructor argument, which the binds here do not need.
        SeasonPresenter presenter = new SeasonPresenter(null);
        Presenter.ViewHolder holder = presenter.onCreateViewHolder(new FrameLayout(host.top()));
        ImageView eye = holder.view.findViewById(R.id.content_border);
        presenter.onBindViewHolder(holder, watched);
        // The first bind sets the eye, and binding an unwatched file must clear it.
        presenter.onBindViewHolder(holder, new Content("Часть 2", "http://x/2.mp4", 0, 1, 0));
        assertNull(eye.getDrawable());
        presenter.onBindViewHolder(holder, watched);
        // A Season item must also clear the eye left from a watched file.
        presenter.onBindViewHolder(holder, new Season());
        assertNull(eye.getDrawable());
    }

    /** T13 rule: a saved place of a series' trailer has no season, so resuming it on the episodes screen plays nothing. */
    @Test
    public void episodesResumeWithoutSavedSeasonPlaysNothing() throws Exception {
        Media.defaultLength = 100_000;
        Activity details = open(page(home(), 2), "Новые сериалы", LONG_ROAD);
        // Plays the trailer, not an episode, so the saved place has no season.
        seek(play(details, "Трейлер", 0), 10_000);
        host.back();
        MovieDetailsFragment fragment = fragment(details, MovieDetailsFragment.class);
        fragment.onSeasonClicked((Season) ((ListRow) fragment.getAdapter().get(1)).getAdapter().get(0));
        host.settle(2000);
        AlertDialog resume = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the saved place as a movie, not as a series episode.
        assertEquals("Продолжить просмотр?\nФильм: " + LONG_ROAD, shadowOf(resume).getMessage().toString());
        resume.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting stays on the episodes screen, since there is nothing to play.
        assertEquals(EpisodesActivity.class, host.settle(2000).getClass());
    }

    /** Opens the card titled title in the home page's row and returns the details screen. */
    private Activity open(RowsFragment rows, String rowTitle, String title) {
        ListRow row = row(rows, rowTitle);
        // The row is passed with the card, as a real click on that row would pass it.
        click(rows, find(row.getAdapter(), title), row);
        Activity details = host.settle(2000);
        assertEquals(DetailsActivity.class, details.getClass());
        return details;
    }

    /** Clicks the play action, then the chooser's item (0 built-in, 1 external). */
    private Activity play(Activity details, String label, int choice) {
        action(details, label);
        // The chooser appears after the action: item 0 is the built-in player and item 1 an
        // external one.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
        return host.settle(2000);
    }

    private void action(Activity details, String label) {
        // Calls the fragment's action handler directly with the action matched by its label.
        fragment(details, MovieDetailsFragment.class).onActionClicked((Action) find(actions(details), label));
        host.settle(1000);
    }

    private static ObjectAdapter actions(Activity details) {
        // The overview row sits at index 0 of the details adapter and holds the action buttons.
        return ((DetailsOverviewRow) fragment(details, MovieDetailsFragment.class).getAdapter().get(0)).getActionsAdapter();
    }

    private static MoviePlayerPlaybackController controller(Activity player) {
        return ((MoviePlayerActivity) player).getPlaybackController();
    }

    /** Seeks the way the fragment's controls reach the session (Robolectric connects no controller to it). */
    private void seek(Activity player, long ms) throws Exception {
        // The session callback is private to the controller, so it is fetched by reflection.
        Field callback = MoviePlayerPlaybackController.class.getDeclaredField("mMediaSessionCallback");
        callback.setAccessible(true);
        ((MediaSession.Callback) callback.get(controller(player))).onSeekTo(ms);
        host.settle(500);
    }

    /** Whether a spinner shows over the screen (a page is being asked for). */
    private static boolean spinning(Activity activity) {
        // Runs pending transactions first, so a spinner fragment just added is already in the
        // list.
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SpinnerFragment);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so a field declared in a superclass
        // throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static LastPositionController positions() {
        // A new controller is built on each call from the application context, so reads go through
        // the store the app saved to.
        return new LastPositionController(RuntimeEnvironment.getApplication());
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Fails with the fragment type's name instead of returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void click(RowsFragment rows, Object item, ListRow row) {
        // Only the item and its row are passed; the null view holders are not what these handlers
        // use.
        rows.getOnItemViewClickedListener().onItemClicked(null, item, null, row);
    }

    private static ListRow row(RowsFragment rows, String title) {
        return (ListRow) find(rows.getAdapter(), title);
    }

    private static Object find(ObjectAdapter adapter, String text) {
        for (int i = 0; i < adapter.size(); i++) {
            if (text.equals(text(adapter.get(i)))) return adapter.get(i);
        }
        // The error lists every text in the adapter to show what was there.
        throw new AssertionError("no " + text + " in " + texts(adapter));
    }

    private static List<String> texts(ObjectAdapter adapter) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.size(); i++) texts.add(text(adapter.get(i)));
        return texts;
    }

    /**
     * Each item type shows its name through a different getter. Anything else falls back to
     * String.valueOf, so an unknown type never matches a title.
     */
    private static String text(Object item) {
        if (item instanceof MovieModel) return ((MovieModel) item).getTitle();
        if (item instanceof Favorite) return ((Favorite) item).getTitle();
        if (item instanceof Category) return ((Category) item).getName();
        if (item instanceof Content) return ((Content) item).getName();
        if (item instanceof Action) return ((Action) item).getLabel1().toString();
        if (item instanceof ListRow) return ((ListRow) item).getHeaderItem().getName();
        return String.valueOf(item);
    }

    private static String tags() {
        StringBuilder text = new StringBuilder();
        // The string is read right after getTags returns, so only what the callback has appended
        // by then counts.
        OneSignal.getTags(tags -> text.append(tags));
        return text.toString();
    }

    /** Asks the stand-in server directly, as a second client of demo's account. */
    private static String post(String action, String json) throws Exception {
        // The port comes from the gals.test.port system property and defaults to 8089.
        URL url = new URL("http://127.0.0.1:" + Integer.getInteger("gals.test.port", 8089) + "/index.php?do=" + action);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Both the request and the reply are UTF-8, so Cyrillic text round-trips.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Selects the home header at position and returns the page's rows. */
    private RowsFragment page(Activity home, int position) {
        BrowseFragment browse = (BrowseFragment) home.getFragmentManager().findFragmentById(R.id.tv_frame_content);
        // The browse fragment's main fragment is the rows of the selected header once settle lets
        // it load.
        browse.setSelectedPosition(position);
        host.settle(2000);
        return (RowsFragment) browse.getMainFragment();
    }

    /** Logs in as demo from the start through the login form and returns the home screen. */
    private Activity home() {
        // Unlike the other test class's helper, this one does not check that the result is the
        // home activity.
        return logInTv("demo", "demo123");
    }
}
