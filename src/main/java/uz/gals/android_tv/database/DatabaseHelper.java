/*
 * Opens the SQLite file gals.db through OrmLite. On first install it creates all tables, and on
 * later versions it applies schema steps in order. It hands out DAOs that share its connection
 * source, each built on first request and cached in a field. Dagger constructs it from a Context,
 * and DatabaseModule exposes it as IDatabaseHelper. close drops only the cached user and movie
 * DAOs, so only those two getters build new instances afterwards.
 */
package uz.gals.android_tv.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;

import uz.gals.android_tv.model.Advertisement;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.model.Favorite;
import uz.gals.android_tv.model.Movie;
import uz.gals.android_tv.model.PushMessage;
import uz.gals.android_tv.model.User;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper implements IDatabaseHelper {
    private static final String DATABASE_NAME = "gals.db";

    /**
     * When this number rises, existing installs go through onUpgrade with their old number. Each
     * new schema step needs a matching oldVersion check there, and onCreate must also produce the
     * same final schema.
     */
    private static final int DATABASE_VERSION = 6;
    private AdvertisementDAO advertisementDAO;
    private UserDAO userDao;
    private MovieDAO movieDao;
    private ChannelDAO channelDAO;
    private FavoriteDAO favoriteDAO;
    private NewsDAO newsDAO;

    @Inject
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        // onCreate runs only when no database file exists and builds the full current schema. A
        // failure is logged and not rethrown, and the tables listed after the failing one are
        // skipped.
        try {
            TableUtils.createTable(connectionSource, User.class);
            TableUtils.createTable(connectionSource, Movie.class);
            TableUtils.createTable(connectionSource, Channel.class);
            TableUtils.createTable(connectionSource, Favorite.class);
            TableUtils.createTable(connectionSource, Advertisement.class);
            TableUtils.createTable(connectionSource, PushMessage.class);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Unable to create database", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // The checks are independent ifs rather than else-ifs. A device at version 3 therefore
        // runs all three steps in order: it adds the epgId column, then creates the push message
        // table, then the advertisement table.
        if (oldVersion < 4) {
            try {
                // Raw SQL adds a nullable TEXT column, so existing channel rows get NULL for
                // epgId.
                db.execSQL("ALTER TABLE channel ADD COLUMN \"epgId\" TEXT;");
            } catch (android.database.SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 5) {
            try {
                TableUtils.createTable(connectionSource, PushMessage.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVersion < 6) {
            try {
                TableUtils.createTable(connectionSource, Advertisement.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public UserDAO getUserDAO() throws SQLException {
        // Built on first call against the helper's connection source and reused on every later
        // call; the other getters follow the same pattern.
        if (userDao == null) userDao = new UserDAO(getConnectionSource(), User.class);
        return userDao;
    }

    @Override
    public MovieDAO getMovieDAO() throws SQLException {
        if (movieDao == null) movieDao = new MovieDAO(getConnectionSource(), Movie.class);
        return movieDao;
    }

    @Override
    public ChannelDAO getChannelDAO() throws SQLException {
        if (channelDAO == null) channelDAO = new ChannelDAO(getConnectionSource(), Channel.class);
        return channelDAO;
    }

    @Override
    public FavoriteDAO getFavoriteDAO() throws SQLException {
        if (favoriteDAO == null)
            favoriteDAO = new FavoriteDAO(getConnectionSource(), Favorite.class);
        return favoriteDAO;
    }

    @Override
    public NewsDAO getNewsDAO() throws SQLException {
        if (newsDAO == null)
            newsDAO = new NewsDAO(getConnectionSource(), PushMessage.class);
        return newsDAO;
    }

    @Override
    public void close() {
        // The superclass close runs first; after that, the nulled fields force the user and movie
        // getters to build fresh DAOs.
        super.close();
        userDao = null;
        movieDao = null;
    }
}
