/*
 * Holds a category's id, name, series flag and display number, and carries them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must list the fields in the
 * same order (id, name, flag, number), or reading shifts every value after the first mismatch.
 * Only the number can change after construction.
 */
package uz.gals.android_tv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A movie or channel category. Only id and name come from the server; serialCat and number are
 * set on the client.
 */
public class Category implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    private boolean serialCat;

    private int number;

    public Category() {
    }

    /**
     * The two-argument form leaves serialCat false and number 0.
     */
    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Category(int id, String name, boolean serialCat, int number) {
        this.id = id;
        this.name = name;
        this.serialCat = serialCat;
        this.number = number;
    }

    protected Category(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // The flag travels as one byte: true writes 1, and any nonzero byte reads back as true.
        serialCat = in.readByte() != 0;
        number = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (serialCat ? 1 : 0));
        dest.writeInt(number);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSerialCat() {
        return serialCat;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
