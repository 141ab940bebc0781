/*
 * Turns raw movie data into the app's model objects. parseDleMovie reads a JSON envelope with a
 * code and a data array and hands each entry to parseMovie. parseMovie reads id and title and
 * pulls named values from the xfields string with findXField. It takes the poster from
 * short_story, and for full records it builds seasons from spoiler blocks in full_story, falls
 * back to plain video links, and resolves category ids against CategoryController.categoriesMap.
 * getNewTypeOfSeason groups a JSON episode array into sorted seasons, and the remaining methods
 * are small string helpers.
 */
package uz.gals.android_tv.Utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.controller.CategoryController;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.model.Content;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.android_tv.model.Season;
import uz.gals.android_tv.networking.models.MovieResponse;

public class ParseUtils {

    private static final String TAG = ParseUtils.class.getSimpleName();

    /**
     * The match is non-greedy, so each spoiler block is captured separately; without DOTALL, the
     * dot does not cross line breaks, so a block spanning lines is not matched.
     */
    static Pattern pattern = Pattern.compile("<!--dle_spoiler(.*?)<!--/dle_spoiler-->");

    /**
     * Splits a comma-separated id list and maps each id through categoriesById, keeping input
     * order. Ids that fail Integer.parseInt, such as "3 " with a space, print a stack trace and
     * are skipped, as are ids with no entry. Example: "2,x,5" with 2 and 5 known gives those two
     * categories.
     */
    private static List<Category> parseCategories(String catString, Map<Integer, Category> categoriesById) {
        String[] categoryIds = catString.split(",");
        List<Category> categoryList = new ArrayList<>();
        for (int i = 0; i < categoryIds.length; i++) {
            try {
                Category category = categoriesById.get(Integer.parseInt(categoryIds[i]));
                if (category != null) {
                    categoryList.add(category);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return categoryList;
    }

    /**
     * Splits on single pipes, drops empty tokens, and pairs the rest as key, value, key, value.
     * Example: "a|1||b|2" gives {a=1, b=2}, because the empty token from the double pipe is
     * removed. With an odd token count, the last get(i + 1) throws IndexOutOfBoundsException, and
     * a repeated key keeps its later value.
     */
    public static Map<String, String> parse(String source) {

        Map<String, String> result = new HashMap<>();

        String[] tokens = source.split("\\|");

        List<String> assigns = new LinkedList<>(Arrays.asList(tokens));
        // removeAll drops every occurrence, so all empty tokens go, including a leading one from a
        // pipe at the start.
        assigns.removeAll(Arrays.asList("", null));
        for (int i = 0; i < assigns.size(); i += 2) {
            result.put(assigns.get(i), assigns.get(i + 1));
        }
        return result;
    }

    /**
     * Entries are separated by "||" and each entry's name and value by "|". findXField("year",
     * "quality|HD||year|2010") returns "2010", and "" for an entry without a value. Returns null
     * when no entry matches.
     */
    public static String findXField(String name, String xfields) {

        String[] xfieldsAll = xfields.split("\\|\\|");
        for (String xf : xfieldsAll) {

            String[] fieldCombined = xf.split("\\|");
            // Only the text before the first single pipe is compared, exactly and
            // case-sensitively, and the first matching entry wins; a value that itself contains a
            // pipe is cut at it.
            if (fieldCombined[0].equals(name)) {
                return fieldCombined.length > 1 ? fieldCombined[1] : "";
            }

        }
        return null;
    }

    /**
     * Collects each img src value and returns the first, or "" when shortStory is null or holds no
     * image. The opening delimiter may be a backslash, double quote or apostrophe, and the
     * captured value stops at the next backslash, quote, apostrophe or caret. Example: <img alt=""
     * src="/a.jpg"> gives /a.jpg.
     */
    public static String parseMoviePoster(String shortStory) {

        ArrayList<String> images = new ArrayList<>();

        Pattern p = null;
        Matcher m = null;

        if (shortStory != null) {
            p = Pattern.compile("<img[^>]*src=[\\\\\\\"']([^\\\\\\\"^']*)");
            m = p.matcher(shortStory);
            while (m.find()) {
                images.add(m.group(1));
            }
        }
        String poster = "";
        if (images.size() > 0) {
            poster = images.get(0);
        }

        return poster;
    }

    /**
     * Returns the http or https image addresses found in the text, in order of appearance, or an
     * empty list for null input.
     */
    public static ArrayList<String> parseMovieScreenShots(String kadrJs) {

        ArrayList<String> result = new ArrayList<>();

        Pattern p = null;
        Matcher m = null;

        if (kadrJs != null) {
            // Each match runs from `src="` to the first jpg, png or gif extension. substring(5)
            // strips the leading `src="`.
            p = Pattern.compile("(src=\"http(s?)://.*?\\.(jpg|png|gif))");
            m = p.matcher(kadrJs);
            while (m.find()) {
                if (m.group(0).length() > 5) {
                    result.add(m.group(0).substring(5));
                }
            }
        }

        return result;
    }

    /**
     * Splits on every slash and keeps surrounding spaces, so "Name / Other" gives "Name " and "
     * Other"; String.split drops trailing empty parts.
     */
    public static ArrayList<String> parseTitle(String title) {

        String titles[] = title.split("/");
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, titles);
        return list;
    }

    /**
     * Returns the whole last slash-separated segment, not only an extension: "a/b/film.mp4" gives
     * "film.mp4". For "a/b/" it gives "b", since split drops the trailing empty string.
     */
    public static CharSequence getMovieExtention(String movieUrl) {

        List<String> list = Arrays.asList(movieUrl.split("/"));
        return list.get(list.size() - 1);
    }

    static public Content channelToContent(Channel channel) {
        Content content = new Content();
        content.setName(channel.getName());
        content.setUrl(channel.getUrl());
        // -1 lies outside the 0-based season ids that parseMovie assigns to spoiler seasons.
        content.setSeasonId(-1);
        return content;
    }

    /**
     * Always returns a response whose movie list is set, even for null or malformed JSON, so
     * callers can iterate it without a null check. A missing code key throws into the outer catch,
     * leaving the code unset and the list empty. An entry that fails to parse prints its stack
     * trace and is skipped, and the others still load.
     */
    public static MovieResponse<List<MovieModel>> parseDleMovie(String json) {

        MovieResponse<List<MovieModel>> response = new MovieResponse<>();
        final List<MovieModel> movies = new ArrayList<>();
        response.setMovies(movies);
        if (json == null) return response;

        try {

            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.optJSONArray("data");
            response.setCode(obj.getInt("code"));
            if (array == null) return response;
            for (int i = 0; i < array.length(); i++) {
                try {
                    // isLatest true skips season, description, category and file-list parsing for
                    // list entries.
                    movies.add(parseMovie(array.getJSONObject(i), true));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return response;
        } catch (Exception e) {
            Log.d("ParseUtils", json);
            e.printStackTrace();
            return response;
        }
    }

    /**
     * With isLatest true, the record holds id, title, xfields values, watch and trailer entries,
     * and poster. With false, it also gets seasons, description, categories and a fallback file
     * list. Throws JSONException when id, title, xfields or short_story is missing, and for full
     * records also when full_story or category is missing.
     */
    public static MovieModel parseMovie(JSONObject movieJson, boolean isLatest) throws Exception {
        MovieModel movie = new MovieModel();
        if (!isLatest) {
            String fullStory = movieJson.getString("full_story");
            Matcher matcher = pattern.matcher(fullStory);
            int seasonId = 0;

            ArrayList<Season> seasons = new ArrayList<>();
            while (matcher.find()) {
                String source = matcher.group(1);
                Log.d("current", source);
                Document doc = Jsoup.parse(source);
                Elements spoilerTitles = doc.select("div.title_spoiler");
                Elements divs = doc.select("div");
                // A block needs at least three div elements; the third in document order is read
                // as the episode list. Blocks with fewer divs are skipped and use up no season id.
                if (divs.size() > 2) {
                    Element episodeDiv = divs.get(2);
                    Elements links = episodeDiv.select("a[href]");
                    ArrayList<Content> contentList = new ArrayList<>();
                    for (int linkIndex = 0; linkIndex < links.size(); linkIndex++) {
                        Element element = links.get(linkIndex);
                        // Removes each backslash-quote pair left by escaped HTML, so \"ep1.mp4\"
                        // becomes ep1.mp4.
                        String link = element.attr("href").replaceAll("\\\\\"", "");
                        String name = element.text();
                        // An episode's position is its link index within this block, starting at
                        // 0.
                        contentList.add(new Content(name, link, seasonId, linkIndex, 0));
                    }
                    // text() joins the text of every matching title div with spaces.
                    String spoilerTitle = spoilerTitles.text();
                    Season season = new Season();
                    season.setId(seasonId);
                    season.setName(spoilerTitle);
                    season.setEpisodes(contentList);
                    seasons.add(season);
                    // Spoiler seasons get ids 0, 1, 2, ... in order.
                    seasonId++;
                }
            }
            movie.setSeasons(seasons);
        }
        String xfields = movieJson.getString("xfields");
        movie.setId(movieJson.getInt("id"));
        movie.setTitle(movieJson.getString("title"));
        movie.setCrowd(findXField(Constants.FIELD_ACTORS, xfields));
        movie.setDirector(findXField(Constants.FIELD_DIRECTOR, xfields));
        movie.setProducer(findXField(Constants.FIELD_PRODUCER, xfields));
        movie.setQuality(findXField(Constants.FIELD_QUALITY, xfields));
        movie.setSound(findXField(Constants.FIELD_SOUND, xfields));
        movie.setYear(findXField(Constants.FIELD_YEAR, xfields));
        // The watch entry comes from FIELD_URL. A trailer goes in at index 0, so the list reads
        // trailer then watch. With only a trailer, a new list holds just that entry, and with
        // neither the list is left as it was.
        String trailerUrl = findXField(Constants.TRAILER, xfields);
        String playerUrl = findXField(Constants.FIELD_URL, xfields);
        if (playerUrl != null) {
            ArrayList<Content> contentList = new ArrayList<>();
            Content content = new Content();
            content.setUrl(playerUrl);
            content.setName("Смотреть");
            contentList.add(content);
            movie.setContentList(contentList);
        }
        if (trailerUrl != null) {
            List<Content> contentList = movie.getContentList();
            if (contentList == null) {
                ArrayList<Content> newContentList = new ArrayList<>();
                movie.setContentList(newContentList);
                contentList = newContentList;
            }
            Content content = new Content();
            content.setUrl(trailerUrl);
            content.setName("Трейлер");
            contentList.add(0, content);
        }
        movie.setImgUrl(parseMoviePoster(movieJson.getString("short_story")));

        if (!isLatest) {

            // [NEWL__] markers in the description become single spaces. An empty description entry
            // gives "", and without the entry, descr is used, or "" through optString when that is
            // absent too.
            if (findXField(Constants.FIELD_DESCRIPTION, xfields) != null) {
                movie.setDetails(findXField(Constants.FIELD_DESCRIPTION, xfields).replace("[NEWL__]", " "));
            } else {
                movie.setDetails(movieJson.optString("descr"));
            }
            // Needs CategoryController.categoriesMap filled beforehand; ids missing from it are
            // dropped.
            movie.setCategories(parseCategories(movieJson.getString("category"), CategoryController.categoriesMap));

            // Scans every link in full_story only when no spoiler season was built and the content
            // list is empty.
            if (movie.getSeasons().size() == 0 && movie.getContentList().size() == 0) {
                String fullStory = movieJson.getString("full_story");
                Document document = Jsoup.parse(fullStory);
                Elements movieLinks = document.select("a[href]");
                for (Element movieLink : movieLinks) {
                    String movieUrl = movieLink.attr("href");
                    if ("".equals(movieUrl) || movieUrl == null) continue;
                    movieUrl = movieUrl.replaceAll("\\\\\"", "");
                    // Only links ending in one of these five extensions are kept, compared
                    // case-sensitively, so a name ending in MP4 is skipped; the link text becomes
                    // the entry name.
                    if (movieUrl.endsWith("avi") || movieUrl.endsWith("mpg") ||
                            movieUrl.endsWith("mkv") || movieUrl.endsWith("mp4") || movieUrl.endsWith("mpeg")) {
                        Content content = new Content();
                        content.setUrl(movieUrl.replaceAll("\\\\\"", ""));
                        content.setName(movieLink.text());
                        movie.getFileList().add(content);
                    }
                }
            }
        }
        // The source JSON stays on the model alongside the parsed fields.
        movie.raw = movieJson;
        return movie;
    }

    /**
     * Groups episodes by season_number into seasons sorted ascending by that number. Each season
     * is named by the number as text, and its id is the season_id of its first episode in array
     * order. Example: season_number values 2, 1, 2 give season "1" with one episode and season "2"
     * with the first and third. A null array gives an empty list, and a missing key throws
     * JSONException.
     */
    public static ArrayList<Season> getNewTypeOfSeason(JSONArray episodes) throws JSONException {
        Log.d("PARSE_UTILS", ": begin ");
        HashMap<Integer, List<Content>> episodesBySeason = new HashMap<>();
        if(null!=episodes){
            ArrayList<Season> result = new ArrayList<>();
            for (int i = 0; i < episodes.length(); i++) {
                JSONObject episode = episodes.getJSONObject(i);
                // Each episode's position is its index in the whole array, not within its season,
                // so one season can hold positions 0 and 2.
                if(episodesBySeason.get(episode.getInt("season_number"))!=null)
                    episodesBySeason.get(episode.getInt("season_number"))
                            .add(new Content(episode.getString("number"),
                                    episode.getString("link"),
                                    episode.getInt("season_id"),
                                    i,
                                    0));
                else {
                    List<Content> contentList = new ArrayList<>();
                    contentList.add(new Content(episode.getString("number"),
                            episode.getString("link"),
                            episode.getInt("season_id"),
                            i,
                            0));
                    episodesBySeason.put(episode.getInt("season_number"),contentList);
                }
            }
            // HashMap key order is unspecified, so the season numbers are sorted explicitly.
            ArrayList<Integer> seasonNumbers = new ArrayList<>(episodesBySeason.keySet());
            Collections.sort(seasonNumbers);
            for (int i = 0; i < seasonNumbers.size(); i++){
                Season season = new Season();
                season.setEpisodes(episodesBySeason.get(seasonNumbers.get(i)));
                // Read before the episode sort, so this is the season_id of the season's first
                // episode in array order.
                season.setId(episodesBySeason.get(seasonNumbers.get(i)).get(0).getSeasonId());
                season.setName(seasonNumbers.get(i) + "");
                // Episodes are ordered by Content's own ordering: by position, here the array index.
                Collections.sort(season.getEpisodes());
                result.add(season);
                Log.d("PARSE_UTILS", " key : " + seasonNumbers.get(i));
            }
            return result;
        }
        return new ArrayList<>();
    }




}
