package uz.gals.android_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import uz.gals.android_tv.Utils.ParseUtils;
import uz.gals.android_tv.controller.CategoryController;
import uz.gals.android_tv.controller.LastPositionController;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.model.Season;
import uz.gals.android_tv.networking.models.MovieResponse;

/** Core rules for movies (issue 3): ParseUtils on the server's shapes, LastPositionController. */
@RunWith(RobolectricTestRunner.class)
public class MoviesCoreTest {

    private static final String XFIELDS = "year|2019||director|Павел Орлов||quality|HD||sound|Дубляж";

    /** A list item as table_new sends it: poster from short_story, trailer before the film; a bad item is skipped. */
    @Test
    public void parsesMovieList() throws Exception {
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
        assertEquals(0, ParseUtils.parseDleMovie("{\"data\":[]}").getMovies().size());
    }

    /** A full movie: spoiler seasons with their episodes, categories, and the description's line marks. */
    @Test
    public void parsesMovieWithSeasons() throws Exception {
        CategoryController.categoriesMap.put(3, new Category(3, "Драмы"));
        String story = spoiler("Сезон 1", "<a href=\"http://h/1-1.mp4\">1 серия</a><a href=\"http://h/1-2.mp4\">2 серия</a>")
                + "\n" + spoiler("Сезон 2", "<a href=\"http://h/2-1.mp4\">1 серия</a>");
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

    private static JSONObject item(int id, String title, String xfields) throws Exception {
        return new JSONObject().put("id", id).put("title", title).put("xfields", xfields)
                .put("short_story", "<img src=\"http://h/p.png\" alt=\"\">Кратко.");
    }

    private static String spoiler(String name, String links) {
        return "<!--dle_spoiler " + name + " --><div class=\"title_spoiler\">" + name
                + "</div><div class=\"text_spoiler\"><div>" + links + "</div></div><!--/dle_spoiler-->";
    }

    private static JSONObject episode(int season, String number, int seasonId) throws Exception {
        return new JSONObject().put("season_number", season).put("number", number)
                .put("link", "http://h/" + season + "-" + number.charAt(0) + ".mp4").put("season_id", seasonId);
    }
}
