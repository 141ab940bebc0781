/*
 * Stores the channel list together with a per-channel localPosition used for ordering, where
 * Integer.MAX_VALUE means no position has been assigned. updateChannels merges a fresh list into
 * the stored rows while keeping each row's position. The query methods split or order rows by that
 * column, and clearSorting puts every row back to the unassigned value.
 */
package uz.gals.android_tv.database;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import uz.gals.android_tv.model.Channel;

public class ChannelDAO extends BaseDaoImpl<Channel, Integer> {

    ChannelDAO(ConnectionSource connectionSource, Class<Channel> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }


    // Updates known channels while keeping their stored local position; unknown ones are created.
    public void updateChannels(List<Channel> channels) throws SQLException {
        // The table is read once up front, so matching is a nested loop of incoming times stored
        // comparisons.
        List<Channel> databaseChannels = queryForAll();
        // A null list does nothing. Stored channels missing from the incoming list are neither
        // updated nor deleted.
        if (channels != null) {
            for (Channel channel : channels) {
                boolean found = false;
                for (Channel dbChannel : databaseChannels)
                    if (channel.getId() == dbChannel.getId()) {
                        found = true;
                        // The incoming object takes the stored position before update overwrites
                        // the row, so a refresh does not lose the saved order.
                        channel.setLocalPosition(dbChannel.getLocalPosition());
                        update(channel);
                    }
                // New channels are created with whatever localPosition the incoming object already
                // carries.
                if (!found) create(channel);
            }
        }
    }


    public List<Channel> getAllChannels() throws SQLException {
        // Ascending order puts unassigned channels, which hold MAX_VALUE, after all positioned
        // ones.
        return queryBuilder().orderBy("localPosition", true).query();
    }

    public List<Channel> getAllNotSortedChannels() throws SQLException {
        return queryBuilder()
                .where().eq("localPosition", Integer.MAX_VALUE)
                .query();
    }

    public List<Channel> getAllSortedChannels() throws SQLException {
        // Leaves out unassigned rows, so this query and getAllNotSortedChannels together return
        // every channel exactly once.
        return queryBuilder().orderBy("localPosition", true).where().ne("localPosition", Integer.MAX_VALUE).query();
    }

    public int truncate() throws SQLException {
        return deleteBuilder().delete();
    }

    public void clearSorting() throws SQLException {
        UpdateBuilder<Channel, Integer> updateBuilder = updateBuilder();
        // There is no where clause, so every row is reset to unassigned.
        updateBuilder.updateColumnValue("localPosition", Integer.MAX_VALUE);
        updateBuilder.update();
    }

    public List<Channel> getSortedChannels() throws SQLException {
        return queryBuilder()
                .orderBy("localPosition", true)
                .query();
    }
}
