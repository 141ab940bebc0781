/*
 * Persists Advertisement rows through OrmLite's generic DAO, keyed by an Integer id, with an
 * upsert, a single delete, a delete-all and a read of every row.
 */
package uz.gals.android_tv.database;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import uz.gals.android_tv.model.Advertisement;

public class AdvertisementDAO extends BaseDaoImpl<Advertisement, Integer> {
    protected AdvertisementDAO(ConnectionSource connectionSource,
                               Class<Advertisement> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public void addAdvertisement(Advertisement advertisement) throws SQLException {
        // createOrUpdate inserts when the id is absent and updates the stored row otherwise, so
        // adding the same advertisement twice leaves one row.
        createOrUpdate(advertisement);
    }

    public int removeAdvertisement(Advertisement advertisement) throws SQLException {
        return delete(advertisement);
    }

    public int truncate() throws SQLException {
        // A delete builder with no where clause removes every row and returns how many were
        // deleted.
        return deleteBuilder().delete();
    }


    public List<Advertisement> getAdvertisements() throws SQLException {
        return queryBuilder().query();
    }
}
