/*
 * Holds the app's shared constant values: base addresses, string keys, entry names read from movie
 * records, integer codes and flags, and network and cache numbers. Nothing is computed here except
 * the cache size. Several integer constants share a value, so each is only distinct within its own
 * group.
 */
package uz.gals.android_tv;

public class Constants {

    public static final String HOST = "https://movies.example/";
    public static final String TV_HOST = "http://tv.example/";
    public static final String IMG_HOST = "http://tv.example/uploads/";
    /**
     * The path keeps a literal {id} placeholder that has to be filled in before use.
     */
    public static final String API_SCHEDULE = "https://epg.example/epg/current/{id}";

    public static final String PLAYER_POSITION = "playerPosition";

    public static final String MOVIES = "Movies";
    public static final String TV = "tv";
    public static final String SERIES = "Series";
    public static final String USER = "User";
    public static final String MODE = "Mode";
    public static final String TITLE = "title";
    public static final String CONTENT_LIST = "contentList";
    public static final String FILTER = "Filter";
    public static final String ALL_CHANNELS = "allChannels";

    public static final String NO_MOVIES = "There is no movies";
    /**
     * MODE_MOVIE and MOVIE hold the same string, so code comparing against either matches both.
     */
    public static final String MODE_MOVIE = "movie";
    public static final String MODE_SERIAL = "serials";

    public static final String MOVIE = "movie";
    public static final String CHANNEL = "channel";
    public static final String CATEGORY = "Category";


    /**
     * ParseUtils.findXField looks up these entry names in a movie's xfields string by exact,
     * case-sensitive match, so each value must keep the spelling used in that data.
     */
    public static final String FIELD_NAME = "filename";
    public static final String FIELD_QUALITY = "quality";
    public static final String FIELD_SOUND = "sound";
    public static final String FIELD_YEAR = "year";
    public static final String FIELD_COUNTRY = "country";
    public static final String FIELD_DIRECTOR = "director";
    public static final String FIELD_PRODUCER = "produser";
    public static final String FIELD_ACTORS = "actors";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_SCREENSHOTS = "scrinlistx";
    public static final String FIELD_URL = "ssilka";




    public static final int SEARCH = 0;
    public static final int AD = 43435;
    /**
     * ACTION_WATCH, REQUIRE_LOGIN, MORE_LATEST, CODE_OK and BUILT_IN all equal 1, so a value alone
     * cannot tell these groups apart.
     */
    public static final int ACTION_WATCH = 0x1;
    public static final int REQUIRE_LOGIN = 0x1;

    public static final int MORE_LATEST = 0x1;
    public static final int MORE_POPULAR = 0x2;
    public static final int MORE_CATEGORY = 0x3;


    public static final int NETWORK_CONNECTION_TIMEOUT = 5;
    /**
     * 10 * 1024 * 1024 = 10,485,760, computed in int arithmetic and then widened to long; it fits
     * without overflow.
     */
    public static final long CACHE_SIZE = 10 * 1024 * 1024;
    public static final int CACHE_MAX_AGE = 2;
    public static final int CACHE_MAX_STALE = 7;
    public static final int API_RETRY_COUNT = 3;

    public static final int SPLASH_TIMEOUT_MS = 2000;
    public static final int CODE_OK = 0x1;

    public static final int RECYCLER_VIEW_ITEM_SPACE = 48;

     public static final String EPG_LAST_UPDATE = "EPG_LAST_UPDATE";
     public static final String TEST_STREAM_PATH = "http://distribution.bbb3d.renderfarming.net/video/mp4/bbb_sunflower_1080p_30fps_normal.mp4";
    public static final String IMG_DIR = "img_dir";
    public static final String PLAY_LIST = "playList";
    public static final String URLS = "urls";
    public final static String URL = "url";
    public final static String CHANNELS = "channels";
    public static final String PLAYER_TYPE = "player_type";
    /**
     * BUILT_IN and ANOTHER_PLAYER are the values meant for the PLAYER_TYPE preference; GENRE
     * shares the block but is a separate code.
     */
    public static final int BUILT_IN = 0x1;
    public static final int ANOTHER_PLAYER = 0x2;
    public static final int GENRE = 0x3;
    public static final String FAVORITE = "favorite";
    public static final String SEASON = "season";
    public static final String TRAILER = "trailer";

    public static final String USER_NAME = "userName";
    public static final String EMAIL = "email";
    public static final String PASSWORD = "password";
    public static final String PASSWORD_CONFIRMATION = "passwordConfirmation";
    public static final String PLAYER_TIME = "playerTime";
    public static final String CONTENT = "content";
    public static final String MOVIE_ID = "movieId";
}
