/*
 * Contract for obtaining the per-table DAOs. DatabaseHelper implements it and DatabaseModule binds
 * it as a singleton.
 */
package uz.gals.android_tv.database;

import java.sql.SQLException;

public interface IDatabaseHelper {
    UserDAO getUserDAO() throws SQLException;

    MovieDAO getMovieDAO() throws SQLException;

    ChannelDAO getChannelDAO() throws SQLException;

    FavoriteDAO getFavoriteDAO() throws SQLException;

    NewsDAO getNewsDAO() throws SQLException;
}
