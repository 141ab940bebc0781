/*
 * Represents one playable item with a season and a position, built on GalsMedia's name, url and
 * logo. Gson fills seasonId from season_id and position from serial. The parcel carries the base
 * fields, then position, then seasonId. Items sort by position, then name, then url.
 */
package uz.gals.android_tv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Represents a content that is in media type.
 * 
 * */
@SuppressWarnings({"unused", "UnusedDeclaration"})
public class Content extends GalsMedia implements Comparable<Content> {

	// Stays -1 when no season is supplied, for example when the no-argument constructor is used
	// and the JSON has no season_id.
	@SerializedName("season_id")
	private int seasonId = -1;

	@SerializedName("serial")
	private int position;
	
	public Content() {
		super();
	}

    protected Content(Parcel in) {
        super(in);
        position=in.readInt();
        seasonId = in.readInt();
    }

	public Content(String name, String url, int seasonId, int position, int logo) {
		super(name, url, logo);
		this.seasonId = seasonId;
		this.position = position;
	}

	public int getSeasonId() {
		return seasonId;
	}

	public void setSeasonId(int seasonId) {
		this.seasonId = seasonId;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(position);
        dest.writeInt(seasonId);
    }

    // Positions 2 and 5 give a negative result whatever the names are. With equal positions, the
    // names decide, and then the urls. The first branch returns 0 when all three match.
    @Override
    public int compareTo(Content o) {
        if (this.getName().equals(o.getName()) && this.getUrl().equals(o.getUrl()) && this.position == o.position) {
            return 0;
        } else if (this.position != o.position) {
            return Integer.compare(this.position, o.position);
        } else if (!this.getName().equals(o.getName())) {
            return this.getName().compareTo(o.getName());
        } else {
            return this.getUrl().compareTo(o.getUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Content getContent(){
        return this;
    }

    // Favorite and Movie use this factory to rebuild their urls lists from a parcel.
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
