/*
 * Keeps PushMessage rows as the news list: load all, upsert one, delete one by its media id, or
 * clear the table.
 */
package uz.gals.android_tv.database;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import uz.gals.android_tv.model.PushMessage;

public class NewsDAO extends BaseDaoImpl<PushMessage, Integer> {
    NewsDAO(ConnectionSource connectionSource, Class<PushMessage> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<PushMessage> loadNews() throws SQLException {
        return queryBuilder().query();
    }

    public void saveNews(PushMessage message) throws SQLException {
        createOrUpdate(message);
    }

    public void deleteById(PushMessage message) throws SQLException {
        // The row to delete is chosen by the message's media id used as the Integer primary key,
        // not by matching the object itself.
        deleteById(Integer.valueOf(message.getMediaId()));
    }

    public void truncate() throws SQLException {
        deleteBuilder().delete();
    }
}
