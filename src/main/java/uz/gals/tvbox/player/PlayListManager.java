package uz.gals.tvbox.player;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import uz.gals.android_tv.model.GalsMedia;

/**
 * What a player plays: the items, the current position and the kind of content. It travels to the
 * player screens as the "playList" extra.
 */
public class PlayListManager<T extends GalsMedia> implements Parcelable {

    /**
     * 0 movie, 1 series episodes or files, 2 channels.
     */
    private int contentType;
    private String title;
    /**
     * True when next and previous move through the list; they wrap at its ends.
     */
    private boolean hasNext;
    private int mediaID;
    List<T> playList = new ArrayList<>();
    /**
     * Index of the current item, -1 until one is chosen.
     */
    int position = -1;

    public PlayListManager() {
    }

    /**
     * Each item is read back by the creator of its own class (Channel, Content or GalsMedia).
     */
    protected PlayListManager(Parcel in) {
        contentType = in.readInt();
        title = in.readString();
        hasNext = in.readByte() != 0;
        mediaID = in.readInt();
        position = in.readInt();
        in.readList(playList, GalsMedia.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contentType);
        dest.writeString(title);
        dest.writeByte((byte) (hasNext ? 1 : 0));
        dest.writeInt(mediaID);
        dest.writeInt(position);
        dest.writeList(playList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayListManager> CREATOR = new Creator<PlayListManager>() {
        @Override
        public PlayListManager createFromParcel(Parcel in) {
            return new PlayListManager(in);
        }

        @Override
        public PlayListManager[] newArray(int size) {
            return new PlayListManager[size];
        }
    };

    public T getCurrentContent() {
        return playList.get(position);
    }

    /**
     * Moves to the next item, from the last one back to the first.
     */
    public void next() {
        if (hasNext && !playList.isEmpty()) {
            position = (position + 1) % playList.size();
        }
    }

    /**
     * Moves to the previous item, from the first one to the last.
     */
    public void previous() {
        if (hasNext && !playList.isEmpty()) {
            position = (position - 1 + playList.size()) % playList.size();
        }
    }

    public List<T> getPlayList() {
        return playList;
    }

    public void setPlayList(ArrayList<T> playList) {
        this.playList = playList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getMediaID() {
        return mediaID;
    }

    public void setMediaID(int mediaID) {
        this.mediaID = mediaID;
    }

    @Override
    public String toString() {
        return "PlayListManager{title=" + title + ", contentType=" + contentType + ", mediaID=" + mediaID
                + ", position=" + position + ", size=" + playList.size() + "}";
    }
}
