/*
 * Stores Movie rows so that adding a movie replaces any row with the same id, and truncate empties
 * the table.
 */
package uz.gals.android_tv.database;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import uz.gals.android_tv.model.Movie;

public class MovieDAO extends BaseDaoImpl<Movie, Integer> {
    protected MovieDAO(ConnectionSource connectionSource, Class<Movie> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public int addMovie(Movie movie) throws SQLException {
        QueryBuilder<Movie, Integer> queryBuilder = queryBuilder();
        // An existing row with the same id is deleted before create, so re-adding replaces the
        // whole row instead of colliding on the key. The method returns create's count of inserted
        // rows.
        Movie m = queryForFirst(queryBuilder.where().eq("id", movie.getId()).prepare());
        if (m != null) delete(m);
        return create(movie);
    }

    public int truncate() throws SQLException {
        DeleteBuilder<Movie, Integer> deleteBuilder = deleteBuilder();
        return deleteBuilder.delete();
    }

}
