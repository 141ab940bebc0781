/*
 * Robolectric tests of phone browsing that drive the real screens: each test logs in through the
 * login form with AppTest's logIn, finds views by their shown text, clicks them and waits with
 * host.settle before reading the next top activity. Text checks go through titled, so a bilingual
 * title "Имя / Name" matches its first part. Tests that need long lists call bigCatalog, which
 * points the system property gals.movie.endpoint at a second ApiServer; the static server is
 * started once and kept, and endpointBack restores the property after each test. serverFavourites
 * reads favourites straight from the current endpoint over HTTP.
 */
package uz.gals.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.ApiServer;
import uz.gals.android_tv.database.DatabaseHelper;
import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.mobile.adapters.MoviesAdapter;
import uz.gals.mobile.splash.AdBannerActivity;
import uz.gals.mobile.splash.MainActivity;
import uz.gals.mobile.splash.MovieDetailsActivity;
import uz.gals.mobile.splash.MoviesActivity;
import uz.gals.mobile.splash.SearchActivity;
import uz.gals.mobile.splash.fragments.MoviesFragment;
import uz.gals.mobile.splash.fragments.SeriesFragment;
import uz.gals.tvbox.AppTest;
import uz.gals.tvbox.Host;

/** Phone browsing (issue 15): movies and series home, paged lists, search, details and favourites. */
public class PhoneBrowseTest extends AppTest {

    /** A second stand-in whose catalogue has 40 more movies "Фильм N" (ids 101-140, category 1). */
    private static ApiServer big;
    /**
     * The property's value before bigCatalog replaced it; it stays null in tests that never call
     * bigCatalog, so endpointBack then leaves the property as it is.
     */
    private String endpoint;

    @After
    public void endpointBack() {
        // Runs after every test so that later tests talk to the default server again; big keeps
        // running, so only the property needs restoring.
        if (endpoint != null) System.setProperty("gals.movie.endpoint", endpoint);
    }

    /** P6: latest, popular and categories rows; the banner opens its link and closes itself. */
    @Test
    public void moviesHomeShowsRowsAndBanner() {
        Activity ad = login("demo", "demo123");
        assertEquals(AdBannerActivity.class, ad.getClass());
        // The banner's link is started as an ACTION_VIEW intent that the host records in
        // host.external, so the newest one is the last entry.
        ad.findViewById(R.id.adsBackground).performClick();
        host.settle(500);
        Intent link = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:8089/", link.getDataString());
        // The long settle gives the banner time to close itself and uncover MainActivity.
        Activity main = host.settle(6000);
        assertEquals(MainActivity.class, main.getClass());
        // Other texts may sit between the expected ones; only their relative order is checked.
        assertInOrder(Host.visibleTexts(main), "Новые фильмы", "Тихая гавань", "Городские огни",
                "Популярные фильмы", "Лисёнок и звёзды", "Северный ветер", "Категории", "Боевики", "Комедии");
    }

