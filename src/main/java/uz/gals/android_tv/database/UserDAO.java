/*
 * Holds User rows as one current record. addUser removes a matching stored row before inserting,
 * getUser returns the first row found, and truncate empties the table.
 */
package uz.gals.android_tv.database;

import android.util.Log;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import uz.gals.android_tv.model.User;

public class UserDAO extends BaseDaoImpl<User, Integer> {
    private static final String TAG = UserDAO.class.getSimpleName();

    protected UserDAO(ConnectionSource connectionSource, Class<User> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public int addUser(User user) throws SQLException {
        QueryBuilder<User, Integer> queryBuilder = queryBuilder();
        // Compares the username column with the new user's full name using LIKE with no wildcards
        // added, so it acts as an equality test unless the name itself holds % or _. Only the
        // first match is deleted.
        User u = queryForFirst(queryBuilder.where().like("username", user.getFullName()).prepare());
        if (u != null) delete(u);
        return create(user);
    }

    public int truncate() throws SQLException {
        Log.d(TAG, "truncateing user table");
        DeleteBuilder<User, Integer> deleteBuilder = deleteBuilder();
        return deleteBuilder.delete();
    }

    public User getUser() throws SQLException {
        QueryBuilder<User, Integer> queryBuilder = queryBuilder();
        // The query has no filter or order, so with more than one stored row the database decides
        // which user is returned; an empty table gives null.
        return queryForFirst(queryBuilder.prepare());
    }

}
