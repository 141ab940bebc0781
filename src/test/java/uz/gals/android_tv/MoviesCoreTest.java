/*
 * Robolectric tests in two groups. One feeds ParseUtils the JSON and HTML shapes built by item,
 * spoiler and episode, and checks LastPositionController, Content ordering and Movie parcelling.
 * The other wires the movie, search, series, news and ads controllers by hand, with services from
 * ChannelsCoreTest.service that fail one chosen request and a token in the "apiToken" preferences.
 * Each controller is bound to a Screen, which records every callback as a word; await pumps the
 * main looper and returns that list, and the tests also check the last progress or footer state.
 */
package uz.gals.android_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.Utils.ParseUtils;
import uz.gals.android_tv.controller.AdsController;
import uz.gals.android_tv.controller.CategoryController;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.controller.MoviesController;
import uz.gals.android_tv.controller.MoviesController_MembersInjector;
import uz.gals.android_tv.controller.NewsController;
import uz.gals.android_tv.controller.SearchController;
import uz.gals.android_tv.controller.SearchController_MembersInjector;
import uz.gals.android_tv.controller.SeriesController;
import uz.gals.android_tv.controller.SeriesController_MembersInjector;
import uz.gals.android_tv.controller.interactors.CategoriesInteractor;
import uz.gals.android_tv.dagger.modules.AppSchedulerProvider;
import uz.gals.android_tv.database.DatabaseHelper;
import uz.gals.android_tv.model.Advertisement;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.Movie;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.model.PushMessage;
import uz.gals.android_tv.model.Season;
import uz.gals.android_tv.networking.models.MovieResponse;
import uz.gals.android_tv.networking.services.CategoryService;
import uz.gals.android_tv.networking.services.MovieService;
import uz.gals.android_tv.view.AdsView;
import uz.gals.android_tv.view.BaseListView;
import uz.gals.android_tv.view.MoviesView;
import uz.gals.android_tv.view.NewsView;
import uz.gals.tvbox.AppTest;