    /** P7: the series tab loads latest and popular series and the categories. */
    @Test
    public void seriesTabShowsSeries() {
        Activity main = home("demo", "demo123");
        click(main, "Сериалы");
        host.settle(1500);
        Fragment series = null;
        // If no SeriesFragment is attached, series stays null and the next line fails with a
        // NullPointerException.
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof SeriesFragment) series = f;
        }
        // Reading only the series fragment's views keeps the movie page's rows out of the check;
        // "Долгая дорога" and "Участок №9" must each appear twice, once in the latest row and once
        // in the popular row.
        assertInOrder(texts(series.getView()), "Новые сериалы", "Семейные истории", "Участок №9",
                "Долгая дорога", "Популярные сериалы", "Долгая дорога", "Участок №9", "Категории", "Боевики");
        click(series.getView(), "Долгая дорога");
        Activity details = host.settle(1500);
        assertEquals(MovieDetailsActivity.class, details.getClass());
        assertTitle(((MovieDetailsActivity) details).getSupportActionBar().getTitle(), "Долгая дорога");
    }

    /** P6, P7: a rotation keeps the category rows of the movies and series pages. */
    @Test
    public void homePagesKeepCategoriesOverRotation() {
        Activity main = home("demo", "demo123");
        click(main, "Сериалы");
        host.settle(1500);
        // recreate simulates a rotation and returns a new activity, so the old reference is
        // replaced before its fragments are read.
        main = host.recreate();
        int pages = 0;
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MoviesFragment || f instanceof SeriesFragment) {
                assertInOrder(texts(f.getView()), "Категории", "Боевики");
                pages++;
            }
        }
        assertEquals(2, pages);
    }

    /** P8: "more" on the latest row pages by 30 with Next and Prev, then opens details. */
    @Test
    public void latestListPages() throws IOException {
        // Switches the endpoint to the big catalogue before logging in.
        bigCatalog();
        Activity list = click(home("demo", "demo123"), "Новые фильмы");
        assertEquals(MoviesActivity.class, list.getClass());
        RecyclerView grid = list.findViewById(R.id.recycler);
        // The catalogue holds 46 movies (the 6 sample ones plus "Фильм 1".."Фильм 40"); page one
        // holds the newest 30, from "Фильм 40" down to "Фильм 11".
        assertEquals(30, grid.getAdapter().getItemCount());
        assertInOrder(Host.visibleTexts(list), "Фильм 40");
        // Scrolling far past the end brings the grid to its last row, where the Next button is
        // expected.
        grid.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, list.findViewById(R.id.nextBtn).getVisibility());
        list.findViewById(R.id.nextBtn).performClick();
        host.settle(1500);
        // Page two starts at the 31st newest: 10 more "Фильм" and the 6 movies of the sample data.
        assertEquals(16, grid.getAdapter().getItemCount());
        // Page two starts with the 31st newest, "Фильм 10".
        assertTitle(((MoviesAdapter) grid.getAdapter()).getMovies().get(0).getTitle(), "Фильм 10");
        grid.scrollBy(0, 100000);
        list.findViewById(R.id.prevBtn).performClick();
        host.settle(1500);
        assertTitle(((MoviesAdapter) grid.getAdapter()).getMovies().get(0).getTitle(), "Фильм 40");
        // Back at the top so the view for "Фильм 40" is bound and visible again; find skips
        // anything that is not VISIBLE.
        grid.scrollToPosition(0);
        host.settle(300);
        click(list, "Фильм 40");
        Activity details = host.settle(1500);
        assertEquals(MovieDetailsActivity.class, details.getClass());
    }

    /** P8: a rotation keeps the list's page, and Prev then steps back in the same list. */
    @Test
    public void latestListKeepsPageOverRotation() throws IOException {
        bigCatalog();
        Activity list = click(home("demo", "demo123"), "Новые фильмы");
        list.findViewById(R.id.nextBtn).performClick();
        host.settle(1500);
        // After the recreation the grid must still hold page two (16 items), and Prev must reach
        // page one from there.
        list = host.recreate();
        RecyclerView grid = list.findViewById(R.id.recycler);
        assertEquals(16, grid.getAdapter().getItemCount());
        list.findViewById(R.id.prevBtn).performClick();
        host.settle(1500);
        assertEquals(30, grid.getAdapter().getItemCount());
        assertTitle(((MoviesAdapter) grid.getAdapter()).getMovies().get(0).getTitle(), "Фильм 40");
    }

    /** P8: a category opens the list of its movies only. */
    @Test
    public void categoryListShowsItsMovies() {
        // "Комедии" is a category row entry on the movies home page; its list holds exactly 3
        // movies.
        Activity list = click(home("demo", "demo123"), "Комедии");
        assertEquals(MoviesActivity.class, list.getClass());
        assertInOrder(Host.visibleTexts(list), "Городские огни", "Лисёнок и звёзды", "Тёплый дом");
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** P8: a movie without a poster shows no endless spinner; an emptied list can be cleared again. */
    @Test
    public void listRowWithoutPosterAndEmptiedList() {
        Activity main = home("demo", "demo123");
        // The adapter is used alone, without a RecyclerView; a bare FrameLayout serves as the
        // parent for inflating the row.
        MoviesAdapter adapter = new MoviesAdapter(main);
        MovieModel movie = new MovieModel();
        movie.setTitle("Без обложки");
        // An empty image URL is the no-poster case: after binding, the row's progress bar must be
        // GONE.
        movie.setImgUrl("");
        adapter.setMovies(Collections.singletonList(movie));
        MoviesAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.getProgressBar().getVisibility());
        // A null list followed by clearMovies must leave the adapter empty without throwing.
        adapter.setMovies(null);
        adapter.clearMovies();
        assertEquals(0, adapter.getItemCount());
    }

    /** P9: the toolbar's search finds by title, loads the next page as the list scrolls and stops at the end, opens details. */
    @Test
    public void searchPagesAsListScrolls() throws IOException {
        bigCatalog();
        Activity main = home("demo", "demo123");
        shadowOf(main).clickMenuItem(R.id.app_bar_search);
        Activity search = host.settle(1000);
        assertEquals(SearchActivity.class, search.getClass());
        // Passing true submits the query as if the user pressed search.
        find(search.getWindow().getDecorView(), SearchView.class).setQuery("фильм", true);
        host.settle(1500);
        RecyclerView grid = search.findViewById(R.id.recycler);
        // The first result page holds 21 matches; scrolling to the end loads the second, bringing
        // the total to all 40 "Фильм" titles, so that page held only 19.
        assertEquals(21, grid.getAdapter().getItemCount());
        grid.scrollBy(0, 100000);
        host.settle(1500);
        assertEquals(40, grid.getAdapter().getItemCount());
        // The last page came in short: scrolling at the end asks for no further page.
        grid.scrollBy(0, 100000);
        // Because that page was shorter than 21, another scroll asks for nothing and the bottom
        // spinner stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.progressBarBottom).getVisibility());
        grid.scrollToPosition(0);
        host.settle(300);
        click(search, "Фильм 40");
        Activity details = host.settle(1500);
        assertEquals(MovieDetailsActivity.class, details.getClass());
    }

    /** P10: details show poster and texts; the favourite box adds and removes locally and on the server. */
    @Test
    public void detailsFavouriteAddsAndRemoves() throws Exception {
        // The tester account is used so that this movie starts outside its favourites.
        Activity details = click(home("tester", "secret"), "Последний рейс");
        assertEquals(MovieDetailsActivity.class, details.getClass());
        assertTitle(((MovieDetailsActivity) details).getSupportActionBar().getTitle(), "Последний рейс");
        List<String> texts = Host.visibleTexts(details);
        assertTrue(texts.toString(), texts.contains("2021") && texts.contains("Тимур Алиев"));
        // A non-null drawable shows that the poster was loaded into the avatar view.
        assertNotNull(((ImageView) details.findViewById(R.id.avatar)).getDrawable());
        CheckBox favourite = details.findViewById(R.id.checkBox);
        assertFalse(favourite.isChecked());
        favourite.performClick();
        host.settle(1000);
        // The checks take 2 as this movie's id; favouriteIds reads the local database,
        // serverFavourites the server, and both must follow each click.
        assertTrue(favouriteIds().contains(2));
        assertTrue(serverFavourites("tester-token-2").contains(2));
        favourite.performClick();
        host.settle(1000);
        assertFalse(favouriteIds().contains(2));
        assertFalse(serverFavourites("tester-token-2").contains(2));
    }

    /** P10: a movie already in the user's favourites opens with the box checked. */
    @Test
    public void favouriteMovieOpensChecked() {
        Activity details = click(home("demo", "demo123"), "Северный ветер");
        assertTrue(((CheckBox) details.findViewById(R.id.checkBox)).isChecked());
    }

    /** Logs in through the phone login screen and returns the screen reached. */
    private Activity login(String name, String password) {
        // The short settle does not wait for the ad banner, so the result may still be
        // AdBannerActivity.
        return logIn(startPhone(), name, password, 1500);
    }

    /** Logs in and closes the ad banner: the movies home page. */
    private Activity home(String name, String password) {
        Activity top = login(name, password);
        // Back closes the banner and returns the activity below it, the movies home page.
        return top instanceof AdBannerActivity ? host.back() : top;
    }

    /** Clicks the view (or its nearest clickable parent) showing the text, then settles. */
    private Activity click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
        return host.settle(1500);
    }

    private void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE (GONE or INVISIBLE) is skipped together with all its
        // children.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Depth-first in child order, so the first match in layout order wins.
        if (view instanceof TextView && titled(((TextView) view).getText().toString().trim(), text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A title shown whole ("Имя / Name") or as its first part. */
    private static boolean titled(String shown, String title) {
        // Example: "Долгая дорога / The Long Road" matches "Долгая дорога", but "Фильм 40 / Film
        // 40" does not match "Фильм 4", because " /" must follow directly.
        return shown.equals(title) || shown.startsWith(title + " /");
    }

    /**
     * Unlike the text search, this one ignores visibility and also checks the root view itself.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Empty TextViews add nothing; shown texts are trimmed before they are stored.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void assertInOrder(List<String> texts, String... expected) {
        int at = 0;
        for (String text : expected) {
            while (at < texts.size() && !titled(texts.get(at), text)) at++;
            // at++ steps past the match, so each expected text must come strictly after the
            // previous one; a title expected twice needs two occurrences, and a missing title
            // leaves at at texts.size() and fails.
            assertTrue(text + " in order in " + texts, at++ < texts.size());
        }
    }

    private static void assertTitle(Object shown, String title) {
        // toString lets this take both String titles and the action bar's CharSequence title.
        assertTrue(shown + " is " + title, titled(shown.toString(), title));
    }

    private static List<Integer> favouriteIds() throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (Favorite f : new DatabaseHelper(RuntimeEnvironment.getApplication()).getFavoriteDAO().getFavorites()) ids.add(f.getId());
        return ids;
    }

    /** The ids the server's get_favorite answers for the token. */
    private static List<Integer> serverFavourites(String token) throws IOException {
        // Uses whichever endpoint the property names right now, the default server unless
        // bigCatalog has switched it.
        URL url = new URL(System.getProperty("gals.movie.endpoint") + "index.php?do=get_favorite");
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        // Writing a body turns the HttpURLConnection request into a POST with the token as JSON.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"token\":\"" + token + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        List<Integer> ids = new ArrayList<>();
        // The reply is expected as an object whose "data" array holds movies with an "id" each.
        for (JsonElement m : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data")) {
            ids.add(m.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    /** Points the app's movie endpoint at the big catalogue for this test. */
    private void bigCatalog() throws IOException {
        // big is static, so the first test that needs it builds and starts it, and later tests in
        // the same run reuse it.
        if (big == null) {
            Path dir = Files.createTempDirectory("catalogue");
            // The other data files are copied unchanged; only movies.json is extended.
            for (String name : new String[]{"users.json", "categories.json", "channels.json", "epg.json", "firebase.json"}) {
                Files.copy(Paths.get("stubs/data", name), dir.resolve(name));
            }
            JsonArray movies = JsonParser.parseString(Files.readString(Paths.get("stubs/data/movies.json"))).getAsJsonArray();
            for (int i = 1; i <= 40; i++) {
                // Each of the 40 movies is a deep copy of the second sample movie with a new id
                // (101 to 140) and title, so it keeps that movie's other fields.
                JsonObject movie = movies.get(1).getAsJsonObject().deepCopy();
                movie.addProperty("id", 100 + i);
                movie.addProperty("title", "Фильм " + i + " / Film " + i);
                movies.add(movie);
            }
            Files.writeString(dir.resolve("movies.json"), movies.toString());
            big = ApiServer.start(0, dir.toString());
        }
        // Saves the current endpoint before switching, for endpointBack to restore.
        endpoint = System.getProperty("gals.movie.endpoint");
        System.setProperty("gals.movie.endpoint", big.getBaseUrl());
    }
}
