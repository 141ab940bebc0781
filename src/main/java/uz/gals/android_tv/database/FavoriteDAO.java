/*
 * Stores favorites in one table and uses a numeric type column to tell kinds apart: rows with type
 * 1 come back as movies and rows with type 2 as series. Rows are upserted, deleted singly or all
 * at once, listed, and checked for existence by id.
 */
package uz.gals.android_tv.database;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import uz.gals.android_tv.model.Favorite;

public class FavoriteDAO extends BaseDaoImpl<Favorite, Integer> {
    protected FavoriteDAO(ConnectionSource connectionSource, Class<Favorite> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public void addFavorite(Favorite favorite) throws SQLException {
        // The upsert is keyed on the id, so re-adding a favorite updates its row instead of
        // duplicating it.
        createOrUpdate(favorite);
    }

    public int removeFavorite(Favorite favorite) throws SQLException {
        return delete(favorite);
    }

    public int truncate() throws SQLException {
        DeleteBuilder<Favorite, Integer> deleteBuilder = deleteBuilder();
        return deleteBuilder.delete();
    }

    public List<Favorite> getFavorites() throws SQLException {
        return queryBuilder().query();
    }

    public List<Favorite> getFavoriteMovies() throws SQLException {
        return queryBuilder().where().eq("type", 1).query();
    }

    public List<Favorite> getFavoriteSeries() throws SQLException {
        return queryBuilder().where().eq("type", 2).query();
    }

    public boolean isMovieExist(int id) throws SQLException {
        // Checks only the Integer primary key and never the type column, so it answers for any
        // favorite with that id.
        return idExists(id);
    }
}
