package uz.gals.android_tv.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A news item or push notice kept in the database. mediaId, when set, is the id of the movie it
 * points to.
 */
@DatabaseTable
public class PushMessage {

    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private String mediaId;

    @DatabaseField
    private String title;

    @DatabaseField
    private String poster;

    @DatabaseField
    private String message;

    public PushMessage() {
    }

    public Integer getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
