/*
 * Holds a user's id, name, token and token date for Gson, OrmLite and Parcel. It has no setters,
 * so values arrive only through those paths. The Parcel form marks the two nullable fields so that
 * null survives a round trip, and the constructor reads everything in the order writeToParcel
 * writes it.
 */
package uz.gals.android_tv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * The logged-in user as the login reply gives it, cached in the database. The full name is kept
 * in the column "username".
 */
@DatabaseTable
public class User implements Parcelable {

    /**
     * id = true makes this value the table's primary key, taken from the data rather than
     * generated by the database.
     */
    @SerializedName("id")
    @DatabaseField(id = true)
    private Integer id;

    @SerializedName("fullname")
    @DatabaseField(columnName = "username")
    private String fullName;

    @SerializedName("token")
    @DatabaseField
    private String token;

    @SerializedName("token_date")
    @DatabaseField
    private Date tokenDate;

    public User() {
    }

    protected User(Parcel in) {
        id = in.readByte() == 0 ? null : in.readInt();
        fullName = in.readString();
        token = in.readString();
        long date = in.readLong();
        tokenDate = date == -1 ? null : new Date(date);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes first: a null id writes only 0, while id 42 writes 1 and then 42,
        // so the reader knows whether an int follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(fullName);
        dest.writeString(token);
        // A null date is written as -1 and read back as null; any other date travels as its epoch
        // milliseconds.
        dest.writeLong(tokenDate == null ? -1 : tokenDate.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getFullName() {
        return fullName;
    }

    public String getToken() {
        return token;
    }

    public Date getTokenDate() {
        return tokenDate;
    }
}