/**
 * Core rules for movies (issue 3): ParseUtils on the server's shapes, LastPositionController; the
 * movie, search, series, news and ads controllers when a request fails (issue 25).
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesCoreTest extends AppTest {

    /**
     * Extra fields in name|value form, pairs joined by "||": year 2019, director, quality HD and
     * sound. Tests append more pairs the same way, or empty the sound value.
     */
    private static final String XFIELDS = "year|2019||director|Павел Орлов||quality|HD||sound|Дубляж";

    /** A list item as table_new sends it: poster from short_story, trailer before the film; a bad item is skipped. */
    @Test
    public void parsesMovieList() throws Exception {
        // The bad item has no xfields and no short_story; parseDleMovie must skip it rather than
        // fail, leaving one movie. The trailer link must come first in the content list, named
        // "Трейлер", and the ssilka link second.
        JSONObject good = item(1, "Фильм / Film", XFIELDS + "||ssilka|http://h/m.mp4||trailer|http://h/t.mp4");
        JSONObject bad = new JSONObject().put("id", 2).put("title", "Без полей");
        String json = new JSONObject().put("code", 1).put("data", new JSONArray().put(good).put(bad)).toString();
        MovieResponse<List<MovieModel>> response = ParseUtils.parseDleMovie(json);
        assertEquals(1, response.getCode());
        assertEquals(1, response.getMovies().size());
        MovieModel movie = response.getMovies().get(0);
        assertEquals("Фильм / Film", movie.getTitle());
        assertEquals("http://h/p.png", movie.getImgUrl());
        assertEquals("2019", movie.getYear());
        assertEquals("Трейлер", movie.getContentList().get(0).getName());
        assertEquals("http://h/m.mp4", movie.getContentList().get(1).getUrl());
        // An empty data array, and no code field, gives an empty list, not an error.
        assertEquals(0, ParseUtils.parseDleMovie("{\"data\":[]}").getMovies().size());
    }

    /** A full movie: spoiler seasons with their episodes, categories, and the description's line marks. */
    @Test
    public void parsesMovieWithSeasons() throws Exception {
        // Category ids are looked up in the static CategoryController.categoriesMap, and only 3 is
        // put there, so "3,99" yields one category and 99 is dropped. The entry stays in the
        // static map for later tests.
        CategoryController.categoriesMap.put(3, new Category(3, "Драмы"));
        // Two spoiler blocks must become two seasons in order, the second with id 1; each link's
        // text becomes the episode name and its href the url.
        String story = spoiler("Сезон 1", "<a href=\"http://h/1-1.mp4\">1 серия</a><a href=\"http://h/1-2.mp4\">2 серия</a>")
                + "\n" + spoiler("Сезон 2", "<a href=\"http://h/2-1.mp4\">1 серия</a>");
        // The description "NEW LINE[NEWL__]WELL_DONE" must come out as "NEW LINE WELL_DONE", the
        // mark read as a space.
        JSONObject json = item(7, "Сериал", XFIELDS + "||description|NEW LINE[NEWL__]WELL_DONE")
                .put("full_story", story).put("category", "3,99");
        MovieModel movie = ParseUtils.parseMovie(json, false);
        List<Season> seasons = movie.getSeasons();
        assertEquals(2, seasons.size());
        assertEquals("Сезон 2", seasons.get(1).getName());
        assertEquals(1, seasons.get(1).getId());
        assertEquals("http://h/1-2.mp4", seasons.get(0).getEpisodes().get(1).getUrl());
        assertEquals("2 серия", seasons.get(0).getEpisodes().get(1).getName());
        assertEquals("NEW LINE WELL_DONE", movie.getDetails());
        assertEquals(1, movie.getCategories().size());
        assertEquals("Драмы", movie.getCategories().get(0).getName());
    }

    /** onepost_new's episode array: grouped by season number in order, the season id from season_id. */
    @Test
    public void groupsNewEpisodesIntoSeasons() throws Exception {
        // Season 2 comes first in the array; the result must still list season "1" first, named by
        // its number, with both of its episodes and id 71 from season_id, then season 2 with id
        // 72.
        JSONArray episodes = new JSONArray()
                .put(episode(2, "1 серия", 72)).put(episode(1, "1 серия", 71)).put(episode(1, "2 серия", 71));
        List<Season> seasons = ParseUtils.getNewTypeOfSeason(episodes);
        assertEquals(2, seasons.size());
        assertEquals("1", seasons.get(0).getName());
        assertEquals(71, seasons.get(0).getId());
        assertEquals(2, seasons.get(0).getEpisodes().size());
        assertEquals(72, seasons.get(1).getId());
    }

    /** Without seasons or player links, video links in full_story become the file list. */
    @Test
    public void parsesFileLinks() throws Exception {
        // Only the .mp4 and .mkv links count; the .html link is dropped, leaving two files in page
        // order. There is no ssilka or trailer field, so the content list stays empty.
        JSONObject json = item(6, "Файлы", XFIELDS).put("category", "")
                .put("full_story", "<a href=\"http://h/a.mp4\">Часть 1</a><a href=\"http://h/page.html\">x</a><a href=\"http://h/b.mkv\">Часть 2</a>");
        MovieModel movie = ParseUtils.parseMovie(json, false);
        assertEquals(2, movie.getFileList().size());
        assertEquals("Часть 2", movie.getFileList().get(1).getName());
        assertEquals(0, movie.getContentList().size());
    }

    /** A saved position is found by its title (and by place for episodes), as the last media, and is reset. */
    @Test
    public void lastPositionSavedFoundAndReset() throws Exception {
        LastPositionController positions = new LastPositionController(RuntimeEnvironment.getApplication());
        // Saved for media 7 with both ints 1, time 30000 and a season JSON. getLastPosition with
        // the title finds it; with a second argument that value must match the saved place, so 1
        // finds it and 0 finds nothing. The version without arguments gives the last one saved.
        // Resetting by title clears both kinds of lookup, while the watched list is kept per URL
        // on its own.
        positions.savePosition(7, "http://h/1-2.mp4", "Сериал", 1, 1, 30000, "{\"id\":71}");
        LastPositionController.LastPosition found = positions.getLastPosition("Сериал");
        assertEquals(30000, found.time);
        assertEquals(1, found.position);
        assertEquals("http://h/1-2.mp4", found.url);
        assertEquals("{\"id\":71}", found.seasonJSON);
        assertEquals("Сериал", positions.getLastPosition().title);
        assertEquals(7, positions.getLastPosition("Сериал", 1).mediaId);
        assertNull(positions.getLastPosition("Сериал", 0));
        assertNull(positions.getLastPosition("Другой"));
        positions.resetLastPosition("Сериал");
        assertNull(positions.getLastPosition("Сериал"));
        assertNull(positions.getLastPosition());

        assertFalse(positions.isWatched("http://h/1-2.mp4"));
        positions.saveWatchedEpisode("http://h/1-2.mp4");
        assertTrue(positions.isWatched("http://h/1-2.mp4"));
    }

    /** A movie saved without a season (null) is found again. */
    @Test
    public void lastPositionWithoutSeasonIsFound() throws Exception {
        LastPositionController positions = new LastPositionController(RuntimeEnvironment.getApplication());
        // A null season JSON must still be saved and found, both by title and as the last one.
        positions.savePosition(3, "http://h/m.mp4", "Фильм", 0, 0, 5000, null);
        assertEquals(5000, positions.getLastPosition("Фильм").time);
        assertEquals("Фильм", positions.getLastPosition().title);
    }

    /** Screenshots in png, gif or jpg each give their own address; a field with an empty value reads as empty. */
    @Test
    public void parsesScreenshotsAndEmptyFields() throws Exception {
        // Each img src ending in png, jpg or gif is returned, in page order.
        assertEquals(Arrays.asList("http://h/1.png", "http://h/2.jpg", "http://h/3.gif"), ParseUtils.parseMovieScreenShots(
                "<img src=\"http://h/1.png\"><img src=\"http://h/2.jpg\"><img src=\"http://h/3.gif\">"));
        // Emptying the sound value leaves "sound|" with nothing after it at the end of the string;
        // it must read back as an empty string.
        assertEquals("", ParseUtils.parseMovie(item(5, "Фильм", XFIELDS.replace("Дубляж", "")), true).getSound());
    }

    /** Episodes sort by their position. */
    @Test
    public void episodesSortByPosition() {
        // The two episodes differ in the fourth argument, 1 and 0; sorting must put the one with 0
        // first although it was added second.
        List<Content> episodes = new ArrayList<>(Arrays.asList(
                new Content("2 серия", "http://h/2.mp4", 71, 1, 0), new Content("1 серия", "http://h/1.mp4", 71, 0, 0)));
        Collections.sort(episodes);
        assertEquals("1 серия", episodes.get(0).getName());
    }

    /** A movie without a release date goes through a Parcel. */
    @Test
    public void movieWithoutDateParcels() {
        Parcel parcel = Parcel.obtain();
        // The sixth argument, null here, is the release date, which must come back as null. The
        // data position is reset to 0 before reading, since writing leaves it at the end.
        new Movie(1, "Фильм", "", "", XFIELDS, null, "3").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Movie movie = Movie.CREATOR.createFromParcel(parcel);
        assertEquals("Фильм", movie.getTitle());
        assertNull(movie.getReleaseDate());
    }

    /** A failed request of the home page reaches the view, and its progress ends (no crash, no endless spinner). */
    @Test
    public void homePageFailuresReachTheView() throws Exception {
        // Each case fails one request of the home page: a 404 must give exactly one "error", and
        // the favourites request going offline must give "noConnection"; no case may leave the
        // progress on. In the last case nothing fails and the view already has data, so no
        // callback is recorded and the progress is not left on.
        assertEquals("[error]", home("do=get_favorite", false, false));
        assertEquals("[noConnection]", home("do=get_favorite", true, false));
        assertEquals("[error]", home("do=popular_table_new", false, false));
        assertEquals("[error]", home("do=table_new", false, false));
        assertEquals("[error]", home("do=category", false, false));
        assertEquals("[]", home("none", false, true));
    }

    /** A search answered with an error status reaches the view, and the loader ends. */
    @Test
    public void searchErrorStatusReachesTheView() throws Exception {
        Screen screen = new Screen();
        // SearchController is built directly on a service whose table_new request gets a 404, with
        // preferences set through the injector's static setter. After the error the footer, the
        // list's loader, must be off.
        SearchController search = new SearchController(ChannelsCoreTest.service(MovieService.class, "do=table_new", false));
        SearchController_MembersInjector.injectAppSharedPreferences(search, () -> new AppSharedPreferences(prefs()));
        search.bind(screen);
        search.doSearch(21, 21, "Фильм");
        assertEquals("[error]", screen.await());
        assertFalse(screen.footer);

        screen = new Screen();
        MoviesController movies = movies("do=table_new", false);
        movies.bind(screen);
        // The same failing request through MoviesController.loadMovies must end with the progress
        // off.
        movies.loadMovies(1, 0, 21, "", "Фильм", null);
        assertEquals("[error]", screen.await());
        assertFalse(screen.progress);
    }

    /** The series page delivers what its request gives. */
    @Test
    public void seriesDataReachesTheView() throws Exception {
        // The series controller gets its preferences and a categories interactor through the
        // injector's setters; "none" means no request fails, so a result must arrive and the
        // progress end.
        SeriesController series = new SeriesController(new AppSchedulerProvider());
        SeriesController_MembersInjector.injectAppSharedPreferences(series, () -> new AppSharedPreferences(prefs()));
        SeriesController_MembersInjector.injectInteractor(series, () -> new CategoriesInteractor(
                ChannelsCoreTest.service(CategoryService.class, "none", false), new AppSchedulerProvider(), null));
        Screen screen = new Screen();
        // Screen implements several view types; the cast fixes the one bind receives.
        series.bind((BaseListView) screen);
        series.loadData();
        assertEquals("[result]", screen.await());
        assertFalse(screen.progress);
    }

    /** Loading news or ads again keeps one listener: the data comes once per load, not once per load so far. */
    @Test
    public void firebaseListenersDoNotPileUp() throws Exception {
        // News and ads are each loaded twice; a second listener would add a second "news" or
        // "ads", so the list must hold exactly one of each.
        Screen screen = new Screen();
        NewsController news = new NewsController(null);
        news.bind(screen);
        news.loadNews();
        news.loadNews();
        AdsController ads = new AdsController();
        ads.bind(screen);
        ads.loadAds();
        ads.loadAds();
        assertEquals("[news, ads]", screen.await());
    }

    private static JSONObject item(int id, String title, String xfields) throws Exception {
        return new JSONObject().put("id", id).put("title", title).put("xfields", xfields)
                .put("short_story", "<img src=\"http://h/p.png\" alt=\"\">Кратко.");
    }

    /**
     * Wraps links in the comment markers and the title and text divs of one spoiler block, which
     * the parser reads as one season.
     */
    private static String spoiler(String name, String links) {
        return "<!--dle_spoiler " + name + " --><div class=\"title_spoiler\">" + name
                + "</div><div class=\"text_spoiler\"><div>" + links + "</div></div><!--/dle_spoiler-->";
    }

    private static JSONObject episode(int season, String number, int seasonId) throws Exception {
        return new JSONObject().put("season_number", season).put("number", number)
                .put("link", "http://h/" + season + "-" + number.charAt(0) + ".mp4").put("season_id", seasonId);
    }

    private static SharedPreferences prefs() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apiToken", Context.MODE_PRIVATE);
        // commit writes synchronously, so the token is stored before the returned preferences are
        // wrapped in AppSharedPreferences.
        prefs.edit().putString("token", "demo-token-1").commit();
        return prefs;
    }

    /** A MoviesController as the demo user, with failing answered as ChannelsCoreTest.service does. */
    private static MoviesController movies(String failing, boolean offline) throws Exception {
        // The movie and category services share the same failing rule. The database helper and
        // preferences are then set through the injector's static setters, which take providers.
        MoviesController controller = new MoviesController(ChannelsCoreTest.service(MovieService.class, failing, offline),
                ChannelsCoreTest.service(CategoryService.class, failing, offline), null);
        MoviesController_MembersInjector.injectDatabaseHelper(controller, () -> new DatabaseHelper(RuntimeEnvironment.getApplication()));
        MoviesController_MembersInjector.injectAppSharedPreferences(controller, () -> new AppSharedPreferences(prefs()));
        return controller;
    }

    /** Loads the TV home page with failing answered so; returns what the view got, and "progress" if it still shows. */
    private static String home(String failing, boolean offline, boolean hasData) throws Exception {
        Screen screen = new Screen();
        screen.hasData = hasData;
        MoviesController controller = movies(failing, offline);
        controller.bind(screen);
        controller.loadAllTv("movie");
        return screen.await() + (screen.progress ? " progress" : "");
    }

    /** The screens of the controllers above: records what each was given. */
    private static class Screen implements BaseListView<Object>, MoviesView<Object>, NewsView, AdsView {
        final List<String> got = new ArrayList<>();
        /**
         * progress and footer hold the last value the controller set; hasData is what the screen
         * reports to the controller.
         */
        boolean progress, footer, hasData;

        /** Runs the main looper until something came, then a little longer. */
        String await() throws InterruptedException {
            // With nothing recorded the loop runs all 250 rounds, about 5 s. Once got is not empty
            // it still runs to the next multiple of 50, so later callbacks of the same load can
            // arrive: if something comes at round 7, it runs on to round 50, about 0.9 s more.
            for (int i = 0; i < 250 && (got.isEmpty() || i % 50 != 0); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return got.toString();
        }

        @Override
        public void showProgress() {
            progress = true;
        }

        @Override
        public void hideProgress() {
            progress = false;
        }

        @Override
        public void showFooter(boolean show) {
            footer = show;
        }

        @Override
        public boolean hasData() {
            return hasData;
        }

        @Override
        public void showResult(Object data) {
            got.add("result");
        }

        @Override
        public void show(Object movies) {
            // MoviesView.show is recorded as "result" too; likewise setError and showError both
            // give "error" and goToLogin and navigateToLogin both give "login", so tests compare
            // outcomes whichever view type the controller calls.
            got.add("result");
        }

        @Override
        public void showNews(List<PushMessage> news) {
            got.add("news");
        }

        @Override
        public void showAds(List<Advertisement> ads) {
            got.add("ads");
        }

        @Override
        public void setError(Throwable error) {
            got.add("error");
        }

        @Override
        public void showError(Throwable throwable) {
            got.add("error");
        }

        /** Ends the progress too, as the app's screens do. */
        @Override
        public void showNoConnection() {
            got.add("noConnection");
            progress = false;
        }

        @Override
        public void showNoResult() {
            got.add("noResult");
        }

        @Override
        public void goToLogin() {
            got.add("login");
        }

        @Override
        public void navigateToLogin() {
            got.add("login");
        }

        @Override
        public void openNews(PushMessage news) {
        }
    }
}
