/*
 * Describes one TV channel in three forms: Gson fills it from JSON, ORMLite stores it with id as
 * the key, and Android passes it in parcels. It extends GalsMedia, whose constructor and parcel
 * methods handle name, url and logo. This class writes its own fields after that base part and
 * reads them back in the same order, ending with epgId. Channels order themselves by id through
 * compareTo.
 */
package uz.gals.android_tv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Represents a channel item from server side.
 * */

@DatabaseTable
public class Channel extends GalsMedia implements Parcelable,Comparable<Channel> {

    @SerializedName("id")
    @DatabaseField(id = true)
    private int id;

    @SerializedName("epg_id")
    @DatabaseField
    private int epgId;

    @SerializedName("img")
    @DatabaseField
    private String img;

    @SerializedName("active")
    @DatabaseField
    private boolean active;
    @SerializedName("position")
    @DatabaseField
    private int position;
    @SerializedName("category")
    @DatabaseField
    private int category;

    @SerializedName("other")
    @DatabaseField
    private String other;

    @SerializedName("img_dir")
    @DatabaseField
    private String img_dir;

    @SerializedName("software_encoding")
    @DatabaseField
    private String softwareEncoding;

    /**
     * Has no JSON name and starts at Integer.MAX_VALUE, which no other int exceeds. It keeps that
     * value until the full constructor, the setter or a parcel supplies one.
     */
    @DatabaseField
    private int localPosition = Integer.MAX_VALUE;


    public Channel() {

    }

    /**
     * softwareEncoding is not a parameter here and stays null until its setter is called.
     */
    public Channel(int id, int epgId, String name, String img, String url, boolean active, int position, int category, String other, String img_dir, int logo, int localPosition) {
        super(name, url, logo);
        this.id = id;
        this.epgId = epgId;
        this.img = img;
        this.active = active;
        this.position = position;
        this.category = category;
        this.other = other;
        this.img_dir = img_dir;
        this.localPosition = localPosition;
    }

    /**
     * GalsMedia reads its fields first; the reads below must mirror the writes in writeToParcel,
     * or values land in the wrong fields.
     */
    protected Channel(Parcel in) {
        super(in);
        id = in.readInt();
        img = in.readString();
        // active travels as one byte: 1 for true and 0 for false.
        active = in.readByte() != 0;
        position = in.readInt();
        category = in.readInt();
        other = in.readString();
        img_dir = in.readString();
        softwareEncoding = in.readString();
        localPosition = in.readInt();
        epgId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(img);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeInt(position);
        dest.writeInt(category);
        dest.writeString(other);
        dest.writeString(img_dir);
        dest.writeString(softwareEncoding);
        dest.writeInt(localPosition);
        dest.writeInt(epgId);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getImg_dir() {
        return img_dir;
    }

    public void setImg_dir(String img_dir) {
        this.img_dir = img_dir;
    }

    public String getSoftwareEncoding() {
        return softwareEncoding;
    }

    public void setSoftwareEncoding(String softwareEncoding) {
        this.softwareEncoding = softwareEncoding;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getLocalPosition() {
        return localPosition;
    }

    public void setLocalPosition(int localPosition) {
        this.localPosition = localPosition;
    }

    public static final String SORTING = "isSorted";

    /**
     * Orders channels by their id.
     *
     * **/
    @Override
    public int compareTo(Channel other) {
        // Integer.compare avoids the overflow that subtracting ids could cause. For example, ids 3
        // and 7 give a negative result, so 3 sorts first. position and localPosition play no part
        // in the order.
        return Integer.compare(this.getId(), other.getId());
    }

    /**
     * The static factory Android requires to rebuild a channel, or an array of them, from a
     * parcel.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    public int getEpgId() {
        return epgId;
    }

    public void setEpgId(int epgId) {
        this.epgId = epgId;
    }
}
